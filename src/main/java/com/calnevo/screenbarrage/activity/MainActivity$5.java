/*
 * Refreshes MainActivity's pie data once a Bmob update finishes, whether or not the update
 * reported an error.
 */
package com.calnevo.screenbarrage.activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class MainActivity$5 extends UpdateListener {
    final MainActivity activity;

    MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(BmobException e) {
        activity.refreshPieData();
    }
}
