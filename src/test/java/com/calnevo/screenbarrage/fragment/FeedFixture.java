/*
 * Helpers for the feed tests that run against the local backend. They sign users up or back in,
 * store posts and uploaded images, and query stored rows. They also open the gender tab's feed
 * page, either inside the main screen or on its own. Calls that start backend or UI work, apart
 * from post, end with settle(), so results read afterwards come from callbacks that have already
 * run. Users and posts a test needs should be stored before openFeed or openGenderTab builds the
 * screen.
 */
package com.calnevo.screenbarrage.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.newim.BmobIM;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadBatchListener;
import rx.functions.Action1;

/** Users, posts and the feed as the app shows them: the gender tab's middle page on the local backend. */
public abstract class FeedFixture {

    /** The main screen disconnects IM when it is destroyed; the screens opened here stay up, so do it for them. */
    @After
    public void disconnectIm() {
        BmobIM.getInstance().clear();
    }

    /** Runs the main looper and lets background work (AsyncTask, the publisher's thread) finish. */
    public static void settle() {
        // 40 rounds of 50 ms give the main looper 2 s of simulated time. The 5 ms real sleep in
        // each round, about 200 ms in all, lets other threads post their results before the next
        // round runs them.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs a user up; the app then holds that user as its login user. */
    public static UserBmob signUp(String name) {
        UserBmob user = new UserBmob();
        user.setUsername(name);
        // The password equals the user name; logIn depends on this and sends the name as the
        // password.
        user.setPassword(name);
        user.setNickName(name);
        user.setUuid(name);
        // The callback is empty: the outcome is read from the session after settle() rather than
        // from the callback.
        user.signUp(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob saved, BmobException e) {
            }
        });
        settle();
        UserBmob current = BmobUser.getCurrentUser(UserBmob.class);
        HWApplication.getInstance().setUser(current);
        // The session's copy is returned rather than the local object passed to signUp.
        return current;
    }

    /** Logs an earlier user in again; the app then holds that user. */
    public static void logIn(UserBmob user) {
        UserBmob login = new UserBmob();
        login.setUsername(user.getUsername());
        // Password is the user name, matching what signUp set.
        login.setPassword(user.getUsername());
        login.login(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob saved, BmobException e) {
            }
        });
        settle();
        HWApplication.getInstance().setUser(BmobUser.getCurrentUser(UserBmob.class));
    }

    /**
     * Stores a post with both the author pointer and the author's objectId. It does not settle, so
     * the save may still be in flight when it returns; a later settle() lets it finish.
     */
    public static Dynamic post(UserBmob author, String content) {
        Dynamic dynamic = new Dynamic();
        dynamic.setAuthor(author);
        dynamic.setAuthorId(author.getObjectId());
        dynamic.setContent(content);
        dynamic.save(null);
        return dynamic;
    }

    /** A small JPEG in the app's cache, as the photo picker hands it over. */
    public static File image(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40×30 bitmap compressed at quality 90; an existing file of the same name is
            // overwritten.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * Writes one cache JPEG per name and uploads them in one batch, returning the BmobFile objects
     * the listener reported. The array is empty if no accepted success callback arrived before
     * settle() ends.
     */
    public static BmobFile[] upload(String... names) {
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) paths[i] = image(names[i]).getAbsolutePath();
        final List<BmobFile> out = new ArrayList<>();
        BmobFile.uploadBatch(paths, new UploadBatchListener() {
            @Override
            public void onSuccess(List<BmobFile> files, List<String> urls) {
                // Files are taken only from a callback whose file and URL lists have equal length.
                if (files.size() == urls.size()) out.addAll(files);
            }

            @Override
            public void onProgress(int curIndex, int curPercent, int total, int totalPercent) {
            }

            @Override
            public void onError(int code, String message) {
                // An upload error becomes an AssertionError carrying the backend's message.
                throw new AssertionError(message);
            }
        });
        settle();
        return out.toArray(new BmobFile[0]);
    }

    /**
     * Runs the query and collects every row emitted before settle() ends; with no matches, or no
     * reply in time, the list is empty.
     */
    public static <T> List<T> rows(BmobQuery<T> query, Class<T> c) {
        final List<T> out = new ArrayList<>();
        query.findObjectsObservable(c).subscribe(new Action1<List<T>>() {
            @Override
            public void call(List<T> list) {
                out.addAll(list);
            }
        });
        settle();
        return out;
    }

    public static Dynamic stored(String objectId) {
        BmobQuery<Dynamic> query = new BmobQuery<>();
        query.addWhereEqualTo("objectId", objectId);
        List<Dynamic> found = rows(query, Dynamic.class);
        // First matching row, or null when nothing matches.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The app's main screen on its gender tab, settled on the tab's middle page: the feed. */
    public static DynamicListFragment openFeed() {
        // Builds and shows the main screen, then clicks the tabs widget's child at index 2 to
        // reach the gender tab. settle() lets the tab's pages attach before the search below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(2).performClick();
        settle();
        // Takes the first GenderTabFragment among the activity's fragments; finding none ends in
        // an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenderTabFragment) return middlePage((GenderTabFragment) f);
        }
        throw new AssertionError("no gender tab");
    }

    /** The gender tab alone, for the screen's own rules where the main screen would not open. */
    public static DynamicListFragment openGenderTab() {
        // A bare activity hosts the tab in its content frame; commitNow attaches it synchronously,
        // so its view exists before settle() and middlePage run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GenderTabFragment tab = new GenderTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        return middlePage(tab);
    }

    private static DynamicListFragment middlePage(GenderTabFragment tab) {
        // Reads which page the tab's pager currently shows; the feed is accepted only when that
        // index is 1.
        int page = ((ViewPager) tab.getView().findViewById(R.id.view_pager)).getCurrentItem();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Returns the first DynamicListFragment among the tab's child fragments, and only when
            // the pager is on page 1; otherwise the method ends in an AssertionError.
            if (f instanceof DynamicListFragment && page == 1) return (DynamicListFragment) f;
        }
        throw new AssertionError("the middle page is not the feed");
    }

    public static RecyclerView list(DynamicListFragment feed) {
        // The feed's list sits inside a PullLoadMoreRecyclerView, so the inner RecyclerView is
        // unwrapped.
        return ((PullLoadMoreRecyclerView) feed.getView().findViewById(R.id.pull_to_refresh)).getRecyclerView();
    }

    public static View row(DynamicListFragment feed, int position) {
        RecyclerView list = list(feed);
        // Scrolling then settling gets the row laid out and bound. If it is still not laid out,
        // the holder lookup gives null and the call fails with a NullPointerException.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStarted() {
        // Pops the next activity intent recorded for the application, or null when none is left;
        // each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
