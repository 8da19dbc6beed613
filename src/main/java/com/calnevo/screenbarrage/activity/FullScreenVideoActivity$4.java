/*
 * Closes FullScreenVideoActivity when the attached view is clicked.
 */
package com.calnevo.screenbarrage.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FullScreenVideoActivity$4 implements View.OnClickListener {
    final FullScreenVideoActivity activity;

    FullScreenVideoActivity$4(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        // The instrumentation enter and exit calls bracket the click, and exit still runs after
        // finish because finish does not end this method.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
