// Stands in for the Bmob cloud SDK's BmobObject: an object kept as a row of the local backend
// (see LocalServer). Callbacks come on the main thread after the call returns.
package cn.bmob.v3;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import rx.Observable;
import rx.Subscriber;

/**
 * Carries an object's objectId, timestamps and pending increments, and saves, updates or deletes
 * it at once through the local backend. Listeners, and the observable's events, are posted to the
 * main thread, so they run after the calling method has returned. Increments of one key add up, as
 * a double once either side is a Double or Float: 1 then 2.5 gives 3.5.
 */
public class BmobObject implements Serializable {
    private String objectId;
    String createdAt;
    String updatedAt;
    /** Pending increments, sent with the next save or update; never serialised. */
    transient Map<String, Number> increments;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void increment(String key) {
        increment(key, 1);
    }

    public void increment(String key, Number amount) {
        if (increments == null) increments = new LinkedHashMap<>();
        Number old = increments.get(key);
        if (old == null) {
            increments.put(key, amount);
        } else if (old instanceof Double || old instanceof Float || amount instanceof Double || amount instanceof Float) {
            increments.put(key, old.doubleValue() + amount.doubleValue());
        } else {
            increments.put(key, old.longValue() + amount.longValue());
        }
    }

    public void save() {
        save(null);
    }

    public void save(final SaveListener<String> listener) {
        Bmob.server().insert(this);
        if (listener != null) {
            Bmob.post(new Runnable() {
                public void run() {
                    listener.done(getObjectId(), null);
                }
            });
        }
    }

    public void update(UpdateListener listener) {
        update(objectId, listener);
    }

    public void update(String objectId, UpdateListener listener) {
        BmobException error = null;
        try {
            Bmob.server().update(this, objectId);
        } catch (BmobException e) {
            error = e;
        }
        done(listener, error);
    }

    public Observable<Void> updateObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            public void call(final Subscriber<? super Void> subscriber) {
                update(new UpdateListener() {
                    public void done(BmobException e) {
                        if (e != null) {
                            subscriber.onError(e);
                        } else {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    public void delete(UpdateListener listener) {
        delete(objectId, listener);
    }

    public void delete(String objectId, UpdateListener listener) {
        BmobException error = null;
        try {
            Bmob.server().delete(getClass(), objectId);
        } catch (BmobException e) {
            error = e;
        }
        done(listener, error);
    }

    static void done(final UpdateListener listener, final BmobException e) {
        if (listener == null) return;
        Bmob.post(new Runnable() {
            public void run() {
                listener.done(e);
            }
        });
    }
}
