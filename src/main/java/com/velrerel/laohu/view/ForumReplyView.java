/*
 * Row view for one forum reply, showing its images, its nested sub-replies and popups for
 * answering it. bind stores the reply and its listeners, fills the row, refills the imageUrls list
 * that ImageGridAdapter reads, and rebuilds the nested ForumReplyView2 children. bind must run
 * before any click, because the handlers read the fields it sets. Tapping another user's avatar
 * opens a quick menu, whose reply item goes through ReplyHandler to open an input popup. That
 * popup's send button posts the reply, and ReplyResponseListener reports the result back through
 * the same handler. The delete icon confirms through DeleteConfirmListener, and this view's
 * onResponse handles the delete result.
 */
package com.velrerel.laohu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.DoctorDetailActivity;
import com.velrerel.laohu.activity.ImagePagerActivity;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.entity.ForumReplyItemInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NewApi")
public class ForumReplyView extends LinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener,HttpCallback{
	private DelItemChangeListener delItemListener;
	/**
	 * Row index handed back to ItemRemovedListener and ReplyAddedListener so the list knows which
	 * row changed.
	 */
	protected int position;
	ItemRemovedListener itemRemovedListener;
	private View rootView;
	private TextView userNameText,timeText,contentText;
	private ImageView avatar,deleteIcon;
	private DisplayImageOptions imageOptions;
	@SuppressWarnings("rawtypes")
	ArrayList imageUrls=new ArrayList();
	private GridView imageGrid;
	private String userId,imgUrlJson;
	private ImageGridAdapter imageAdapter;
	PopupWindow popupWindow;
	private View quickMenuView,emptyView;
	private TextView replyButton,doctorButton;
	private ForumReplyInfo replyInfo;
	@SuppressLint("HandlerLeak")
	public Handler handler=new ReplyHandler(this);
	
	LinearLayout replyContainer;
	private LinearLayout replyInputContainer;
	DisplayImageOptions adapterOptions;
	/**
	 * replyPopupView is the reply input content. anchorView is the anchor passed to bind, and
	 * showPopup compares against it to choose bottom placement.
	 */
	View replyPopupView,anchorView;
	EditText replyInput;
	private Button sendButton;
	/**
	 * Target of the reply being written: ReplyHandler fills replyToName, fdId, replyToUserId and
	 * replyType from the quick-menu message, and the send click reads them. userName is set to the
	 * current user's name at send time.
	 */
	String replyToName,fdId,replyToUserId,userName=null,replyType;
	ReplyAddedListener replyAddedListener;
	private ImageView typeBadge;
	private String forumId;
	@SuppressWarnings("rawtypes")
	private ArrayList replyItems;
	/**
	 * Loading dialog that DeleteConfirmListener assigns and onResponse dismisses.
	 */
	Dialog progressDialog;
	Context context;
	public ForumReplyView(Context context) {
		super(context);
		this.context=context;
		
		// imageOptions is for the avatar. adapterOptions is read by ImageGridAdapter for remote
		// grid images.
		imageOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_user_avatar).showImageOnFail(R.drawable.default_user_avatar).build();
		adapterOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.img_placeholder).showImageForEmptyUri(R.drawable.img_loading).showImageOnFail(R.drawable.img_placeholder).build();
		rootView=View.inflate(context, R.layout.talk_reply_item, null);
		rootView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(rootView);
		// findViews must follow inflation because it searches rootView. bindListeners must follow
		// findViews because it uses the views found there.
		findViews();
		bindListeners();
	}
	private void bindListeners() {
		replyButton.setOnClickListener(this);
		doctorButton.setOnClickListener(this);
		deleteIcon.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		avatar.setOnClickListener(this);
		imageGrid.setOnItemClickListener(this);
		// The listener returns false, so touches on nested replies still get their normal
		// handling.
		replyContainer.setOnTouchListener(new PassThroughTouchListener(this));
	}
	
	/**
	 * Builds a new focusable popup on every call, holding the given content at full width and
	 * wrapped height, and lets the soft keyboard resize it.
	 */
	void showPopup(View anchorView,View rootView){
		popupWindow = new PopupWindow(context);  
		popupWindow.setContentView(rootView);  
		popupWindow.setFocusable(true);  
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setTouchable(true);  
		popupWindow.setTouchInterceptor(new OutsideTouchListener(this));  
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup));  
		// the reply bar is shown at the bottom, other popups next to their anchor
		if (anchorView==this.anchorView) {
			
			popupWindow.showAtLocation(anchorView,
					Gravity.BOTTOM, 0, 0);	
		}else {
			// The drop-down is offset to the anchor's centre. A 100x60 anchor, for example, puts
			// the popup 50 px right and 30 px up from the anchor's lower left corner.
			popupWindow.showAsDropDown(anchorView, anchorView.getWidth()/2, -anchorView.getHeight()/2);
		}
	}
	private void addReplyView(final ForumReplyView2 forumReplyView2){
		// The context must be an Activity, because the add is queued on its UI thread through
		// AddViewRunnable.
		Activity currentActivity=(Activity) context;
		currentActivity.runOnUiThread(new AddViewRunnable(this, forumReplyView2));
	}
	
	/**
	 * With a null message, the container is rebuilt from replyItems with one ForumReplyView2 per
	 * item, and emptyView is made visible only when there is at least one item. With a message,
	 * the input container is hidden and one new ForumReplyView2 is appended showing that reply
	 * from the current user, leaving existing children in place.
	 */
	private void loadReplies(String message,String replyUserName,String type) {
		if (message==null) {
			replyContainer.removeAllViews();
			if (replyItems!=null&&replyItems.size()>0) {
				emptyView.setVisibility(View.VISIBLE);
			for (int i = 0; i < replyItems.size(); i++) {
				ForumReplyView2 forumReplyView=new ForumReplyView2(context);
				forumReplyView.bindData((ForumReplyItemInfo)replyItems.get(i), this);
				addReplyView(forumReplyView);
			}
			}else {
				emptyView.setVisibility(View.GONE);
			}
		}else {
			replyInputContainer.setVisibility(View.GONE);
			ForumReplyView2 forumReplyView=new ForumReplyView2(context);
			forumReplyView.showReply(userName, replyUserName, UserHelper.getUserInfo(context).getId(), message, type);
			addReplyView(forumReplyView);
		}
	}
	
	private void findViews() {
		// Views come from three inflated layouts: the row itself, the quick menu with the reply
		// and doctor items, and the reply popup with the input and send button. The menu and popup
		// layouts are not attached here, because showPopup places them in a PopupWindow.
		imageAdapter=new ImageGridAdapter(this);
		quickMenuView=View.inflate(context, R.layout.pop_press_photo_view, null);
		replyButton=(TextView) quickMenuView.findViewById(R.id.press_photo_reply);
		doctorButton=(TextView) quickMenuView.findViewById(R.id.press_photo_doctor);
		replyPopupView=View.inflate(context, R.layout.reply_item_reply_view, null);
		avatar=(ImageView) rootView.findViewById(R.id.reply_item_avatar);
		deleteIcon=(ImageView) rootView.findViewById(R.id.reply_item_delete);
		typeBadge=(ImageView) rootView.findViewById(R.id.forum_type_badge);
		contentText=(TextView) rootView.findViewById(R.id.reply_item_content);
		timeText=(TextView) rootView.findViewById(R.id.reply_item_time);
		emptyView=rootView.findViewById(R.id.reply_item_empty);
		userNameText=(TextView) rootView.findViewById(R.id.reply_item_user_name);
		replyContainer=(LinearLayout) rootView.findViewById(R.id.reply_item_container);
		replyInputContainer=(LinearLayout) replyPopupView.findViewById(R.id.reply_input_layout);
		sendButton=(Button) replyPopupView.findViewById(R.id.reply_send_button);
		replyInput=(EditText) replyPopupView.findViewById(R.id.reply_input_edit);
		imageGrid=(GridView) rootView.findViewById(R.id.reply_item_images);
	}
	
	
	final void showToast(String text){
		// The toast is queued on the Activity's UI thread, so callers on other threads can use
		// this.
		Activity currentActivity=(Activity) context;
		currentActivity.runOnUiThread(new ToastRunnable(this, text));
	}
	private void notifyDeleted(){
		// The removed row's position reaches itemRemovedListener on the UI thread.
		Activity currentActivity=(Activity) context;
		currentActivity.runOnUiThread(new ItemRemovedRunnable(this));
	}
	@SuppressWarnings("rawtypes")
	protected void openImagePager(int imageIndex,ArrayList imageUrls){
		// The whole list and the tapped index go to ImagePagerActivity as the extras image_urls
		// and image_index.
		Intent intent=new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", imageIndex);
		context.startActivity(intent);
	}
	/**
	 * replyText is the text of the reply being sent and replyId is this reply's id. ReplyHandler
	 * reads both to build the new sub-reply.
	 */
	String replyText,replyId;
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void bind(ForumReplyInfo forumReplyInfo,int thePosition,View anchorView,ItemRemovedListener itemRemovedListener,ReplyAddedListener replyAddedListener){
		this.anchorView=anchorView;
		this.position=thePosition;
		this.itemRemovedListener=itemRemovedListener;
		this.replyInfo=forumReplyInfo;
		this.replyAddedListener=replyAddedListener;
		
		// Type "1" shows the badge and any other type hides it. An exception while reading the
		// type is logged and leaves the badge as it was.
		try {
			if (forumReplyInfo.getType().equals("1")) {
				typeBadge.setVisibility(View.VISIBLE);
			}else {
				typeBadge.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		replyItems=forumReplyInfo.getReplyItemInfo();
		imgUrlJson=forumReplyInfo.getImg_url();
		imageUrls.clear();
		JSONArray array = null;
		// Null or empty JSON leaves the list empty. Invalid JSON is logged and leaves array null,
		// which the loop's null check turns into zero passes. Elements that can't be read as
		// strings are skipped, so ["a","b"] gives two entries.
		if (imgUrlJson!=null&&!imgUrlJson.equals("")) {
			try {
				array=new JSONArray(imgUrlJson);
			} catch (JSONException e) {
				e.printStackTrace();		
			}
			for (int index = 0; array != null && index < array.length(); index++) {
				try {
					imageUrls.add(array.getString(index));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Nested replies are rebuilt from the new replyItems before the row text is set.
		loadReplies(null,null,null);
		userNameText.setText(forumReplyInfo.getUser_name());
		replyId=forumReplyInfo.getId();
		contentText.setText(forumReplyInfo.getMessage());
		timeText.setText(TimeHelper.getTimeForInt("yyyy-MM-dd HH:mm:ss", forumReplyInfo.getDateline()));
		forumId=forumReplyInfo.getForum_id();
		userId=forumReplyInfo.getUser_id();
		// The delete icon shows only when the reply's author is the logged-in user and a removal
		// listener was given.
		if(userId.equals(((UserInfo)DataHelper.getUserInfoFromMemory(context)).getId()) && itemRemovedListener!=null){
			deleteIcon.setVisibility(View.VISIBLE);
		}else {
			deleteIcon.setVisibility(View.GONE);
		}
		ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, avatar, forumReplyInfo.getUser_img());
		// Setting the adapter again makes the grid reread imageUrls, which was refilled above.
		imageGrid.setAdapter(imageAdapter);
	}
	
	@Override
	public void onResponse(String json) {
		// The delete request's result arrives here. The loading dialog is dismissed first, and a
		// body whose code can't be read gives a server-failure toast. Code "1" removes the row
		// through both listeners, and any other code gives a failure toast. setOnDelItemChange
		// must have been called before a delete succeeds, because delItemListener is called
		// without a null check.
		progressDialog.dismiss();
		String result;
		try {
			result = JsonUtils.getStringFromJson(json, "code");
		} catch (Exception e) {
			showToast("请求服务器失败");
			return;
		}

		if (result.equals(1 + "")) {
			notifyDeleted();
			delItemListener.onDeleted();
			showToast("删除成功");
		} else {
			showToast("删除失败");
		}
		
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reply_send_button:
			// Empty input sends nothing and leaves the popup open. Otherwise a loading dialog is
			// shown and handed to ReplyResponseListener, which dismisses it. fdId, replyToUserId
			// and replyType come from the last 10013 message.
			replyText=replyInput.getText().toString();
			UserInfo userInfo=(UserInfo) DataHelper.getUserInfoFromMemory(context);
			userName=userInfo.getUserName();
			if (!replyText.equals("")) {
				Dialog dialog=DialogUtils.createLoadingDialog(context, "请求数据中");
				dialog.show();
				ApiRequests.sendReply(context, forumId, replyText, fdId, userInfo.getId(), replyToUserId, userName, replyType, new ReplyResponseListener(this, dialog));
			}
			
			break;
		case R.id.press_photo_reply:
			popupWindow.dismiss();
			// No reply is offered to one's own reply. For another user, the target's name and id,
			// this reply's id as fdId, and the reply type are bundled and sent as 10013 so that
			// ReplyHandler opens the input popup.
			if (!userId.equals(UserHelper.getUserInfo(context).getId())) {
				
				Message message=this.handler.obtainMessage();
				Bundle bundle=new Bundle();
				bundle.putString("userName", userNameText.getText().toString());
				bundle.putString("userId", userId);
				bundle.putString("fdId", replyId);
				bundle.putString("b_type", replyInfo.getType());
				message.setData(bundle);
				message.what=10013;
				handler.sendMessage(message);
			}
			break;
		case R.id.press_photo_doctor:
			popupWindow.dismiss();
			// Opens the doctor detail screen for the reply's author, keyed by user_id.
			HashMap params=new HashMap();
			params.put("user_id", replyInfo.getUser_id());
			ActivityHelper.gotoNextActivity(context, DoctorDetailActivity.class, params);
			break;
		case R.id.reply_item_avatar:
			// Tapping one's own avatar opens nothing. For another user, the menu's doctor item is
			// shown only when the reply type is "1".
			if (!userId.equals(UserHelper.getUserInfo(context).getId())) {
				
				if (replyInfo.getType().equals("1")) {
					doctorButton.setVisibility(View.VISIBLE);
				}else {
					doctorButton.setVisibility(View.GONE);
				}
				showPopup(avatar, quickMenuView);
			}
			break;
		case R.id.reply_item_delete:
			// Deletion starts only after confirmation, through DeleteConfirmListener.
			DialogUtils.createConfirmDialog(context, "是否删除这条回复?", "删除", new DeleteConfirmListener(this));
			
			break;
		default:
			break;
		}
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The tapped grid position indexes imageUrls directly, because the adapter shows the
		// entries in list order.
		openImagePager(position,imageUrls);
	}

	public void setOnDelItemChange(DelItemChangeListener delItemChangeListener){
		this.delItemListener=delItemChangeListener;
	}
}
