/*
 * Builds the award centre from one HeartAwardRecord each time the screen resumes. showRecords
 * finds today's row and works out the login hearts. It then calls showTask for each of the five
 * counted tasks and showOnce for the two one-off tasks, adding the hearts each returns into the
 * total. The button texts and fixed descriptions are set once in initViews. The market button
 * records its award at once and redraws when the award call answers.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.config.HeartAwardType;
import com.calnevo.screenbarrage.databinding.ActivityHeartAwardBinding;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.calnevo.screenbarrage.util.AwardUtil;
import com.calnevo.screenbarrage.util.DateTimeUtil;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.IntentUtil;

import java.util.List;

/**
 * The award centre: today's HeartAwardRecord of the login user, each task's progress against its
 * daily cap (HeartAwardType), the hearts each task gave today and their total.
 */
public class HeartAwardActivity extends HWBaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before init, since initViews and setupListeners reach every view through it.
     */
    private ActivityHeartAwardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_heart_award);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.heart_award);
        binding.txtList.setText(R.string.heart_award_list);
        binding.txtLogin1.setText(R.string.heart_award_login);
        binding.txtLoginDesc.setText(R.string.heart_award_login_desc);
        binding.txtSetAvatar.setText(R.string.heart_award_set_avatar);
        binding.txtSetAvatarDesc.setText(getString(R.string.heart_award_once, HeartAwardType.BASE_SET_AVATAR_AWARD));
        binding.txtSetMarket.setText(R.string.heart_award_set_market);
        binding.txtSetMarketDesc.setText(getString(R.string.heart_award_once, HeartAwardType.BASE_SET_MARKET));
        binding.btnSetAvatar.setText(R.string.heart_award_go);
        binding.btnSetMarket.setText(R.string.heart_award_go);
        binding.btnPublishGet.setText(R.string.heart_award_go);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        binding.btnSetAvatar.setOnClickListener(this);
        binding.btnSetMarket.setOnClickListener(this);
        binding.btnPublishGet.setOnClickListener(this);
    }

    /** Shown again on every return, since the tasks are done on other screens. */
    @Override
    protected void onResume() {
        super.onResume();
        showRecords();
    }

    private void showRecords() {
        String userId = currentUser.getObjectId();
        // Looks up the row by conditions built from the user's object id and today's start time.
        // With no row, an unsaved new record supplies the task counts and the login hearts stay 0.
        HeartAwardRecord record = DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(userId), HeartAwardRecord_Table.loginTime.a(DateTimeUtil.getTodayStartTime()));
        int login = 0;
        if (record == null) {
            record = new HeartAwardRecord();
        } else {
            // Today's row is the one the login award saves; its amount cycles with the user's rows
            // as AwardUtil.showLoginAwardDialog gives it.
            List<HeartAwardRecord> rows = DBHelper.getInstance().findList(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(userId));
            // Worked: 1 row gives (1 + 0 % 7) = 1 times BASE_LOGIN_AWARD, 7 rows give 7 times, and
            // 8 rows wrap back to 1 time.
            login = (1 + (rows.size() - 1) % 7) * HeartAwardType.BASE_LOGIN_AWARD;
        }
        // The total starts from the login hearts and then adds each task's return value, so the
        // list total and the big count match the rows above them.
        int total = login;
        binding.txtListLogin.setText(getString(R.string.heart_award_row, getString(R.string.heart_award_login), login));
        total += showTask(R.string.heart_award_pk, binding.txtPk1, binding.txtPkDesc, binding.progressPk, binding.txtCountPk, binding.txtTotalPk, binding.txtListPk,
                record.getPkCount(), HeartAwardType.COUNT_PK_AWARD, HeartAwardType.BASE_PK_AWARD);
        total += showTask(R.string.heart_award_publish, binding.txtPublish1, binding.txtPublishDesc, binding.progressPublish, binding.txtCountPublish, binding.txtTotalPublish, binding.txtListPublish,
                record.getPublishCount(), HeartAwardType.COUNT_PUBLISH_AWARD, HeartAwardType.BASE_PUBLISH_AWARD);
        total += showTask(R.string.heart_award_comment, binding.txtComment1, binding.txtCommentDesc, binding.progressComment, binding.txtCountComment, binding.txtTotalComment, binding.txtListComment,
                record.getCommentCount(), HeartAwardType.COUNT_COMMENT_AWARD, HeartAwardType.BASE_COMMENT_AWARD);
        total += showTask(R.string.heart_award_like, binding.txtLike1, binding.txtLikeDesc, binding.progressLike, binding.txtCountLike, binding.txtTotalLike, binding.txtListLike,
                record.getLikeCount(), HeartAwardType.COUNT_LIKE_AWARD, HeartAwardType.BASE_LIKE_AWARD);
        total += showTask(R.string.heart_award_read, binding.txtRead1, binding.txtReadDesc, binding.progressRead, binding.txtCountRead, binding.txtTotalRead, binding.txtListRead,
                record.getReadCount(), HeartAwardType.COUNT_READ_AWARD, HeartAwardType.BASE_READ_AWARD);
        total += showOnce(R.string.heart_award_set_avatar, binding.txtSetAvatarTag, binding.btnSetAvatar, binding.txtListSetAvatar, record.getAvatarBg(), HeartAwardType.BASE_SET_AVATAR_AWARD);
        total += showOnce(R.string.heart_award_set_market, binding.txtSetMarketTag, binding.btnSetMarket, binding.txtListSetMarket, record.getMarket(), HeartAwardType.BASE_SET_MARKET);
        binding.txtListTotal.setText(getString(R.string.heart_award_row, getString(R.string.heart_award_total), total));
        binding.txtTodayCount.setText(String.valueOf(total));
    }

    /** Fills one counted task's card and list row; answers the hearts it gave today. */
    private int showTask(int name, TextView title, TextView desc, ProgressBar progress, TextView count, TextView limitView, TextView row,
                         int done, int limit, int base) {
        title.setText(name);
        desc.setText(getString(R.string.heart_award_each, base, limit));
        progress.setMax(limit);
        // Both the bar and the hearts are capped at limit, while the count label shows the raw
        // done.
        progress.setProgress(Math.min(done, limit));
        count.setText(String.valueOf(done));
        limitView.setText("/" + limit);
        // Worked: done 7, limit 5, base 2 shows 7 /5, a full bar, and 5 * 2 = 10 hearts.
        int hearts = Math.min(done, limit) * base;
        row.setText(getString(R.string.heart_award_row, getString(name), hearts));
        return hearts;
    }

    /** Fills a one-off task: its tag, its button (off once done) and list row. */
    private int showOnce(int name, TextView tag, View button, TextView row, boolean done, int base) {
        tag.setText(done ? R.string.heart_award_done : R.string.heart_award_todo);
        // Disabled once done, so the one-off task cannot be started again from this button.
        button.setEnabled(!done);
        // A done task gives its whole base; an undone one gives 0.
        int hearts = done ? base : 0;
        row.setText(getString(R.string.heart_award_row, getString(name), hearts));
        return hearts;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_avatar:
                // As from the profile tab: back returns here.
                Intent intent = new Intent(this, HWUserInfoSettingActivity.class);
                intent.putExtra("back", true);
                startActivity(intent);
                break;
            case R.id.btn_set_market:
                // Opens the market and asks for the market award in the same tap. The callback
                // redraws whether or not e is null, so the list shows whatever the award call
                // saved.
                HWUtil.gotoMarket(this);
                AwardUtil.addAward(this, HeartAwardType.TYPE_SET_MARKET, new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        showRecords();
                    }
                });
                break;
            case R.id.btn_publish_get:
                // Opens the new-post screen; onResume redraws the cards when the user comes back.
                IntentUtil.start_activity(this, NewDynamicActivity.class);
                break;
        }
    }
}
