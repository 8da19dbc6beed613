/*
 * Lets the user set a profile (avatar, background image, nickname and gender), saves it to the
 * Bmob backend and then opens MainActivity. Images are picked through ImageSelectorActivity once
 * storage permission is held, then cropped with Crop. The cropped file paths stay in
 * headerImagePath and backgroundImagePath until saving. Saving is a chain of asynchronous
 * callbacks: upload a new avatar, then a new background, then either update the signed-in user or
 * look up the device uuid and log in or sign up. pickRequestCode ties each pick, crop and result
 * to the right image, and every branch of the save chain dismisses the inherited progressDialog
 * shown when saving starts.
 */
package com.calnevo.screenbarrage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.binding.FragmentSettingBaseBinding;
import com.calnevo.screenbarrage.db.QueryHelper;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.Marco;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.model.User;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.model.User_Table;
import com.compress.image.ImageCompressor;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photoselector.data.SelectionManager;
import photoselector.model.PhotoEntity;
import photoselector.ui.ImageSelectorActivity;

public class HWUserInfoSettingActivity extends HWBaseActivity implements View.OnClickListener {
    private FragmentSettingBaseBinding binding;
    /**
     * Profile row read from the local database for this device's uuid; it only prefills the form
     * when there is no signed-in Bmob user.
     */
    User user;
    /**
     * Both storage permissions are checked before the picker opens and are requested together from
     * the rationale dialog.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds "male" or "female" once a radio button is chosen or a value is loaded from
     * currentUser; while it is empty, saving is refused.
     */
    private String gender;
    /**
     * Local path of a newly cropped avatar; when it is non-empty, saveProfile uploads the file and
     * the uploaded URL replaces headerAvatar in the saved record.
     */
    String headerImagePath;
    /**
     * URL of the avatar already stored remotely; it is sent unchanged when no new avatar was
     * cropped.
     */
    String headerAvatar;
    /**
     * backgroundImage holds the stored URL and backgroundImagePath the local cropped file,
     * following the same rules as the avatar pair above.
     */
    String backgroundImage;
    String backgroundImagePath;
    /**
     * Read from the "back" Intent extra, defaulting to false; while false, the system back key is
     * ignored.
     */
    private boolean backAllowed = false;
    private ArrayList<String> selectedImages;
    /**
     * Request code of the pick in progress, set in pickImage and read when cropping, when routing
     * the crop result and when retrying after permission is granted.
     */
    private int pickRequestCode;

    /**
     * Second step of the save chain. With no new background it goes straight to saveUserInfo.
     * Otherwise it compresses and uploads the file, and only on success writes the uploaded URL
     * into userInfo before saving.
     */
    private void uploadBackgroundThenSave(UserBmob userInfo) {
        if (StringUtils.isEmpty(backgroundImagePath)) {
            saveUserInfo(userInfo);
        } else {
            File bgFile = ImageCompressor.with(HWUserInfoSettingActivity.this).compress(FileUtils.getFileByPath(backgroundImagePath));
            final BmobFile bmobFile = new BmobFile(bgFile);
            bmobFile.upload(new UploadFileListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        userInfo.setBackgroundImage(bmobFile.getUrl());
                        saveUserInfo(userInfo);
                    } else {
                        // A failed upload ends the chain here, so the dialog is dismissed and
                        // nothing is saved.
                        progressDialog.dismiss();
                        Toast.makeText(HWUserInfoSettingActivity.this, "上传背景失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Explains why storage access is needed and asks for it only if the user confirms; cancelling
     * changes nothing, and the answer arrives in onRequestPermissionsResult under requestCode.
     */
    private void showPermissionDialog(final String[] permissions, String rationale, final int requestCode) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.mis_permission_dialog_title)
                .setMessage(rationale)
                .setPositiveButton(R.string.mis_permission_dialog_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(HWUserInfoSettingActivity.this, permissions,
                                        requestCode);
                            }
                        }
                )
                .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                .create()
                .show();
    }

    /**
     * Chooses the save path. With no inherited currentUser there is no signed-in Bmob user, so the
     * account is found or created by uuid; otherwise the existing record is updated.
     */
    private void saveUserInfo(final UserBmob userInfo) {
        if (currentUser == null) {
            findExistingUser(userInfo);
        } else {
            updateUserInfo(userInfo);
        }
    }

    /**
     * Queries users by the device uuid. Any match means an account exists and is logged into, an
     * empty result leads to sign-up, and a query error ends the chain with a toast.
     */
    private void findExistingUser(final UserBmob userInfo) {
        FollowerService.queryUserByUuid(userInfo.getUuid(), new FindListener<UserBmob>() {
            @Override
            public void done(List<UserBmob> list, BmobException e) {
                if (e == null) {
                    if (list != null && list.size() > 0) {
                        loginUser(userInfo);
                    } else {
                        signUpUser(userInfo);
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(HWUserInfoSettingActivity.this, "数据更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the account with the uuid as username and the device password, copying the form
     * fields. On success the returned user becomes the application's user and MainActivity
     * replaces this screen.
     */
    private void signUpUser(UserBmob userInfo) {
        new UserBmob();
        UserBmob newUser = new UserBmob();
        newUser.setBackgroundImage(userInfo.getBackgroundImage());
        newUser.setHeaderAvatar(userInfo.getHeaderAvatar());
        newUser.setUuid(userInfo.getUuid());
        newUser.setGender(userInfo.getGender());
        newUser.setUsername(userInfo.getUuid());
        newUser.setPassword(AppHelper.getDevicePassword());
        newUser.setNickName(userInfo.getNickName());
        newUser.signUp(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob user, BmobException e) {
                progressDialog.dismiss();
                if (e == null) {
                    HWApplication.getInstance().setUserBmob(user);
                    startActivity(new Intent(HWUserInfoSettingActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(HWUserInfoSettingActivity.this, "数据更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Logs in with the same uuid username and device password that signUpUser uses. It then copies
     * the form fields onto the returned user and updates that user by its objectId.
     */
    private void loginUser(UserBmob userInfo) {
        UserBmob newUser = new UserBmob();
        newUser.setUsername(userInfo.getUuid());
        newUser.setPassword(AppHelper.getDevicePassword());
        newUser.login(new SaveListener<UserBmob>() {
            @Override
            public void done(final UserBmob user, BmobException e) {
                if (e == null) {
                    user.setBackgroundImage(userInfo.getBackgroundImage());
                    user.setHeaderAvatar(userInfo.getHeaderAvatar());
                    user.setGender(userInfo.getGender());
                    user.setNickName(userInfo.getNickName());
                    // The application's user is replaced before the update is confirmed, so it
                    // carries the edited fields even if the update then fails.
                    HWApplication.getInstance().setUserBmob(user);
                    user.update(user.getObjectId(), new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            progressDialog.dismiss();
                            if (e == null) {
                                startActivity(new Intent(HWUserInfoSettingActivity.this, MainActivity.class));
                                finish();
                            } else {
                                Toast.makeText(HWUserInfoSettingActivity.this, "数据更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(HWUserInfoSettingActivity.this, "数据更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes the form fields to the signed-in user's record through a freshly built object that
     * carries currentUser's objectId; no password is set on it.
     */
    private void updateUserInfo(final UserBmob userInfo) {
        final UserBmob newUser = new UserBmob();
        newUser.setBackgroundImage(userInfo.getBackgroundImage());
        newUser.setHeaderAvatar(userInfo.getHeaderAvatar());
        newUser.setUuid(userInfo.getUuid());
        newUser.setGender(userInfo.getGender());
        newUser.setUsername(userInfo.getUuid());
        newUser.setNickName(userInfo.getNickName());
        newUser.setObjectId(currentUser.getObjectId());
        newUser.update(currentUser.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                progressDialog.dismiss();
                if (e == null) {
                    // On success the locally built object, not a server reply, becomes the
                    // application's user.
                    HWApplication.getInstance().setUserBmob(newUser);
                    startActivity(new Intent(HWUserInfoSettingActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(HWUserInfoSettingActivity.this, "数据更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 调整背景图的大小
     */
    private void adjustBackgroundSize() {
        // 初始化背景高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imgEdit.getLayoutParams();
        int width = ScreenUtil.getScreenWidth(this);
        // The height is three quarters of the screen width, a 4:3 box matching the 800 by 600 crop
        // aspect; on a screen 1080 pixels wide the view becomes 1080 by 810.
        int height = (int) (width * 0.75f);
        params.width = width;
        params.height = height;
        binding.imgEdit.setLayoutParams(params);
    }

    /**
     * 保存个人信息
     */
    private void saveProfile() {
        progressDialog.setMessage("正在保存");
        progressDialog.show();
        // The record starts from the stored URLs and the form values; the uploads below overwrite
        // the avatar or background URL only when a new local file exists.
        final UserBmob userInfo = new UserBmob();
        userInfo.setGender(this.gender);
        userInfo.setHeaderAvatar(headerAvatar);
        userInfo.setBackgroundImage(backgroundImage);
        userInfo.setNickName(binding.editName.getText().toString());
        userInfo.setUuid(AppHelper.getDeviceUuid(this));
        // First step of the chain. With no new avatar it moves on to the background; otherwise the
        // compressed avatar is uploaded and its URL set before continuing, and an upload failure
        // stops the save.
        if (StringUtils.isEmpty(headerImagePath)) {
            uploadBackgroundThenSave(userInfo);
        } else {
            File uploadFile = ImageCompressor.with(HWUserInfoSettingActivity.this).compress(FileUtils.getFileByPath(headerImagePath));
            final BmobFile bmobFile = new BmobFile(uploadFile);
            bmobFile.upload(new UploadFileListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        userInfo.setHeaderAvatar(bmobFile.getUrl());
                        uploadBackgroundThenSave(userInfo);
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(HWUserInfoSettingActivity.this, "上传头像失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initViews, initListeners or adjustBackgroundSize run,
        // because each of them reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hw_user_info_setting);
        init();
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
    }

    /**
     * Remembers which image is being picked, then opens a single-image selector if storage
     * permissions are held, or asks for them first; after a grant, onRequestPermissionsResult
     * calls this again with the stored code.
     */
    public void pickImage(int requestCode) {
        this.pickRequestCode = requestCode;
        if (hasPermissions()) {
            Intent needIntent = new Intent(HWUserInfoSettingActivity.this, ImageSelectorActivity.class);
            needIntent.putExtra("SELECT_TYPE", 1);
            needIntent.putExtra("KEY_MAX_SELECTED_SIZE", 1);
            startActivityForResult(needIntent, 20);
        } else {
            showPermissionDialog(permissions, getResources().getString(R.string.mis_permission_rationale), Marco.REQUEST_CODE_STORAGE_READ_ACCESS_PERMISSION);
        }
    }

    /**
     * Reads the cropped file's Uri and, depending on pickRequestCode, stores its path as the new
     * avatar or background and shows a preview. A missing output, or any other code, leaves both
     * paths unchanged.
     */
    public void handleCropResult(Intent result) {
        Uri resultUri = Crop.getOutput(result);
        if (resultUri != null) {
            if (pickRequestCode == Marco.REQUEST_CODE_IMAGE_HEADER) {
                headerImagePath = resultUri.getPath();
                ImageLoader.loadUrlWithPlaceholder(headerImagePath, R.mipmap.balance_background, binding.imgAvatar);
            } else if (pickRequestCode == Marco.REQUEST_CODE_IMAGE_BG) {
                backgroundImagePath = resultUri.getPath();
                ImageLoader.loadUrlWithPlaceholder(backgroundImagePath, R.mipmap.balance_background, binding.imgEdit);
            }
        }
    }

    /**
     * Crops into a new cache file whose name carries the current time. When pickRequestCode equals
     * 20 the crop is square (200 by 200); any other code gives 800 by 600, matching the 4:3 box
     * that adjustBackgroundSize gives the background view.
     */
    public void startCrop(Uri backPath) {
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis()));
        Crop uCrop;
        if (pickRequestCode == 20) {
            uCrop = Crop.of(backPath, destinationUri).withAspect(200, 200);
        } else {
            uCrop = Crop.of(backPath, destinationUri).withAspect(800, 600);
        }
        uCrop.start(this);
    }

    public void setSelectedImages(ArrayList<String> selectedImages) {
        this.selectedImages = selectedImages;
    }

    @Override
    public void initData() {
        super.initData();
        actionBar.hide();
        // Looks up this device's locally stored User by uuid, used as a fallback for prefilling
        // the form.
        user = QueryHelper.getInstance().querySingle(User.class, User_Table.uuid.a(AppHelper.getDeviceUuid()));
        backAllowed = getIntent().getBooleanExtra("back", false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // A signed-in Bmob user takes priority over the local row. Only that branch restores
        // gender, so with only a local row the user must still choose one before saving.
        if (currentUser != null) {
            headerAvatar = currentUser.getHeaderAvatar();
            backgroundImage = currentUser.getBackgroundImage();
            ImageLoader.loadUrlWithPlaceholder(currentUser.getHeaderAvatar(), R.mipmap.ic_avatar_default_200, binding.imgAvatar);
            ImageLoader.loadUrlWithTransform(currentUser.getBackgroundImage(), R.mipmap.balance_background, 1, binding.imgEdit);
            if (!StringUtils.isEmpty(currentUser.getGender())) {
                gender = currentUser.getGender();
                // Only the exact string "female" checks radioLeft; any other non-empty value
                // checks radioRight.
                if (currentUser.getGender().equals("female")) {
                    binding.radioLeft.setChecked(true);
                } else {
                    binding.radioRight.setChecked(true);
                }
            }
            binding.editName.setText(currentUser.getNickName());
        } else if (user != null) {
            headerAvatar = user.getHeaderAvatar();
            backgroundImage = user.getBackgroundImage();
            ImageLoader.loadUrlWithPlaceholder(user.getHeaderAvatar(), R.mipmap.ic_avatar_default_200, binding.imgAvatar);
            ImageLoader.loadUrlWithTransform(user.getBackgroundImage(), R.mipmap.balance_background, 1, binding.imgEdit);
            binding.editName.setText(user.getNickName());
        }
        // Runs on every path, including when neither user exists, so the background view always
        // gets its 4:3 size.
        adjustBackgroundSize();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.imgAvatar.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.imgEdit.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        // Keeps gender in step with the radio buttons; ids other than male and female leave it
        // unchanged.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.male:
                        gender = "male";
                        break;
                    case R.id.female:
                        gender = "female";
                        break;
                }
            }
        });

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 6709 is treated as a crop result and its Intent is passed to
                // handleCropResult; a null Intent is ignored.
                case 6709:
                    if (data == null) {
                        return;
                    }
                    handleCropResult(data);
                    break;
                case Marco.REQUEST_CODE_IMAGE_BG:
                case Marco.REQUEST_CODE_IMAGE_HEADER:
                    // Selections are read from the shared SelectionManager rather than from the
                    // Intent, and only the first selected photo is sent to cropping.
                    List<PhotoEntity> selectedPhotos = SelectionManager.getInstance().getSelectedPhotos();
                    ArrayList<String> photos = new ArrayList<>();
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        startCrop(Uri.fromFile(new File(selectedPhotos.get(0).getPath())));
                    }
                    setSelectedImages(photos);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (backAllowed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The avatar and background views start picks with their own request codes, so the crop
        // result can be routed back to the right image.
        switch (v.getId()) {
            case R.id.img_bg:
                pickImage(Marco.REQUEST_CODE_IMAGE_BG);
                break;
            case R.id.register_button:
                // Checks background, avatar, nickname and gender in that order and shows a toast
                // for the first one missing. An image counts as set when either its stored URL or
                // its newly cropped path is non-empty. Only a complete form reaches saveProfile,
                // which returns before any toast.
                String msg = "";
                if (StringUtils.isEmpty(backgroundImage) && StringUtils.isEmpty(backgroundImagePath)) {
                    msg = "请设置背景图";
                } else if (StringUtils.isEmpty(headerAvatar) && StringUtils.isEmpty(headerImagePath)) {
                    msg = "请设置头像";
                } else if (StringUtils.isEmpty(binding.editName.getText().toString())) {
                    msg = "请设置昵称";
                } else if (StringUtils.isEmpty(gender)) {
                    msg = "请设置性别";
                } else {
                    saveProfile();
                    return;
                }
                Toast.makeText(HWUserInfoSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_header:
                pickImage(Marco.REQUEST_CODE_IMAGE_HEADER);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // A grant repeats the pick with the remembered pickRequestCode. A denial or empty result
        // does nothing, and other request codes go to the superclass.
        if (requestCode == Marco.REQUEST_CODE_STORAGE_READ_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage(pickRequestCode);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
