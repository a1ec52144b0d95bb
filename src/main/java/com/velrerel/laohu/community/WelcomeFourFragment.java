/*
 * The last welcome page. Its start button opens LoginActivity, stores "isEnter" as true in
 * ObjectMemoryStore and finishes the host activity. onResume and onPause mark this page's start
 * and end for analytics.
 */
package com.velrerel.laohu.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.LoginActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.ObjectMemoryStore;

public class WelcomeFourFragment extends Fragment {

    private Button startButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_welcome_four, container, false);
        startButton = (Button) v.findViewById(R.id.btn_welcome_four_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity is opened before finish() runs, because getActivity() is still
                // needed to start it and to store the flag.
                ActivityHelper.gotoNextActivity(getActivity(), LoginActivity.class, null);
                ObjectMemoryStore.put(getActivity(), "isEnter", true);
                // Finishing the host activity closes the welcome screens, so Back from the login
                // screen does not return to them.
                getActivity().finish();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same tag string as onPause(), so change both together.
        com.umeng.analytics.MobclickAgent.onPageStart("Welcome4Fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("Welcome4Fragment");
    }
}
