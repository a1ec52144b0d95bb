package android.support.v4.view;

/**
 * Adapter for the support library's ViewPager.OnPageChangeListener under its obfuscated name, bridging
 * to the real r7 interface: a(int) = onPageSelected, a(int,float,int) = onPageScrolled,
 * b(int) = onPageScrollStateChanged.
 */
public interface bk extends ViewPager.OnPageChangeListener {
    void a(int position);

    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
