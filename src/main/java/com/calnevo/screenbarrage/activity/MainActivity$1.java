/*
 * Receives the result of a Bmob save of a UserBmob and stores it on MainActivity. On failure, the
 * activity keeps whatever user it held before, and the error is dropped.
 */
package com.calnevo.screenbarrage.activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.calnevo.screenbarrage.model.UserBmob;

class MainActivity$1 extends SaveListener<UserBmob> {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Assigns user only when e reports no error.
     */
    @Override
    public void done(UserBmob user, BmobException e) {
        if (e == null) {
            activity.mUserBmob = user;
        }
    }
}
