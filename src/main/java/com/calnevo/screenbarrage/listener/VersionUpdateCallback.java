/*
 * Callback pair that signals a version check has started and then delivers its VersionUpdate.
 */
package com.calnevo.screenbarrage.listener;

import com.calnevo.screenbarrage.model.VersionUpdate;

public interface VersionUpdateCallback {
    void onCheckStart();

    void onUpdateResult(VersionUpdate versionUpdate);
}
