// Stand-in for the ads.sdk.core ad SDK: init does nothing; no ad is ever served.
package ads.sdk.core;

import android.content.Context;

public class AdManager {

    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
    }
}
