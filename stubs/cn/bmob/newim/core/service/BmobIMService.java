// Stands in for the Bmob IM SDK's background service, which the in-tree TimeTickReceiver names;
// the local IM needs no connection kept alive, so it binds nothing.
package cn.bmob.newim.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BmobIMService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
