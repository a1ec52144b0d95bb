package android.support.v4.view;

import android.view.View;

/**
 * Adapter for the support library's PagerAdapter under its obfuscated name, bridging to the real
 * r7 PagerAdapter: b() = getCount, a(View,Object) = isViewFromObject, a(View,int) = instantiateItem,
 * a(View,int,Object) = destroyItem, b(View) = finishUpdate, a(Object) = getItemPosition,
 * c() = notifyDataSetChanged.
 */
public abstract class ae extends PagerAdapter {
    public abstract int b();

    public abstract boolean a(View view, Object object);

    public Object a(View container, int position) {
        throw new UnsupportedOperationException("a(View,int) is not overridden");
    }

    public void a(View container, int position, Object object) {
        throw new UnsupportedOperationException("a(View,int,Object) is not overridden");
    }

    public void b(View container) {
    }

    public int a(Object object) {
        return POSITION_UNCHANGED;
    }

    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public void finishUpdate(View container) {
        b(container);
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }
}
