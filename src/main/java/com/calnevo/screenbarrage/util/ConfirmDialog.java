/*
 * Builds and at once shows a two-button AlertDialog with a fixed title and warning icon, leaving
 * any action on confirmation to the caller's listener. Nothing is returned, so the caller has no
 * handle to dismiss it later.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.R;

public class ConfirmDialog {

    /**
     * Positive button runs callback; negative only cancels. The message is set only when
     * StringUtils.isEmpty(msg) returns false.
     */
    public static void show2(Context context, String msg, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        if (!StringUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.setIcon(R.mipmap.icon_warning);
        // A null callback still gives a working button, since AlertDialog buttons dismiss the
        // dialog after any listener runs.
        builder.setPositiveButton("确定", callback);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancel() dismisses the dialog as a cancellation, so the caller's listener is not
                // run.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
