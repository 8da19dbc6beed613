/*
 * Walks through the users on Bmob in pages of ten and makes sure each one has a follower record,
 * logging progress into a text view in the dialog. Each page's per-user lookups run
 * asynchronously, and syncedCount counts settled users across all pages. When that count equals
 * the number of users loaded so far, the next page is requested. A page that comes back empty or
 * null ends the walk with a completion line.
 */
package com.calnevo.screenbarrage.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;

import java.util.ArrayList;
import java.util.List;

public class FollowerSyncDialog {
	private Context context;
	AlertDialog dialog;
	AlertDialog.Builder builder;
	ScrollView scrollView;
	TextView countView;
	int pageIndex = 0;
	int pageSize = 10;
	/**
	 * Example: page one loads 10 users, and the tenth callback makes syncedCount 10, which
	 * requests skip 10. If that page has 4 users, users reaches 14, and at a count of 14 the
	 * request for skip 20 is made.
	 */
	int syncedCount = 0;
	List<UserBmob> users = new ArrayList<>();

	public FollowerSyncDialog(@NonNull Context context) {
		this.context = context;
		this.builder = new AlertDialog.Builder(this.context);
		showDialog();
	}

	private void showDialog() {
		View dialogView = LayoutInflater.from(context)
				.inflate(R.layout.dialog_follower_user_sync,
						null);
		builder.setView(dialogView);
		countView = (TextView) dialogView.findViewById(R.id.txt_count);
		scrollView = (ScrollView) dialogView.findViewById(R.id.scrollView);
		loadUsers(true);
		dialog = builder.create();
		dialog.show();
	}

	// Loads one page of users and makes sure each one has a follower record
	private void loadUsers(boolean isNew) {
		if (isNew) {
			syncedCount = 0;
			pageIndex = 0;
		}
		BmobQuery<UserBmob> userQuery = new BmobQuery<>();
		userQuery.setLimit(pageSize);
		userQuery.setSkip(pageIndex * pageSize);
		userQuery.findObjects(new FindListener<UserBmob>() {
			@Override
			public void done(final List<UserBmob> list, BmobException e) {
				// Advances even when the query failed, so the skip for the next request moves on
				// regardless.
				pageIndex++;
				if (list != null && list.size() > 0) {
					users.addAll(list);
					for (final UserBmob user : list) {

						FollowerService.queryFollowersByUserId(user.getObjectId(), new
								FindListener<FollowerUser>
										() {
									@Override
									public void done(List<FollowerUser> list, BmobException e) {
										// A failed lookup still counts the user as settled;
										// otherwise the count would never reach users.size() and
										// paging would stall.
										if (e != null) {
											syncedCount++;
											if (syncedCount == users.size()) {
												loadUsers(false);
											}
											// Each new line is put above the earlier text, so the
											// latest result shows at the top.
											countView.setText(user.getObjectId() + "-" + e.getMessage()
													+ "\n" + countView.getText().toString());
											return;
										}
										if (list != null && list.size() != 0) {
											syncedCount++;
											if (syncedCount == users.size()) {
												loadUsers(false);
											}
											countView.setText(user.getObjectId() + "已存在-" +
													syncedCount
													+ "\n" + countView.getText().toString());
										} else {
											// No follower record exists yet, so one is saved; the
											// count advances whether or not the save succeeded.
											FollowerService.saveFollowerUser(user, new SaveListener
													() {
												public void onFollowerSaved(String s, BmobException
														e) {
													syncedCount++;
													if (syncedCount == users.size()) {
														loadUsers(false);
													}
													countView.setText(user.getObjectId() + "已同步-" +
															syncedCount
															+ "\n" + countView.getText()
															.toString());
												}

												@Override
												public void done(Object o, BmobException e) {
													onFollowerSaved((String) o, e);
												}

												@Override
												public void done(Object o, Object o1) {
													onFollowerSaved((String) o, (BmobException) o1);
												}
											});
										}
									}
								});
					}
				}else{
					countView.setText("已检测同步完成"
							+ "\n" + countView.getText().toString());
				}
			}
		});
	}
}
