/*
 * A PopupWindow subclass with no added fields or behaviour.
 */
package com.calnevo.screenbarrage.dialog;

import android.widget.PopupWindow;

public class LikePopupWindow extends PopupWindow {
}
