// Stands in for the Bmob IM SDK's file message: a local file (localPath) or, once sent, its remote
// URL (the content), with its metadata.
package cn.bmob.newim.bean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.bmob.newim.core.file.FileMetaDataUtil;
import cn.bmob.v3.datatype.BmobFile;

public class BmobIMFileMessage extends BmobIMExtraMessage {
    protected Map<String, Object> attr;
    protected String localPath;
    BmobFile bmobFile;

    public BmobIMFileMessage() {
    }

    public BmobIMFileMessage(String localPath) {
        this.localPath = localPath;
    }

    public BmobIMFileMessage(File file) {
        this(file.getAbsolutePath());
    }

    @Override
    public String getMsgType() {
        return BmobIMMessageType.FILE.getType();
    }

    public void setRemoteUrl(String url) {
        setContent(url);
    }

    protected Map<String, Object> getFileMetaData() {
        if (localPath == null) {
            return null;
        }
        attr = new HashMap<>();
        attr.put("metaData", FileMetaDataUtil.getMetaData(new File(localPath)));
        return attr;
    }
}
