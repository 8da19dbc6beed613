package im.util;

import android.app.Application;

import cn.bmob.newim.event.MessageEvent;

import com.calnevo.screenbarrage.util.NotifyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IM set-up after login: each IM message event posted on the default EventBus is shown as an IM
 * notification. Registers once; later calls only update the application.
 */
public class ImInitializer {
    private static Application app;

    public static void init(Application application) {
        if (app == null) {
            EventBus.getDefault().register(new ImInitializer());
        }
        app = application;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        NotifyManager.getInstance().showIMMessage(event.getMessage(), event, app);
    }
}
