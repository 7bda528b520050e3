package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle: shows a three-bar indicator in the
 * framework action bar's home button, which opens and closes the drawer.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    private final BarsDrawable indicator;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        this.indicator = new BarsDrawable(activity.getResources().getDisplayMetrics().density);
    }

    /** Puts the indicator and its description in the action bar. */
    public void syncState() {
        // Unlike the support toggle, syncState here does not set the indicator from whether the
        // drawer is open, so the bars keep the angle of the last slide.
        activity.getActionBar().setHomeAsUpIndicator(indicator);
        activity.getActionBar().setHomeActionContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    /** The home button toggles the drawer. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The bars only turn, up to 180 degrees when the drawer is fully open, whereas the support
        // toggle morphs them into a back arrow.
        indicator.setAngle(slideOffset * 180f);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Three white bars that turn as the drawer slides. */
    private static class BarsDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private float angle;

        BarsDrawable(float density) {
            this.density = density;
            paint.setColor(0xffffffff);
            paint.setStrokeWidth(2 * density);
        }

        void setAngle(float angle) {
            this.angle = angle;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float half = 9 * density;
            canvas.save();
            canvas.rotate(angle, cx, cy);
            for (int i = -1; i <= 1; i++) {
                float y = cy + i * 6 * density;
                canvas.drawLine(cx - half, y, cx + half, y, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) (24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
