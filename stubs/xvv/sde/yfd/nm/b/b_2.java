// Stand-in for the xvv.sde.yfd spot-ad SDK's manager: every request and show answers that no ad is
// available, through the listener passed; nothing is ever shown.
package xvv.sde.yfd.nm.b;

import android.content.Context;

public class b_2 {

    /** The reason code for "no ad". */
    public static final int NON_AD = 1;

    private static b_2 instance;

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Requests a spot ad. */
    public void a(c_2 listener) {
        if (listener != null) {
            listener.a(NON_AD);
        }
    }

    /** Sets the spot's image type. */
    public void a(int type) {
    }

    /** Shows a spot ad. */
    public void a(Context context, a_2 listener) {
        if (listener != null) {
            listener.a(NON_AD);
        }
    }

    /** Whether a spot ad is showing. */
    public boolean a() {
        return false;
    }

    /** Hides the spot ad. */
    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
