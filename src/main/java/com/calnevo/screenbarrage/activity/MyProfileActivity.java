/*
 * Shows the current user's avatar and nickname above rows that open profile editing, settings,
 * about, float ball settings and the app market. initView finds the views and fills the header,
 * initListener registers this activity as their click handler, and onClick dispatches on the view
 * id.
 */
package com.calnevo.screenbarrage.activity;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.widget.CircleImageView;

public class MyProfileActivity extends HWBaseActivity implements View.OnClickListener {

    private CircleImageView headerImage;
    private TextView nickText;

    private View aboutLayout;
    private View settingLayout;
    private View marketLayout;
    private View floatLayout;

    @Override
    public void initView() {
        super.initView();
        actionBar.setTitle(getResources().getString(R.string.我的));
        actionBar.setDisplayHomeAsUpEnabled(true);
        aboutLayout = findViewById(R.id.lay_about);
        settingLayout = findViewById(R.id.lay_setting);
        marketLayout = findViewById(R.id.lay_market);
        floatLayout = findViewById(R.id.lay_float);
        headerImage = (CircleImageView) findViewById(R.id.img_header);
        nickText = (TextView) findViewById(R.id.txt_nick);

        // The header is filled only when currentUser is not null; otherwise the views keep their
        // layout defaults.
        if (currentUser != null) {
            // Glide shows the placeholder while loading, and the SimpleTarget puts the loaded
            // drawable into headerImage itself.
            Glide.with(this)
                    .load(currentUser.getHeaderAvatar())
                    .placeholder(R.mipmap.ic_avatar_default_200)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        headerImage.setImageDrawable(resource);
                    }
                });
            nickText.setText(currentUser.getNickName());
        }

    }

    @Override
    public void initListener() {
        // Must run after initView, which assigns every view used here.
        super.initListener();
        marketLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        floatLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        nickText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Avatar and nickname share one action: profile editing with back set to true, the
            // same extra that MainActivity's prompts pass.
            case R.id.img_header:
            case R.id.txt_nick:
                intent = new Intent(MyProfileActivity.this, HWUserInfoSettingActivity.class);
                intent.putExtra("back", true);
                MyProfileActivity.this.startActivity(intent);
                break;
            case R.id.lay_setting:
                intent = new Intent(MyProfileActivity.this, SettingActivity.class);
                intent.putExtra("from", true);
                MyProfileActivity.this.startActivity(intent);
                break;
            case R.id.lay_about:
                intent = new Intent(MyProfileActivity.this, AboutActivity.class);
                MyProfileActivity.this.startActivity(intent);
                break;
            case R.id.lay_float:
                intent = new Intent(MyProfileActivity.this, HWFloatBallSettingActivity.class);
                MyProfileActivity.this.startActivity(intent);
                break;
            case R.id.lay_market:
                AppHelper.openMarket();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init() so that findViewById has views to find.
        setContentView(R.layout.activity_my_profile);
        init();
    }
}
