/*
 * Video chat message built on the file message. It rebuilds itself from a stored generic message,
 * reading the duration from the JSON in extra and optionally taking the remote address from the
 * content, and it produces the metaData map sent with the file. Once a duration is known, metaData
 * carries only that duration; before that, it is derived from the local file.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.core.file.FileMetaDataUtil;
import cn.bmob.newim.util.IMLogger;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 视频消息
 */
@NBSInstrumented
public class BmobIMVideoMessage extends BmobIMFileMessage {
    /**
     * 视频时长
     */
    private double duration;

    //返回类型
    @Override
    public String getMsgType() {
        return BmobIMMessageType.VIDEO.getType();
    }

    public BmobIMVideoMessage() {
    }

    public BmobIMVideoMessage(String localPath) {
        super(localPath);
    }

    public BmobIMVideoMessage(File file) {
        super(file);
    }

    private static BmobIMVideoMessage wrap(BmobIMMessage source) {
        // Same copy as the location message's wrap, but it requires type VIDEO; the result is
        // always non-transient.
        if (!source.getMsgType().equals(BmobIMMessageType.VIDEO.getType())) {
            throw new RuntimeException("msg type is not video");
        }
        BmobIMVideoMessage msg = new BmobIMVideoMessage();
        msg.setId(source.getId());
        msg.setFromId(source.getFromId());
        msg.setToId(source.getToId());
        msg.setMsgType(source.getMsgType());
        msg.setCreateTime(source.getCreateTime());
        msg.setUpdateTime(source.getUpdateTime());
        msg.setContent(source.getContent());
        msg.setExtra(source.getExtra());
        msg.setConversationId(source.getConversationId());
        msg.setConversationType(source.getConversationType());
        msg.setSendStatus(source.getSendStatus());
        msg.setReceiveStatus(source.getReceiveStatus());
        try {
            msg.setBmobIMConversation(source.getBmobIMConversation());
            msg.setBmobIMUserInfo(source.getBmobIMUserInfo());
        } catch (Exception e) {

        }
        msg.setCkeyId(source.getCkeyId());
        msg.setUKeyId(source.getUKeyId());
        msg.setIsTransient(false);
        return msg;
    }

    /**
     * 构建自数据库
     *
     * @param isNetCache 为 false 时以消息内容作为远程地址
     */
    public static BmobIMVideoMessage buildFromDB(boolean isNetCache, BmobIMMessage msg) {
        BmobIMVideoMessage vmsg = wrap(msg);
        try {
            String json = msg.getExtra();
            if (TextUtils.isEmpty(json)) {
                IMLogger.e("BmobIMVideoMessage的extra为空");
            } else {
                JSONObject jo = NBSJSONObjectInstrumentation.init(json);
                String meta = jo.getString("metaData");
                if (TextUtils.isEmpty(meta)) {
                    IMLogger.e("BmobIMVideoMessage的extra中metaData为空");
                } else {
                    JSONObject jObject = NBSJSONObjectInstrumentation.init(meta);
                    // Expected extra shape is {"metaData":{"duration":...}}. A missing duration
                    // throws, and the catch leaves duration at 0.
                    double duration = jObject.getDouble("duration");
                    //四舍五入保留0位小数点
                    BigDecimal b = new BigDecimal(duration);
                    // Example: 12.5 becomes 13.0 and 12.49 becomes 12.0, since half-up rounding
                    // moves ties away from zero.
                    duration = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
                    vmsg.setDuration(duration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when extra could not be parsed.
        if (!isNetCache) {
            vmsg.setRemoteUrl(msg.getContent());
        }
        return vmsg;
    }

    protected Map<String, Object> getFileMetaData() {
        // A duration of 0 or less falls through to the local file, so a message rebuilt without a
        // readable duration describes its file again.
        if (getDuration() > 0) {
            if (attr == null) {
                attr = new HashMap<>();
            }
            // Same shared map on every call, cleared first, so earlier returned references see the
            // new contents.
            attr.clear();
            Map<String, Object> temp = new HashMap<>();
            temp.put("duration", duration);
            attr.put("metaData", temp);
            return attr;
        } else if (!TextUtils.isEmpty(localPath)) {
            if (attr == null) {
                attr = new HashMap<>();
            }
            attr.clear();
            File file = new File(localPath);
            // File.length() returns 0 for a file that does not exist, so size is 0 rather than an
            // error. The size key is added on top of whatever keys FileMetaDataUtil returns.
            Map<String, Object> temp = FileMetaDataUtil.getMetaData(file);
            temp.put("size", file.length());
            attr.put("metaData", temp);
            return attr;
        } else {
            // Null when there is neither a positive duration nor a local path.
            return null;
        }
    }

    /**
     * 获取视频时长
     */
    public double getDuration() {
        return duration;
    }

    /**
     * 设置视频时长
     */
    public void setDuration(double duration) {
        this.duration = duration;
    }
}
