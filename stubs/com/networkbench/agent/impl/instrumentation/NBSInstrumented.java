// Stand-in for the Tingyun APM SDK's @NBSInstrumented marker: it marks a class and does nothing.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
