// Stands in for two outside classes the app calls as com.d.a.b_2: the logger (b(String), which
// writes to android.util.Log) and the popup builder (b(Context) ...): a popup window from a
// layout, shown below an anchor and dismissable, also by a tap outside when set so.
package com.d.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class b_2 {
    private View content;
    private boolean focusAndOutside;
    private PopupWindow window;

    public static void b(String message) {
        Log.d("Logger", String.valueOf(message));
    }

    /** create */
    public static b_2 b(Context context) {
        return new b_2();
    }

    /** setContentView */
    public b_2 a(Context context, int layoutId) {
        content = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** setFocusAndOutsideEnable */
    public b_2 a(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    /** apply */
    public b_2 b() {
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        window.setOutsideTouchable(focusAndOutside);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    /** findViewById in the content */
    public View a(int id) {
        return content.findViewById(id);
    }

    /** showAsDropDown */
    public void a(View anchor, int x, int y) {
        window.showAsDropDown(anchor, x, y);
    }

    /** dismiss */
    public void h() {
        window.dismiss();
    }
}
