// Stands in for MPAndroidChart 3.1.0-alpha: animation.Easing; animations are not run here.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInSine }
}
