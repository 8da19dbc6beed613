// Stands in for the Bmob IM SDK's base of the message kinds that carry more than text (location, file):
// each kind names its own type through getMsgType().
package cn.bmob.newim.bean;

public abstract class BmobIMExtraMessage extends BmobIMMessage {
}
