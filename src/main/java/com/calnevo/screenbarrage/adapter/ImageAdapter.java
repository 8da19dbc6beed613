/*
 * Shows image paths as square cells followed by one add tile, capped at eight cells, and reports
 * taps to a NewDynamicActivity.ImageListener. Each image cell loads its path through GlideUtil and
 * has a delete button that calls onDelete. Tapping the add tile calls onAdd, and tapping an image
 * calls onPreview. The adapter keeps the caller's list and redraws from its current size.
 */
package com.calnevo.screenbarrage.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.databinding.ItemImageBinding;
import com.calnevo.screenbarrage.util.GlideUtil;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> paths = new ArrayList<>();
    /**
     * A single params object, sized once in the constructor, is shared by every add button and
     * image view.
     */
    ConstraintLayout.LayoutParams mLayoutParams;
    private NewDynamicActivity.ImageListener mImageListener;

    public ImageAdapter(List<String> imageList, NewDynamicActivity.ImageListener imageListener) {
        paths = imageList;
        mImageListener = imageListener;
        // The cell side is a quarter of the screen width minus three times DensityUtil.dip2px(…, 8.0f). With a
        // 1080px screen and a result of 24, that is 270 − 72 = 198px.
        int width = ScreenUtil.getScreenWidth(HWApplication.getInstance()) / 4 - DensityUtil.dip2px(HWApplication.getInstance(), 8.0f) * 3;
        mLayoutParams = new ConstraintLayout.LayoutParams(width, width);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout attributes from XML are not applied
        // as layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainViewHolder holder1 = (MainViewHolder) holder;
        ItemImageBinding viewDataBinding = (ItemImageBinding) holder1.getViewDataBinding();
        // A position equal to the list size is the add tile after the last image. For example,
        // with 3 paths, positions 0 to 2 show images and position 3 shows only the add button.
        // With an empty list, position 0 is the add tile.
        if (paths.size() == 0 || paths.size() == position) {
            viewDataBinding.btnAdd.setVisibility(View.VISIBLE);
            viewDataBinding.btnDelete.setVisibility(View.GONE);
            viewDataBinding.image.setVisibility(View.GONE);
        } else {
            String path = paths.get(position);
            viewDataBinding.btnAdd.setVisibility(View.GONE);
            viewDataBinding.btnDelete.setVisibility(View.VISIBLE);
            viewDataBinding.image.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(path, viewDataBinding.image);
            // The delete handler reports the position this row had when it was bound.
            viewDataBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (mImageListener != null)
                        mImageListener.onDelete(position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // The shared square size is applied to both views in either branch, so hidden and shown
        // views keep the same cell size.
        viewDataBinding.btnAdd.setLayoutParams(mLayoutParams);
        viewDataBinding.image.setLayoutParams(mLayoutParams);
        holder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Taps use the same test as binding: the add tile calls onAdd only when a listener
                // exists, and an image cell calls onPreview with its position and the whole list.
                if (paths.size() == 0 || position >= paths.size()) {
                    if (mImageListener != null)
                        mImageListener.onAdd();
                } else {
                    mImageListener.onPreview(position, paths);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Below eight paths, one extra cell holds the add tile, so 5 paths give 6 cells. At eight
        // or more paths the count stays 8, so only the first eight paths show and no add tile
        // appears.
        if (paths.size() < 8) {
            return paths.size() + 1;
        } else {
            return 8;
        }
    }

}
