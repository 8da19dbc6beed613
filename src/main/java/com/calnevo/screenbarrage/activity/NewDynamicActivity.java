/*
 * Composes a new post: the user picks up to Marco.COMPOSE_POST_MAX_IMAGE_COUNT images, optionally
 * linked to a PKRecord, and the publish menu item hands selectedPaths to
 * DynamicPublisher.packAndPublish. onCreate reads the messenger and PK record extras, binds the
 * layout and builds the presenter before calling initViews, because the image adapter takes the
 * presenter. Picking goes through a storage permission check with request code 101 and
 * ImageSelectorActivity with request code 2, and chosen paths are appended to selectedPaths.
 */
package com.calnevo.screenbarrage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Messenger;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.ImageListAdapter;
import com.calnevo.screenbarrage.binding.CommentListBinding;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.presenter.DynamicPublisher;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.Marco;
import com.calnevo.screenbarrage.util.SpacingItemDecoration;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import photoselector.data.SelectionManager;
import photoselector.model.PhotoEntity;
import photoselector.ui.ImageSelectorActivity;

public class NewDynamicActivity extends HWBaseActivity {

    /**
     * Paths of the chosen images; this list is passed to ImageListAdapter and to packAndPublish,
     * and onActivityResult appends to it.
     */
    List<String> selectedPaths = new ArrayList<>();

    List<PhotoEntity> selectedPhotos;

    /**
     * Read from the DYNAMIC_LIST_MESSENGER extra and passed to the presenter; it is null when the
     * extra is absent.
     */
    Messenger dynamicListMessenger;

    private PKRecord pkRecord;

    private ImageListAdapter photoAdapter;

    private CommentListBinding binding;

    private DynamicPublisher presenter;

    public void initToolbar() {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
    }

    /**
     * Needs binding and presenter from onCreate. Images show in a 4-column grid with 8 dp spacing
     * converted to pixels.
     */
    public void initViews() {
        photoAdapter = new ImageListAdapter(selectedPaths, presenter);
        binding.images.setLayoutManager(new GridLayoutManager(this, 4));
        binding.images.addItemDecoration(new SpacingItemDecoration(DensityUtil.dip2px(this, 8.0F), 4));
        binding.images.setAdapter(photoAdapter);

        // The PK card is wired and shown only when a PKRecord came with the intent; tapping it
        // opens PKCommentDetailActivity for that record.
        if (pkRecord != null) {
            binding.layPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), PKCommentDetailActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord);
                    view.getContext().startActivity(intent);
                }
            });
            binding.layPk.setVisibility(View.VISIBLE);
            // A TYPE_TODAY record gets a status line: running when its pkTime equals the start of
            // today, ended for any other day. Other types are labelled as total and hide the
            // status.
            if (pkRecord.getType().equals("TYPE_TODAY")) {
                binding.txtType.setText("PK类型:单日");
                binding.txtStatus.setVisibility(View.VISIBLE);
                if (pkRecord.getPkTime() == DayBounds.startOfToday()) {
                    binding.txtStatus.setText("进行中");
                } else {
                    binding.txtStatus.setText("已结束");
                }
            } else {
                binding.txtType.setText("PK类型:总量");
                binding.txtStatus.setVisibility(View.GONE);
            }
        }
    }

    public interface PhotoPickCallback {
        void onPicked(int type, List<String> paths);

        void onPickCancel();
    }

    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Confirming requests the permissions with the given requestCode, which
     * onRequestPermissionsResult matches; cancel just closes the dialog.
     */
    private void showPermissionRationale(final String[] permissions, final String str, final int requestCode) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.mis_permission_dialog_title)
                .setMessage(str)
                .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(NewDynamicActivity.this, permissions, requestCode);
                    }
                })
                .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                .create()
                .show();
    }

    /**
     * Without permission only the rationale shows, and a grant calls this method again. The
     * picker's limit is the cap minus the images already chosen: with a cap of 9 and 3 chosen, up
     * to 6 more.
     */
    public void pickImages() {
        if (!hasPermission()) {
            showPermissionRationale(permissions, getString(R.string.mis_permission_rationale), 101);
        } else {
            Intent intent = new Intent(this, ImageSelectorActivity.class);
            intent.putExtra("SELECT_TYPE", 1);
            intent.putExtra("KEY_MAX_SELECTED_SIZE", Marco.COMPOSE_POST_MAX_IMAGE_COUNT - selectedPaths.size());
            // Request code 2 is the one onActivityResult checks.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            // The picker opens empty and capped at the remaining slots, so its selection is added
            // after the photos already chosen.
            selectedPhotos = SelectionManager.getInstance().getSelectedPhotos();
            for (PhotoEntity entity : selectedPhotos) {
                selectedPaths.add(entity.getPath());
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.publish_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Publishes the current selectedPaths; the presenter also holds the messenger and
                // PK record set in onCreate.
                presenter.packAndPublish(selectedPaths);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicListMessenger = getIntent().getParcelableExtra("DYNAMIC_LIST_MESSENGER");
        // Null without the extra, which makes initViews skip the PK card setup.
        pkRecord = (PKRecord) getIntent().getSerializableExtra("PK_RECORD");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_dynamic);
        presenter = new DynamicPublisher(this, binding);
        presenter.setMessenger(dynamicListMessenger);
        presenter.setPkRecord(pkRecord);
        initToolbar();
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED. A
            // denial leaves picking undone.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                pickImages();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
