/*
 * Shows a post's picked images in a RecyclerView, followed by one extra trailing slot. Tapping an
 * image slot reports its index and the list through onPicked. Tapping the trailing slot calls
 * onPickCancel.
 */
package com.calnevo.screenbarrage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.binding.ItemImageBinding;
import com.calnevo.screenbarrage.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself; changes made to it elsewhere show only after the adapter is
     * notified.
     */
    List<String> images = new ArrayList<>();
    private NewDynamicActivity.PhotoPickCallback listener;

    public ImageListAdapter(List<String> images, NewDynamicActivity.PhotoPickCallback listener) {
        this.images = images;
        this.listener = listener;
    }

    // One extra slot at the end for the add button
    @Override
    public int getItemCount() {
        return images.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        ItemImageBinding itemBinding = (ItemImageBinding) viewHolder.getBinding();
        // Only real image slots load a picture. The trailing add slot drops any picture, and any
        // load still running, left from an earlier bind, so its layout shows again.
        if (images.size() != 0 && position < images.size()) {
            ImageLoader.loadUrl(images.get(position), itemBinding.imageView);
        } else {
            Glide.with(HWApplication.getInstance()).clear(itemBinding.imageView);
        }

        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as the bind, so the slot that showed no picture is the one
                // that calls onPickCancel.
                if (images.size() == 0 || position >= images.size()) {
                    if (listener != null) {
                        listener.onPickCancel();
                    }
                } else {
                    // Passes the adapter's own list along with the tapped index.
                    listener.onPicked(position, images);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters of the XML root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
        return new BindingViewHolder(view);
    }
}
