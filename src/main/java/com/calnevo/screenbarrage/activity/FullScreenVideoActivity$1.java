/*
 * Hides the activity's cover image and loading indicator once the media player is prepared, so
 * both stay on screen until playback can begin.
 */
package com.calnevo.screenbarrage.activity;

import android.media.MediaPlayer;
import android.view.View;

class FullScreenVideoActivity$1 implements MediaPlayer.OnPreparedListener {
    final FullScreenVideoActivity activity;

    FullScreenVideoActivity$1(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer){
        activity.cover.setVisibility(View.GONE);
        activity.progress_loading.setVisibility(View.GONE);
    }
}
