/*
 * Shows the photo passed in the PHOTO_ENTITY extra in a clipping view and, on confirm, saves the
 * clipped region as a PNG in the external cache. The save runs on a worker thread, which clips and
 * saves the image, points the entity at the new file and makes it the sole entry in
 * SelectionManager. The thread then posts a message to the handler, which closes the progress
 * dialog and either finishes with RESULT_OK or shows a failure toast. onCreate must run first,
 * since it sets the clip layout, entity and dialog that the click path uses.
 */
package photoselector.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.calnevo.screenbarrage.R;

import java.io.File;
import java.io.FileOutputStream;

import photoselector.data.SelectionManager;
import photoselector.model.PhotoEntity;
import photoselector.view.ClipImageLayout;

public class CropImageActivity extends Activity implements View.OnClickListener {

    private ClipImageLayout clipLayout;

    private PhotoEntity photoEntity;

    private ProgressDialog progressDialog;
    /**
     * Message codes: pendingCode means the clipped image was saved; failedCode means saving
     * failed.
     */
    private final int pendingCode = 1;
    private final int failedCode = 2;
    /**
     * Created during construction on the main thread, so messages sent from the save thread are
     * handled on the UI thread, where the dialog and activity may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == pendingCode) {
                progressDialog.cancel();
                // Returns the intent that started this screen, now carrying the entity that points
                // at the saved PNG; ImageSelectorActivity reads it under request code 3.
                setResult(RESULT_OK, getIntent().putExtra("PHOTO_ENTITY", photoEntity));
                CropImageActivity.this.finish();


            } else if (msg.what == failedCode) {
                progressDialog.cancel();
                Toast.makeText(CropImageActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Writes to <external cache>/image/<millis>.png. Exceptions are printed and give null.
     */
    public String saveBitmap(Bitmap mBitmap) {
        String path = this.getExternalCacheDir().getAbsolutePath();
        String temppath = path + "/" + "image";

        File f = new File(temppath, System.currentTimeMillis() + ".png");

        try {
            f.getParentFile().mkdirs();
            f.createNewFile();
            FileOutputStream out = new FileOutputStream(f);


            // PNG is lossless, so the quality value of 80 has no effect on the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();

            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return f.getPath();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                progressDialog.show();
                // Clipping and compressing run off the UI thread; the dialog is shown first and is
                // not cancelable, so the user cannot act until the handler closes it.
                new Thread() {
                    @Override
                    public void run() {
                        Bitmap bitmap = clipLayout.getClippedBitmap();
                        String path = saveBitmap(bitmap);
                        if (path == null) {
                            handler.sendEmptyMessage(failedCode);
                            return;
                        }
                        photoEntity.setPath(path);
                        // Clearing before adding leaves the cropped photo as the only selection.
                        SelectionManager.getInstance().clear();
                        SelectionManager.getInstance().add(photoEntity);
                        handler.sendEmptyMessage(pendingCode);
                    }
                }.start();

                break;
            case R.id.btn_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clip);
        clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);

        Button btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        photoEntity = (PhotoEntity) getIntent().getSerializableExtra("PHOTO_ENTITY");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.roate_image_message));
        progressDialog.setCancelable(false);

        // Without an entity or a non-empty path, nothing is loaded into the clip view.
        if (photoEntity != null && !TextUtils.isEmpty(photoEntity.getPath())) {
            clipLayout.setImageURL(photoEntity.getPath());
        }
    }
}
