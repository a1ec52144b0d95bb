package android.support.v4.app;

/** Stand-in for the support library's FragmentActivity: its fragment manager is the framework one. */
public class FragmentActivity extends h {
    public n getSupportFragmentManager() {
        return new n(getFragmentManager());
    }
}
