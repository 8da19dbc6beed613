// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of animation.Easing): the easing option passed to animateXY.
package com.github.mikephil.charting.a;

public class b_2 {
    public enum b_3 { EaseInSine }
}
