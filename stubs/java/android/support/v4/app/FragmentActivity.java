package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: its fragment manager is the framework one. */
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
