/*
 * Handles connectivity broadcasts by checking the mobile and Wi-Fi NetworkInfo, showing a short
 * toast and passing a connected flag to an optional callback.
 */
package com.calnevo.screenbarrage.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    /**
     * Stays null until setNetWorkCallBack is called; until then only the toasts happen.
     */
    private NetWorkCallBack netWorkCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobNetInfo = connectMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Disconnected is reported only when both NetworkInfo objects exist and neither is
        // connected. If either is null, for example a device without mobile data, the else branch
        // reports connected.
        if (mobNetInfo != null && wifiNetInfo != null && !mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
            ToastUtil.showShort(context, "断开");
            if (netWorkCallBack != null) {
                netWorkCallBack.onNetWorkChange(false);
            }
        } else {
            ToastUtil.showShort(context, "链接");
            if (netWorkCallBack != null) {
                netWorkCallBack.onNetWorkChange(true);
            }
        }
    }

    public interface NetWorkCallBack {
        void onNetWorkChange(boolean isConnect);
    }

    public void setNetWorkCallBack(NetWorkCallBack netWorkCallBack) {
        this.netWorkCallBack = netWorkCallBack;
    }
}
