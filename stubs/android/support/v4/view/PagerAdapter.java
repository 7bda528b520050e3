package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's PagerAdapter: the pages that a ViewPager shows.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Abstract here; the support class throws unless overridden.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Called before the pager adds or removes pages. */
    public void startUpdate(ViewGroup container) {
    }

    /** Called after the pager has added or removed pages. */
    public void finishUpdate(ViewGroup container) {
    }
}
