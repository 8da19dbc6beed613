/*
 * Starts MyNotificationService whenever this receiver gets a broadcast. The intent's action is not
 * checked, so any broadcast routed here starts the service. Failures to start are printed and
 * swallowed.
 */
package com.calnevo.screenbarrage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnevo.screenbarrage.service.MyNotificationService;

/**
 * 开机自启动广播接收者
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //在BroadcastReceiver中开启一个Service
        try {
            Intent service = new Intent(context, MyNotificationService.class);//要开机启动的服务，此处是服务
            context.startService(service);//开一个后台服务
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
