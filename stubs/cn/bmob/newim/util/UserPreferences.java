// Stands in for the Bmob IM SDK's per-user preferences: SharedPreferences of one IM user.
package cn.bmob.newim.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.newim.BmobIM;

public class UserPreferences {
    private final SharedPreferences prefs;

    private UserPreferences(String uid) {
        prefs = BmobIM.appContext.getSharedPreferences("bmob_im_" + uid, Context.MODE_PRIVATE);
    }

    public static UserPreferences getInstance(String uid) {
        return new UserPreferences(uid);
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long get(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
