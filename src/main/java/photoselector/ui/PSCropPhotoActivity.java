/*
 * Lets the user crop one photo and hands the cropped file back to the caller. The photo entity
 * comes in through the intent, and its file is decoded on a worker thread. The bitmap is then
 * passed to the main thread through a Handler and scaled to fit the crop view after a short delay.
 * If a filter style was passed in, it is applied again. When the user confirms or taps next, the
 * cropped region is saved under the given name and the entity, now holding the new path, is
 * returned with IS_FINISHED telling which of the two buttons ended the screen.
 */
package photoselector.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.calnevo.screenbarrage.R;

import photoselector.base.PSBaseActivity;
import photoselector.crop.CropImageView;
import photoselector.entity.PhotoEntity;
import photoselector.filter.ImageEffect;
import photoselector.image.BitmapUtils;

public class PSCropPhotoActivity extends PSBaseActivity implements View.OnClickListener {

    /**
     * The photo received in PHOTO_ENTITY; saveAndFinish replaces its path with the saved crop and
     * returns it.
     */
    private PhotoEntity entity;
    private String photoPath;
    private String photoName;
    private Bitmap bitmap;
    private ProgressBar progressBar;
    private CropImageView cropImageView;
    private final int requestCode = 1;
    private ImageEffect imageEffect;
    /**
     * -1 when the intent has no PHOTO_STYLE, in which case no effect is applied.
     */
    private int photoStyle;

    private void displayBitmap(final Bitmap bmp) {
        if (bmp == null)
            return;
        final int photoWidth = bmp.getWidth();
        final int photoHeight = bmp.getHeight();

        // The view size is read inside the runnable, 200 ms after posting, not at the moment the
        // bitmap arrives.
        cropImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int viewWidth = cropImageView.getWidth();
                int viewHeight = cropImageView.getHeight();

                float wp = photoWidth * 1.0f / viewWidth;
                float hp = photoHeight * 1.0f / viewHeight;

                // Fits the photo inside the view and keeps its aspect ratio: a 2000x1000 photo in
                // a 1000x1000 view gives wp=2, hp=1, so the height becomes 1000*1000/2000=500 and
                // the bitmap is scaled to 1000x500.
                if (wp > hp) {
                    viewHeight = (int) (photoHeight * 1.0 * viewWidth / photoWidth);
                } else {
                    viewWidth = (int) (photoWidth * 1.0 * viewHeight / photoHeight);
                }

                bitmap = Bitmap.createScaledBitmap(bmp, viewWidth, viewHeight, false);

                cropImageView.setImageBitmap(bitmap);

                if (photoStyle != -1) {
                    imageEffect = new ImageEffect
                            .Builder(cropImageView.getImageView(), -1)
                            .build();
                    imageEffect.setStyle(photoStyle).build();
                }

                progressBar.setVisibility(View.GONE);
            }
        }, 200L);
    }


    /**
     * isFinished is true from the next button and false from the confirm button. The fade
     * transition runs only in the second case.
     */
    private void saveAndFinish(boolean isFinished) {
        // The copy of the crop view's result is what gets written under photoName.
        Bitmap croppedBitmap = Bitmap.createBitmap(cropImageView.getCroppedImage());

        String path = BitmapUtils.saveBitmap(this, croppedBitmap, photoName);
        entity.setPath(path);

        Intent intent = getIntent();
        intent.putExtra("PHOTO_ENTITY", entity);
        intent.putExtra("IS_FINISHED", isFinished);
        setResult(RESULT_OK, intent);

        finish();

        if (!isFinished)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The decode thread starts before initViews. Its message is handled on the main thread, which
     * is busy in onCreate, so the views exist by the time displayBitmap runs. With no entity the
     * screen closes at once.
     */
    private void readIntent() {
        entity = (PhotoEntity) getIntent().getSerializableExtra("PHOTO_ENTITY");
        photoName = getIntent().getStringExtra("PHOTO_NAME");
        photoStyle = getIntent().getIntExtra("PHOTO_STYLE", -1);

        if (entity != null) {
            photoPath = entity.getPath();
            new Thread() {
                @Override
                public void run() {
                    Bitmap bm = BitmapFactory.decodeFile(photoPath);
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = bm;
                    handler.sendMessage(msg);
                }
            }.start();

            initViews();
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * A no-argument Handler created during construction is tied to the main thread's looper.
     * Message what=1 carries the decoded bitmap, which may be null.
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
        return R.layout.activity_photo_crop;
    }

    @Override
    protected void initViews() {

        super.initViews();

        nextButton.setText(this.getString(R.string.next_step));
        nextButton.setTextColor(getResources().getColor(R.color.btn_next_color));
        titleView.setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        ((ImageButton) findViewById(R.id.btn_cancel)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_reset)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_confirm)).setOnClickListener(this);

        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        Bitmap cornerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_point);
        cropImageView.setCropOverlayCornerBitmap(cornerBitmap);
        cropImageView.setGuidelines(1);

        // The crop rectangle is not held to any width-to-height ratio.
        cropImageView.setFixedAspectRatio(false);
    }

    @Override
    protected void onNextClick() {
        super.onNextClick();
        saveAndFinish(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.btn_reset:
                cropImageView.reset();
                break;
            case R.id.btn_confirm:
                saveAndFinish(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the scaled display bitmap is kept in a field, so it is the one recycled here.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
