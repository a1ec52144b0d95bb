package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity under its obfuscated name, as Fragment.c() returns it. */
public class h extends Activity {
}
