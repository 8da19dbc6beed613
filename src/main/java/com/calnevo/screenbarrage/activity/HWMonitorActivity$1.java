/*
 * Runs HWMonitorActivity's init chain first, then starts LoadMonitorAppsTask with two null
 * arguments.
 */
package com.calnevo.screenbarrage.activity;

class HWMonitorActivity$1 implements Runnable {
    final HWMonitorActivity activity;

    HWMonitorActivity$1(HWMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.init();
        activity.new LoadMonitorAppsTask().execute(new String[]{null, null});
    }
}
