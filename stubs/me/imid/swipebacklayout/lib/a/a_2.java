package me.imid.swipebacklayout.lib.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Stand-in for SwipeBackLayout's SwipeBackActivityHelper (a.a_2): makes the window see-through and
 * puts the activity's content into a SwipeBackLayout.
 */
public class a_2 {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** onActivityCreate() */
    public void a() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    /** onPostCreate() */
    public void b() {
        swipeBackLayout.attachToActivity(activity);
    }

    /** getSwipeBackLayout() */
    public SwipeBackLayout c() {
        return swipeBackLayout;
    }

    /** findViewById(int) */
    public View a(int id) {
        return swipeBackLayout.findViewById(id);
    }
}
