/*
 * Starts another activity by its class from a given Activity, with or without a Bundle of extras,
 * and with or without a request code for a result.
 */
package com.calnevo.screenbarrage.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {
    public static void start_activity(Activity activity, Class<?> cls) {
        Intent intent = new Intent();
        // setClass with the activity as context makes the intent explicit, so it targets cls in
        // this app.
        intent.setClass(activity, cls);
        activity.startActivity(intent);
    }


    public static void start_activity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        // The bundle's entries are copied into the intent's extras for the started activity to
        // read.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void start_activity_for_result(Activity activity,
                                          Class<?> cls, int requestCode,
                                          Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start_activity_for_result(Activity activity,
                                                 Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        activity.startActivityForResult(intent, requestCode);
    }
    
}
