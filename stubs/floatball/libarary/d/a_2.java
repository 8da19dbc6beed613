// Stands in for the float-ball library floatball.libarary (ProGuard name of its drawable lookup): the app's drawable of that name.
package floatball.libarary.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable a(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
