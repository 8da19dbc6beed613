package com.calnevo.screenbarrage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.robinhood.ticker.TickerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Job 16's counter: the floating ball the float-ball setting shows and hides. */
@RunWith(RobolectricTestRunner.class)
public class HWScreenBallTest {
    private List<View> views(WindowManager wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    @Test
    public void showsTheCountAtTheRightEdgeAndHides() {
        Application app = RuntimeEnvironment.getApplication();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        HWScreenBall ball = new HWScreenBall(app, wm);
        ball.setCount(42);
        ball.show();

        View shown = views(wm).get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) shown.getLayoutParams();
        assertEquals("42", ((TickerView) shown.findViewById(R.id.txt_count)).getText());
        assertEquals(ScreenUtil.getScreenWidth(app), params.x);
        assertEquals((int) (ScreenUtil.getScreenHeight(app) * 0.39), params.y);
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.dimen_50), params.width);

        ball.hide();
        assertFalse(ball.isShow());
        assertTrue(views(wm).isEmpty());
    }
}
