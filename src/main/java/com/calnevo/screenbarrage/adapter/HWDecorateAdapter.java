/*
 * Shows purchasable decorations in a RecyclerView, each row with name, prices, description and a
 * hat-shaped border image, and lets the user buy one with their balance. A buy click opens a
 * confirmation dialog. Confirming checks the balance held on HWApplication, then saves a purchase
 * record remotely through Bmob. On success it saves a local HWDecorate copy, marks the item as
 * bought in the shared map, refreshes the rows and lowers today's and total counts by the price.
 * The map, keyed by decorate resource index, decides whether each row's buy button is enabled.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWMonitorActivity;
import com.calnevo.screenbarrage.dialog.DialogUtil;
import com.calnevo.screenbarrage.dialog.LoadingDialog;
import com.calnevo.screenbarrage.model.BuyRecordBmob;
import com.calnevo.screenbarrage.model.HWDecorate;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.SortSingleton;
import com.calnevo.screenbarrage.widget.RoundRectDrawable;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HWDecorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HWDecorate> hwDecorates = new ArrayList<>();

    /**
     * Keyed by decorate resource index. The presence of a key alone marks that decoration as
     * bought and disables its button. buy adds to the map after a successful save.
     */
    private HashMap<Integer, HWDecorate> buyRecordBmobs = new HashMap<>();

    /**
     * Captured in onCreateViewHolder and later used by buy to build the loading dialog, so buy
     * relies on at least one view holder having been created.
     */
    private Context context;

    public HWDecorateAdapter(List<HWDecorate> hwDecorates) {
        this.hwDecorates = hwDecorates;
    }

    /**
     * Only swaps the map; rows already bound keep their button state until the caller notifies the
     * adapter.
     */
    public void setBuyRecordBmobs(HashMap<Integer, HWDecorate> buyRecordBmobs) {
        this.buyRecordBmobs = buyRecordBmobs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View mView = null;
        try {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_descorate, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ViewHolder(mView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final HWDecorate decorate = hwDecorates.get(position);
        holder.decorate_title.setText(decorate.getName());
        // Prices are formatted as whole numbers followed by " D"; for example, a sell price of 120
        // shows "120 D".
        holder.sell_price.setText(String.format("%d D", decorate.getSellPrice()));
        holder.original_price.setText(String.format("%d D", decorate.getOriginalPrice()));
        // setFlags replaces the paint's whole flag set with strike-through rather than adding it
        // to the existing flags.
        holder.original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mMessageView.setText(decorate.getDescription());
        // A new listener is set on every bind, so a recycled button always buys the decoration now
        // at this position.
        holder.btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                buyDecorate(decorate, view.getContext(), position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both branches set text, enabled, clickable and long-clickable, because holders are
        // recycled and would otherwise keep the previous row's button state.
        if (!buyRecordBmobs.containsKey(decorate.getDecorateResourceIndex())) {
            holder.btn_buy.setText("立即购买");
            holder.btn_buy.setEnabled(true);
            holder.btn_buy.setClickable(true);
            holder.btn_buy.setLongClickable(true);
        } else {
            holder.btn_buy.setEnabled(false);
            holder.btn_buy.setText("已 购 买");
            holder.btn_buy.setClickable(false);
            holder.btn_buy.setLongClickable(false);
        }
        holder.scrollView.setBackgroundDrawable(new RoundRectDrawable(decorate.getBackgroundColor()));
        changeStyle(holder, decorate.getDecorateResourceIndex());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return hwDecorates.size();
    }


    /**
     * Opens a DialogUtil dialog with two listeners. The first only records instrumentation. The
     * second checks the balance and either starts the purchase or shows an insufficient-balance
     * warning. The message embeds the price and name; for example, price 120 and name N gives
     * "确定花费120条弹幕购买N吗".
     */
    private void buyDecorate(final HWDecorate decorate, final Context context, final int position) {
        String title = "提示";
        String message = "确定花费" + decorate.getSellPrice() + "条弹幕购买" + decorate.getName()
                + "吗";
        String positiveText = "取消";
        String negativeText = "确定";
        DialogUtil.createDialog(context, title, message, positiveText, negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (checkCount(decorate.getSellPrice())) {
                    buy(decorate);
                } else {
                    showWarningDialog(context, "弹幕余额不足，努力去刷弹幕吧");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    /**
     * Returns false when the application's total sort or its count is missing, and otherwise
     * whether the count covers the price. A count of 50 against a price of 50 passes; 49 does not.
     */
    private boolean checkCount(int price) {
        if (HWApplication.getInstance().getTotalSort() == null || HWApplication.getInstance().getTotalSort().getCount() == null) {
            return false;
        } else {
            return HWApplication.getInstance().getTotalSort().getCount() >= price;
        }
    }

    /**
     * Shows a loading dialog, then saves a BuyRecordBmob holding the decoration's fields and the
     * device id. The callback runs later, and it dismisses the dialog on both success and failure.
     */
    private void buy(final HWDecorate decorate) {
        // Kept in a field so the asynchronous save callback can reach and dismiss it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage("购买中，请稍后...");
        loadingDialog.show();
        BuyRecordBmob buyRecordBmob = new BuyRecordBmob();
        buyRecordBmob.setCreateDate(System.currentTimeMillis());
        buyRecordBmob.setDecorateIndex(decorate.getDecorateResourceIndex());
        buyRecordBmob.setDecorateType(decorate.getDecorateType());
        buyRecordBmob.setDescription(decorate.getDescription());
        buyRecordBmob.setName(decorate.getName());
        buyRecordBmob.setDescription(decorate.getDescription());
        buyRecordBmob.setOriginalPrice(decorate.getOriginalPrice());
        buyRecordBmob.setSellPrice(decorate.getSellPrice());
        buyRecordBmob.setUuid(HWUtil.getDeviceId());
        buyRecordBmob.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // A null exception means the remote save succeeded; any other value leads to the
                // failure warning.
                if (e == null) {
                    // A separate local HWDecorate copy with the same fields, a fresh creation time
                    // and the device id is persisted through its own save call.
                    HWDecorate decorate1 = new HWDecorate();
                    decorate1.setCreateDate(System.currentTimeMillis());
                    decorate1.setDecorateResourceIndex(decorate.getDecorateResourceIndex());
                    decorate1.setDecorateType(decorate.getDecorateType());
                    decorate1.setDescription(decorate.getDescription());
                    decorate1.setName(decorate.getName());
                    decorate1.setDescription(decorate.getDescription());
                    decorate1.setOriginalPrice(decorate.getOriginalPrice());
                    decorate1.setSellPrice(decorate.getSellPrice());
                    decorate1.setUuid(HWUtil.getDeviceId());
                    decorate1.save();
                    // Recording the index and then notifying turns this row's button into the
                    // bought state when it is rebound.
                    buyRecordBmobs.put(decorate.getDecorateResourceIndex(), decorate1);
                    notifyDataSetChanged();
                    // Both counts are lowered by passing the negated price; for example, a price
                    // of 120 increments them by -120.
                    SortSingleton.getInstance().incrementTodayData(0 - decorate.getSellPrice());
                    SortSingleton.getInstance().incrementTotalData(0 - decorate.getSellPrice());
                    showTipsDialog(context);
                } else {
                    showWarningDialog(context, "购买失败，请稍后再试吧");
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Success dialog whose second listener opens HWMonitorActivity from the given context; the
     * first listener only records instrumentation.
     */
    private void showTipsDialog(final Context context) {
        String title = "购买成功，现在你可以选择相应的应用设置弹幕样式啦";
        String negativeText = "确定";
        DialogUtil.createDialog(context, title, null, negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                context.startActivity(new Intent(context, HWMonitorActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    /**
     * The message is used as the dialog title, with no body and a single confirm text.
     */
    private void showWarningDialog(Context context, String message) {
        String title = message;
        String negativeText = "确定";
        DialogUtil.createDialog(context, title, null, negativeText).show();
    }

    LoadingDialog loadingDialog;


    /**
     * 根据类型改变风格
     */
    private void changeStyle(ViewHolder holder, int type) {
        // Sizes the right border image, the scroll view's margins and the cancel icon from the hat
        // bitmap chosen by the decoration's index.
        RelativeLayout.LayoutParams scrollLayoutParams = (RelativeLayout.LayoutParams) holder.scrollView.getLayoutParams();
        // All four margins start at 8 raw pixels. Top and right are overwritten below, so only
        // left and bottom keep 8.
        scrollLayoutParams.setMargins(8, 8, 8, 8);
        ImageView view = holder.borderRight;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();

        // The resource name is built from the index; for example, index 3 looks up "border_hat_3"
        // through HWUtil.getMipmapId. The decoded bitmap's dimensions drive the sizing below.
        Bitmap originalBitmap = NBSBitmapFactoryInstrumentation.decodeResource(holder.mView.getResources(), HWUtil.getMipmapId("border_hat_" + type));
        int width = DensityUtil.dip2px(holder.mView.getContext(), 30.0F);
        // Keeps the bitmap's aspect ratio in integer math, multiplying before dividing so
        // precision is not lost. For example, a 200×100 bitmap at a width of 90 px gives
        // 100*90/200 = 45.
        int height = originalBitmap.getHeight() * width / originalBitmap.getWidth();
        layoutParams.width = width;
        layoutParams.height = height;

        // With that example, the top margin becomes 45/3 = 15 and the right margin 90/3 = 30.
        scrollLayoutParams.topMargin = height / 3;
        scrollLayoutParams.rightMargin = width / 3;
        holder.scrollView.setLayoutParams(scrollLayoutParams);

        view.setImageBitmap(originalBitmap);
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);

        // The cancel icon is set to 25 dp square, converted with DensityUtil.dip2px.
        ConstraintLayout.LayoutParams cancelParams = (ConstraintLayout.LayoutParams) holder.cancel.getLayoutParams();
        cancelParams.width = DensityUtil.dip2px(holder.mView.getContext(), 25);
        cancelParams.height = DensityUtil.dip2px(holder.mView.getContext(), 25);
        holder.cancel.setLayoutParams(cancelParams);
        // setTextSize(float) takes scaled pixels, so this is 18 sp.
        holder.mMessageView.setTextSize(18);
    }

    /**
     * Looks up each row subview once per inflated view, so binds avoid repeated findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView decorate_title;
        TextView sell_price;
        TextView original_price;
        TextView btn_buy;
        TextView mMessageView = null;
        ImageView cancel;
        ImageView borderTop;
        ImageView borderLeft;
        ImageView borderRight;
        ScrollView scrollView;
        View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            decorate_title = (TextView) mView.findViewById(R.id.decorate_title);
            sell_price = (TextView) mView.findViewById(R.id.sell_price);
            original_price = (TextView) mView.findViewById(R.id.original_price);
            btn_buy = (TextView) mView.findViewById(R.id.btn_buy);
            mMessageView = (TextView) mView.findViewById(R.id.message);
            cancel = (ImageView) mView.findViewById(R.id.btn_cancel);
            borderTop = (ImageView) mView.findViewById(R.id.border_top);
            borderLeft = (ImageView) mView.findViewById(R.id.border_left);
            borderRight = (ImageView) mView.findViewById(R.id.border_right);
            scrollView = (ScrollView) mView.findViewById(R.id.scrollView);
        }

        /**
         * 设置监听器
         */
        public void setOnClickListener(View.OnClickListener listener) {
            // Attaches the listener to the whole row view, replacing any listener set by an
            // earlier bind.
            mView.setOnClickListener(listener);
        }
    }
}
