/*
 * Callback interface: expand and item-click events, each identified by list position.
 */
package com.calnevo.screenbarrage.listener;

public interface CommentListClickListener {
    void onExpand(int position);
    void onItemClick(int position);
}
