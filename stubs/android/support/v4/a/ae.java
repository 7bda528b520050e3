package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v4.view.av;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter (a.ae): one fragment per page, added to
 * the pager by its id and detached when its page leaves the pager.
 */
public abstract class ae extends av {
    private final android.app.FragmentManager manager;
    private FragmentTransaction transaction;

    public ae(android.app.FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }

    /** getItem(int): the fragment of a page */
    public abstract android.support.v4.app.Fragment a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = a(position);
            transaction.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }
}
