/*
 * Renders one row of a folder list: bind stores the folder, its position and a click callback,
 * then shows the cover thumbnail through Glide, the name, the item count and a checked or
 * unchecked icon. The bound PhotoFolder is state shared with the caller, because setSelected
 * writes its selected flag and a click on the row hands that same folder and its position back to
 * the listener. bind must run first, since setSelected and clicks do nothing until a folder and a
 * listener are set.
 */
package photoselector.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnevo.screenbarrage.R;

import photoselector.model.PhotoFolder;

/**
 * Rows can be rebound. Each bind replaces the folder, position and listener, so a click always
 * reports the latest binding.
 */
public class FolderItemView extends LinearLayout implements View.OnClickListener{

    private ImageView coverImage;
    private TextView titleView;
    private TextView countView;
    private ImageView checkBox;
    private FolderClickListener listener;
    private PhotoFolder folder;
    private int position;
    private RelativeLayout container;

    public FolderItemView(Context context) {
        super(context);
        // inflate attaches the folder_item layout under this LinearLayout, so the findViewById
        // calls below must come after it or they return null.
        inflate(context, R.layout.folder_item, this);
        coverImage = (ImageView) findViewById(R.id.folder_image_iv);
        titleView = (TextView) findViewById(R.id.folder_title_tv);
        countView = (TextView) findViewById(R.id.folder_count_tv);
        checkBox = (ImageView) findViewById(R.id.folder_cb);
        container = (RelativeLayout) findViewById(R.id.layout_container);
        // The whole row is the click target, not just the icon.
        setOnClickListener(this);
    }

    private void updateCheckIcon(ImageView checkBox, boolean isSelected) {
        if (checkBox == null) return;
        checkBox.setImageResource(isSelected ? R.drawable.icon_checked : R.drawable.icon_unchecked);
    }

    private void loadCover(String path) {
        if (path.toLowerCase().endsWith("gif")) {
            Glide.with(getContext())
                    .asGif().load("file://" + path)
                    .placeholder(R.drawable.icon_photo_default)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override((int) getResources().getDimension(R.dimen.folder_item_image_size),
                            (int) getResources().getDimension(R.dimen.folder_item_image_size))
                    .centerCrop()
                    .into(coverImage);

        } else {
            Glide.with(getContext())
                    .load("file://" + path)
                    .placeholder(R.drawable.icon_photo_default)
                    .override((int) getResources().getDimension(R.dimen.folder_item_image_size),
                            (int) getResources().getDimension(R.dimen.folder_item_image_size))
                    .centerCrop()
                    .into(coverImage);

        }
        // This reads folder.selected, so the folder must already be assigned, as bind does before
        // it calls loadCover. setSelected only redraws the icon, so the background catches up on
        // the next bind.
        if (folder.selected) {
            container.setBackgroundColor(getResources().getColor(R.color.folder_selected_bg));
        } else {
            container.setBackgroundColor(getResources().getColor(R.color.folder_select_bg));
        }
    }
    public void bind(PhotoFolder folder, int position, int mode, FolderClickListener listener) {
        this.folder = folder;
        this.position = position;
        this.listener = listener;
        loadCover(folder.coverPath);
        titleView.setText(folder.name);
        if (mode == 2) {
            // The count is turned into a String first, because TextView.setText(int) would treat
            // the number as a resource id.
            countView.setText(folder.count + "");
        } else {
            countView.setText(folder.count + "");
        }
        updateCheckIcon(checkBox, folder.selected);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(folder,position);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Does nothing before the first bind.
        if (folder == null) return;
        folder.selected = selected;
        updateCheckIcon(checkBox, selected);
    }
    /**
     * Receives the bound folder and the adapter position given to bind.
     */
    public interface FolderClickListener {
        void onItemClick(PhotoFolder folder, int position);
    }
}
