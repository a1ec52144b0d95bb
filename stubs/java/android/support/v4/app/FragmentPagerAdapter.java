package android.support.v4.app;

import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Stand-in for the support library's FragmentPagerAdapter, over the framework fragment manager. Each
 * page is a fragment, added to the pager once and then detached and attached.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager manager;
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        manager = fragmentManager.manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(View container, int position) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        // The tag is built from the position itself, whereas the support library's adapter builds
        // it from getItemId(position), which a subclass may override.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.detach((android.app.Fragment) object);
    }

    @Override
    public void finishUpdate(View container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
