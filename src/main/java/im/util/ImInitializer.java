package im.util;

import android.app.Application;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.BmobIMMessageHandler;

import com.calnevo.screenbarrage.util.NotifyManager;

/**
 * IM set-up after login: every message the connected user receives is shown as an IM
 * notification.
 */
public class ImInitializer {

    public static void init(final Application application) {
        BmobIM.registerDefaultMessageHandler(new BmobIMMessageHandler() {
            @Override
            public void onMessageReceive(MessageEvent event) {
                NotifyManager.getInstance().showIMMessage(event.getMessage(), event, application);
            }
        });
    }
}
