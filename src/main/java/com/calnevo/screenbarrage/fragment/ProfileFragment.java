/*
 * Profile screen showing the logged-in user's avatar, background and nickname, the app version,
 * and a column of menu rows. onCreate reads the context and the login user. onCreateView inflates
 * once and calls setupViews, which finds the views, binds clicks, shows the version and runs an
 * update check whose callbacks change the version text. onClick either acts directly (market, sync
 * dialog, update check) or builds an Intent, and starts that Intent only at the end.
 */
package com.calnevo.screenbarrage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.AboutActivity;
import com.calnevo.screenbarrage.activity.HWFloatBallSettingActivity;
import com.calnevo.screenbarrage.activity.HWUserInfoSettingActivity;
import com.calnevo.screenbarrage.activity.SettingActivity;
import com.calnevo.screenbarrage.listener.VersionUpdateCallback;
import com.calnevo.screenbarrage.dialog.FollowerSyncDialog;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.model.VersionUpdate;
import com.calnevo.screenbarrage.widget.CircleImageView;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity in onCreate; the click handler and the update callbacks use it for
     * resources, toasts and intents.
     */
    Context context;

    public ProfileFragment() {

    }

    private View rootView;

    private View layoutCheckUpdate;
    private View layoutAbout;
    private View layoutSetting;
    private View layoutMarket;
    private View layoutSync;
    private View layoutFloat;
    private ImageView imgBackground;
    private CircleImageView imgHeader;
    private TextView txtNick;
    private TextView txtVersion;

    /**
     * Read once in onCreate. When it is null, findViews leaves the avatar, background and nickname
     * as the layout defines them.
     */
    private UserBmob user;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
            setupViews();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = HWApplication.getInstance().getLoginUser();
    }

    private void showAppVersion() {
        try {
            // Any exception is printed and ignored, and an empty name is not shown, so the text
            // keeps its layout value in both cases.
            String version = AppUtils.getAppVersionName();
            if (!StringUtils.isEmpty(version)) {
                txtVersion.setText(version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the background a 4:3 box across the full screen width. For example, 1080 px wide gives
     * 1080 × 0.75 = 810 px high; the cast drops any fraction.
     */
    private void resizeBackground() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imgBackground.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(context);
        lp.width = screenWidth;
        lp.height = (int)(screenWidth * 0.75f);
        imgBackground.setLayoutParams(lp);
    }

    public void setupViews() {
        findViews();
        setClickListeners();
        showAppVersion();
        // Here onCheckStart puts the version back in gray, and onUpdateResult replaces it with a
        // red "new version found" notice.
        AppHelper.checkUpdate(new VersionUpdateCallback() {
            @Override
            public void onCheckStart() {
                showAppVersion();
                txtVersion.setTextColor(context.getResources().getColor(R.color.light_gray));
            }

            @Override
            public void onUpdateResult(VersionUpdate versionUpdate) {
                txtVersion.setText("发现新版本");
                txtVersion.setTextColor(context.getResources().getColor(R.color.btn_red));
            }
        });
    }

    public void findViews() {
        layoutCheckUpdate = rootView.findViewById(R.id.lay_check_update);
        layoutAbout = rootView.findViewById(R.id.lay_about);
        layoutSetting = rootView.findViewById(R.id.lay_setting);
        layoutMarket = rootView.findViewById(R.id.lay_market);
        layoutFloat = rootView.findViewById(R.id.lay_float);
        layoutSync = rootView.findViewById(R.id.lay_sync);

        imgHeader = (CircleImageView) rootView.findViewById(R.id.img_header);
        imgBackground = (ImageView) rootView.findViewById(R.id.img_bg);
        txtNick = (TextView) rootView.findViewById(R.id.txt_nick);
        txtVersion = (TextView) rootView.findViewById(R.id.txt_version);

        if (user != null) {
            ImageLoader.loadUrlWithPlaceholder(user.getHeaderAvatar(), R.mipmap.ic_avatar_default_200, imgHeader);
            // Falls back to the given background resource; the transform argument is passed on as
            // it stands.
            ImageLoader.loadUrlWithTransform(user.getBackgroundImage(), R.mipmap.balance_background, 1, imgBackground);
            txtNick.setText(user.getNickName());
        }
        // Runs whether or not a user was found, so the background size does not depend on login.
        resizeBackground();
        // The sync row is hidden right after it is found, though setClickListeners still gives it
        // a listener.
        layoutSync.setVisibility(View.GONE);
    }

    public void setClickListeners() {
        layoutCheckUpdate.setOnClickListener(this);
        layoutMarket.setOnClickListener(this);
        layoutSetting.setOnClickListener(this);
        layoutAbout.setOnClickListener(this);
        layoutFloat.setOnClickListener(this);
        layoutSync.setOnClickListener(this);

        imgHeader.setOnClickListener(this);
        txtNick.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cases that act directly, so only the cases that build an Intent reach
        // startActivity below.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.lay_market:
                AppHelper.openMarket();
                break;
            case R.id.lay_sync:
                new FollowerSyncDialog(context);
                break;
            case R.id.lay_setting:
                intent = new Intent(context, SettingActivity.class);
                intent.putExtra("from", true);
                break;
            case R.id.lay_about:
                intent = new Intent(context, AboutActivity.class);
                break;
            case R.id.lay_float:
                intent = new Intent(context, HWFloatBallSettingActivity.class);
                break;
            case R.id.lay_check_update:
                // In this handler onCheckStart shows an "already the latest version" toast, and an
                // update result opens the update dialog.
                AppHelper.checkUpdate(new VersionUpdateCallback() {
                    @Override
                    public void onCheckStart() {
                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUpdateResult(VersionUpdate versionUpdate) {
                        AppHelper.showUpdateDialog(versionUpdate, context);
                    }
                });
                break;
            // The avatar and the nickname share one case, and both open the user info settings.
            case R.id.img_header:
            case R.id.txt_nick:
                intent = new Intent(context, HWUserInfoSettingActivity.class);
                intent.putExtra("back", true);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

}
