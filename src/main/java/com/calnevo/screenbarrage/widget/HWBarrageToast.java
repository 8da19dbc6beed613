/*
 * Builds and shows one floating barrage message for a notification as a system overlay window,
 * then removes it after a configurable delay. The constructor inflates the layout, fills in the
 * text and colors, applies the size style from stored preferences, and builds the window
 * parameters. After that, show() adds the view once and schedules its removal. Portrait messages
 * are stacked downward through a static counter that all instances share, so successive messages
 * land at different heights. Tapping the text fires the notification's content intent; the cancel
 * button removes the view at once.
 */
package com.calnevo.screenbarrage.widget;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.GlobalProvider;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.util.HWStringUtil;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import floatball.libarary.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义Toast显示的View
 */
@NBSInstrumented
public class HWBarrageToast {
    /**
     * Built once by setParams() at the end of the constructor and reused by show() for addView.
     */
    WindowManager.LayoutParams mParams = null;
    private boolean mShowTime = false;
    /**
     * Guards show() so the same view is not added twice; set before addView and cleared by the
     * removal task.
     */
    private boolean mIsShow = false;
    private WindowManager mWdm = null;
    private View mToastView = null;
    private TextView mMessageView = null;
    private ImageView cancel;
    private ImageView borderTop;
    private ImageView borderLeft;
    private ImageView borderRight;
    private ScrollView scrollView;

    private Timer mTimer = null;
    private Context mContext;
    private int screenWidth;
    Animation hw_dissappear_rtl;
    Animation hw_dissappear_ltr;
    /**
     * Length of the vertical stacking cycle: after this many portrait messages the slot counter
     * wraps back to zero.
     */
    private static final int COUNT = 5;
    /**
     * Vertical step in window pixels between stacked messages, used as y = 100 + margin * (slot +
     * 1).
     */
    private int margin = 150;  //弹幕消息与消息之间的间距
    /**
     * Static, so the slot is shared by every instance in the process and advances once per
     * portrait construction.
     */
    private static int mCount = 0; //记录当前已弹出多少条弹幕，未消失
    private HWAppItem hwAppItem;


    @SuppressLint({"ShowToast", "InflateParams", "NewApi"})
    public HWBarrageToast(final Context context, final HWAppItem hwAppItem, final Notification notification, boolean showTime, WindowManager wdm) {
        mContext = context;
        this.hwAppItem = hwAppItem;
        this.mShowTime = showTime;
        mIsShow = false;
        hw_dissappear_rtl = AnimationUtils.loadAnimation(mContext, R.anim.hw_dissappear_rtl);
        hw_dissappear_ltr = AnimationUtils.loadAnimation(mContext, R.anim.hw_dissappear_ltr);

        mWdm = wdm;
        mToastView = LayoutInflater.from(context).inflate(R.layout.hw_toast_layout, null);
        mMessageView = mToastView.findViewById(R.id.message);
        cancel = mToastView.findViewById(R.id.btn_cancel);
        borderTop = mToastView.findViewById(R.id.border_top);
        borderLeft = mToastView.findViewById(R.id.border_left);
        borderRight = mToastView.findViewById(R.id.border_right);
        scrollView = mToastView.findViewById(R.id.scrollView);

        // A stored color of 0 counts as unset, and the default color is written back into the
        // shared item itself.
        if (hwAppItem.getBackgroudColor() == 0) {
            hwAppItem.setBackgroudColor(mContext.getResources().getColor(R.color.hw_toast_bg));
        }

        Drawable background = mContext.getResources().getDrawable(R.drawable.barrage_background_blue);
        scrollView.setBackgroundDrawable(new RoundRectDrawable(hwAppItem.getBackgroudColor()));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                removeView();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        screenWidth = ScreenUtil.getScreenWidth(mContext);

        // Messages are prefixed "label:" unless the package is one of the two hard-coded
        // messengers or this app; tickerText and packageName must be non-null because toString and
        // equals are called on them.
        String label = hwAppItem.getLabel();
        final String packageName = hwAppItem.getPackageName();

        //是否是微信应用
        boolean isWeChat = packageName.equals("com.tencent.mm");

        //是否是QQ应用
        boolean isQq = packageName.equals("com.tencent.mobileqq");

        // 微信、QQ和本应用的消息不加应用名前缀
        String message = isWeChat || isQq || packageName.equals(mContext.getPackageName()) ? notification.tickerText.toString() : label + ":" + notification.tickerText.toString();
        // Tapping the text opens the source notification's content intent, except for this app's
        // own notifications, which do nothing.
        mMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (packageName.equals(mContext.getPackageName())) {//自己过滤自己
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                try {
                    // If send throws, for example because the intent is cancelled or absent, the
                    // exception is printed and the view stays on screen.
                    notification.contentIntent.send();
                    removeView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mMessageView.setText(message);

        // Size style defaults to the middle variant when no preference is stored.
        String barrageStyle = GlobalProvider.getString(mContext, "BARRAGE_STYLE", "BARRAGE_STYLE_MIDDLE");
        changeStyle(barrageStyle);


        // One timer per toast; it is cancelled after its single removal task runs, or when show
        // fails.
        mTimer = new Timer();
        setParams();
    }

    /**
     * Applies text size, margins, close-button size and the optional decoration image; a null or
     * empty style leaves the inflated layout untouched.
     */
    private void changeStyle(String style) {
        if (!StringUtils.isNullOrEmpty(style)) {
            int textsize = 14;
            int margin = 5;
            int btnSize = 20;
            // Any unrecognized style falls through with the middle values 14, 5 and 20.
            switch (style) {
                case "BARRAGE_STYLE_SMALL":
                    textsize = 10;
                    margin = 2;
                    btnSize = 15;
                    break;
                case "BARRAGE_STYLE_MIDDLE":
                    break;
                case "BARRAGE_STYLE_LARGE":
                    textsize = 18;
                    margin = 8;
                    btnSize = 25;
                    break;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            // These margins are raw pixels, while the button size below goes through dip2px.
            layoutParams.setMargins(margin, margin, margin, margin);

            ConstraintLayout.LayoutParams btnParam = (ConstraintLayout.LayoutParams) cancel.getLayoutParams();
            btnParam.height = btnParam.width = DensityUtil.dip2px(mContext, btnSize);
            cancel.setLayoutParams(btnParam);


            // An index of 0 or less means no decoration; otherwise it selects the mipmap named
            // "border_hat_" plus the index, e.g. 3 gives "border_hat_3".
            int decorateResourceIndex = hwAppItem.getDecorateResourceIndex();
            if (decorateResourceIndex > 0) {
                int decorateType = hwAppItem.getDecorateType();


                ImageView mDecorate;
                // Type 1 uses the top border and type 2 the left one; type 0 and any other value
                // use the right border, but only 0, 1 and 2 get margin adjustments below.
                switch (decorateType) {
                    case 0:
                        mDecorate = borderRight;
                        break;
                    case 1:
                        mDecorate = borderTop;
                        break;
                    case 2:
                        mDecorate = borderLeft;
                        break;
                    default:
                        mDecorate = borderRight;
                        break;
                }

                ConstraintLayout.LayoutParams mArrowParam = (ConstraintLayout.LayoutParams) mDecorate.getLayoutParams();
                Bitmap decorateBitmap = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), HWUtil.getMipmapId("border_hat_" + decorateResourceIndex));
                int bitWidth = DensityUtil.dip2px(mContext, 30);
                // Keeps the bitmap's aspect ratio at a fixed width: for a 90 px width and a 100x80
                // bitmap, the height is 90*80/100 = 72.
                int bitHeight = bitWidth * decorateBitmap.getHeight() / decorateBitmap.getWidth();
                mArrowParam.width = bitWidth;
                mArrowParam.height = bitHeight;

                // The margins make room for the decoration to overlap the box; with height 72,
                // type 1 gets topMargin 72/3*2 = 48, and type 0 gets top 24 plus a side margin of
                // width/3. Integer division runs first, so a height of 71 gives 46.
                if (decorateType == 1) {
                    layoutParams.topMargin = bitHeight / 3 * 2;
                } else if (decorateType == 0) {
                    layoutParams.topMargin = bitHeight / 3;
                    layoutParams.rightMargin = bitWidth / 3;
                } else if (decorateType == 2) {
                    layoutParams.topMargin = bitHeight / 3;
                    layoutParams.leftMargin = bitWidth / 3;
                }
                scrollView.setLayoutParams(layoutParams);

                mDecorate.setImageBitmap(decorateBitmap);
                mDecorate.setLayoutParams(mArrowParam);
                mDecorate.setVisibility(View.VISIBLE);
            }

            // The int overload of setTextSize takes scaled-pixel units.
            mMessageView.setTextSize(textsize);
        }
    }

    public static HWBarrageToast makeText(final Context context, HWAppItem hwAppItem, Notification notification, boolean showTime, WindowManager wdm) {
        return new HWBarrageToast(context, hwAppItem, notification, showTime, wdm);
    }

    /**
     * Adds the view once, then schedules its removal after the stored ANIMATION_TIME seconds.
     */
    public void show() {
        if (mIsShow)
            return;
        mIsShow = true;

        try {
            String showTimeString = GlobalProvider.getString(mContext, "ANIMATION_TIME", null);
            // A missing or empty value means 10 seconds; a non-numeric value throws before
            // addView, so nothing is shown and the timer is cancelled in the catch.
            final int showTime = HWStringUtil.isNullOrEmpty(showTimeString) ? 10 : Integer.parseInt(showTimeString);
            mWdm.addView(mToastView, mParams);
            // Runs once on the timer's thread after showTime * 1000 ms (10 gives 10000), removes
            // the view, clears the flag and cancels the timer so its thread ends.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        removeView();
                        mIsShow = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTimer.cancel();
                }
            }, showTime * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            mTimer.cancel();
        }
    }

    /**
     * On API 19 and later the attached check skips a view that was already removed, e.g. by the
     * cancel button before the timer fires; on older APIs a failed remove is only printed.
     */
    private void removeView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mToastView.isAttachedToWindow()) {
                    mWdm.removeView(mToastView);
                }
            } else {
                mWdm.removeView(mToastView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the window to its content and picks the entry animation, edge, window type, flags and
     * vertical slot.
     */
    private void setParams() {
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSPARENT;

        String animationStyle = GlobalProvider.getString(mContext, "ANIMATION_STYLE", "ANIMATION_RIGHT_TO_LEFT");
        // The left-to-right animation anchors the window to the top-right corner; every other
        // value, including the default, anchors it to the top-left. x is never set, so it sits
        // flush with that edge.
        if (animationStyle.equals("ANIMATION_LEFT_TO_RIGHT")) {
            mParams.windowAnimations = R.style.anim_left_to_right;
            mParams.gravity = Gravity.RIGHT | Gravity.TOP;
        } else {
            mParams.windowAnimations = R.style.anim_right_to_left;
            mParams.gravity = Gravity.LEFT | Gravity.TOP;
        }

        // Overlay windows use TYPE_APPLICATION_OVERLAY from API 26 on, because the older
        // system-alert type is not accepted there for apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable, so key input stays with the app underneath; the screen is kept on while
        // the message is shown.
        mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        DisplayMetrics displayMetrics = new DisplayMetrics();

        mWdm.getDefaultDisplay().getMetrics(displayMetrics);
        // Landscape always uses y = 100 and leaves the counter alone. Portrait slots run 250, 400,
        // 550, 700, 850, and then the counter wraps to 0.
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            //横屏
            mParams.y = 100;
        } else {
            mParams.y = 100 + margin * (mCount + 1);  //弹幕消息显示的位置，用y坐标表示，用于摆放不同的弹幕消息
            mCount++;
            if (mCount == COUNT) {
                mCount = 0;
            }
        }

    }

    /**
     * The empty state set matches every state, so it must be added after the pressed entry or it
     * would shadow it.
     */
    private Drawable getStateListDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, getLayerDrawable(0xffcccccc));
        drawable.addState(new int[]{}, getLayerDrawable(0xffdddddd));
        return drawable;
    }

    // 获取带阴影的背景，参数是背景颜色。
    private Drawable getLayerDrawable(int color) {
        // 阴影
        int width = 5;
        // Eight values give the x and y radius of each of the four corners, 10 px each.
        float[] outerRadii = new float[]{width * 2, width * 2, width * 2, width * 2, width * 2, width * 2, width * 2, width * 2};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        float[] innerRadii = new float[]{width * 2, width * 2, width * 2, width * 2, width * 2, width * 2, width * 2, width * 2};
        RoundRectShape roundRectShape2 = new RoundRectShape(innerRadii, null, null);

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(0, 0, 0, 0);
        shapeDrawable.setShape(roundRectShape);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(0xffbbbbbb);
        ShapeDrawable shapeDrawable1 = new ShapeDrawable();
        shapeDrawable1.setPadding(23, 23, 23, 23);
        shapeDrawable1.setShape(roundRectShape2);
        shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable1.getPaint().setColor(color);
        // 把阴影和背景色画上去
        Drawable[] drawables = new Drawable[2];
        drawables[0] = shapeDrawable;
        drawables[1] = shapeDrawable1;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // The colored layer is inset one pixel on the right and bottom, so the grey layer below
        // shows as a thin edge there.
        layerDrawable.setLayerInset(1, 0, 0, 1, 1);
        return layerDrawable;
    }
}
