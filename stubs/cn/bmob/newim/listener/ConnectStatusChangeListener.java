// Stands in for the Bmob IM SDK's ConnectStatusChangeListener: hears each change of the connection state.
package cn.bmob.newim.listener;

import cn.bmob.newim.core.ConnectionStatus;

public abstract class ConnectStatusChangeListener {
    public abstract void onChange(ConnectionStatus status);
}
