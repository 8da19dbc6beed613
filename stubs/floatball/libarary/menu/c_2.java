// Stands in for the float-ball library floatball.libarary (ProGuard name of MenuItem): an icon and the action a tap runs.
package floatball.libarary.menu;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public final Drawable icon;

    public c_2(Drawable icon) {
        this.icon = icon;
    }

    /** The item's action. */
    public abstract void a();
}
