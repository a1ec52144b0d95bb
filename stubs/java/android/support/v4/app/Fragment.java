package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment as the app calls it (obfuscated method names), over the
 * framework fragment: a = onCreateView, d = onCreate, e = onActivityCreated, j = onResume, k = onPause,
 * b(Bundle) = setArguments, b() = getArguments, c() = getActivity.
 */
public class Fragment extends android.app.Fragment {
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void d(Bundle savedInstanceState) {
    }

    public void e(Bundle savedInstanceState) {
    }

    public void j() {
    }

    public void k() {
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public Bundle b() {
        return getArguments();
    }

    public h c() {
        return (h) getActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        e(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        j();
    }

    @Override
    public final void onPause() {
        super.onPause();
        k();
    }
}
