package com.calnevo.screenbarrage.activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

/**
 * Receives the completion of a Bmob update for DynamicDetailActivity and does nothing with it,
 * whether or not an error is reported.
 */
class DynamicDetailActivity$3 extends UpdateListener {
    final DynamicDetailActivity activity;

    DynamicDetailActivity$3(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(BmobException e) {
    }
}
