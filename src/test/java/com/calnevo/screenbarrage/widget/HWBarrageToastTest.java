/*
 * Builds bubbles with HWBarrageToast.makeText from an app row and a notification. It checks the
 * view added to the window manager and the layout params the toast keeps in mParams. Barrage
 * settings are written through GlobalProvider before a bubble is made. The text is the label and
 * the ticker joined by a colon, except for com.tencent.mm. A tap starts the notification's intent
 * and removes the bubble, and portrait bubbles take y positions from five slots that repeat.
 */
package com.calnevo.screenbarrage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.GlobalProvider;
import com.calnevo.screenbarrage.db.HWAppItem;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The barrage bubble: the overlay a counted notification raises, styled by the barrage settings. */
@RunWith(RobolectricTestRunner.class)
public class HWBarrageToastTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

    /**
     * An app row labelled Mail; that label is the bubble's text prefix.
     */
    private HWAppItem item(String pkg) {
        HWAppItem item = new HWAppItem();
        item.setPackageName(pkg);
        item.setLabel("Mail");
        return item;
    }

    /**
     * An ACTION_VIEW content intent, so a tap on the bubble can be seen as a started activity.
     */
    private Notification notification(String text) {
        Notification n = new Notification();
        n.tickerText = text;
        n.contentIntent = PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), 0);
        return n;
    }

    private java.util.List<View> views() {
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    /**
     * Runs the main looper so show completes, then returns the last view added. It throws if no
     * view was added.
     */
    private View shown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return views().get(views().size() - 1);
    }

    @Test
    public void showsStyledBubbleAndRemovesItAfterTheSetDuration() throws Exception {
        GlobalProvider.putString(app, "ANIMATION_STYLE", "ANIMATION_LEFT_TO_RIGHT");
        GlobalProvider.putString(app, "ANIMATION_TIME", "1");
        HWAppItem item = item("com.example.mail");
        // With this decoration, the top border of the bubble must be visible below.
        item.setBackgroudColor(0xFF00AA00);
        item.setDecorateResourceIndex(2);
        item.setDecorateType(1);
        HWBarrageToast toast = HWBarrageToast.makeText(app, item, notification("hello"), true, wm);
        toast.show();

        View bubble = shown();
        assertEquals("Mail:hello", ((TextView) bubble.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.border_top).getVisibility());
        // The left-to-right style puts the bubble at the top right, with the matching window
        // animation, as an application overlay window.
        assertEquals(Gravity.RIGHT | Gravity.TOP, toast.mParams.gravity);
        assertEquals(R.style.anim_left_to_right, toast.mParams.windowAnimations);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, toast.mParams.type);

        // Real time passes the duration set through ANIMATION_TIME before the looper runs, so the
        // removal is due and the bubble is gone.
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!views().contains(bubble));
    }

    @Test
    public void weChatTextHasNoPrefixAndATapOpensTheNotification() {
        HWBarrageToast.makeText(app, item("com.tencent.mm"), notification("hi"), true, wm).show();
        View bubble = shown();
        TextView message = bubble.findViewById(R.id.message);
        // No Mail: prefix for this package; the text is the ticker alone.
        assertEquals("hi", message.getText().toString());
        message.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // The tap also removes the bubble from the window manager.
        assertTrue(!views().contains(bubble));
    }

    @Test
    public void portraitBubblesStackInFiveSlots() {
        Set<Integer> ys = new HashSet<>();
        int first = 0;
        for (int i = 0; i < 6; i++) {
            // Only makeText runs, with no show, and the y is already set in mParams.
            int y = HWBarrageToast.makeText(app, item("com.example.mail"), notification("m" + i), true, wm).mParams.y;
            if (i == 0) first = y;
            // The first five y values are collected, and the sixth must reuse the first one's y,
            // so the slots cycle after five.
            if (i < 5) ys.add(y);
            else assertEquals(first, y);
        }
        // Five slots 150 apart, from 250 to 850. Comparing sets leaves open which slot the first
        // bubble takes.
        assertEquals(new HashSet<>(java.util.Arrays.asList(250, 400, 550, 700, 850)), ys);
    }
}
