// Stands in for the Bmob IM SDK's connection check: connected while a user is connected to the local
// IM (BmobIM.connect).
package cn.bmob.newim.core.helper;

import android.content.Context;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.core.ConnectionStatus;

public class ConnectionChecker {

    public static boolean isConnected(Context context) {
        return BmobIM.getInstance().getCurrentStatus() == ConnectionStatus.CONNECTED;
    }
}
