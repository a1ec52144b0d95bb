package com.velrerel.laohu.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrerel.laohu.R;

public class WelcomeOneFragment extends Fragment {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_welcome_one, container, false);
    }

    @Override
    public void j() {
        super.j();
        // Uses the same tag string as k(), so change both together.
        com.umeng.analytics.MobclickAgent.onPageStart("Welcome1Fragment");
    }

    @Override
    public void k() {
        super.k();
        // Must match the tag passed in j().
        com.umeng.analytics.MobclickAgent.onPageEnd("Welcome1Fragment");
    }
}
