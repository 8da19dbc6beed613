/*
 * Closes FullScreenVideoActivity when the media player reports that playback has completed, so the
 * screen ends together with the video.
 */
package com.calnevo.screenbarrage.activity;

import android.media.MediaPlayer;

class FullScreenVideoActivity$2 implements MediaPlayer.OnCompletionListener {
    final FullScreenVideoActivity activity;

    FullScreenVideoActivity$2(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer){
        activity.finish();
    }
}
