/*
 * Callback for item actions: click, share and report pass an index, and like also passes a Like.
 */
package com.calnevo.screenbarrage.listener;

import com.calnevo.screenbarrage.model.Like;

public interface LikeCallback {
    void onItemClick(int index);

    void onLike(int position, Like like);

    void onShare(int index);

    void onReport(int index);
}
