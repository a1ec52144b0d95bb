package com.velrerel.laohu.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.StringHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.utils.ImageLoaderManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A header view for a forum post: the author, title, text, counters and at most three preview
 * images.
 */
public class ForumDetailView extends LinearLayout implements View.OnClickListener{
	private View rootView;
	private ImageView avatar,zanIcon,typeBadge;
	private TextView userNameText,addTimeText,titleText,contentText,collectCountText,replyCountText,zanCountText;
	private DisplayImageOptions avatarOptions,imageOptions;
	private String imgsJson=null;
	private LinearLayout imageContainer;
	private String detailId;
	private Context context;
	public ForumDetailView(Context context) {
		super(context);
		this.context=context;
		
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rootView=View.inflate(context, 2130903203, null);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		bindViews();
		addView(rootView);
	}
	private void bindViews() {
		avatarOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(2130837833).showImageOnFail(2130837833).build();
		imageOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(2130837641).showImageForEmptyUri(2130837642).showImageOnFail(2130837641).build();
		zanIcon=(ImageView) rootView.findViewById(2131100366);
		typeBadge=(ImageView) rootView.findViewById(2131099890);
		userNameText=(TextView) rootView.findViewById(2131100358);
		addTimeText=(TextView) rootView.findViewById(2131100359);
		titleText=(TextView) rootView.findViewById(2131100360);
		contentText=(TextView) rootView.findViewById(2131100362);
		collectCountText=(TextView) rootView.findViewById(2131100364);
		zanCountText=(TextView) rootView.findViewById(2131100367);
		replyCountText=(TextView) rootView.findViewById(2131100368);
		avatar=(ImageView) rootView.findViewById(2131100357);
		imageContainer=(LinearLayout) rootView.findViewById(2131100363);
	}
	
	@SuppressWarnings("deprecation")
	public void bindDetail(ForumDetailInfo detailInfo){
		imgsJson=detailInfo.getFimgs();
		detailId=detailInfo.getId();
		imageContainer.removeAllViews();
		JSONArray array = null;
		// An empty string means no images. Otherwise fimgs is read as a JSON array of image URLs.
		if (imgsJson.equals("")) {
		} else {
			try {
				array = new JSONArray(imgsJson);
			} catch (JSONException e) {
				e.printStackTrace();
				array = new JSONArray();
			}
			// at most three preview images
			int theSize=array.length()>3?3:array.length();
			// For example, five URLs show the first three, and two URLs show both.
			for (int index = 0; index < theSize; index++) {
				try {
					ImageItemView imageItemView=new ImageItemView(context,imageOptions);
					imageItemView.loadImage(array.getString(index));
					imageContainer.addView(imageItemView);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		try {
			if (detailInfo.getType().equals("1")) {
					typeBadge.setVisibility(View.VISIBLE);
				}else {
					typeBadge.setVisibility(View.GONE);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		userNameText.setText(detailInfo.getUname());
		addTimeText.setText(TimeHelper.getTimeForInt("yyyy-MM-dd", detailInfo.getAdd_time()));
		titleText.setText(detailInfo.getForum_title());
		// The leading full-width spaces indent the first line by two characters.
		contentText.setText("　　"+detailInfo.getForum_text());
		collectCountText.setText(detailInfo.getCollect_count());
		zanCountText.setText(detailInfo.getZan_num());
		replyCountText.setText(detailInfo.getReply_count());
		ImageLoaderManager.getInstance(context).displayImageWithListener(avatarOptions, avatar, detailInfo.getUimg());
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Opens the full post, passing its id and the raw image JSON.
		case 2131100361:
			String[] keys={"id","imgs"};
			String[] values={detailId,imgsJson};
			ActivityHelper.gotoNextActivity(context, SunLifeTalkContentActivity.class, StringHelper.getMap(keys, values));
			break;
		case 2131100366:
			// Marks the like locally by setting the count to "1"; no request is sent here.
			zanCountText.setText("1");
			zanIcon.setImageResource(2130837564);
			break;
		default:
			break;
		}
	}
}
