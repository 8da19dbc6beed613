/*
 * Handles Bmob push broadcasts. For the message action it reads the "msg" extra and parses it as
 * an AlertResponse, then parses that response's alert string a second time as an Alert. If the
 * sender differs from this device's id, it shows a notification, saves an unread flag under
 * PRE_SYSTEM_UNREAD and broadcasts MainActivity_RECEIVE_MSG. Malformed JSON at either stage is
 * caught, printed and dropped.
 */
package com.calnevo.screenbarrage.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.bmob.push.PushConstants;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.model.Alert;
import com.calnevo.screenbarrage.model.AlertResponse;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.NotifyManager;
import com.calnevo.screenbarrage.util.PreferencesUtil;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 推送消息接收
 */
@NBSInstrumented
public class MyPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("bmob", "客户端收到推送内容：");
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(PushConstants.ACTION_MESSAGE)) {
            String msg = intent.getStringExtra("msg");
            // An empty or null message returns before any parsing is done.
            if (StringUtils.isEmpty((CharSequence) msg)) {
                return;
            }
            try {
                Log.d("bmob", "客户端收到推送内容：" + msg);

                Gson gson  = new Gson();
                AlertResponse response = NBSGsonInstrumentation.fromJson(gson, msg, AlertResponse.class);
                if(response != null){
                    if(!StringUtils.isEmpty((CharSequence) response.getAlert())) {
                        // The alert arrives as a JSON string inside the outer JSON, so it needs
                        // its own parse. An empty alert string stops the processing here.
                        Alert alert    = NBSGsonInstrumentation.fromJson(gson, response.getAlert(), Alert.class);
                        if (alert != null) {
                            String sender = alert.getSender();
                            // ignore messages sent from this device
                            if (!StringUtils.isEmpty((CharSequence) sender) && sender.equals(HWUtil.getDeviceId(HWApplication.getInstance()))) {
                                return;
                            }
                            // The notification, the saved flag and the broadcast run in that
                            // order, so the unread flag is already stored when the in-app
                            // broadcast goes out.
                            NotifyManager.getInstance().notification(alert,context);
                            PreferencesUtil.saveDataToPreferences("PRE_SYSTEM_UNREAD",true);
                            context.sendBroadcast(new Intent("MainActivity_RECEIVE_MSG"));
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                // Only JsonSyntaxException is caught here, and any other exception from the
                // handling above propagates out of onReceive.
                e.printStackTrace();
            }
        }
    }
}
