package com.calnevo.screenbarrage.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Builds the shared centred two-button dialog. Every overload funnels into the eight-argument
 * version, and absent parts pass as null.
 */
public class DialogUtil {

    /**
     * 创建中间弹出的 dialog
     *
     * @param context        上下文
     * @param title          标题
     * @param negativeText   负文字
     * @param positiveText   正文字
     * @param onNegative     负点击
     * @param onPositiveText 正点击
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String negativeText, String positiveText, View.OnClickListener onNegative, View.OnClickListener onPositiveText) {
        // Content and tips are null, so both stay as the layout defines them. Only the title and
        // buttons are filled.
        return createDialog(context, title, null, null, negativeText, positiveText, onNegative, onPositiveText);
    }

    /**
     * 创建中间弹出的 dialog
     *
     * @param context        上下文
     * @param title          标题
     * @param content        内容
     * @param negativeText   负文字
     * @param positiveText   正文字
     * @param onNegative     负点击
     * @param onPositiveText 正点击
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String content, String negativeText, String positiveText, View.OnClickListener onNegative, View.OnClickListener onPositiveText) {
        return createDialog(context, title, content, null, negativeText, positiveText, onNegative, onPositiveText);
    }

    /**
     * 创建中间弹出的 dialog
     *
     * @param context      上下文
     * @param title        标题
     * @param negativeText 负文字
     * @param positiveText 正文字
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String negativeText, String positiveText) {
        // With no listeners, either button only closes the dialog.
        return createDialog(context, title, null, null, negativeText, positiveText, null, null);
    }

    /**
     * 创建中间弹出的 dialog
     *
     * @param context        上下文
     * @param title          标题
     * @param content        内容
     * @param negativeText   负文字
     * @param positiveText   正文字
     * @param onPositiveText 正点击
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String content, String negativeText, String positiveText, View.OnClickListener onPositiveText) {
        // Only the positive button gets a callback. The negative button just closes the dialog.
        return createDialog(context, title, content, null, negativeText, positiveText, null, onPositiveText);
    }

    /**
     * 创建中间弹出的 dialog
     *
     * @param context      上下文
     * @param title        标题
     * @param content      内容
     * @param negativeText 负文字
     * @param positiveText 正文字
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String content, String negativeText, String positiveText) {
        return createDialog(context, title, content, null, negativeText, positiveText, null, null);
    }

    /**
     * 创建中间弹出的 dialog
     *
     * @param context      上下文
     * @param title        标题
     * @param content      内容
     * @param tips         tips
     * @param negativeText 负文字
     * @param positiveText 正文字
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String content, String tips, String negativeText, String positiveText) {
        return createDialog(context, title, content, tips, negativeText, positiveText, null, null);
    }

    /**
     * 创建中间弹出的 dialog
     *
     * @param context        上下文
     * @param title          标题
     * @param content        内容
     * @param tips           tips
     * @param negativeText   负文字
     * @param positiveText   正文字
     * @param onNegative     负点击
     * @param onPositiveText 正点击
     * @return dialog
     */
    public static PopCenterDialog createDialog(Context context, String title, String content, String tips, String negativeText, String positiveText, View.OnClickListener onNegative, View.OnClickListener onPositiveText) {
        // The dialog is returned without being shown. The caller decides when to call show().
        final PopCenterDialog popBottomDialog = new PopCenterDialog(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        TextView txtTitle = (TextView) dialogLayout.findViewById(R.id.txt_title);
        TextView txtContent = (TextView) dialogLayout.findViewById(R.id.txt_content);
        TextView txtTips = (TextView) dialogLayout.findViewById(R.id.txt_tips);
        // The title is always set, even when null or empty. The other texts below are applied only
        // when non-empty.
        txtTitle.setText(title);
        //是否设置 content
        if (!StringUtils.isNullOrEmpty(content)) {
            txtContent.setText(content);
            txtContent.setVisibility(View.VISIBLE);
        }
        //是否设置 tips
        if (!StringUtils.isNullOrEmpty(tips)) {
            txtTips.setText(tips);
            txtTips.setVisibility(View.VISIBLE);
        }
        TextView negativeTxt = (TextView) dialogLayout.findViewById(R.id.btn_cancel);
        TextView positiveTxt = (TextView) dialogLayout.findViewById(R.id.btn_confirm);
        View layNegative = dialogLayout.findViewById(R.id.lay_cancel);
        View layPositive = dialogLayout.findViewById(R.id.lay_confirm);
        //是否设置 negativeText
        if (!StringUtils.isNullOrEmpty(negativeText)) {
            negativeTxt.setText(negativeText);
            layNegative.setVisibility(View.VISIBLE);
        }
        //是否 positiveText
        if (!StringUtils.isNullOrEmpty(positiveText)) {
            positiveTxt.setText(positiveText);
            layPositive.setVisibility(View.VISIBLE);
        }
        // Copied into a final local so the anonymous listener below can capture it.
        final View.OnClickListener negativeListener = onNegative;
        negativeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every Enter must be paired with the Exit below on all paths, or the click trace
                // stays open.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // dismiss() is not overridden by PopCenterDialog, so the fade-out animation is
                // skipped here. The dialog closes first and then the caller's callback runs.
                popBottomDialog.dismiss();
                // A null listener is allowed; the button then only closes the dialog.
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        final View.OnClickListener positiveTxtListener = onPositiveText;
        positiveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popBottomDialog.dismiss();
                if (positiveTxtListener != null) {
                    positiveTxtListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The custom setContentView wraps the layout in a centred, tap-to-close overlay.
        popBottomDialog.setContentView(dialogLayout);
        return popBottomDialog;
    }


}
