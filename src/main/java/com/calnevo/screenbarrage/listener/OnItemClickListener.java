/*
 * Single-method callback that reports which position was clicked.
 */
package com.calnevo.screenbarrage.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
