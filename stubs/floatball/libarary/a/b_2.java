// Stands in for the float-ball library floatball.libarary (ProGuard name of FloatBallCfg): the ball's size, icon and place.
package floatball.libarary.a;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class b_2 {
    public enum a_2 {
        RIGHT_CENTER(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        public final int gravity;

        a_2(int gravity) {
            this.gravity = gravity;
        }
    }

    public final int size;
    public final Drawable icon;
    public final a_2 gravity;

    public b_2(int size, Drawable icon, a_2 gravity) {
        this.size = size;
        this.icon = icon;
        this.gravity = gravity;
    }
}
