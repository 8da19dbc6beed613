/*
 * Callback interface that hands one integer index to its implementer.
 */
package com.calnevo.screenbarrage.listener;

public interface IndexCallback {
    void onIndex(int index);
}
