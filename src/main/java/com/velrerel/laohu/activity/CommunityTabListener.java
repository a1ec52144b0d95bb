/*
 * Switches the community screen's fragment container between three tab pages when a radio tab is
 * checked. Each switch builds a fresh fragment, stores it in the matching activity field and hands
 * it to FragmentHelper.goNextFragment for the frament_container view, so a tab never reuses an
 * earlier fragment instance.
 */
package com.velrerel.laohu.activity;

import android.widget.RadioGroup;

import com.velrerel.laohu.R;
import com.velrerel.laohu.community.ForumListFragment;
import com.velrerel.laohu.community.MyPostFragment;
import com.velrerel.laohu.community.MyReplyFragment;
import com.velrerel.laohu.helper.FragmentHelper;

/**
 * 选项卡切换的監听器
 */
class CommunityTabListener implements RadioGroup.OnCheckedChangeListener {

    final LeftMenuMyConmunityActivity activity;

    CommunityTabListener(LeftMenuMyConmunityActivity leftMenuMyConmunityActivity) {
        activity = leftMenuMyConmunityActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        // Unknown ids change nothing. Each tab has its own field, so the activity holds the latest
        // instance of every tab opened so far, not only the visible one.
        switch (checkedId) {
            // 我的帖子
            case R.id.my_community_radio_bbs_article:
                activity.communityFragment = new MyPostFragment();
                FragmentHelper.goNextFragment(activity.getFragmentManager(), R.id.frament_container, activity.communityFragment);
                break;
            // 论坛列表
            case R.id.my_community_radio_bbs:
                activity.secondaryFragment = new ForumListFragment();
                FragmentHelper.goNextFragment(activity.getFragmentManager(), R.id.frament_container, activity.secondaryFragment);
                break;
            // 我的回帖
            case R.id.my_community_radio_bbs_reply:
                activity.thirdFragment = new MyReplyFragment();
                FragmentHelper.goNextFragment(activity.getFragmentManager(), R.id.frament_container, activity.thirdFragment);
                break;
            default:
                break;

        }

    }
}
