/*
 * Shows a circular user avatar with an optional VIP badge. The constructors inflate a layout
 * holding the image and the badge, read XML attributes for the user id, image URL, badge and
 * border, and load the image through GlideUtil. setUserAvatar and loadMyAvatar both set uuId
 * before calling setShowVIP. That order matters because the badge decision looks uuId up in the
 * application's VIP map and compares it with the device id. The badge is recomputed only inside
 * setShowVIP, so a later setVip takes effect on the next avatar load.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.HWVipUser;
import com.calnevo.screenbarrage.db.HWWhiteListDb;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.GlideUtil;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.StringUtils;

public class AvatarView extends LinearLayout {

    private Context mContext;

    private boolean mShowVIP = true;

    private boolean mClickable = true;

    /**
     * With no XML attributes these defaults stand: border width 0 and black.
     */
    private int mBorderColor = DEFAULT_BORDER_COLOR;
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_BORDER_WIDTH = 0;

    private String mUsername;
    private String mImgURL;

    private String uuId;
    private String avatarUrl;
    /**
     * When true, forces the badge on. setVip only stores it; it is read the next time setShowVIP
     * runs.
     */
    private boolean vip = false;

    private RelativeLayout mRootView;
    private CircleImageView mImgAvatar;
    private ImageView mImgVip;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        // Inflated without a parent and then added to this LinearLayout. setAvatarSize later casts
        // mRootView's params to LinearLayout.LayoutParams, which holds only if the layout_avatar
        // view is the view added here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_avatar, null);
        mRootView = (RelativeLayout) view.findViewById(R.id.layout_avatar);
        mImgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
        mImgVip = (ImageView) view.findViewById(R.id.img_vip);
        addView(view);
        // Attributes are read, the border applied and the avatar loaded only for views built from
        // XML. The one-argument constructor passes null, so a view built in code shows the
        // layout's image until setUserAvatar or loadMyAvatar runs.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.AvatarView,
                            defStyle, 0);
            // indices into R.styleable.AvatarView
            uuId = typedArray.getString(6);
            avatarUrl = typedArray.getString(2);
            mUsername = typedArray.getString(5);
            mShowVIP = typedArray.getBoolean(4, true);
            mClickable = typedArray.getBoolean(3, true);
            mBorderWidth = typedArray.getDimensionPixelSize(1, DEFAULT_BORDER_WIDTH);
            mBorderColor = typedArray.getColor(0, DEFAULT_BORDER_COLOR);
            // Recycled before any setter runs, since every needed value is already copied into
            // fields.
            typedArray.recycle();
            setBorderWidth(mBorderWidth);
            setBorderColor(mBorderColor);
            setUserAvatar(avatarUrl, uuId);
        }
    }

    /**
     * Listeners are attached to the inner image view instead of this container.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mImgAvatar.setOnClickListener(l);
    }

    public void setBorderWidth(int width){
        mImgAvatar.setBorderWidth(width);
    }

    public void setBorderColor(@ColorInt int borderColor) {
        mImgAvatar.setBorderColor(borderColor);
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * The badge is VISIBLE in three cases: show is true and uuId is in the VIP map; the vip flag
     * is set; or uuId equals the device id and the white list holds at least 1000 rows. Otherwise
     * it becomes INVISIBLE and keeps its space. Example: show false, vip false, uuId equal to the
     * device id and 1200 rows gives VISIBLE. An exception is printed and leaves the visibility
     * unchanged.
     */
    public void setShowVIP(boolean show) {
        try {
            boolean canShowVip = (show && isVip());
            int queryAllCount = HWWhiteListDb.queryAllCount(HWApplication.getInstance());
            if (!canShowVip && !vip) {
                if (!StringUtils.isNullOrEmpty(uuId) && uuId.equals(HWUtil.getDeviceId()) && queryAllCount >= 1000) {
                    mImgVip.setVisibility(VISIBLE);
                } else {
                    mImgVip.setVisibility(INVISIBLE);
                }
            } else {
                mImgVip.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP status comes only from presence of uuId as a key in the application's VIP map.
     */
    private boolean isVip() {
        HWVipUser vipUser = HWApplication.getInstance().getVipUserHashMap().get(uuId);
        return vipUser != null;
    }

    public void updateMyAvatar(String path) {
        GlideUtil.updateMyAvatar(path, R.mipmap.ic_avatar_default_200, mImgAvatar);
    }

    /**
     * The root and the image both get the same square size. Each cast matches the parent type that
     * view is expected to sit in.
     */
    public void setAvatarSize(int size) {
        LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) mRootView.getLayoutParams();
        rootLayoutParams.width = size;
        rootLayoutParams.height = size;
        mRootView.setLayoutParams(rootLayoutParams);

        RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) mImgAvatar.getLayoutParams();
        avatarLayoutParams.width = size;
        avatarLayoutParams.height = size;
        mImgAvatar.setLayoutParams(avatarLayoutParams);
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    /**
     * uuId is stored before setShowVIP so the badge reflects the new user. An empty URL, or no
     * logged-in user, loads the default image; only with a logged-in user is the remote image
     * loaded and cropped to a circle.
     */
    public void setUserAvatar(String url, String uuId) {
        avatarUrl = url;
        this.uuId = uuId;
        setShowVIP(mShowVIP);

        if (TextUtils.isEmpty(avatarUrl)) {
            GlideUtil.loadImage(R.mipmap.ic_avatar_default_200, mImgAvatar);
        } else {
            final UserBmob loginUser = HWApplication.getInstance().getLoginUser();
            if (loginUser == null) {
                GlideUtil.loadImage(R.mipmap.ic_avatar_default_200, mImgAvatar);
            } else {
                GlideUtil.loadCircleImage(avatarUrl, R.mipmap.ic_avatar_default_200, mImgAvatar);
            }

        }
    }

    public void loadMyAvatar() {
        // The badge uses the uuId held after the avatar is chosen. uuId changes only when the
        // user has an avatar.
        final UserBmob loginUser = HWApplication.getInstance().getLoginUser();
        if (loginUser != null && !StringUtils.isNullOrEmpty(loginUser.getHeaderAvatar())) {
            final String avatarUrl = loginUser.getHeaderAvatar();
            uuId = loginUser.getUuid();
            GlideUtil.loadMyAvatar(avatarUrl, R.mipmap.ic_avatar_default_200, mImgAvatar);
        } else {
            GlideUtil.loadImage(R.mipmap.ic_avatar_default_200, mImgAvatar);
        }
        setShowVIP(mShowVIP);
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    /**
     * Sets the resource directly without Glide. The String overload loads through Glide with the
     * default placeholder.
     */
    public void loadDefaultImage(int id){
        mImgAvatar.setImageResource(id);
    }

    public void loadDefaultImage(String url) {
        GlideUtil.loadImage(url, R.mipmap.ic_avatar_default_200, mImgAvatar);
    }
}
