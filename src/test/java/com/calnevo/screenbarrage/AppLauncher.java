package com.calnevo.screenbarrage;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the Android launcher does: the manifest's LAUNCHER activity with the MAIN/LAUNCHER
 * intent (Robolectric creates HWApplication first), then follows each activity the app itself starts,
 * and prints the class and the texts of the activity in front at the end, with a PNG of its window in
 * target/screens/. It clicks nothing and fakes no app data. With -Dgrant=true it first gives the grants
 * that only a person can give on a phone: the phone-state permission, the overlay permission and
 * notification access.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        if (Boolean.getBoolean("grant")) {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
            ShadowSettings.setCanDrawOverlays(true);
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    new ComponentName(app, "com.calnevo.screenbarrage.service.MyNotificationService").flattenToString());
            System.out.println("Granted: phone state, overlay permission, notification access");
        }
        String launcher = launcherActivity(app.getPackageName());
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(launcher + " is not in the build yet: started the Application alone.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity front = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Started: " + front.getClass().getName());
        for (int step = 0; step < 10; step++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(front).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> nextClass;
            try {
                nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println(next.getComponent().getClassName() + " is not in the build yet.");
                break;
            }
            front = Robolectric.buildActivity(nextClass, next).setup().get();
            System.out.println("Started: " + front.getClass().getName());
        }
        settle();
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("  shows: " + text);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, front.getClass().getSimpleName() + ".png");
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A phone draws frames all along: the first one starts the views' animations, the PNG is a later one.
        drawFrame(root, bitmap);
        settle();
        drawFrame(root, bitmap);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getPath());
    }

    /** Draws a frame at the clock's time, as the window's frame does (here no frame sets the drawing time). */
    private static void drawFrame(View root, Bitmap bitmap) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
    }

    /** Lets background work (the app's AsyncTasks) finish and the main looper run past the splash delay. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    private static String launcherActivity(String pkg) throws Exception {
        NodeList activities = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttributeNS(ANDROID, "name"))) {
                    String name = activity.getAttributeNS(ANDROID, "name");
                    return name.startsWith(".") ? pkg + name : name;
                }
            }
        }
        throw new IllegalStateException("No LAUNCHER activity in the manifest");
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
