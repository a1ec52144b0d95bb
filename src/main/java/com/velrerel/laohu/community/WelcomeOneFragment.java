package com.velrerel.laohu.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrerel.laohu.R;

public class WelcomeOneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_welcome_one, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same tag string as onPause(), so change both together.
        com.umeng.analytics.MobclickAgent.onPageStart("Welcome1Fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the tag passed in onResume().
        com.umeng.analytics.MobclickAgent.onPageEnd("Welcome1Fragment");
    }
}
