/*
 * Calls SettingActivity's setView whenever this runnable is executed.
 */
package com.calnevo.screenbarrage.activity;

class SettingActivity$4 implements Runnable {
    final SettingActivity activity;

    SettingActivity$4(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.setView();
    }
}
