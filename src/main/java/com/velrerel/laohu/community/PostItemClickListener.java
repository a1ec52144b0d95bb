/*
 * Opens the detail screen for a tapped post, passing the post as a serializable extra with request
 * code 1. The list position is taken as one past the adapter index, so position 3 reads
 * items.get(2); that index is kept in clickedPosition so onActivityResult can replace the item.
 */
package com.velrerel.laohu.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;

class PostItemClickListener implements AdapterView.OnItemClickListener {

    final MyPostFragment fragment;

    PostItemClickListener(MyPostFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.clickedPosition = position - 1;
        ForumDetailInfo info = (ForumDetailInfo) this.fragment.adapter.items.get(position - 1);

        Bundle b = new Bundle();
        b.putSerializable("detailInfo", info);
        ActivityHelper.gotoNextActivitySerializableForResult(this.fragment, SunLifeTalkContentActivity.class, b, 1);

    }
}
