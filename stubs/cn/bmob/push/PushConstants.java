// Stands in for the Bmob push SDK's PushConstants: the broadcast action a push is delivered with.
package cn.bmob.push;

public class PushConstants {
    public static final String ACTION_MESSAGE = "cn.bmob.push.ACTION_MESSAGE";
}
