/*
 * Runs HWSelectAppActivity's init chain first, then starts LoadAppsTask with two null arguments.
 */
package com.calnevo.screenbarrage.activity;

class HWSelectAppActivity$1 implements Runnable {
    final HWSelectAppActivity activity;

    HWSelectAppActivity$1(HWSelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.init();
        activity.new LoadAppsTask().execute(new String[]{null, null});
    }

}
