package android.support.v4.app;

import android.app.FragmentTransaction;
import android.support.v4.view.ae;
import android.view.View;

/**
 * Stand-in for the support library's FragmentPagerAdapter (obfuscated name): a(int) = getItem,
 * b() = getCount. Each page is a fragment, added to the pager once and then detached and attached.
 */
public abstract class t extends ae {
    private final android.app.FragmentManager manager;
    private FragmentTransaction transaction;

    public t(FragmentManager fragmentManager) {
        manager = fragmentManager.manager;
    }

    public abstract Fragment a(int position);

    @Override
    public Object a(View container, int position) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = a(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void a(View container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.detach((android.app.Fragment) object);
    }

    @Override
    public void b(View container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean a(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
