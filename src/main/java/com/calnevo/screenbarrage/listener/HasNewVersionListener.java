/*
 * Reports a version check outcome: yes carries the VersionUpdate, no carries nothing.
 */
package com.calnevo.screenbarrage.listener;

import com.calnevo.screenbarrage.model.VersionUpdate;

public interface HasNewVersionListener {
    void yes(VersionUpdate update);
    void no();
}
