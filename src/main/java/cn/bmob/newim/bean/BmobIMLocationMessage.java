/*
 * Location chat message: it carries an address plus latitude and longitude, rebuilds itself from a
 * stored generic message, and produces the metaData map that holds the coordinates. The
 * constructor checks coordinate ranges. buildFromDB reads the address from the content and the
 * coordinates from the JSON in extra. getMetaData writes them back out in the same lat/lng shape,
 * so the two must stay in step.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.util.IMLogger;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 位置消息
 */
@NBSInstrumented
public class BmobIMLocationMessage extends BmobIMExtraMessage {

    /**
     * Reused map returned by getMetaData; it is cleared and refilled on each call, so every caller
     * holds the same instance.
     */
    protected Map<String, Object> attr;

    /**
     * 地址
     */
    private String address;

    /**
     * 纬度
     */
    private double latitude = 0.0;

    /**
     * 经度
     */
    private double longitude = 0.0;

    public BmobIMLocationMessage() {
    }

    /**
     * 构造位置消息
     *
     * @param address 地址
     * @param lat 纬度，范围 -90.0 ~ 90.0
     * @param lng 经度，范围 -180.0 ~ 180.0
     */
    public BmobIMLocationMessage(String address, double lat,
        double lng) {
        this.address = address;
        //纬度超出范围则抛出 IllegalArgumentException
        if ((lat > 90.0) || (lat < -90.0)) {
            // Bounds are inclusive: exactly 90.0 or -90.0 is accepted, while 90.0001 throws.
            throw new IllegalArgumentException("Latitude must be within the range (-90.0, 90.0).");
        }
        this.latitude = lat;

        //经度超出范围则抛出 IllegalArgumentException
        if ((lng > 180.0) || (lng < -180.0)) {
            throw new IllegalArgumentException(
                "Longitude must be within the range (-180.0, 180.0).");
        }
        // Only this constructor checks ranges; setLatitude and setLongitude store any value.
        this.longitude = lng;
    }

    //返回类型
    @Override
    public String getMsgType() {
        return BmobIMMessageType.LOCATION.getType();
    }

    private static BmobIMLocationMessage wrap(BmobIMMessage source) {
        // Copies every shared field from a generic message of type LOCATION into a new instance.
        // Any other type throws before anything is copied, and the copy is always marked
        // non-transient.
        if (!source.getMsgType().equals(BmobIMMessageType.LOCATION.getType())) {
            throw new RuntimeException("msg type is not location");
        }
        BmobIMLocationMessage msg = new BmobIMLocationMessage();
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
        // An exception from either of these two copies is ignored, so the later fields are still
        // copied.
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
     */
    public static BmobIMLocationMessage buildFromDB(BmobIMMessage msg) {
        BmobIMLocationMessage imsg = wrap(msg);
        // The address comes from the message content, not from extra.
        imsg.setAddress(msg.getContent());
        try {
            String json = msg.getExtra();
            if (TextUtils.isEmpty(json)) {
                IMLogger.e("BmobIMLocationMessage的extra为空");
            } else {
                // Expected extra shape: {"metaData":{"lat":31.2,"lng":121.5}} gives latitude 31.2
                // and longitude 121.5. metaData is read as text and parsed as a second JSON
                // object.
                JSONObject jo = NBSJSONObjectInstrumentation.init(json);
                String meta = jo.getString("metaData");
                if (TextUtils.isEmpty(meta)) {
                    IMLogger.e("BmobIMLocationMessage的extra中metaData为空");
                } else {
                    JSONObject jObject = NBSJSONObjectInstrumentation.init(meta);
                    // A missing or non-numeric lat or lng throws before either setter runs. The
                    // catch below only prints it, so the message is still returned with both
                    // coordinates left at 0.0.
                    double lat = jObject.getDouble("lat");
                    double lng = jObject.getDouble("lng");
                    imsg.setLatitude(lat);
                    imsg.setLongitude(lng);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imsg;
    }

    protected Map<String, Object> getMetaData() {
        // Returns null whenever either coordinate is exactly 0.0, so a point such as latitude 0.0,
        // longitude 30.0 sends no coordinates. Otherwise the result is
        // {"metaData":{"lat":..,"lng":..}}, the shape buildFromDB parses.
        if ((latitude != 0.0) && (longitude != 0.0)) {
            if (attr == null) {
                attr = new HashMap<>();
            }
            attr.clear();
            Map<String, Object> temp = new HashMap<>();
            temp.put("lat", latitude);
            temp.put("lng", longitude);
            attr.put("metaData", temp);
            return attr;
        } else {
            return null;
        }
    }

    /**
     * 获取纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 设置纬度
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 获取经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 设置经度
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 获取地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Overrides the inherited flag: a location message is never transient, whatever value was
     * passed to setIsTransient.
     */
    @Override
    public boolean isTransient() {
        //位置消息不作为暂态消息
        return false;
    }
}
