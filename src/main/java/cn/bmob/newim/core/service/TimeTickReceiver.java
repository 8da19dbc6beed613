/*
 * Listens for Android's once-a-minute time tick and uses it as a periodic connection check,
 * reinitialising the IM client whenever the check finds no connection.
 */
package cn.bmob.newim.core.service;

import android.content.Context;
import android.content.Intent;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.helper.ConnectionChecker;
import cn.bmob.newim.util.BaseReceiver;
import cn.bmob.newim.util.IMLogger;

/**
 * 获取TimeTick广播
 *
 */
final class TimeTickReceiver extends BaseReceiver {

    private BmobIMService service;

    /**
     * The service is kept only so a failed check can pass its application context to
     * BmobIMClient.init.
     */
    TimeTickReceiver(BmobIMService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if(action.equals(Intent.ACTION_TIME_TICK)){
            boolean isConfirm = ConnectionChecker.isConnected(context);
            IMLogger.b("receive ACTION_TIME_TICK broadcast :"+isConfirm);
            // 检查未通过时重新初始化客户端
            if (!isConfirm) {
                BmobIMClient.init(service.getApplicationContext());
            }
        }
    }
}
