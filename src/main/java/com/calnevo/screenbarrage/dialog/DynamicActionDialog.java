/*
 * Builds the action menu for one dynamic post and shows it as a bottom sheet as soon as the object
 * is constructed. The menu offers delete when the post's author is the logged-in user, and report
 * otherwise. Delete asks for confirmation, then marks the post deleted on Bmob; report opens a
 * reason picker and saves a Report record. Results go back through DynamicActionListener, whose
 * callbacks fire only after the server call succeeds. Nothing is shown when no user is logged in.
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
import com.calnevo.screenbarrage.binding.OptionsBinding;
import com.calnevo.screenbarrage.binding.SettingsBinding;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Report;
import com.calnevo.screenbarrage.model.UserBmob;

public class DynamicActionDialog {

	private Context context;
	private LoadingDialog loadingDialog;
	View dialogView;
	private UserBmob currentUser;
	private OptionsBinding binding;
	private Dynamic dynamic;
	private DynamicActionListener listener;
	private boolean dismissed = false;

	public DynamicActionDialog(Context context, Dynamic dynamic, DynamicActionListener
			listener) {
		this.context = context;
		this.dynamic = dynamic;
		loadingDialog = new LoadingDialog(context);
		// Read once here; the author check and the report use this user, so they reflect the login
		// state at construction.
		currentUser = HWApplication.getInstance().getLoginUser();
		this.listener = listener;
		showExpandMenu();
	}

	/**
	 * 展开更多
	 */
	private void showExpandMenu() {
		if (currentUser == null) {
			return;
		}
		dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_expand, null);
		binding = DataBindingUtil.bind(dialogView);
		final BottomPopDialog dialog = new BottomPopDialog(context);
		// Both entries start hidden and exactly one is shown: for example, if the author's
		// objectId equals the current user's, delete appears and report stays gone.
		binding.txtDelete.setVisibility(View.GONE);
		binding.txtReport.setVisibility(View.GONE);
		(dynamic.getAuthor().getObjectId()
				.equals(currentUser.getObjectId()) ? binding.txtDelete : binding.txtReport)
				.setVisibility
						(View.VISIBLE);
		binding.txtDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The follow-up dialog opens before the sheet is cancelled; cancel only starts the
				// slide-out animation, so the sheet closes shortly after.
				confirmDelete();
				dialog.cancel();
			}
		});
		binding.txtReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showReportDialog();
				dialog.cancel();
			}
		});
		binding.txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * 显示举报对话框
	 */
	private void showReportDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		final SettingsBinding reportBinding = DataBindingUtil.bind(view);
		// Tapping the title view closes the report dialog without saving anything.
		reportBinding.txtTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		reportBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String type = null;
				// Maps the checked button's id to that button's label; with nothing checked the id
				// matches no case, so type stays null.
				switch (reportBinding.radioGroup.getCheckedRadioButtonId()) {
					case R.id.rb_throw_1:
						type = reportBinding.rbFirst.getText().toString();
						break;
					case R.id.rb_throw_2:
						type = reportBinding.rbSecond.getText().toString();
						break;
					case R.id.rb_throw_3:
						type = reportBinding.rbThird.getText().toString();
						break;
					case R.id.rb_throw_4:
						type = reportBinding.rbFourth.getText().toString();
						break;
					case R.id.rb_throw_5:
						type = reportBinding.rbFifth.getText().toString();
						break;
				}
				// A report is saved only when StringUtils.isEmpty(type) is false. Otherwise the user is asked to
				// choose a reason.
				if (!StringUtils.isEmpty(type)) {
					final Report report = new Report();
					// The report points at the post by objectId and records who reported it, both
					// as a user reference and as a plain id.
					report.setReportObjectId(dynamic.getObjectId());
					report.setReportType("Dynamic");
					report.setReportUser(currentUser);
					report.setReportUserId(currentUser.getObjectId());
					report.setReportReason(type);
					report.save(new SaveListener() {
						// Shared handler for both done overloads, which cast their arguments to a
						// string and an exception. The listener is told only on success, and each
						// outcome shows a toast.
						public void onReportSaved(String s, BmobException e) {
							if (e != null) {
								ToastUtil.showShort(context, "举报失败，请重试" + e.getMessage() + "" +
										" code " + e.getErrorCode());
							} else {
								if (listener != null) {
									listener.onDynamicReported(dynamic);
								}
								ToastUtil.showShort(context, "已举报");
							}
						}

						@Override
						public void done(Object o, BmobException e) {
							onReportSaved((String) o, e);
						}

						@Override
						public void done(Object o, Object o1) {
							onReportSaved((String) o, (BmobException) o1);
						}
					});
					// The report dialog closes right after the save starts, without waiting for
					// the asynchronous result.
					dialog.dismiss();
				} else {
					ToastUtil.showShort(context, "请选择丢弃原因");
				}
			}
		});
		dialog.show();
	}

	/**
	 * 确认删除
	 */
	private void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("是否删除本条动态?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Deletion is a soft delete: a fresh Dynamic carrying only the delete flag is
				// updated under the shown post's objectId.
				final Dynamic dynamic = new Dynamic();
				loadingDialog.setMessage("删除动态");
				loadingDialog.show();
				dynamic.setDelete("true");
				dynamic.update(DynamicActionDialog.this.dynamic.getObjectId(), new UpdateListener() {
					@Override
					public void done(BmobException e) {
						if (e != null) {
							ToastUtil.showShort(context, "删除失败，请重试" + e.getMessage() + "" +
									" code " +
									e.getErrorCode());
						} else {
							if (DynamicActionDialog.this.listener != null) {
								DynamicActionDialog.this.listener.onDynamicDeleted
										(DynamicActionDialog.this.dynamic);
							}
						}
						// Closes the loading dialog in both outcomes, so a failed request does not
						// leave it on screen.
						loadingDialog.cancel();
					}
				});
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.cancel();
			}
		});
		builder.create().show();
	}

	/**
	 * Both callbacks receive the post this dialog was built for, not the fresh object used for the
	 * update.
	 */
	public interface DynamicActionListener {
		void onDynamicDeleted(Dynamic dynamic);

		void onDynamicReported(Dynamic dynamic);
	}

}
