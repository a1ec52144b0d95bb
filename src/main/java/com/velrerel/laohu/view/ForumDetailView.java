/*
 * Card view for one forum post in a list. The constructor inflates the item layout, gives it full
 * width and caches its child views, so bindDetail must follow construction and can be called again
 * to rebind the same card. bindDetail fills the views from a ForumDetailInfo and parses up to
 * three preview images from the post's JSON image array. It keeps the post id and the raw image
 * JSON so that a click on the body can open the content screen with them. A click on the like icon
 * changes only the icon and count shown on screen.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.StringHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.utils.ImageLoaderManager;

import org.json.JSONArray;
import org.json.JSONException;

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
		
		// AbsListView params let this view be returned directly as a list row, while the inflated
		// child gets plain LinearLayout params inside it.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rootView=View.inflate(context, R.layout.sun_life_talk_list_item, null);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		bindViews();
		addView(rootView);
	}
	private void bindViews() {
		// Avatars show the default user avatar while loading and on failure. Post images show a
		// placeholder while loading and on failure, and a separate drawable for an empty URI. Both
		// cache in memory and on disk.
		avatarOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_user_avatar).showImageOnFail(R.drawable.default_user_avatar).build();
		imageOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.img_placeholder).showImageForEmptyUri(R.drawable.img_loading).showImageOnFail(R.drawable.img_placeholder).build();
		zanIcon=(ImageView) rootView.findViewById(R.id.forum_item_zan_icon);
		typeBadge=(ImageView) rootView.findViewById(R.id.forum_type_badge);
		userNameText=(TextView) rootView.findViewById(R.id.forum_item_user_name);
		addTimeText=(TextView) rootView.findViewById(R.id.forum_item_add_time);
		titleText=(TextView) rootView.findViewById(R.id.forum_item_title);
		contentText=(TextView) rootView.findViewById(R.id.forum_item_content);
		collectCountText=(TextView) rootView.findViewById(R.id.forum_item_collect_count);
		zanCountText=(TextView) rootView.findViewById(R.id.forum_item_zan_count);
		replyCountText=(TextView) rootView.findViewById(R.id.forum_item_reply_count);
		avatar=(ImageView) rootView.findViewById(R.id.forum_item_avatar);
		imageContainer=(LinearLayout) rootView.findViewById(R.id.forum_item_images);
	}
	
	@SuppressWarnings("deprecation")
	public void bindDetail(ForumDetailInfo detailInfo){
		imgsJson=detailInfo.getFimgs();
		detailId=detailInfo.getId();
		// Clearing first makes a reused card drop the previous post's images before new ones are
		// added.
		imageContainer.removeAllViews();
		JSONArray array = null;
		// An empty image string adds no images, and array stays null and is not read afterwards.
		if (imgsJson.equals("")) {
		} else {
			try {
				array = new JSONArray(imgsJson);
			} catch (JSONException e) {
				// Unparsable JSON is logged and replaced with an empty array, so the loop below
				// adds nothing.
				e.printStackTrace();
				array = new JSONArray();
			}
			// at most three preview images
			int theSize=array.length()>3?3:array.length();
			// Five URLs, for example, give theSize 3, so only indexes 0 to 2 are shown. An element
			// that can't be read as a string is logged and skipped while the rest still load.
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
		// Type "1" shows the badge and any other type hides it. An exception while reading the
		// type, such as from a null type, is logged and leaves the badge as it was.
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
		// The add time is formatted as year-month-day through TimeHelper.
		addTimeText.setText(TimeHelper.getTimeForInt("yyyy-MM-dd", detailInfo.getAdd_time()));
		titleText.setText(detailInfo.getForum_title());
		// Two full-width spaces are prefixed to indent the first line of the body text.
		contentText.setText("　　"+detailInfo.getForum_text());
		collectCountText.setText(detailInfo.getCollect_count());
		zanCountText.setText(detailInfo.getZan_num());
		replyCountText.setText(detailInfo.getReply_count());
		// The avatar loads asynchronously through the shared image loader with the avatar options
		// set up in bindViews.
		ImageLoaderManager.getInstance(context).displayImageWithListener(avatarOptions, avatar, detailInfo.getUimg());
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The body click passes the post id and the raw image JSON under the keys id and imgs.
		// StringHelper.getMap pairs the two parallel arrays by index.
		case R.id.forum_item_body:
			String[] keys={"id","imgs"};
			String[] values={detailId,imgsJson};
			ActivityHelper.gotoNextActivity(context, SunLifeTalkContentActivity.class, StringHelper.getMap(keys, values));
			break;
		case R.id.forum_item_zan_icon:
			// A like sets the shown count to 1 and switches to the filled icon, whatever the
			// previous count was, without a server request.
			zanCountText.setText("1");
			zanIcon.setImageResource(R.drawable.ic_zan_on);
			break;
		default:
			break;
		}
	}
}
