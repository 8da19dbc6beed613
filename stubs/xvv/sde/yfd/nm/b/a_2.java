// Stand-in for the xvv.sde.yfd spot-ad SDK: the listener of showing a spot ad.
package xvv.sde.yfd.nm.b;

public interface a_2 {

    /** The ad was shown. */
    void a();

    /** Showing failed with the given reason code (1: no ad). */
    void a(int reason);

    /** The ad was clicked. */
    void a(boolean isClickAd);

    /** The ad was closed. */
    void b();
}
