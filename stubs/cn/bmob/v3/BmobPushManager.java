// Stands in for the Bmob push service: a message pushed to installations that include this device's
// is broadcast here, as the push SDK delivers it, to the app's receivers of PushConstants.ACTION_MESSAGE
// with extra "msg" = {"alert": message}. Installations of other devices cannot be reached from here.
package cn.bmob.v3;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import cn.bmob.push.PushConstants;
import cn.bmob.v3.listener.PushListener;

public class BmobPushManager {
    private BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();

    public void setQuery(BmobQuery<BmobInstallation> query) {
        this.query = query;
    }

    public void pushMessage(String message, final PushListener listener) {
        String self = BmobInstallationManager.getInstallationId();
        boolean here = false;
        for (JsonObject row : Bmob.server().rows(query, "_Installation")) {
            here |= row.has("installationId") && row.get("installationId").getAsString().equals(self);
        }
        if (here) {
            JsonObject msg = new JsonObject();
            msg.addProperty("alert", message);
            Context context = Bmob.getContext();
            context.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).setPackage(context.getPackageName()).putExtra("msg", msg.toString()));
        }
        if (listener != null) {
            Bmob.post(new Runnable() {
                public void run() {
                    listener.done(null);
                }
            });
        }
    }
}
