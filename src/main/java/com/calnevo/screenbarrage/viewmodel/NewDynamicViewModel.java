/*
 * Publishes a new post. publish shows a progress dialog that cannot be cancelled and prepares the
 * image paths on a worker thread, compressing non-GIF images larger than 200 KB. It then passes
 * the PhotoInfo list to the handler as message 0, which starts a batch upload to Bmob, and once
 * every file is uploaded a Dynamic is saved with the files, optional PK record, author and text.
 * After a successful save the post is sent through the messenger, an award is granted and the
 * activity finishes. The image grid callbacks preview, add and remove entries in paths.
 */
package com.calnevo.screenbarrage.viewmodel;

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
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.blankj.utilcode.util.FileUtils;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.activity.PreviewPostPhotoActivity;
import com.calnevo.screenbarrage.adapter.ImageAdapter;
import com.calnevo.screenbarrage.databinding.ActivityNewDynamicBinding;
import com.calnevo.screenbarrage.dialog.ProgressLoadingDialog;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PhotoInfo;
import com.calnevo.screenbarrage.util.AwardUtil;
import com.calnevo.screenbarrage.util.PreferencesUtil;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.compress.image.ImageCompressor;

import java.util.ArrayList;
import java.util.List;

public class NewDynamicViewModel extends BaseViewModel implements NewDynamicActivity.ImageListener {
    private ActivityNewDynamicBinding mBinding;
    /**
     * The list the image adapter shows; onDelete removes from it by position, while publish works
     * on the list it is given.
     */
    List<String> paths = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    private PKRecord mPKRecord;
    Messenger messenger;

    /**
     * Shown by publish and closed either after an upload error or when the save returns.
     */
    ProgressLoadingDialog mProgressDialog;

    public NewDynamicViewModel(Context context, ActivityNewDynamicBinding binding) {
        super(context);
        mBinding = binding;
        mProgressDialog = new ProgressLoadingDialog(mContext);
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setImageAdapter(ImageAdapter imageAdapter) {
        mImageAdapter = imageAdapter;
    }

    public void setPKRecord(PKRecord record) {
        mPKRecord = record;
    }

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    /**
     * data must be an ArrayList, because of the cast below; the viewer receives the whole list and
     * the tapped index.
     */
    @Override
    public void onPreview(int position, List<String> data) {
        Intent intent = new Intent(mContext, PreviewPostPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("post_photo_url", (ArrayList<String>) data);
        bundle.putInt("post_photo_index", position);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onAdd() {
        ((NewDynamicActivity) mContext).pickImage();
    }

    @Override
    public void onDelete(int position) {
        // Removes the entry before notifying, so the adapter redraws without the deleted image.
        paths.remove(position);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * Compression runs on a new thread so it does not block the UI; the results go back through
     * the handler, whose looper is the one of the thread that constructed this view model.
     */
    public void publish(final List<String> paths) {
        mProgressDialog.setMessage("打包发布中...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PhotoInfo> infos = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    PhotoInfo pathInfo = new PhotoInfo();
                    // Any path containing ".gif" is kept as it is, whatever its size.
                    if (!paths.get(i).contains(".gif")) {
                        // Integer division: 204800 gives 200 and is kept, while 205824 gives 201
                        // and goes through ImageCompressor.
                        if (FileUtils.getLength(paths.get(i)) / 1024 > 200) {
                            // The compressed file's path replaces the original one in PhotoInfo;
                            // the source file is not used after this.
                            pathInfo.setPath_absolute(ImageCompressor.with(mContext)
                                    .compress(FileUtils.getFileByPath(paths.get(i))).getAbsolutePath());
                        } else pathInfo.setPath_absolute(paths.get(i));
                    } else {
                        pathInfo.setPath_absolute(paths.get(i));
                    }
                    infos.add(pathInfo);
                }
                // Message 0 carries the PhotoInfo list to the handler, which starts the upload
                // from the handler's thread.
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = infos;
                handler.sendMessage(msg);
            }
        }).start();

    }

    private void publishUpdloadFile(final List<PhotoInfo> infos) {
        String[] files = new String[infos.size()];//上传文件的地址集合

        for (int i = 0; i < infos.size(); i++) {
            files[i] = infos.get(i).getPath_absolute();//本地路径
        }
        // publishPost(null) leaves the Dynamic's images unset, so a text-only post is saved.
        if (files.length == 0) publishPost(null);//如果是0，那么就应该直接上传
        else BmobFile.uploadBatch(files, new UploadBatchListener() {
            @Override
            public void onSuccess(List<BmobFile> list, List<String> list1) {
                // Earlier onSuccess calls, made while only some files are uploaded, do nothing.
                if (list1.size() == infos.size()) {//如果数量相等，则代表文件全部上传完成
                    if (list != null) {
                        publishPost(list);
                    }
                }

            }

            @Override
            public void onProgress(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onError(int i, String s) {
                // On an upload error the dialog is closed and no post is saved, so the user can
                // publish again.
                mProgressDialog.cancel();
                ToastUtil.showShort(mContext, "错误码" + i + ",错误描述：" + s);
            }
        });
    }

    private void publishPost(List<BmobFile> list) {
        final Dynamic dynamic = new Dynamic();
        if (list != null) {
            // Copies the uploaded files into an array in the order the upload returned them.
            BmobFile[] array = new BmobFile[list.size()];
            int index = 0;
            for (BmobFile file : list) {
                array[index] = file;
                index++;
            }
            dynamic.setImages(array);
        }
        if (mPKRecord != null){
            dynamic.setpKRecord(mPKRecord);
        }
        // The author is set even when mUserBmob is null; authorId is filled in only when a user is
        // present.
        dynamic.setAuthor(mUserBmob);
        if (mUserBmob != null){
            dynamic.setAuthorId(mUserBmob.getObjectId());
        }
        // The text is read from the input field when the save starts, not when publish was called.
        dynamic.setContent(mBinding.txtContent.getText().toString());
        dynamic.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // The dialog closes on both outcomes; on failure the activity stays open with its
                // content, so the user can retry.
                mProgressDialog.cancel();
                if (e == null) {
                    // Putting the new objectId on the local copy lets the receiver of the
                    // messenger message identify the saved post.
                    dynamic.setObjectId(s);
                    // Saves the time of the last successful post under this key.
                    PreferencesUtil.saveDataToPreferences("LAST_CREATE_DYNAMIC", System.currentTimeMillis());

                    if (messenger != null) {
                        Message message = Message.obtain();
                        message.obj = dynamic;
                        message.what = 0;
                        try {
                            // A RemoteException is only printed; the success toast, the award and
                            // finishing the activity still follow.
                            messenger.send(message);
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    }
                    ToastUtil.showShort(mContext, "动态发布成功啦");
                    AwardUtil.addAward((Activity) mContext, 10004, new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                        }
                    });
                    ((Activity) mContext).finish();
                } else {
                    ToastUtil.showShort(mContext, "动态发布失败，请重试");
                }
            }
        });
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://Send
                    List<PhotoInfo> infos = (List<PhotoInfo>) msg.obj;
                    publishUpdloadFile(infos);
                    break;
                case 1:
                    mProgressDialog.dismiss();
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });
}
