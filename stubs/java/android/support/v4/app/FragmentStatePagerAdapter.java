package android.support.v4.app;

/** Stand-in for the support library's FragmentStatePagerAdapter; it pages fragments as FragmentPagerAdapter does. */
public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
