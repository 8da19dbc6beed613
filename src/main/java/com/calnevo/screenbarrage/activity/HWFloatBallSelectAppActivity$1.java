/*
 * Runs the activity's init chain and then starts its app-loading task with two null arguments, so
 * the views are set up before loading begins.
 */
package com.calnevo.screenbarrage.activity;

class HWFloatBallSelectAppActivity$1 implements Runnable {
    final HWFloatBallSelectAppActivity activity;

    HWFloatBallSelectAppActivity$1(HWFloatBallSelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.init();
        activity.new AppLoadAsync().execute(new String[]{null, null});
    }
}
