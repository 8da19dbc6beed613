/*
 * Lists the decoration styles that can be chosen for one whitelisted app item. Each row is a
 * preview: changeStyle decodes the border image for the decoration's resource index, sizes it to a
 * fixed width, and offsets a rounded scroll view drawn in the app item's background color so the
 * image overlaps its corner. Pressing the row button writes the decoration's index and type into
 * the shared app item, saves it through HWWhiteListDb, and finishes the host activity with
 * RESULT_OK. The caller is expected to read the updated item back from storage.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWWhiteListDb;
import com.calnevo.screenbarrage.dialog.LoadingDialog;
import com.calnevo.screenbarrage.model.HWDecorate;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.widget.RoundRectDrawable;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HWSetDecorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LoadingDialog loadingDialog;
    private List<HWDecorate> hwDecorates = new ArrayList<>();
    private HashMap<Integer, HWDecorate> buyRecordBmobs = new HashMap<>();
    /**
     * All rows share this item, and a purchase changes it in place. It must be non-null, because
     * every bind reads its background color.
     */
    private HWAppItem mAppItem = null;
    private Activity activity;

    public HWSetDecorateAdapter(List<HWDecorate> hwDecorates, HWAppItem appItem, Activity activity) {
        this.hwDecorates = hwDecorates;
        this.mAppItem = appItem;
        this.activity = activity;
    }

    /**
     * The setter swaps in the caller's map reference without copying it.
     */
    public void setBuyRecordBmobs(HashMap<Integer, HWDecorate> buyRecordBmobs) {
        this.buyRecordBmobs = buyRecordBmobs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_business_descorate, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ViewHolder(view);
    }

    /**
     * String.format runs without a Locale, which is why the DefaultLocale lint warning is
     * suppressed here.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = ((ViewHolder) holder);

        final HWDecorate decorate = hwDecorates.get(position);

        vh.decorate_title.setText(decorate.getName());
        // %d needs integral prices; a sell price of 120 is shown as "120 D".
        vh.sell_price.setText(String.format("%d D", decorate.getSellPrice()));
        vh.original_price.setText(String.format("%d D", decorate.getOriginalPrice()));
        // setFlags replaces all of the paint's flags with strike-through alone.
        vh.original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // INVISIBLE hides both prices but keeps their layout space, so the rest of the row does
        // not shift.
        vh.sell_price.setVisibility(View.INVISIBLE);
        vh.original_price.setVisibility(View.INVISIBLE);

        vh.mMessageView.setText(decorate.getDescription());

        // The click captures this row's decorate. The position is forwarded but is not needed to
        // apply the style.
        vh.btn_buy .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                buyDecorate(decorate, v.getContext(), position );
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        vh.btn_buy.setText("设置样式");

        // A new rounded drawable in the app item's color is built on every bind, so every row
        // previews the same background.
        vh.scrollView.setBackgroundDrawable(new RoundRectDrawable(mAppItem.getBackgroudColor()));

        changeStyle(vh, decorate.getDecorateResourceIndex());

        // A row tap runs only the instrumentation hooks; only the button applies a style.
        vh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return hwDecorates.size();
    }

    /**
     * The item is saved before finish(), so the caller sees the new index and type once it gets
     * RESULT_OK.
     */
    private void buyDecorate(HWDecorate decorate, Context context, int position) {
        mAppItem.setDecorateResourceIndex(decorate.getDecorateResourceIndex());
        mAppItem.setDecorateType(decorate.getDecorateType());
        HWWhiteListDb.updateItem(context, mAppItem);

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * 改变样式
     *
     * @param vh
     * @param index
     */
    private void changeStyle(ViewHolder vh, int index) {
        // 背景的margin
        RelativeLayout.LayoutParams rootParam = (RelativeLayout.LayoutParams) vh.scrollView.getLayoutParams();
        // These margins are raw pixels. Top and right are overwritten below, so only left and
        // bottom keep 8.
        rootParam.setMargins(8, 8, 8, 8);

        // 装饰图资源
        ImageView rightImgView = vh.borderRight;
        // The casts require border_right to sit in a ConstraintLayout and the scroll view in a
        // RelativeLayout; otherwise a ClassCastException is thrown.
        ConstraintLayout.LayoutParams paramr = (ConstraintLayout.LayoutParams) rightImgView.getLayoutParams();
        // 获取装饰图
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(vh.mView.getResources(), HWUtil.getMipmapId("border_hat_" + index));

        // The width is fixed at 30dp and the height keeps the bitmap's aspect ratio. At density 3,
        // for example, the width is 90 px, so a 120×160 bitmap gives 160*90/120 = 120 px.
        // Multiplying before dividing avoids integer truncation to zero.
        int view_w = DensityUtil.dip2px(vh.mView.getContext(), 30);
        int view_h = bitmap.getHeight() * view_w / bitmap.getWidth();

        paramr.width = view_w;
        paramr.height = view_h;


        // Shifting the scroll view by a third of the image lets the decoration overlap its
        // top-right corner; with 90×120 px that means a top margin of 40 and a right margin of 30.
        rootParam.topMargin = view_h / 3;
        rootParam.rightMargin = view_w/3;

        // 设置layout
        vh.scrollView.setLayoutParams(rootParam);

        // The image is shown on every bind, so a recycled row always displays the current style.
        rightImgView.setImageBitmap(bitmap);
        rightImgView.setLayoutParams(paramr);
        rightImgView.setVisibility(View.VISIBLE);


        // The cancel icon is resized to a fixed 25dp square regardless of the style.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vh.cancel.getLayoutParams();
        params.width = DensityUtil.dip2px(vh.mView.getContext(), 25);
        params.height = DensityUtil.dip2px(vh.mView.getContext(), 25);
        vh.cancel.setLayoutParams(params);

        // The single-argument setTextSize is in sp, so the message scales with the user's font
        // setting.
        vh.mMessageView.setTextSize(18);
    }


    /**
     * The holder looks up the row's child views once when the row is created, so binds reuse them
     * without searching again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        View mView;
        TextView decorate_title;
        TextView sell_price;
        TextView original_price;
        TextView btn_buy;
        TextView mMessageView = null;
        ImageView cancel;
        ImageView borderTop, borderLeft, borderRight;
        ScrollView scrollView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            decorate_title = mView.findViewById(R.id.decorate_title);
            sell_price = mView.findViewById(R.id.sell_price);
            original_price = mView.findViewById(R.id.original_price);
            btn_buy = mView.findViewById(R.id.btn_buy);
            mMessageView = mView.findViewById(R.id.message);
            cancel = mView.findViewById(R.id.btn_cancel);

            borderTop = mView.findViewById(R.id.border_top);
            borderLeft = mView.findViewById(R.id.border_left);
            borderRight = mView.findViewById(R.id.border_right);

            scrollView = mView.findViewById(R.id.scrollView);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            mView.setOnClickListener(listener);
        }
    }
}
