/*
 * Callback interface: expand, click, like and dislike events by position; dislike also receives
 * the Like involved.
 */
package com.calnevo.screenbarrage.listener;

import com.calnevo.screenbarrage.model.Like;

public interface DynamicListClickListener {
    void onExpand(int position);
    void onItemClick(int position);
    void onLike(int position);
    void onDisLike(int position,Like like);
}
