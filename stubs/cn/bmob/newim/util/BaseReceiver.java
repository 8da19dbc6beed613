// Stands in for the Bmob IM SDK's base of its broadcast receivers.
package cn.bmob.newim.util;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
