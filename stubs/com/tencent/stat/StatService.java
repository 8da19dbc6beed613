// Stand-in for Tencent MTA analytics: starting and event reports do nothing.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return true;
    }

    public static void setCommonKeyValueForKVEvent(String eventId, Properties properties) {
    }
}
