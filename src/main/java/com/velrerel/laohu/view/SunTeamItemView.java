/*
 * Shows one recommended team as a LinearLayout row with its image, name and description, using the
 * item_sunteam_recommend layout. The constructor builds image options that cache in memory and on
 * disk and show defaultResId while loading or on failure, then inflates and adds the row. bind
 * must run before clicks do anything: it stores the team id and click type, fills the views and
 * makes the row clickable. A click then opens one of two screens, depending on clickType.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.SunLifeActivityContentActivity;
import com.velrerel.laohu.activity.SunTeamDetailActivity;
import com.velrerel.laohu.entity.RecommendTeamInfo;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.HashMap;
import java.util.Map;

public class SunTeamItemView extends LinearLayout implements View.OnClickListener {

    /**
     * A value of 1001 opens SunLifeActivityContentActivity with the id in a map, and 1002 opens
     * SunTeamDetailActivity with a SunTeamInfo that has only its id set. Any other value makes
     * clicks do nothing.
     */
    public int clickType = 0;

    private View rootView;
    private String teamId = "";
    
    private ImageView imageView;
    private TextView nameView;
    private TextView descView;
    private DisplayImageOptions imageOptions;
    
    private Context context;
    
    public SunTeamItemView(Context context , int defaultResId) {
    	super(context);
    	imageOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true).cacheOnDisk(true)
        .showImageOnLoading(defaultResId)
        .showImageOnFail(defaultResId)
        .build()
        ;
        this.context = context;
    	rootView = View.inflate(context, R.layout.item_sunteam_recommend, null);
    	rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	addView(rootView);
    }

    public void bind(RecommendTeamInfo teamInfo , int type){

        clickType = type;
        teamId = teamInfo.getId();
        
        // The views are looked up here and not in the constructor, so these fields stay null until
        // bind runs.
        imageView = (ImageView)rootView.findViewById(R.id.img_item_recommend);
        nameView = (TextView)rootView.findViewById(R.id.txt_item_name);
        descView = (TextView)rootView.findViewById(R.id.txt_item_desc);

        // The image loads with the options from the constructor, so the default resource shows
        // until the URL loads or if it fails.
        ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, imageView, teamInfo.getImgUrl());
        
        nameView.setText(teamInfo.getTeam_name());
        descView.setText(teamInfo.getTeam_desc());

        rootView.setClickable(true);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	
    	switch(clickType){
    	case 1001:
        	HashMap<String,String> data = new HashMap<String,String>();
            data.put("id",teamId);
            ActivityHelper.gotoNextActivity(context, SunLifeActivityContentActivity.class, data);
            break;
    	// This case needs no break because it is the last one.
    	case 1002:
    		SunTeamInfo teamInfo = new SunTeamInfo();
    		teamInfo.setId(teamId);
    		Bundle bundle = new Bundle();
            bundle.putSerializable("team_info", teamInfo);
            ActivityHelper.gotoNextActivitySerializable(context, SunTeamDetailActivity.class, bundle);
    	}
    }
    
}
