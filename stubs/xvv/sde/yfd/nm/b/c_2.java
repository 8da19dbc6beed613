// Stand-in for the xvv.sde.yfd spot-ad SDK: the listener of an ad request.
package xvv.sde.yfd.nm.b;

public interface c_2 {

    /** The request succeeded. */
    void a();

    /** The request failed with the given reason code (1: no ad). */
    void a(int reason);
}
