package android.support.v4.app;

/** Stand-in for the support library's FragmentStatePagerAdapter (obfuscated name), with the real getCount/getItem names; it pages fragments as t does. */
public abstract class v extends t {
    public v(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public abstract int getCount();

    public abstract Fragment getItem(int position);

    @Override
    public Fragment a(int position) {
        return getItem(position);
    }

    @Override
    public int b() {
        return getCount();
    }
}
