// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.e;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stands in for DBFlow 3.0-beta's BaseModel: the row is written through its class's registered
 * adapter. It holds no state, so its Serializable subclasses travel in Bundles.
 */
public abstract class c_2 implements i_2 {
    /** Updates the row when it exists, inserts it otherwise. */
    public void save() {
        if (exists()) {
            update();
        } else {
            FlowManager.insert(this);
        }
    }

    public void update() {
        FlowManager.update(this);
    }

    @SuppressWarnings("unchecked")
    public boolean exists() {
        return ((j_2) FlowManager.adapter(getClass())).exists(this);
    }
}
