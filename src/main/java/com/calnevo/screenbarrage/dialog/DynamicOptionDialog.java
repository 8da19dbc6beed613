/*
 * Shows a bottom sheet of actions for one dynamic as soon as the object is constructed. The
 * dynamic's author sees a delete entry, anyone else sees a report entry, and both see cancel.
 * Delete asks for confirmation and then flags the record on the Bmob server through an update.
 * Report asks for a reason from five radio buttons and saves a Report object. Results go back
 * through DynamicOptionListener only after the server call succeeds, while failures show a toast
 * with the Bmob message and error code. Nothing is shown if no user is logged in.
 */
package com.calnevo.screenbarrage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.databinding.DialogDynamicExpandBinding;
import com.calnevo.screenbarrage.databinding.DialogReportBinding;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Report;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 动态选项列表
 */
public class DynamicOptionDialog {

    private Context mContext;
    private Dynamic mDynamic;
    //主题管理者
    private boolean isManager = false;
    /**
     * Logged-in user, read once at construction; when it is null, initView returns without showing
     * anything.
     */
    private UserBmob mLoginUser;
    /**
     * Progress dialog shown while the delete update is pending, and cancelled from its callback
     * whether the update succeeded or failed.
     */
    private LoadingDialog mLoadingDialog;
    private DynamicOptionListener mOptionListener;
    private DialogDynamicExpandBinding mBinding;
    View mView;

    /**
     * @param context        上下文
     * @param dynamic        动态
     * @param optionListener 点击监听器
     */
    public DynamicOptionDialog(Context context, Dynamic dynamic, DynamicOptionListener optionListener) {
        this.mContext = context;
        this.mDynamic = dynamic;
        mLoadingDialog = new LoadingDialog(mContext);
        mLoginUser = HWApplication.getInstance().getLoginUser();
        this.mOptionListener = optionListener;
        // Called last because it reads every field set above; constructing the object is enough to
        // build and show the sheet.
        initView();
    }

    /**
     * @param context        上下文
     * @param dynamic        动态
     * @param optionListener 监听
     */
    public DynamicOptionDialog(Context context, Dynamic dynamic, boolean isManager, DynamicOptionListener optionListener) {
        this.mContext = context;
        this.mDynamic = dynamic;
        mLoadingDialog = new LoadingDialog(mContext);
        mLoginUser = HWApplication.getInstance().getLoginUser();
        this.mOptionListener = optionListener;
        this.isManager = isManager;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Without a logged-in user there is no id to compare against the author, so no sheet is
        // built and mView and mBinding stay null.
        if (mLoginUser == null) {
            return;
        }
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_expand, null);
        mBinding = DataBindingUtil.bind(mView);
        final PopBottomDialog dialog = new PopBottomDialog(mContext);
        // Both entries start hidden and exactly one is revealed below, so the sheet never offers
        // delete and report together.
        mBinding.txtDelete.setVisibility(View.GONE);
        mBinding.txtReport.setVisibility(View.GONE);
        // Requires the dynamic to have an author with an object id. Matching ids mean the current
        // user wrote it and may delete it; otherwise they may only report it.
        if (mDynamic.getAuthor().getObjectId().equals(mLoginUser.getObjectId())) {
            mBinding.txtDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtReport.setVisibility(View.VISIBLE);
        }
        mBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The follow-up dialog is opened first, then the sheet plays its exit animation
                // and closes once that animation ends.
                delete();
                dialog.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mBinding.txtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Same order as delete: the report dialog opens while the sheet slides out.
                report();
                dialog.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setContentView(mView);
        dialog.show();
    }


    /**
     * 举报对话框
     */
    private void report() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Kept final because the confirm listener reads the radio group at click time, not when
        // the dialog is built.
        final DialogReportBinding binding = DataBindingUtil.bind(view);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String reason = null;
                // With no radio button checked the group returns -1, so no case matches, reason
                // stays null, and the toast below asks the user to pick one.
                switch (binding.rgThrow.getCheckedRadioButtonId()) {
                    case R.id.rb_throw_1:
                        // The reason stored is the button's visible label, so changing the label
                        // text in the layout changes what is saved.
                        reason = binding.rbThrow1.getText().toString();
                        break;
                    case R.id.rb_throw_2:
                        reason = binding.rbThrow2.getText().toString();
                        break;
                    case R.id.rb_throw_3:
                        reason = binding.rbThrow3.getText().toString();
                        break;
                    case R.id.rb_throw_4:
                        reason = binding.rbThrow4.getText().toString();
                        break;
                    case R.id.rb_throw_5:
                        reason = binding.rbThrow5.getText().toString();
                        break;
                }
                if (!StringUtils.isEmpty(reason)) {
                    // The report points back at the dynamic by its object id and the fixed type
                    // string "Dynamic", and stores the reporting user both as an object and as an
                    // id.
                    final Report report = new Report();
                    report.setReportObjectId(mDynamic.getObjectId());
                    report.setReportType("Dynamic");
                    report.setReportUser(mLoginUser);
                    report.setReportUserId(mLoginUser.getObjectId());
                    report.setReportReason(reason);
                    // The save is asynchronous, so its callback runs after this handler has
                    // already dismissed the dialog.
                    report.save(new SaveListener<String>() {
                        @Override
                        public void done(String r, BmobException e) {
                            if (e != null) {
                                ToastUtil.showShort(mContext, "举报失败，请重试" + e.getMessage() + " code " + e.getErrorCode());

                            } else {
                                if (mOptionListener != null) {
                                    // The listener receives the reason read back from the report,
                                    // which is the same label chosen above.
                                    mOptionListener.onReport(mDynamic, report.getReportReason());
                                }
                                ToastUtil.showShort(mContext, "已举报");
                            }
                        }
                    });
                    // Dismissed right away rather than on success, so after a failed save only the
                    // error toast remains and the user must reopen the sheet to retry.
                    dialog.dismiss();
                } else {
                    ToastUtil.showShort(mContext, "请选择丢弃原因");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    /**
     * 删除对话框
     */
    private void delete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否删除本条动态?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh Dynamic carrying only the delete flag is sent as an update against the
                // existing object id. The server record is flagged rather than removed, and
                // mDynamic itself is left unchanged.
                final Dynamic dynamic = new Dynamic();
                mLoadingDialog.setMessage("删除动态");
                mLoadingDialog.show();
                dynamic.setDelete("true");
                dynamic.update(mDynamic.getObjectId(), new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if (e != null) {
                            ToastUtil.showShort(mContext, "删除失败，请重试" + e.getMessage() + " code " + e.getErrorCode());
                        } else {
                            if (mOptionListener != null) {
                                mOptionListener.onDelete(mDynamic);
                            }
                        }
                        // Runs on both branches so the progress dialog never stays up after the
                        // server answers.
                        mLoadingDialog.cancel();
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    public void show() {

    }

    public void dismiss() {

    }

    /**
     * Only onReport and onDelete are called from this class. Implementers receive the same Dynamic
     * that was passed to the constructor.
     */
    public interface DynamicOptionListener {
        void onReport(Dynamic dynamic, String reason);

        void onDelete(Dynamic dynamic);

        void onSelector(Dynamic dynamic);

        void onTop(Dynamic dynamic);
    }


}
