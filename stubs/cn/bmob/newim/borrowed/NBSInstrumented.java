// Borrowed copy of h6-libs' stand-in for the Tingyun APM SDK's @NBSInstrumented marker.
// The lead deletes stubs/cn/bmob/newim/borrowed/ when h6-libs merges.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
