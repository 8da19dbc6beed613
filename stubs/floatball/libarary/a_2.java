// Stands in for the float-ball library floatball.libarary (ProGuard name of FloatBallManager): the ball shown as an overlay
// window; a tap on it opens or closes the row of menu items beside it.
package floatball.libarary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import floatball.libarary.menu.c_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The permission the ball needs: a() asks for it, a(Context) answers whether it is given. */
    public interface a_3 {
        boolean a();

        boolean a(Context context);
    }

    private final Context context;
    private final floatball.libarary.a.b_2 ballCfg;
    private final floatball.libarary.menu.b_2 menuCfg;
    private final List<c_2> items = new ArrayList<>();
    private final LinearLayout root, menu;
    private a_3 permission;
    private boolean shown;

    private a_2(Context context, floatball.libarary.a.b_2 ballCfg, floatball.libarary.menu.b_2 menuCfg) {
        this.context = context;
        this.ballCfg = ballCfg;
        this.menuCfg = menuCfg;
        root = new LinearLayout(context);
        menu = new LinearLayout(context);
        menu.setVisibility(View.GONE);
        root.addView(menu);
        ImageView ball = new ImageView(context);
        ball.setImageDrawable(ballCfg.icon);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        root.addView(ball, new LinearLayout.LayoutParams(ballCfg.size, ballCfg.size));
    }

    public static a_2 a(Context context, floatball.libarary.a.b_2 ballCfg, floatball.libarary.menu.b_2 menuCfg) {
        return new a_2(context, ballCfg, menuCfg);
    }

    /** Clears the menu items before new ones are added. */
    public void c() {
        items.clear();
    }

    /** addMenuItem */
    public void a(c_2 item) {
        items.add(item);
    }

    /** buildMenu: one icon a menu item, at most as many as the menu size holds. */
    public void b() {
        menu.removeAllViews();
        int max = Math.max(1, menuCfg.size / Math.max(1, menuCfg.itemSize));
        for (int i = 0; i < items.size() && i < max; i++) {
            final c_2 item = items.get(i);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.icon);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.a();
                }
            });
            menu.addView(icon, new LinearLayout.LayoutParams(menuCfg.itemSize, menuCfg.itemSize));
        }
    }

    /** closeMenu */
    public void i() {
        menu.setVisibility(View.GONE);
    }

    /** setPermission */
    public void a(a_3 permission) {
        this.permission = permission;
    }

    /** hide: takes the ball's window off the screen. */
    public void hide() {
        if (!shown) return;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(root);
        shown = false;
    }

    /** show: as an overlay window once the permission is given, else it is asked for. */
    public void h() {
        if (shown) return;
        if (permission != null && !permission.a(context)) {
            permission.a();
            return;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = ballCfg.gravity.gravity;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(root, lp);
        shown = true;
    }
}
