// Stands in for the Bmob cloud SDK's BmobUser: users of the local backend's "_User" table, the
// current one kept in the app's preferences. The password is stored in the row and never serialised.
package cn.bmob.v3;

import com.google.gson.JsonObject;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {
    private String username;
    transient String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private List<JsonObject> byUsername() {
        BmobQuery<BmobUser> query = new BmobQuery<>();
        query.addWhereEqualTo("username", username);
        return Bmob.server().rows(query, "_User");
    }

    /** Saves a new user with a username nobody has, and makes it the current user. */
    public <T> void signUp(final SaveListener<T> listener) {
        final BmobException error = username == null || password == null ? new BmobException(304, "username or password is empty")
                : !byUsername().isEmpty() ? new BmobException(202, "username '" + username + "' already taken") : null;
        if (error == null) {
            Bmob.server().insert(this);
            Bmob.server().setCurrentUser(Bmob.server().get("_User", getObjectId()));
        }
        Bmob.post(new Runnable() {
            public void run() {
                listener.done(error == null ? (T) BmobUser.this : null, error);
            }
        });
    }

    /** Answers the stored user with this username and password, as an object of the listener's class, and makes it current. */
    public <T> void login(final SaveListener<T> listener) {
        JsonObject found = null;
        for (JsonObject row : byUsername()) {
            if (row.has("password") && row.get("password").getAsString().equals(password)) found = row;
        }
        if (found != null) Bmob.server().setCurrentUser(found);
        Class<?> c = BmobQuery.typeOf(listener);
        if (c == null) c = getClass();
        final T user = found == null ? null : (T) Bmob.server().toObject(found, c);
        Bmob.post(new Runnable() {
            public void run() {
                listener.done(user, user == null ? new BmobException(101, "username or password incorrect") : null);
            }
        });
    }

    public static <T> T getCurrentUser(Class<T> c) {
        String user = Bmob.server().currentUser();
        return user == null ? null : LocalServer.GSON.fromJson(user, c);
    }
}
