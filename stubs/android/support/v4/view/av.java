package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's PagerAdapter (view.av): the pages that a ViewPager shows.
 */
public abstract class av {

    /** getCount() */
    public abstract int b();

    /** isViewFromObject(View, Object) */
    public abstract boolean a(View view, Object object);

    /** instantiateItem(ViewGroup, int) */
    public abstract Object a(ViewGroup container, int position);

    /** destroyItem(ViewGroup, int, Object) */
    public abstract void a(ViewGroup container, int position, Object object);

    /** getPageTitle(int) */
    public CharSequence c(int position) {
        return null;
    }

    /** Called before the pager adds or removes pages. */
    public void startUpdate(ViewGroup container) {
    }

    /** Called after the pager has added or removed pages. */
    public void finishUpdate(ViewGroup container) {
    }
}
