/*
 * Publishes a new dynamic post: selected image paths are compressed on a worker thread, uploaded
 * in one batch through Bmob, and then saved as a Dynamic record holding the uploaded files, the
 * typed text, the current user and an optional PK record. packAndPublish starts the chain, handing
 * the prepared photos to the handler, which calls uploadImages; that in turn calls saveDynamic.
 * The loading dialog stays up across all three steps and is closed on an upload error or when the
 * save finishes. On success the saved record is forwarded through the optional Messenger and the
 * hosting activity finishes.
 */
package com.calnevo.screenbarrage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.compress.image.ImageCompressor;
import com.calnevo.screenbarrage.activity.ImageBrowserActivity;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.binding.CommentListBinding;
import com.calnevo.screenbarrage.dialog.LoadingDialog;
import com.calnevo.screenbarrage.util.SharedPrefs;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Also answers photo-picker callbacks from NewDynamicActivity, reopening the picker on cancel and
 * previewing picked images.
 */
public class DynamicPublisher extends BasePresenter implements NewDynamicActivity.PhotoPickCallback {
    /**
     * Supplies the post text; txtContent is read at save time, not when publishing starts.
     */
    private CommentListBinding dynamicView;


    /**
     * Shared by every step of the publish chain, so only the final save or an upload error closes
     * it.
     */
    LoadingDialog loadingDialog;

    /**
     * Optional; attached to the post only when set before saveDynamic runs.
     */
    private PKRecord pkRecord;


    /**
     * Optional receiver of the saved Dynamic; when null the result is simply not forwarded.
     */
    Messenger messenger;

    /**
     * The context is later cast to Activity and NewDynamicActivity, so it must be that activity.
     */
    public DynamicPublisher(Context context, CommentListBinding dynamicView) {
        super(context);
        this.dynamicView = dynamicView;
        loadingDialog = new LoadingDialog(this.context);

    }

    // what 0: prepared photos ready for upload; what 1: hide the progress dialog
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // The list built by the compression thread in packAndPublish.
                    final List<PhotoInfo> photos = (List<PhotoInfo>) message.obj;
                    uploadImages(photos);
                    break;
                case 1:
                    loadingDialog.dismiss();
                    break;
            }
            return false;
        }
    });

    /**
     * Gathers each photo's absolute path in list order, then uploads them all in one batch call.
     */
    private void uploadImages(final List<PhotoInfo> list) {
        String[] paths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            paths[i] = list.get(i).getPath_absolute();
        }
        // With no photos, the post is saved at once with no images and no upload.
        if (paths.length == 0) {
            saveDynamic(null);
            return;
        }
        BmobFile.uploadBatch(paths, new UploadBatchListener() {
            @Override
            public void onSuccess(List<BmobFile> files, List<String> urls) {
                // only save once every file has been uploaded
                if (urls.size() == list.size()) {
                    // For example, with three photos, calls that report one or two urls are
                    // skipped and only the call with three urls saves the post.
                    if (files != null) {
                        saveDynamic(files);
                    }

                }
            }

            @Override
            public void onProgress(int curIndex, int curPercent, int total, int totalPercent) {

            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.cancel();
                ToastUtil.showShort(context, "错误码" + code + ",错误描述：" + msg);
            }
        });
    }

    /**
     * A null list means a text-only post; a non-null list is copied into an array in the order the
     * upload returned it.
     */
    private void saveDynamic(final List<BmobFile> uploaded) {
        final Dynamic dynamic = new Dynamic();
        if (uploaded != null) {
            BmobFile[] files = new BmobFile[uploaded.size()];
            int p = 0;
            for (BmobFile f : uploaded) {
                files[p++] = f;
            }
            dynamic.setImages(files);
        }
        if (this.pkRecord != null) {
            dynamic.setpKRecord(pkRecord);
        }
        // The author is set even when null, but the author id is only filled in for a logged-in
        // user.
        dynamic.setAuthor(currentUser);
        if (currentUser != null) {
            dynamic.setAuthorId(currentUser.getObjectId());
        }
        dynamic.setContent(dynamicView.txtContent.getText().toString());
        // The callback closes the dialog whether the save worked or not; a failure leaves the
        // activity open so the user can retry.
        dynamic.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                loadingDialog.cancel();
                if (e == null) {
                    dynamic.setObjectId(s);
                    // Records when the last post was created, in epoch milliseconds.
                    SharedPrefs.putLong("LAST_CREATE_DYNAMIC", System.currentTimeMillis());
                    if (messenger != null) {
                        Message msg = Message.obtain();
                        msg.obj = dynamic;
                        // what 0 tells the receiver that msg.obj is the newly saved Dynamic, which
                        // now carries its server object id.
                        msg.what = 0;
                        try {
                            messenger.send(msg);
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // After the toast the activity is closed, which needs the context to be an
                    // Activity.
                    ToastUtil.showShort(context, "动态发布成功啦");
                    ((Activity) context).finish();

                } else {
                    ToastUtil.showShort(context, "动态发布失败，请重试");
                }

            }
        });
    }


    /**
     * Cancelling a pick just reopens the image picker in the owning activity.
     */
    @Override
    public void onPickCancel() {
        ((NewDynamicActivity) context).pickImages();
    }

    @Override
    public void onPicked(int position, List<String> list) {
        Bundle bundle = new Bundle();//Bundle是用来装载参数的小胖纸。
        // The cast needs the list to be an ArrayList, or it throws ClassCastException.
        bundle.putStringArrayList("pre_image", (ArrayList<String>) list);
        bundle.putInt("pre_image_position", position);
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    public void setPkRecord(PKRecord pkRecord) {
        this.pkRecord = pkRecord;
    }

    /**
     * The dialog cannot be dismissed by the user, so it blocks input until the upload fails or the
     * save completes.
     */
    public void packAndPublish(List<String> paths) {
        loadingDialog.setMessage("打包发布中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // compress non-GIF images off the main thread, then hand them to the handler
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PhotoInfo> images = new ArrayList<>();
                for (int j=0;j<paths.size();j++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    String fileName = null;
                    // Any path containing ".gif" is kept as is; others are replaced by the
                    // compressed copy's path, e.g. "b.jpg" becomes the compressor's output file.
                    if(!paths.get(j).contains(".gif")){
                        fileName = ImageCompressor.with(context).compress(com.blankj.utilcode.util.FileUtils.getFileByPath(paths.get(j))).getAbsolutePath();
                    }else{
                        fileName = paths.get(j);
                    }
                    photoInfo.setPath_absolute(fileName);
                    images.add(photoInfo);
                }
                // Hands the list to the handler so that uploading runs on the handler's thread,
                // not on this worker thread.
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = images;
                handler.sendMessage(msg);

            }
        }).start();
    }
}
