/*
 * On a playback error, shows a short toast asking the user to retry and returns false, so
 * MediaPlayer then calls the completion listener, which closes the activity.
 */
package com.calnevo.screenbarrage.activity;

import android.media.MediaPlayer;

import com.calnevo.screenbarrage.util.ToastUtil;

class FullScreenVideoActivity$3 implements MediaPlayer.OnErrorListener {
    final FullScreenVideoActivity activity;

    FullScreenVideoActivity$3(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int arg1, int arg2){
        ToastUtil.showShort(activity,"播放出错，请重试");
        return false;
    }
}
