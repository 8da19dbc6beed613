/*
 * Renders one grid cell of a photo or video picker and turns taps into selection changes that it
 * reports to a PhotoItemListener. bind stores the entity, position, listener and mode, where mode
 * 2 shows the video duration and icon. It then applies the saved selection and calls loadPhoto,
 * which draws either a camera tile for the path "FLAG_CAMERA" or a 160x160 thumbnail. The
 * PhotoEntity's selected flag is shared state: setSelected writes it, toggles the mask and redraws
 * the check. A tap on the image is routed through the check view, so both taps pass the same limit
 * checks.
 */
package photoselector.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnevo.screenbarrage.R;

import photoselector.data.SelectionManager;
import photoselector.model.PhotoEntity;

public class PhotoItemView extends LinearLayout implements View.OnClickListener {

    private ImageView photoView;
    private View maskView;
    private TextView checkText;
    private PhotoItemListener listener;
    private PhotoEntity photo;
    private int position;
    private int mode;
    private TextView durationView;
    private ImageView videoIcon;
    private TextView cameraText;

    public PhotoItemView(Context context) {
        super(context);
        inflate(context, R.layout.photo_item, this);
        photoView = (ImageView) findViewById(R.id.img_photo);
        maskView = findViewById(R.id.photo_mask);
        checkText = (TextView) findViewById(R.id.chk_photo);
        durationView = (TextView) findViewById(R.id.txt_size);
        videoIcon = (ImageView) findViewById(R.id.img_video);
        cameraText = (TextView) findViewById(R.id.txt_camera);
        cameraText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        checkText.setOnClickListener(this);
    }
    /**
     * A value over 60 is split into whole minutes and seconds with no zero padding, so 125 gives
     * "2'5''". Exactly 60 is not over the limit and gives "60''", and 0 gives "0''".
     */
    public static String formatDuration(int duration) {
        if (duration > 60) {
            return (duration / 60) + "'" + (duration % 60)+"''";
        }
        return duration + "''";
    }
    /**
     * Calls listener.getMaxSelectCount(), so the listener must be set first. bind assigns it
     * before calling setSelected. Both branches show the checked icon only when selected, and the
     * text is cleared so that only the background drawable shows.
     */
    private void updateCheck(TextView checkText, boolean isSelected) {
        if (checkText == null) return;
        int maxSelectCount = listener.getMaxSelectCount();
        int resId = R.mipmap.icon_unchecked;

        if (maxSelectCount > 1) {
            if (isSelected) {
                resId = R.mipmap.icon_checked;
            }
        } else {
            if (isSelected) {
                resId = R.mipmap.icon_checked;
            }
        }
        if(mode==2&&!isSelected) {
            this.checkText.setVisibility(GONE);
        }else {
            this.checkText.setVisibility(VISIBLE);
        }
        checkText.setText("");
        checkText.setBackgroundResource(resId);
    }

    /**
     * An empty or null path returns at once and keeps the visibilities bind already set. The
     * camera tile hides the image, check, duration and video icon, and picks its icon and label by
     * mode.
     */
    private void loadPhoto(String path) {
        if (TextUtils.isEmpty(path)) return;
        if (path.equals("FLAG_CAMERA")) {
            cameraText.setVisibility(View.VISIBLE);
            if (mode == 2) {
                cameraText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.iconfont_video), null, null);
                cameraText.setText("拍视频");
            } else {
                cameraText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.iconfont_paizhao), null, null);
                cameraText.setText("拍照");
            }
            photoView.setVisibility(GONE);
            checkText.setVisibility(GONE);
            durationView.setVisibility(GONE);
            videoIcon.setVisibility(GONE);
        } else {

            photoView.setVisibility(View.VISIBLE);
            cameraText.setVisibility(View.GONE);
            if (path.toLowerCase().endsWith("gif")) {
                Glide.with(getContext())
                        .asGif().load("file://" + path)
                        .placeholder(R.drawable.icon_photo_default)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(160, 160)
                        .centerCrop()
                        .into(photoView);
            } else {
                Glide.with(getContext())
                        .load("file://" + path)
                        .placeholder(R.drawable.icon_photo_default)
                        .override(160, 160)
                        .centerCrop()
                        .into(photoView);
            }
        }
        // This last pass decides the check's visibility. In mode 2 the check shows only for a
        // selected item. In mode 1 it shows for every real photo. Any other mode keeps what the
        // earlier steps set.
        if(mode==2) {
            if(!photo.isSelected()) {
                checkText.setVisibility(GONE);
            } else {
                checkText.setVisibility(VISIBLE);
            }
        }else if(mode==1 && !path.equals("FLAG_CAMERA")) {
            checkText.setVisibility(VISIBLE);
        }
    }
    /**
     * setSelected needs photo and listener assigned first. The order that follows matters, because
     * the mode block and then loadPhoto each overwrite the check visibility that setSelected set.
     */
    public void bind(PhotoEntity photo, int position, PhotoItemListener listener, int mode) {
        this.photo = photo;
        this.position = position;
        this.listener = listener;
        this.mode = mode;
        setSelected(photo.isSelected());
        if (mode == 2) {
            durationView.setVisibility(VISIBLE);
            durationView.setText(formatDuration(photo.getDuration()));
            videoIcon.setVisibility(VISIBLE);
            checkText.setVisibility(GONE);
        } else {
            // INVISIBLE keeps the icon's layout space, while GONE removes the duration label
            // entirely.
            videoIcon.setVisibility(INVISIBLE);
            durationView.setVisibility(GONE);
            checkText.setVisibility(VISIBLE);
        }
        loadPhoto(photo.getPath());
    }

    @Override
    public void onClick(View v) {
        if (listener == null || photo == null) return;
        if (v == photoView || v == cameraText) {
            // The path is checked for null before equals. A camera tile asks the listener to open
            // the camera instead of toggling selection.
            if (photo.getPath()!= null && photo.getPath().equals("FLAG_CAMERA")) {
                listener.onCameraClick();
            } else {
                // performClick runs this same onClick with v == checkText, so a tap on the image
                // obeys the duration and limit rules.
                checkText.performClick();
            }
        } else if (v == checkText) {
            if (mode == 2 && photo.getDuration() <= 0) {
                listener.onVideoTooShort();// 视频时长需大于0秒
                return;
            }
            // The count comes from the SelectionManager singleton and only blocks adding. With a
            // limit of 9 and 9 chosen, tapping an unselected photo reports the limit, while
            // tapping a selected one still deselects it. This view does not update that list
            // itself; it only reports the change.
            if (mode == 1 && SelectionManager.getInstance().getSelectedPhotos().size() >= listener.getMaxSelectCount() && !photo.isSelected()) {
                listener.onSelectLimitReached();// 已选数量达到最大值
                return;
            }
            // The flag is flipped before the listener is notified, so onSelectChanged sees the
            // photo's new state.
            setSelected(!photo.isSelected());
            listener.onSelectChanged(photo, this);
        }
    }

    /**
     * Overrides View.setSelected without calling super, so the View's own selected state is left
     * unchanged. INVISIBLE hides the mask but keeps its layout space.
     */
    @Override
    public void setSelected(boolean selected) {
        if (photo == null) return;
        maskView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        photo.setSelected(selected);
        updateCheck(checkText, selected);
    }

    public interface PhotoItemListener {
        void onSelectChanged(PhotoEntity photo, PhotoItemView view);
        int getMaxSelectCount();
        void onSelectLimitReached();
        void onVideoTooShort();
        void onCameraClick();
    }

}
