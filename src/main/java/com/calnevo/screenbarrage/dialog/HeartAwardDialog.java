/*
 * Dialog that presents a heart award's count, title and description and offers two buttons. Cancel
 * closes it, while confirm opens HeartAwardActivity and then closes it. The layout is inflated and
 * bound in onCreate, so the views exist only once the dialog is first shown.
 */
package com.calnevo.screenbarrage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HeartAwardActivity;
import com.calnevo.screenbarrage.databinding.DialogHeartAwardBinding;
import com.calnevo.screenbarrage.model.HeartAward;
import com.calnevo.screenbarrage.util.IntentUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HeartAwardDialog extends Dialog implements View.OnClickListener {
    private View mView;
    private Context mContext;

    private DialogHeartAwardBinding mBinding;

    private HeartAward mHeartAward;

    /**
     * The context is later cast to Activity to start HeartAwardActivity, so it must be an
     * Activity.
     */
    public HeartAwardDialog(Context context, HeartAward heartAward) {
        super(context, R.style.PopBottomDialog);
        mContext = context;
        mHeartAward = heartAward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = getLayoutInflater().inflate(R.layout.dialog_heart_award, null);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
        initView();
    }

    private void initView() {
        // Appending an empty string passes text to setText, so a numeric count is shown as digits
        // rather than looked up as a resource id.
        mBinding.txtCount.setText(mHeartAward.count + "");
        mBinding.txtTitle.setText(mHeartAward.title);
        mBinding.txtDesc.setText(mHeartAward.desc);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both buttons share this listener, so the view id selects the action.
        switch (v.getId()) {
            case R.id.btn_cancel: {
                cancel();
                break;
            }
            case R.id.btn_confirm: {
                IntentUtil.start_activity((Activity) mContext, HeartAwardActivity.class);
                cancel();
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
