/*
 * Edits one photo with stickers, filter styles, quarter-turn rotation and cropping, then returns
 * the saved result. The file named in PHOTO_ENTITY is decoded on a worker thread and posted to the
 * main thread. There it is scaled to fit the view, and filter thumbnails are built from it. Three
 * radio buttons slide the sticker, filter and operate panels in and out. Each rotation saves a
 * rotated copy on its own thread, which first joins the previous one. Crop, which opens
 * PSCropPhotoActivity with request code 5, and next both wait for the newest rotation thread, so
 * the entity path they use is final. Next captures the image container, stickers included, cuts
 * out the centered photo area, saves it and returns the entity. Cancel deletes the saved file and
 * returns IS_CANCEL.
 */
package photoselector.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.R;

import java.util.ArrayList;
import java.util.List;

import photoselector.base.PSBaseActivity;
import photoselector.data.SelectionManager;
import photoselector.entity.PhotoEntity;
import photoselector.filter.FilterAdapter;
import photoselector.filter.FilterItem;
import photoselector.filter.ImageEffect;
import photoselector.image.BitmapUtils;
import photoselector.stickers.Sticker;
import photoselector.stickers.StickerAdapter;
import photoselector.stickers.StickerView;
import photoselector.view.RotateImageView;

/**
 * <b>图片操作</b>
 */
public class PSOperatePhotoActivity extends PSBaseActivity
        implements View.OnClickListener, FilterAdapter.FilterListener, StickerAdapter.StickerListener {

    private PhotoEntity entity;
    private String photoPath;
    /**
     * The scaled display bitmap. It is the source for filter thumbnails and for every rotated
     * save.
     */
    private Bitmap bitmap;
    private RotateImageView imageView;
    private RelativeLayout imageContainer;
    /**
     * A timestamp string set once in readIntent. Rotate, crop and the final save all pass this
     * same name to BitmapUtils.
     */
    private String photoName;
    private ProgressBar progressBar;
    /**
     * Total degrees turned since the last load. It grows by 90 per rotation and returns to 0 after
     * a crop result.
     */
    private int rotation = 0;
    private RecyclerView stickerList;
    private RecyclerView filterList;
    private final int requestCode = 1;
    private ImageEffect imageEffect;
    private int photoStyle;
    /**
     * Id of the radio button whose panel is showing. It starts as the sticker button.
     */
    private int currentTab;
    private LinearLayout filterLayout;
    private LinearLayout stickerLayout;
    private LinearLayout operateLayout;
    private StickerView stickerView;
    /**
     * The most recent rotation save thread. Later work joins it so it reads a finished path.
     */
    private Thread rotateThread;


    /**
     * Tapping the tab already shown does nothing. Otherwise the old panel slides out and becomes
     * GONE at the end of its animation, while the new one is made visible first so its slide-in
     * can be seen.
     */
    private void switchTab(int tabId, ViewGroup viewGroup) {
        if (currentTab == tabId)
            return;
        if (currentTab == R.id.radio_filter)
            hidePanel(filterLayout);
        else if (currentTab == R.id.radio_sticker)
            hidePanel(stickerLayout);
        else if (currentTab == R.id.radio_operate)
            hidePanel(operateLayout);

        currentTab = tabId;
        viewGroup.setVisibility(View.VISIBLE);
        showPanel(viewGroup);
    }

    private void displayBitmap(final Bitmap bmp) {
        // Unlike the crop screen, a failed decode here closes the editor.
        if (bmp == null) {
            progressBar.setVisibility(View.GONE);
            finish();
            return;
        }

        final int photoWidth = bmp.getWidth();
        final int photoHeight = bmp.getHeight();

        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int viewWidth = imageView.getWidth();
                int viewHeight = imageView.getHeight();

                float wp = photoWidth * 1.0f / viewWidth;
                float hp = photoHeight * 1.0f / viewHeight;

                // Same fit as the crop screen: an 800x1200 photo in a 600x600 view gives wp≈1.33
                // and hp=2, so the width becomes 800*600/1200=400 and the bitmap is 400x600.
                if (wp > hp) {
                    viewHeight = (int) (photoHeight * 1.0f * viewWidth / photoWidth);
                } else {
                    viewWidth = (int) (photoWidth * 1.0f * viewHeight / photoHeight);
                }

                bitmap = Bitmap.createScaledBitmap(bmp, viewWidth, viewHeight, false);

                imageView.setImageBitmap(bitmap);

                // The thumbnails are built from the scaled bitmap, so this must follow the
                // assignment above.
                loadFilters();

                progressBar.setVisibility(View.GONE);
            }
        }, 200L);
    }

    private void showPanel(ViewGroup viewGroup) {
        viewGroup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_bottom_in));
    }

    private void loadImage(final String path) {
        // The bar stays visible until displayBitmap hides it, and onNextClick ignores taps during
        // that time.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        new Thread() {
            @Override
            public void run() {
                Bitmap bm = BitmapFactory.decodeFile(path);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = bm;
                handler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * type is the id of the button that asked for the action. It chooses the warning text and the
     * action run on confirm. Confirming removes every sticker before rotating or cropping.
     */
    private void showWarningDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_notice);
        int id = 0;
        if (type == R.id.btn_rotate)
            id = R.string.rotate_clear_warn;
        else if (type == R.id.btn_crop)
            id = R.string.crop_clear_warn;
        builder.setMessage(id);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 清除贴图
                stickerView.clearStickers();
                if (type == R.id.btn_rotate)
                    rotateImage();
                else if (type == R.id.btn_crop)
                    cropImage();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void hidePanel(final ViewGroup viewGroup) {
        Animation out = AnimationUtils.loadAnimation(this, R.anim.view_bottom_out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the slide-out ends, so the panel stays on screen while it
                // moves.
                viewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewGroup.startAnimation(out);
    }

    private void readIntent() {
        entity = (PhotoEntity) getIntent().getSerializableExtra("PHOTO_ENTITY");

        if (entity != null) {
            photoPath = entity.getPath();
            // The current time in milliseconds becomes the file name used by every save in this
            // session.
            photoName = System.currentTimeMillis() + "";

            loadImage(photoPath);
        } else
            finish();
    }

    private void saveEditedImage() {
        // Removes sticker focus before the container is captured, so the capture shows the
        // stickers without focus.
        stickerView.clearStickerFocus();
        imageContainer.setDrawingCacheEnabled(true);
        // This local bitmap is the container's drawing cache, not the field: it holds the image
        // view and stickers together.
        Bitmap bitmap = imageContainer.getDrawingCache();

        int w, h;

        // An odd count of quarter turns swaps the sides. For example, rotation 270 gives
        // (270/90)%2=1, so w and h are exchanged.
        if ((rotation / 90) % 2 == 0) {
            w = imageView.getBitmapWH()[0];
            h = imageView.getBitmapWH()[1];
        } else {
            w = imageView.getBitmapWH()[1];
            h = imageView.getBitmapWH()[0];
        }

        int viewWidth = imageContainer.getWidth();
        int viewHeight = imageContainer.getHeight();

        // Shrinks the size to fit the container and keeps the ratio. For an 800x600 image in a
        // 600x900 container, w>600 gives h=600/800*600=450 and w=600, and h is then within 900.
        if (w > viewWidth) {
            h = (int) ((viewWidth * 1.0f / w) * h);
            w = viewWidth;
        }

        if (h > viewHeight) {
            w = (int) ((viewHeight * 1.0f / h) * w);
            h = viewHeight;
        }

        // Takes the rectangle centered in the container. In the example above, left=(600-600)/2=0
        // and top=(900-450)/2=225.
        int left = (imageContainer.getWidth() - w) / 2;
        int top = (imageContainer.getHeight() - h) / 2;

        SelectionManager.getInstance().clearSelection();

        String path = BitmapUtils.saveBitmap(this, Bitmap.createBitmap(bitmap, left, top, w, h), photoName);
        entity.setPath(path);

        imageContainer.setDrawingCacheEnabled(false);

        setResult(RESULT_OK, getIntent().putExtra("PHOTO_ENTITY", entity));
        finish();
    }

    /**
     * The view turns with animation at once, while the file is written in the background.
     */
    private void rotateImage() {
        rotation += 90;

        imageView.rotateTo(rotation, true);

        // Each new thread joins the one before it, so saves finish in click order and the last one
        // sets the entity path.
        final Thread previous = rotateThread;
        rotateThread = new Thread() {
            @Override
            public void run() {
                joinQuietly(previous);
                saveRotatedImage();
            }
        };
        rotateThread.start();
    }

    /**
     * Waits for t to end; null means there is nothing to wait for. If interrupted, it sets the
     * thread's interrupt flag again and returns.
     */
    private static void joinQuietly(Thread t) {
        if (t == null)
            return;
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void saveRotatedImage() {
        // For example, a total of 450 becomes 90.
        int rotate = rotation % 360;

        // Always rotates the unrotated display bitmap by the total angle, so turns are not applied
        // on top of one another.
        Bitmap rotatedImage = BitmapUtils.rotateBitmap(bitmap, rotate);

        String path = BitmapUtils.saveBitmap(this, Bitmap.createBitmap(rotatedImage), photoName);
        entity.setPath(path);
    }

    /**
     * Both lists scroll horizontally, start at item 0 and have a fixed size.
     */
    private void initRecyclerViews() {
        // 滤镜
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);

        filterList.setLayoutManager(layoutManager);
        filterList.setHasFixedSize(true);
        // 贴图
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager1.scrollToPosition(0);

        stickerList.setLayoutManager(layoutManager1);
        stickerList.setHasFixedSize(true);

        loadStickers();
    }

    private void loadFilters() {
        // The shorter side becomes the thumbnail size and the ratio is kept. For a 1000x500 bitmap
        // with size 100, h=100 and w=(100/500)*1000=200.
        float thumbnailSize = getResources().getDimension(R.dimen.thumbnail_size);
        int w, h;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            h = (int) thumbnailSize;
            w = (int) ((thumbnailSize / bitmap.getHeight()) * bitmap.getWidth());
        } else {
            w = (int) thumbnailSize;
            h = (int) ((thumbnailSize / bitmap.getWidth()) * bitmap.getHeight());
        }

        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, w, h, false);

        List<FilterItem> filters = new ArrayList<>();
        // Each item carries a label, the shared thumbnail and a style id. -1 is the same "no
        // effect" value used as the default style elsewhere.
        filters.add(new FilterItem("原图", thumbnail, -1));
        filters.add(new FilterItem("灰度", thumbnail, 1));
        filters.add(new FilterItem("底片", thumbnail, 2));
        filters.add(new FilterItem("反转", thumbnail, 3));
        filters.add(new FilterItem("老照片", thumbnail, 4));
        filters.add(new FilterItem("黑白", thumbnail, 5));
        filters.add(new FilterItem("明亮", thumbnail, 6));
        filters.add(new FilterItem("针孔", thumbnail, 7));
        filters.add(new FilterItem("柯达", thumbnail, 8));
        filters.add(new FilterItem("染印", thumbnail, 9));

        FilterAdapter adapter = new FilterAdapter(filters, this);
        filterList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadStickers() {
        ArrayList<Sticker> stickers = new ArrayList<>();

        StickerAdapter stickerAdapter = new StickerAdapter(this, stickers, this);
        stickerList.setAdapter(stickerAdapter);
    }

    private void cropImage() {
        // Waits for any pending rotation save, so the entity passed on points at the rotated file.
        // The name and style let the crop screen save under the same name and apply the filter
        // again.
        joinQuietly(rotateThread);
        Intent intent = new Intent(this, PSCropPhotoActivity.class);
        intent.putExtra("PHOTO_ENTITY", entity);
        intent.putExtra("PHOTO_NAME", photoName);
        intent.putExtra("PHOTO_STYLE", photoStyle);
        startActivityForResult(intent, 5);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same pattern as in the crop screen: what=1 carries the decoded bitmap to the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bitmap bm = (Bitmap) msg.obj;
                displayBitmap(bm);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_operate;
    }

    @Override
    public void onFilterSelected(int filterResource) {
        // Kept so the style can be applied again after a crop result and passed to the crop
        // screen.
        photoStyle = filterResource;
        imageEffect.setStyle(filterResource).build();
        stickerView.clearStickerFocus();
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        stickerView.addSticker(getResources().getDrawable(sticker.getDrawableId()));
    }

    @Override
    protected void initViews() {
        super.initViews();

        nextButton.setText(this.getString(R.string.next_step));
        nextButton.setTextColor(getResources().getColor(R.color.btn_next_color));
        titleView.setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        imageContainer = (RelativeLayout) findViewById(R.id.layout_image_show);

        imageView = (RotateImageView) findViewById(R.id.image_view);
        imageView.setImageBitmap(bitmap);

        // The 300 ms duration applies when a style is set through onFilterSelected.
        imageEffect = new ImageEffect.Builder(imageView, -1)
                .setDuration(300L)
                .build();
        // 控制按钮
        RadioButton rbSticker = (RadioButton) findViewById(R.id.radio_sticker);
        rbSticker.setOnClickListener(this);
        rbSticker.setChecked(true);
        // Matches the checked sticker button, so tapping it first does not replay its panel
        // animation.
        currentTab = rbSticker.getId();
        ((RadioButton) findViewById(R.id.radio_filter)).setOnClickListener(this);
        ((RadioButton) findViewById(R.id.radio_operate)).setOnClickListener(this);
        // 旋转 裁剪
        ((ImageButton) findViewById(R.id.btn_rotate)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_crop)).setOnClickListener(this);
        // 滤镜 贴图 基本操作
        filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
        stickerLayout = (LinearLayout) findViewById(R.id.layout_sticker);
        operateLayout = (LinearLayout) findViewById(R.id.layout_operate);
        // 贴纸
        stickerView = (StickerView) findViewById(R.id.sticker_view);

        filterList = (RecyclerView) findViewById(R.id.filter_list);
        stickerList = (RecyclerView) findViewById(R.id.sticker_list);

        initRecyclerViews();
    }

    @Override
    protected void onCancel() {
        SelectionManager.getInstance().clearSelection();
        BitmapUtils.deleteBitmap(this, photoName);
        setResult(RESULT_OK, getIntent().putExtra("IS_CANCEL", true));
        super.onCancel();
    }

    @Override
    protected void onNextClick() {
        super.onNextClick();
        // Ignores the tap while an image is still loading, then waits for any rotation save before
        // capturing.
        if (progressBar.getVisibility() != View.GONE)
            return;
        joinQuietly(rotateThread);
        saveEditedImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // IS_FINISHED true means the crop screen's next button was used, so this editor also
        // returns the cropped entity and closes. Otherwise the cropped file is reloaded for more
        // editing.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            entity = (PhotoEntity) data.getSerializableExtra("PHOTO_ENTITY");
            boolean isFinished = data.getBooleanExtra("IS_FINISHED", false);
            if (entity != null) {
                photoPath = entity.getPath();

                // The cropped file already contains any earlier rotation, so the count restarts at
                // 0 and the view turns back without animation.
                rotation = 0;

                loadImage(photoPath);

                imageView.rotateTo(rotation, false);
                imageEffect.setStyle(photoStyle).build();

                if (isFinished) {
                    SelectionManager.getInstance().clearSelection();
                    setResult(RESULT_OK, getIntent().putExtra("PHOTO_ENTITY", entity));
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rotate:
                // Rotating or cropping removes the stickers, so the user is asked first when any
                // exist.
                if (stickerView.getStickers().size() > 0)
                    showWarningDialog(R.id.btn_rotate);
                else
                    rotateImage();
                break;
            case R.id.btn_crop:
                if (stickerView.getStickers().size() > 0)
                    showWarningDialog(R.id.btn_crop);
                else
                    cropImage();
                break;
            case R.id.radio_sticker:
                switchTab(v.getId(), stickerLayout);
                break;
            case R.id.radio_operate:
                switchTab(v.getId(), operateLayout);
                break;
            case R.id.radio_filter:
                switchTab(v.getId(), filterLayout);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before readIntent because loadImage and displayBitmap use progressBar
        // and imageView.
        initViews();
        readIntent();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the scaled display bitmap if it is still alive.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
