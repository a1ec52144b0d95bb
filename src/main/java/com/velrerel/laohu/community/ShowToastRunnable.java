/*
 * Shows a short toast with the given text, using the fragment's current activity. As a Runnable,
 * it can be posted to the UI thread.
 */
package com.velrerel.laohu.community;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {

    final HomeFragment fragment;
    private final String message;

    ShowToastRunnable(HomeFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
