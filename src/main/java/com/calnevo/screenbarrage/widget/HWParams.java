/*
 * Mutable holder for one public integer offset, starting at zero.
 */
package com.calnevo.screenbarrage.widget;

public class HWParams {
    public int marginRight = 0;//和屏幕右侧的偏移量
}
