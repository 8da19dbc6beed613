/*
 * Lets the user pick photos or videos from device media shown in a grid, with an album list that
 * narrows the grid to one folder. A photo loader (loader id 0, with this class as callbacks) feeds
 * the grid once storage permission is granted. A folder loader (id 1) is created the first time
 * the album list opens, and switching media type swaps the queries on both loaders and reloads
 * them. Chosen items live in the SelectionManager singleton, which the selection paths update and
 * the complete button tracks. The result carries only SELECT_TYPE, so callers read the picks from
 * SelectionManager; single-photo clip mode goes through CropImageActivity first.
 */
package photoselector.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.FileProvider;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevo.screenbarrage.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import photoselector.adapter.FolderAdapter;
import photoselector.adapter.PhotoGridAdapter;
import photoselector.base.PSBaseActivity;
import photoselector.data.FolderLoader;
import photoselector.data.FolderQuery;
import photoselector.data.PhotoLoader;
import photoselector.data.PhotoQuery;
import photoselector.data.SelectionManager;
import photoselector.image.BitmapUtils;
import photoselector.image.ImageLoadCallback;
import photoselector.image.ImageLoadTask;
import photoselector.image.StorageUtils;
import photoselector.model.PhotoEntity;
import photoselector.model.PhotoFolder;
import photoselector.view.FolderItemView;
import photoselector.view.PhotoItemView;

/**
 * 图片选择Activity
 */
public class ImageSelectorActivity extends PSBaseActivity implements
        LoaderManager.LoaderCallbacks, View.OnClickListener, PhotoItemView.PhotoItemListener {

    private ProgressDialog progressDialog;

    private ListView albumList;
    private FolderAdapter albumAdapter;
    private RelativeLayout albumLayout;
    private View albumBackground;
    private View loadProgress;

    private GridView photoGrid;
    private PhotoGridAdapter photoAdapter;
    /**
     * Upper limit on picks, from KEY_MAX_SELECTED_SIZE with a default of 9. The photo/video
     * toggles are shown only when it is exactly 9, and a value of 1 or less together with needClip
     * turns on the crop flow.
     */
    private int maxSelectedSize;
    private boolean needClip;
    /**
     * Photo picked in clip mode, kept so that a tap on a different photo can deselect it before
     * the new one is cropped.
     */
    private PhotoEntity pendingClipPhoto;
    private PhotoEntity selectedVideo;

    /**
     * File handed to the camera app. It is saved in onSaveInstanceState and restored in onCreate,
     * so the request code 6 result can still find it if the activity is recreated while the camera
     * is open.
     */
    private File cameraFile;
    private File outputFile;

    private RelativeLayout maskLayout;
    private ProgressBar progressBar;

    /**
     * Folder returned under request code 300; it is marked as selected in the album adapter
     * whenever the folders load.
     */
    private PhotoFolder currentFolder;
    private String currentFolderName;

    /**
     * 2 means video mode; any other value is treated as photo mode, with 1 as the default read
     * from the intent.
     */
    private int selectType;
    private TextView sendPhotoText;
    private TextView sendVideoText;

    private PhotoLoader photoLoader;
    private FolderLoader folderLoader;

    /**
     * Asks the media scanner to index the file so it appears in later MediaStore queries.
     */
    private void scanFile(String file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(file));
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * Grey marks the active media type; resetSendText first turns both toggles white, so only one
     * toggle stays highlighted.
     */
    private void setSendPhoto(boolean photo) {
        resetSendText();
        if (photo) {
            sendPhotoText.setBackgroundColor(Color.GRAY);
        } else {
            sendVideoText.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Mirrors the item's selected flag into SelectionManager, then updates the base class's count
     * badge, the grid and the complete button. For example, selecting a third photo makes the
     * badge read 3, and deselecting the last one hides it.
     */
    private void onPhotoItemSelected(PhotoEntity photo) {
        if (photo.isSelected()) {
            SelectionManager.getInstance().add(photo);
        } else {
            SelectionManager.getInstance().remove(photo);
        }

        if (SelectionManager.getInstance().getSelectedPhotos() != null && SelectionManager.getInstance().getSelectedPhotos().size() > 0) {
            selectedCountView.setVisibility(View.VISIBLE);
            selectedCountView.setText("" + SelectionManager.getInstance().getSelectedPhotos().size());
        } else {
            selectedCountView.setVisibility(View.GONE);
        }

        photoAdapter.notifyDataSetChanged();

        updateCompleteButton();
    }

    /**
     * Request code 3 is handled in onActivityResult, which adds the returned cropped entity to the
     * selection and finishes.
     */
    private void gotoClip(PhotoEntity photo) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("PHOTO_ENTITY", photo);
        startActivityForResult(intent, 3);
    }

    /**
     * Must run before initViews, which reads selectType and maxSelectedSize to build the adapter
     * and the toggles.
     */
    private void getData() {
        Intent intent = getIntent();
        maxSelectedSize = intent.getIntExtra("KEY_MAX_SELECTED_SIZE", 9);
        selectType = intent.getIntExtra("SELECT_TYPE", 1);
        needClip = intent.getBooleanExtra("IS_NEED_CLIP", false);
    }

    /**
     * The request under code 100 is answered in onRequestPermissionsResult. Below API 23 the
     * permission is granted at install time, so loading starts at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                loadPhotos();
            }
        } else {
            loadPhotos();
        }
    }

    private void loadPhotos() {
        // initLoader with id 0 and this class as callbacks makes onCreateLoader build photoLoader;
        // the results arrive in onLoadFinished, which hides this progress view.
        loadProgress.setVisibility(View.VISIBLE);
        // Loader 管理照片数据
        getSupportLoaderManager().initLoader(0, null, this);
    }

    private void resetSendText() {
        sendPhotoText.setBackgroundColor(Color.WHITE);
        sendVideoText.setBackgroundColor(Color.WHITE);
    }

    /**
     * In video mode no camera is launched: the result carries CAMERA_VIDEO_FLAG and the caller
     * handles the capture.
     */
    private void openCamera() {
        if (selectType == 2) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("SELECT_TYPE", selectType);
            resultIntent.putExtra("CAMERA_VIDEO_FLAG", true);
            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断是否有相机
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    // A null or nonexistent cameraFile after this step leads to the error toast
                    // instead of launching the camera.
                    cameraFile = StorageUtils.createImageFile(this);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (cameraFile != null && cameraFile.exists()) {
                    Uri imageUri = Uri.fromFile(cameraFile);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this,
                                "com.youmi.android.addemo.fileProvider",
                                cameraFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Request code 6 is handled in onActivityResult, which makes cameraFile the
                    // only selected photo.
                    startActivityForResult(intent, 6);
                } else {
                    Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "没有系统相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gives the path used for request code 200, or null when outputFile is unset or the file does
     * not exist; the caller treats null or empty as no result.
     */
    private String getCameraPath() {
        return outputFile != null && outputFile.exists() ? outputFile.getPath() : null;
    }

    /**
     * Rebuilds each loaded item's selected flag and ordinal from SelectionManager.indexOf. An
     * index above 0 marks the item selected with that index; any other value clears it to 0. For
     * example, indexOf returning 2 sets selected with index 2, while -1 or 0 leaves the item
     * unselected with index 0.
     */
    private void refreshSelectedState() {
        for (PhotoEntity photoEntity : photoLoader.getPhotos()) {
            int selectedIndex = SelectionManager.getInstance().indexOf(photoEntity);
            if (selectedIndex > 0) {
                photoEntity.setSelected(true);
            } else {
                photoEntity.setSelected(false);
                selectedIndex = 0;
            }

            photoEntity.setSelectedIndex(selectedIndex);
        }
        photoAdapter.notifyDataSetChanged();
        updateCompleteButton();
    }

    /**
     * Clears the flags on the loaded items and resets SelectionManager, so the grid, the singleton
     * and the complete button agree.
     */
    private void clearAllSelected() {
        for (PhotoEntity photoEntity : photoLoader.getPhotos()) {
            photoEntity.setSelected(false);
            photoEntity.setSelectedIndex(0);
        }
        photoAdapter.notifyDataSetChanged();

        SelectionManager.getInstance().reset();

        updateCompleteButton();
    }

    /**
     * Only SELECT_TYPE travels in the result intent; the picked items stay in SelectionManager for
     * the caller.
     */
    private void returnPhotos() {
        Intent data = new Intent();
        data.putExtra("SELECT_TYPE", selectType);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_selector_timeline;
    }

    /**
     * Selection is cleared first so that items of the old type are not carried into the new one.
     * Both loaders get a fresh query for the new type and are force-reloaded. Setting the photo
     * loader's folder to empty goes back to all items, which matches the title set here. Loaders
     * not yet created are skipped; they pick up selectType when their onCreateLoader runs.
     */
    public void switchMediaType(int type) {
        // 清除照片选择状态
        clearAllSelected();
        this.selectType = type;

        if (photoAdapter != null) {
            photoAdapter.setMediaType(selectType);
        }

        if (albumAdapter != null) {
            albumAdapter.setMediaType(selectType);
        }

        // 选择类型文字显示
        if (type == 2) {
            titleView.setText(getResources().getString(R.string.all_videos));
            setSendPhoto(false);
        } else {
            titleView.setText(getResources().getString(R.string.all_photos));
            setSendPhoto(true);
        }

        if (folderLoader != null) {
            folderLoader.setQuery(new FolderQuery(ImageSelectorActivity.this, selectType));
            folderLoader.forceLoad();
        }

        if (photoLoader != null) {
            photoLoader.setQuery(new PhotoQuery(ImageSelectorActivity.this, selectType));
            photoLoader.setFolder("");
            photoLoader.forceLoad();
        }
    }
    /**
     * The adapter is told whether the current folder is the all-items one; the grid then scrolls
     * back to the top and the progress view is hidden.
     */
    public void onPhotosLoaded(Loader<List<PhotoEntity>> loader, List<PhotoEntity> data) {
        photoAdapter.setData(data, isAllPhotosFolder());
        photoAdapter.notifyDataSetChanged();
        photoGrid.smoothScrollToPosition(0);
        loadProgress.setVisibility(View.GONE);

        updateCompleteButton();
    }

    /**
     * Prepares the photo with ImageLoadTask, with sampling forced, behind a non-cancelable dialog.
     * Once the task calls back, it opens the crop screen for pendingClipPhoto.
     */
    public void cropPhoto(final PhotoEntity currentEntity) {
        progressDialog.setMessage("请稍后，图片处理中");
        progressDialog.show();

        new ImageLoadTask(this,currentEntity,true, new ImageLoadCallback() {
            @Override
            public void onImageLoaded(PhotoEntity photoEntity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                gotoClip(pendingClipPhoto);
            }
        }).execute();
    }

    /**
     * In video mode, a selected item replaces any earlier pick and a deselect empties the
     * selection, so at most one video is chosen. Multi-select or no-clip photo mode goes through
     * onPhotoItemSelected. Otherwise, in single-photo clip mode, the tapped photo is cropped at
     * once; tapping a different photo first deselects the previous pendingClipPhoto.
     */
    @Override
    public void onSelectChanged(final PhotoEntity photoEntity, final PhotoItemView itemView) {

        if (selectType == 2) {
            if (photoEntity.isSelected()) {
                SelectionManager.getInstance().clear();
                SelectionManager.getInstance().add(photoEntity);
                selectedVideo = photoEntity;
            } else {
                SelectionManager.getInstance().clear();
                selectedVideo = null;
            }
            photoAdapter.notifyDataSetChanged();
            refreshSelectedState();
        } else if (maxSelectedSize > 1 || !needClip) {
            onPhotoItemSelected(photoEntity);
        } else {
            if (pendingClipPhoto != null) {
                if (photoEntity == pendingClipPhoto) {
                    pendingClipPhoto.setSelected(pendingClipPhoto.isSelected());

                    if (pendingClipPhoto.isSelected()) {
                        cropPhoto(pendingClipPhoto);
                    }
                } else {
                    pendingClipPhoto.setSelected(false);
                    photoAdapter.notifyDataSetChanged();
                    pendingClipPhoto = photoEntity;
                    cropPhoto(pendingClipPhoto);
                }
            } else {
                pendingClipPhoto = photoEntity;
                cropPhoto(pendingClipPhoto);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // Used to make the album panel half the display height.
        int height = wm.getDefaultDisplay().getHeight();


        // 进度条
        loadProgress = findViewById(R.id.load_progress);

        albumBackground = findViewById(R.id.view_album_bg);
        albumBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAlbumList();
            }
        });

        albumList = (ListView) findViewById(R.id.listview_album);
        albumLayout = (RelativeLayout) findViewById(R.id.layout_album);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) albumLayout.getLayoutParams();
        layoutParams.height = height / 2;
        albumLayout.setLayoutParams(layoutParams);

        // 照片Grid View
        photoGrid = (GridView) findViewById(R.id.grid_photos);

        photoAdapter = new PhotoGridAdapter(this, this, selectType);
        photoGrid.setAdapter(photoAdapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.roate_image_message));
        progressDialog.setCancelable(false);

        titleView.setText(selectType == 2 ? getResources().getString(R.string.all_videos) : getResources().getString(R.string.all_photos));
        completeButton.setText(R.string.complete);
        completeButton.setTextColor(getResources().getColor(R.color.btn_next_color));
        completeButton.setEnabled(false);
        titleView.setOnClickListener(this);

        maskLayout = (RelativeLayout) findViewById(R.id.layout_mask);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        maskLayout.setVisibility(View.GONE);
        // Returning true consumes every touch, so taps do not reach the grid underneath while the
        // mask is visible.
        maskLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        sendPhotoText = (TextView) findViewById(R.id.txt_send_photo);
        sendPhotoText.setOnClickListener(this);
        sendVideoText = (TextView) findViewById(R.id.txt_send_video);
        sendVideoText.setOnClickListener(this);
        setSendPhoto(true);

        // The photo/video toggles appear only for the default limit of 9.
        if (maxSelectedSize != 9) {
            sendPhotoText.setVisibility(View.GONE);
            sendVideoText.setVisibility(View.GONE);
        } else {
            sendPhotoText.setVisibility(View.VISIBLE);
            sendVideoText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Counts ImageLoadTask callbacks in processSelectedPhotos. It starts at 1, so the callback
     * that finds it equal to the selection size is the last one.
     */
    private int pendingCount = 0;

    /**
     * Cancelling resets the shared selection so that later users of SelectionManager start empty.
     */
    @Override
    protected void onCancel() {
        super.onCancel();
        SelectionManager.getInstance().reset();
        this.finish();
    }

    /**
     * In photo mode, each selected photo goes through an ImageLoadTask, with sampling forced when
     * more than one is selected; in video mode nothing is processed here.
     */
    @Override
    protected void processSelectedPhotos() {
        super.processSelectedPhotos();

        if (this.selectType != 2) {
            progressDialog.setMessage("请稍后，图片处理中");
            progressDialog.show();
            pendingCount = 1;
            final int count = SelectionManager.getInstance().getSelectedPhotos().size();
            boolean forceSample = count > 1;
            for (PhotoEntity photoEntity : SelectionManager.getInstance().getSelectedPhotos()) {
                BitmapUtils.isLongImage(photoEntity.getPath());

                // The callback that sees pendingCount equal to the selection size returns the
                // result, and earlier ones increment it. With 3 photos: the first callback finds
                // 1≠3 and sets 2, the second finds 2≠3 and sets 3, and the third finds 3=3,
                // dismisses the dialog and returns. With one photo, the first callback returns at
                // once.
                new ImageLoadTask(ImageSelectorActivity.this,photoEntity,forceSample, new ImageLoadCallback() {
                    @Override
                    public void onImageLoaded(PhotoEntity photoEntity) {
                        // 全部图片处理完成后才返回结果
                        if (pendingCount == SelectionManager.getInstance().getSelectedPhotos().size()) {
                            progressDialog.dismiss();

                            if (count <= 1) {
                                SelectionManager.getInstance().getSelectedPhotos().get(0).getPath();
                            }

                            returnPhotos();
                        } else {
                            pendingCount++;
                        }

                    }
                }).execute();
            }
        }
    }

    /**
     * The album loader (id 1) and its adapter are created only on first open. Visibility is set at
     * once, and the animation listener sets it again when the animation ends. The title arrow
     * points up while the list is open and down when it is closed.
     */
    public void toggleAlbumList() {
        Resources resources = ImageSelectorActivity.this.getResources();
        if (albumLayout.getVisibility() != View.VISIBLE) {
            if (this.albumAdapter == null) {
                // Loader 管理相册数据
                getSupportLoaderManager().initLoader(1, null, new AlbumLoaderCallbacks());
                this.albumAdapter = new FolderAdapter(this, this.selectType, new AlbumItemClickListener());
                this.albumList.setAdapter(this.albumAdapter);
            }

            this.albumBackground.setVisibility(View.VISIBLE);
            this.albumLayout.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_top_in);
            this.albumLayout.setAnimation(animation);
            animation.setAnimationListener(new AlbumAnimationListener(true, this.albumLayout));
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.arrow_top), null);
        } else {
            this.albumLayout.setVisibility(View.GONE);
            this.albumBackground.setVisibility(View.GONE);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_top_out);
            this.albumLayout.setAnimation(animation);
            animation.setAnimationListener(new AlbumAnimationListener(false, this.albumLayout));
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.arrow_bottom), null);
        }
    }

    @Override
    public int getMaxSelectCount() {
        return this.maxSelectedSize;
    }

    /**
     * The message format depends on the mode and takes maxSelectedSize as its argument.
     */
    @Override
    public void onSelectLimitReached() {
        Toast.makeText(this,
                selectType == 2 ? String.format(
                        this.getResources().getString(R.string.video_beyond_max_size),
                        this.maxSelectedSize) : String.format(
                        this.getResources().getString(R.string.beyond_max_size),
                        this.maxSelectedSize),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideoTooShort() {
        Toast.makeText(this, getString(R.string.beyond_max_video_duration),
                Toast.LENGTH_LONG).show();
    }

    /**
     * The request under code 101 is answered in onRequestPermissionsResult, which opens the camera
     * if permission is granted.
     */
    @Override
    public void onCameraClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**
     * Request codes: 6 is a camera photo, 200 is a capture read through getCameraPath, 3 and 4 are
     * crop results, 300 is a folder pick, and 1 and 2 rebuild the grid's flags from
     * SelectionManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回的拍照数据
        if (requestCode == 6) {
            if (resultCode != RESULT_OK) {
                return;
            }

            // The new photo replaces any existing selection, so it is the only item returned.
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setPath(cameraFile.getPath());

            SelectionManager.getInstance().clear();

            SelectionManager.getInstance().add(photoEntity);

            returnPhotos();

        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                String srcPath = getCameraPath();
                if (!TextUtils.isEmpty(srcPath)) {
                    PhotoEntity photoEntity = new PhotoEntity();
                    photoEntity.setPath(srcPath);
                    photoEntity.setSelected(true);

                    // Scanned so the captured file shows up in media queries, then prepared with
                    // forced sampling before returning.
                    scanFile(srcPath);

                    SelectionManager.getInstance().clear();
                    SelectionManager.getInstance().add(photoEntity);
                    progressDialog.setMessage("请稍后，处理中");
                    progressDialog.show();

                    new ImageLoadTask(this,photoEntity,true, new ImageLoadCallback() {
                        @Override
                        public void onImageLoaded(PhotoEntity photoEntity) {
                            progressDialog.dismiss();
                            returnPhotos();
                        }
                    }).execute();
                }
            }
            return;
        } else if (requestCode == 3 || requestCode == 4) {
            // A crop cancelled with the button in CropImageActivity finishes without setResult, so
            // resultCode is not RESULT_OK and this block is skipped; an IS_CANCEL extra instead
            // ends this screen too.
            if (resultCode == RESULT_OK) {
                // 若为裁剪返回，直接返回图片数据
                boolean cancel = data.getBooleanExtra("IS_CANCEL", false);
                if (cancel) {
                    finish();
                    return;
                }

                PhotoEntity entity = (PhotoEntity) data.getSerializableExtra("PHOTO_ENTITY");
                SelectionManager.getInstance().add(entity);
                returnPhotos();
            }
            return;
        } else if (requestCode == 300) {
            // 若为文件夹返回，则将文件夹标注为已选择，并刷新照片
            if (resultCode == RESULT_OK) {
                // The returned folder filters the photo loader by name, and that name is also
                // shown on the complete button.
                currentFolder = (PhotoFolder) data.getSerializableExtra("KEY_FOLDER_OBJECT");
                if (currentFolder != null) {
                    completeButton.setText(currentFolder.name);
                    currentFolderName = currentFolder.name;
                    photoLoader.setFolder(currentFolder.name);
                    photoLoader.forceLoad();
                }
            }
            return;
        } else if (requestCode == 1 || requestCode == 2) {
            // Another screen may have changed SelectionManager, so the grid flags are rebuilt from
            // it.
            refreshSelectedState();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_title) {
            toggleAlbumList();
        } else if (id == R.id.txt_send_photo) {
            switchMediaType(1);
        } else if (id == R.id.txt_send_video) {
            switchMediaType(2);
        }
    }

    /**
     * 相册列表动画
     */
    public class AlbumAnimationListener implements Animation.AnimationListener {

        /**
         * Visibility the panel gets when the animation ends: true gives VISIBLE, false gives GONE.
         */
        private boolean showOnEnd = true;
        private RelativeLayout targetLayout;

        public AlbumAnimationListener(boolean showOnEnd, RelativeLayout relativeLayout) {
            this.showOnEnd = showOnEnd;
            this.targetLayout = relativeLayout;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            this.targetLayout.setVisibility(this.showOnEnd ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 文件夹数据加载器回调
     */
    private class AlbumLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        /**
         * Builds the folder loader for the current selectType and keeps it in folderLoader, so
         * switchMediaType can replace its query.
         */
        @Override
        public Loader<List<PhotoFolder>> onCreateLoader(int id, Bundle args) {
            folderLoader = new FolderLoader(ImageSelectorActivity.this, new FolderQuery(ImageSelectorActivity.this, selectType));
            return folderLoader;
        }

        public void onAlbumsLoaded(Loader<List<PhotoFolder>> loader, List<PhotoFolder> data) {
            albumAdapter.setData(data);

            // Keeps the folder picked under request code 300 highlighted after a reload.
            if (currentFolder != null) {
                albumAdapter.setSelectedFolder(currentFolder);
            }

            albumAdapter.notifyDataSetChanged();
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            onAlbumsLoaded(loader, (List<PhotoFolder>) data);
        }
    }

    /**
     * True when no folder name is set, or when the name equals the localized all-photos or
     * all-videos label.
     */
    private boolean isAllPhotosFolder() {
        return TextUtils.isEmpty(currentFolderName) || currentFolderName.equals(getResources().getString(R.string.all_photos)) || currentFolderName.equals(getResources().getString(R.string.all_videos));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The selection can change while another screen is on top, so the grid and the complete
        // button are refreshed on return.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();

            updateCompleteButton();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cameraFile is restored first, so a camera result delivered after recreation still has
        // its target.
        if (savedInstanceState != null && savedInstanceState.getString("CAMERA_FILE_PATH") != null) {
            cameraFile = new File(savedInstanceState.getString("CAMERA_FILE_PATH"));
        }
        // Order matters: extras are read first, then the views that use them are built, then the
        // permission check starts loading; the shared selection is cleared last so this screen
        // starts with none.
        getData();
        initViews();
        checkStoragePermission();
        SelectionManager.getInstance().clear();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("CAMERA_FILE_PATH", cameraFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Enabled only when SelectionManager holds at least one item.
     */
    private void updateCompleteButton() {
        if (SelectionManager.getInstance().getSelectedPhotos().size() == 0) {
            completeButton.setTextColor(getResources().getColor(R.color.font_color_click_disable));
            completeButton.setEnabled(false);
        } else {
            completeButton.setTextColor(getResources().getColor(R.color.btn_next_color));
            completeButton.setEnabled(true);
        }
    }

    /**
     * 相册选项点击监听
     */
    private class AlbumItemClickListener implements FolderItemView.FolderClickListener {

        @Override
        public void onItemClick(PhotoFolder photoFolder, int resId) {
            // Choosing a folder resets the selection, reloads the grid filtered by the folder
            // name, and closes the panel the same way toggleAlbumList does.
            if (photoFolder != null) {
                albumAdapter.setSelectedFolder(photoFolder);
                albumAdapter.notifyDataSetChanged();
                SelectionManager.getInstance().reset();
                currentFolderName = photoFolder.name;
                photoLoader.setFolder(photoFolder.name);
                photoLoader.forceLoad();

                titleView.setText(photoFolder.name);


                albumLayout.setVisibility(View.GONE);
                albumBackground.setVisibility(View.GONE);

                Animation outAnimation = AnimationUtils.loadAnimation(ImageSelectorActivity.this, R.anim.view_top_out);
                albumLayout.setAnimation(outAnimation);
                outAnimation.setAnimationListener(new AlbumAnimationListener(false, albumLayout));
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ImageSelectorActivity.this.getResources().getDrawable(R.mipmap.arrow_bottom), null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // A denial finishes the screen, because without the permission the grid cannot
                // load or the camera cannot open.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhotos();
                } else {
                    ImageSelectorActivity.this.finish();
                    Toast.makeText(this, R.string.permission_error, Toast.LENGTH_LONG).show();
                }
                break;
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ImageSelectorActivity.this.finish();
                    Toast.makeText(this, R.string.permission_error, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Called for loader id 0 from loadPhotos; the id is not checked because the folder loader uses
     * its own callbacks.
     */
    @Override
    public Loader<List<PhotoEntity>> onCreateLoader(int id, Bundle args) {
        photoLoader = new PhotoLoader(ImageSelectorActivity.this, new PhotoQuery(ImageSelectorActivity.this, selectType));
        return photoLoader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onPhotosLoaded(loader, (List<PhotoEntity>) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Clears the grid's data when the loader is reset.
        photoAdapter.setData(null);
    }
}
