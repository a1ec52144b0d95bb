package android.support.v4.app;

/** Stand-in for the support library's FragmentManager under its obfuscated name (returned by FragmentActivity.getSupportFragmentManager). */
public class n extends FragmentManager {
    n(android.app.FragmentManager manager) {
        super(manager);
    }
}
