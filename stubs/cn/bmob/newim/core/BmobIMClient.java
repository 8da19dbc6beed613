// Stands in for the Bmob IM SDK's client: here it only keeps the application context that the
// local stores open their files with.
package cn.bmob.newim.core;

import android.content.Context;

import cn.bmob.newim.BmobIM;

public class BmobIMClient {

    public static void init(Context context) {
        BmobIM.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
