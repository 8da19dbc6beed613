package im;

import android.app.Application;

import cn.bmob.newim.BmobIM;
import cn.bmob.v3.Bmob;

/**
 * Base of HWApplication: sets up the cloud backend (kept on this device) and IM.
 */
public class BmobIMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Bmob.initialize(this);
        BmobIM.init(this);
    }
}
