/*
 * Shows one forum post passed in through the intent extra "detailInfo", fills a header view with
 * its author, time, title, text and image grid, and pages its replies into a CustomListView
 * through ApiRequests.getReplyList, whose JSON answer arrives in onResponse. Like and favorite
 * taps go through ApiRequests.setZan and setFavorite; their callbacks flip isZanned or isCollected
 * and then update both the shown counters and detailInfo. A bottom PopupWindow holds the reply
 * editor, where picked camera or gallery images are tracked in selectedImagePaths in the same
 * order as their thumbnails in imageGrid. Many UI updates are routed through the Handler's numeric
 * message codes. detailInfo, with any changed counts, is returned to the caller on back.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ForumReplyAdapter2;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.NetworkUtils;
import com.velrerel.laohu.utils.BitmapUtils;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.PhotoSaver;
import com.velrerel.laohu.view.CustomListView;
import com.velrerel.laohu.view.CustomListView.OnLoadMoreListener;
import com.velrerel.laohu.view.CustomListView.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛详情页面
 *
 */
public class SunLifeTalkContentActivity extends BaseActivity implements HttpCallback {

    /**
     * Request code sent with the ACTION_GET_CONTENT intent and matched in onActivityResult to tell
     * a gallery pick from a camera shot.
     */
    private static final int IMAGE_PICKER = 1007;

    /**
     * Request code sent with the ACTION_IMAGE_CAPTURE intent and matched in onActivityResult.
     */
    private static final int IMAGE_CAPTURE = 1006;

		
	private RelativeLayout commentLayout;
	private ImageView emojiToggle;
	private Button sendButton;
	private EditText replyInput;
	private LinearLayout contentContainer;
	
	
	/**
	 * Post being shown. updateZanState, updateCollectState and updateReplyCount edit its counters
	 * in place, and onBackPressed hands it back to the caller.
	 */
	ForumDetailInfo detailInfo;	//详情对象
	
	private PopupWindow replyPopup; //回复弹出的editText对话框
	CustomListView replyListView;
	private ImageView backButton;
	
	private TextView userNameText;//帖子用户昵称
	private TextView timeText;//发帖时间
	private TextView titleTextView; //帖子标题
	private TextView contentText;	//帖子内容
	private TextView collectText;	//帖子被收藏量
	private TextView zanText;		//帖子被赞量
	 
	private TextView replyCountText;		//回复数
	
	private LinearLayout zanLayout,collectLayout;
	
	TextView emptyText;
	private ImageView avatarView;
	private ImageView expertBadge;
	private GridView thumbnailGrid;
	private ImageView zanIcon;
	private ImageView collectIcon;
	
	private LinearLayout cameraOption;
	private LinearLayout galleryOption;
	private View dialogView;		// 用户上传照片的dialog的view
	AlertDialog pickerDialog; //照片上传的dialog

	GridLayout imageGrid;	//待上传图片的缩略图网格
	ImageView addImageButton;	//添加上传图片的按钮

	private TextView titleText;
	
	private UserInfo currentUser; //用户信息实体类
	private DisplayImageOptions avatarOptions;
	DisplayImageOptions postImageOptions;
	protected String senderName;
	private Dialog loadingDialog;
	
	ForumReplyAdapter2 replyAdapter;
	boolean isZanned = false;	//是否点过赞
	boolean isCollected = false;	//是否收藏过
	@SuppressWarnings("rawtypes")
	private ArrayList replyList;
	/**
	 * Set to true only when the last reply-list response had code "1"; while false, pulling for
	 * more just ends the loading state.
	 */
	private boolean hasData = false;
	/**
	 * Zero-based page number sent to the server; loadPage resets it or steps it by one.
	 */
	int pageIndex = 0;
	private int pageSize = 10;// 分页大小
	/**
	 * 0 means the last request was a refresh, so refreshAdapter replaces the list; any other value
	 * appends.
	 */
	int loadMode = 0;
	private String forumId;
	private String imagesJson;
	private String userName;
	private String addTime;//发布时间
	private String forumTitle;
	private String zanNum;
	private String replyCount;
	private String collectCount;
	private String forumText;
	/**
	 * Parsed in initData, where "0" means the post is already collected; updateCollectState writes
	 * "0" or "1" back to detailInfo with the same meaning.
	 */
	private String isKeep;
	private String userImageUrl;
	/**
	 * Parsed in initData, where 0 means not yet liked and any other number means liked.
	 */
	private String checkZan;
	private LinearLayout emojiLayout;
	private View popupView;
	private View headerView;
	
	/**
	 * Grid position that the picked image will fill. When it equals the last child (the add
	 * button), addImageThumbnail inflates a new item; otherwise it reuses the existing child at
	 * that position.
	 */
	private int selectedImageIndex;		// 请求打开相册或相机的时候所点击的ImageView的索引
	
	/**
	 * Created with the no-argument constructor while the activity is built, so messages run on the
	 * main thread. Network callbacks post codes here so the view changes happen on that thread.
	 */
	@SuppressLint("HandlerLeak") Handler handler = new Handler() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1001:
					// Code 1001 expects msg.obj to be a Map holding a Boolean under "isUpdate"; a
					// true value lowers the reply count by one.
					Map updateResult = (Map) msg.obj;
					boolean updateReplyResult = (Boolean) updateResult.get("isUpdate");
					if (updateReplyResult) {
						updateReplyCount(false);
					}
					break;
				case 1002:
					openInputPopup();
					break;
				case 1003:
					submitReply();
					updateReplyCount(true);
					break;
				case 1004:
					refreshAdapter();
					break;
				case 1005:
					break;
				case 1006:
					// Code 1006 comes from a thumbnail click with the clicked position in msg.obj.
					// Nothing opens when the post had no image URLs.
					if(imageUrls.size() > 0) {
						openImagePager((Integer) msg.obj, imageUrls);
					}
					break;
				case 1007:
					showToast(getResources().getString(R.string.delReplyFailed));
					break;

				case 1008:
					emptyText.setVisibility(View.VISIBLE);
					break;
				case 1009:
					emptyText.setVisibility(View.GONE);
					thumbnailGrid.setVisibility(View.VISIBLE);
					break;
				// ForumReplyAdapter2 sends 1010 after one of my replies is deleted and 1011 with
				// the position of a reply that got a nested reply.
				case 1010:
					updateReplyCount(false);
					break;
				case 1011:
					replyListView.setSelection((Integer) msg.obj);
					break;
				case 3001:
					zanIcon.setImageResource(R.drawable.laok_forum_icon_zaned);
					isZanned = true;
					// The counter text is cast to String and parsed, so it must hold a plain
					// integer, e.g. "12" becomes "13".
					String zanNum = (String) zanText.getText();
					zanNum = String.valueOf(Integer.parseInt(zanNum) + 1);
					zanText.setText(zanNum);
					break;
					
				case 3002:
					zanIcon.setImageResource(R.drawable.laok_forum_icon_detail_like_off);
					isZanned = false;
					String zanNum2 = (String) zanText.getText();
					zanNum2 = String.valueOf(Integer.parseInt(zanNum2) - 1);
					zanText.setText(zanNum2);
					break;
				case 3003:
					showToast("您的赞量已达今日上限。");
					break;
				case 3004:
					zanIcon.setImageResource(R.drawable.laoh_forum_favorit);
					isCollected = true;
					String favorNum = (String) collectText.getText();
					favorNum = String.valueOf(Integer.parseInt(favorNum) + 1);
					collectText.setText(favorNum);
					break;
				case 3005:
					String deFavorNum = (String) collectText.getText();
					deFavorNum = String.valueOf(Integer.parseInt(deFavorNum) - 1);
					collectText.setText(deFavorNum);
					zanIcon.setImageResource(R.drawable.laok_forum_icon_detail_unfavorit);
					isCollected = false;

					break;
				case 3006:
					showToast("你已经收藏了本贴");
				default:
					break;
			}
		};
	};
	/**
	 * Local file paths of images chosen for the reply. Index i matches child i of imageGrid, which
	 * keeps the add button after them. Cleared by submitReply.
	 */
	ArrayList selectedImagePaths = new ArrayList();	// 上传到服务器的图片原始路径集合
	/**
	 * Image URLs parsed from the post's fimgs JSON array; the header grid shows them and the pager
	 * opens them by position.
	 */
	ArrayList imageUrls = new ArrayList();
	private String replyContent;	// 即将提交到服务器的回复内容
	private TalkImageAdapter thumbnailAdapter;
	
	@Override
    public int setCurrentActivityResource() {
		return R.layout.activity_sunlifetalkcontent;
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public void initView() {
		// Inflated once and reused as the picker dialog's content; cameraOption and galleryOption
		// live inside it.
		dialogView = View.inflate(this, R.layout.layout_image_picker_dialog, null);
		cameraOption = (LinearLayout) dialogView.findViewById(R.id.ll_open_camera);
		galleryOption = (LinearLayout) dialogView.findViewById(R.id.ll_open_gallery);
		backButton = (ImageView) findViewById(R.id.agi_left);
		titleText = (TextView) findViewById(R.id.agi_center);
		avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.laoh_defaultheadicon)
				.showImageOnFail(R.drawable.laoh_defaultheadicon).build();
		postImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.talk_forum_default_bg)
				.showImageForEmptyUri(R.drawable.talk_forum_default_bg_empty)
				.showImageOnFail(R.drawable.talk_forum_default_bg)
				.build();
		
		// The adapter is given the handler so it can post message codes back to this activity.
		replyAdapter = new ForumReplyAdapter2(context, handler, parentView);
		thumbnailAdapter = new TalkImageAdapter(this);
		popupView = View.inflate(this, R.layout.layout_input_popup, null);
		
		// The post header is inflated on its own and then inserted into contentContainer at the
		// end of this method.
		headerView = View.inflate(this, R.layout.activity_sunlifetalk_post, null);
		expertBadge = (ImageView) headerView.findViewById(R.id.iv_expert_badge);
		// These views belong to the reply popup, not the activity layout, so they exist even
		// before the popup is first shown.
		emptyText = (TextView) popupView.findViewById(R.id.tv_empty_remind);
		imageGrid = (GridLayout) popupView.findViewById(R.id.imageGridView);
		addImageButton = (ImageView) popupView.findViewById(R.id.iv_add_image);
		
		userNameText = (TextView) headerView.findViewById(R.id.tiid_nick);
		timeText = (TextView) headerView.findViewById(R.id.tiid_time);
		titleTextView = (TextView) headerView.findViewById(R.id.tiid_title);
		contentText = (TextView) headerView.findViewById(R.id.tiid_content);
		
		collectText = (TextView) findViewById(R.id.tv_collect_count);
		zanText = (TextView) findViewById(R.id.tv_zan_count);
		replyCountText = (TextView) findViewById(R.id.tv_reply_count);
		
		zanLayout = (LinearLayout) findViewById(R.id.ll_zan_count);
		collectLayout = (LinearLayout) findViewById(R.id.ll_collect_count);
		emojiLayout = (LinearLayout) popupView.findViewById(R.id.ll_face);
		commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		
		zanIcon = (ImageView) findViewById(R.id.iv_zan_icon);
		collectIcon = (ImageView) findViewById(R.id.iv_collect_icon);
		
		avatarView = (ImageView) headerView.findViewById(R.id.tiid_header);
		thumbnailGrid = (GridView) headerView.findViewById(R.id.ll_img_con_);
		replyListView = (CustomListView) findViewById(R.id.comment);
		contentContainer = (LinearLayout) findViewById(R.id.FORUM_RELATED_POSTS_BUTTON);
		contentContainer.addView(headerView);

		emojiToggle = (ImageView) popupView.findViewById(R.id.iv_emoji);
		sendButton = (Button) popupView.findViewById(R.id.btn_send);
		replyInput = (EditText) popupView.findViewById(R.id.et_input);
	}

	@Override
	public void initData() {
		titleText.setText("查看帖子");
		try {
			// Any failure in this block, such as a missing extra, is caught at the bottom, and the
			// remaining steps, including the first page load, are skipped.
			detailInfo = (ForumDetailInfo) this.getIntent().getExtras().get("detailInfo");
			
			if(detailInfo.getType().equals("1")) {
				expertBadge.setVisibility(View.VISIBLE);
			} else {
				expertBadge.setVisibility(View.GONE);
			}
			
			forumId = detailInfo.getId();
			imagesJson = detailInfo.getFimgs();
			userName = detailInfo.getUname();
			addTime = detailInfo.getAdd_time();
			forumTitle = detailInfo.getForum_title();
			zanNum = detailInfo.getZan_num();
			replyCount = detailInfo.getReply_count();
			collectCount = detailInfo.getCollect_count();
			forumText = detailInfo.getForum_text();
			isKeep = detailInfo.getIs_keep();
			userImageUrl = detailInfo.getUimg();
			checkZan = detailInfo.getCheck_zan();
			
			// An empty fimgs string means the post has no images, so imageUrls stays empty.
			if (!detailInfo.getFimgs().equals("")) {
				JSONArray array = null;
				try {
					array = new JSONArray(imagesJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				for (int i = 0; i < array.length(); i++) {
					try {
						imageUrls.add(array.getString(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			thumbnailGrid.setAdapter(thumbnailAdapter);
			// Shown before the first request. onResponse dismisses it when any reply-list answer
			// arrives.
			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
			loadingDialog.show();
			currentUser = UserHelper.getUserInfo(this);
			
			// Example: is_keep "0" gives isCollected true and the filled favorite icon; "1" gives
			// the empty icon.
			if(Integer.parseInt(isKeep)== 0) {
				isCollected = true;
				collectIcon.setImageResource(R.drawable.laoh_forum_favorit);
			} else {
				isCollected = false;
				collectIcon.setImageResource(R.drawable.laok_forum_icon_detail_unfavorit);
			}
			if(Integer.parseInt(checkZan)== 0) {
				isZanned = false;
				zanIcon.setImageResource(R.drawable.laok_forum_icon_detail_like_off);
			} else {
				isZanned = true;
				zanIcon.setImageResource(R.drawable.laok_forum_icon_zaned);
			}
			ImageLoaderManager.getInstance(context).displayImageWithListener(avatarOptions, avatarView, userImageUrl);
			userNameText.setText(userName);
			timeText.setText(TimeHelper.getTimeForInt("yyyy-MM-dd", addTime));
			titleTextView.setText(forumTitle);
			// 收藏量
			collectText.setText(collectCount);
			// 赞量
			zanText.setText(zanNum);
			// 回复数量
			replyCountText.setText(replyCount);
			// Two full-width spaces indent the first line of the post text, as is usual for
			// Chinese paragraphs.
			contentText.setText("　　" + forumText);
	
			// Mode 0 starts the reply list at page 0. The answer comes back through this
			// activity's onResponse.
			loadPage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 请求一页回复列表
	 * 0为刷新（从第一页开始），其他为加载下一页
	 */
	void loadPage(int loadMode) {
		// Example: a refresh sends page 0; three load-more calls after it send pages 1, 2 and 3.
		this.loadMode = loadMode;
		if (this.loadMode == 0) {
			pageIndex = 0;
		} else {
			pageIndex += 1;
		}
		ApiRequests.getReplyList(this, forumId, String.valueOf(pageIndex),
				String.valueOf(pageSize), currentUser.getId(), this);
	}
	
	@Override
	public void initListener() {
		cameraOption.setOnClickListener(clickListener);
		galleryOption.setOnClickListener(clickListener);
		backButton.setOnClickListener(this);
		zanLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		addImageButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		emojiToggle.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		
		thumbnailGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Message msg = Message.obtain();
				msg.what = 1006;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		});
		
		replyListView.setAdapter(replyAdapter);
		replyListView.enableLoadMore();
		replyListView.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh() {
				loadPage(0);
			}
		});
		replyListView.setOnLoadListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// hasData is false after any non-"1" answer, so the list only stops its loading
				// indicator instead of asking for another page.
				if (hasData) {
					loadPage(1);
				} else {
					finishLoading(replyListView);
				}
			}
		});
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void finishLoading(final CustomListView listView) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listView.replyRefresh();
				listView.delayRefresh(false);
				listView.delayLoad(false);
			}
		});
	}
	
	/**
	 * true shows the stored count unchanged. false lowers both the label and detailInfo by one,
	 * e.g. reply_count "5" becomes "4" in both.
	 */
	private void updateReplyCount(boolean toUpdate) {
		int replyCountNum = Integer.parseInt(detailInfo.getReply_count());
		if (toUpdate) {
			replyCountText.setText(String.valueOf(replyCountNum));
		} else {
			replyCountText.setText(String.valueOf(replyCountNum - 1));
			detailInfo.setReply_count(String.valueOf(replyCountNum - 1));
		}
	}
	
	@SuppressWarnings("unchecked")
	final void refreshAdapter() {
		if (loadMode == 0) {
			replyAdapter.replies.clear();
		}
		replyAdapter.replies.addAll(replyList);
		replyAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 按当前点赞状态更新帖子的赞数和图标
	 */
	final void updateZanState() {
		// Called after isZanned has already been flipped, so true means the post was just liked.
		// Example: zanText "12" becomes "13" and check_zan becomes "1". The label and detailInfo
		// are each changed from their own current value.
		String zanCountText = (String) zanText.getText();
		if (isZanned) {
			detailInfo.setCheck_zan("1");
			detailInfo.setZan_num(Integer.parseInt(detailInfo.getZan_num()) + 1 + "");
			zanIcon.setImageResource(R.drawable.laok_forum_icon_zaned);
			zanText.setText(String.valueOf(Integer.parseInt(zanCountText) + 1));
		} else {
			detailInfo.setCheck_zan("0");
			detailInfo.setZan_num(Integer.parseInt(detailInfo.getZan_num()) - 1 + "");
			zanIcon.setImageResource(R.drawable.laok_forum_icon_detail_like_off);
			zanText.setText(String.valueOf(Integer.parseInt(zanCountText) - 1));
		}
	}
	
	/**
	 * 按当前收藏状态更新帖子的收藏数和图标
	 */
	final void updateCollectState() {
		// Called after isCollected has been flipped. Collecting writes is_keep "0" and adds one;
		// uncollecting writes "1" and subtracts one. Example: "7" becomes "8".
		String collectCountText = (String) collectText.getText();
		if (isCollected) {
			detailInfo.setIs_keep("0");
			detailInfo.setCollect_count(Integer.parseInt(detailInfo.getCollect_count()) + 1 + "");
			collectIcon.setImageResource(R.drawable.laoh_forum_favorit);
			collectText.setText(String.valueOf(Integer.parseInt(collectCountText) + 1));
		} else {
			detailInfo.setIs_keep("1");
			detailInfo.setCollect_count(Integer.parseInt(detailInfo.getCollect_count()) - 1 + "");
			collectIcon.setImageResource(R.drawable.laok_forum_icon_detail_unfavorit);
			collectText.setText(String.valueOf(Integer.parseInt(collectCountText) - 1));
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A cancelled camera or gallery screen leaves the selection unchanged.
		if(resultCode != Activity.RESULT_CANCELED) {
			if(requestCode == IMAGE_CAPTURE) {		// 请求相机
				// The current time in milliseconds names the saved JPEG, so each shot gets its own
				// file.
				final String imageName = String.valueOf(System.currentTimeMillis());
				if(data != null) {
					// The camera returns a small bitmap in the "data" extra. It is saved under the
					// app's files directory, and the path rebuilt from the same pieces is recorded
					// for upload.
					Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
					if(bitmap != null) {
						PhotoSaver.saveBitmapAsJpeg(getFilesDir()
								.getAbsolutePath(), bitmap, imageName);
						String path = getFilesDir().getAbsolutePath()
								+ PhotoSaver.photoDir
								+ imageName + ".JPEG";
						selectedImagePaths.add(path);
						addImageThumbnail(BitmapUtils.resizeBitmap(bitmap,
								addImageButton.getWidth(),
								addImageButton.getHeight()));
					}
				}
			} else if(data != null && requestCode == IMAGE_PICKER) {		// 请求相册
				// The gallery image is decoded from its content Uri only to make a thumbnail. The
				// file path resolved by BitmapUtils is what gets uploaded later.
				Uri uri = data.getData();
				if(uri != null) {
					ContentResolver resolver = getContentResolver();
					Bitmap thumbnail = null;
					InputStream imageStream = null;
					try {
						imageStream = resolver.openInputStream(uri);
						thumbnail = BitmapFactory.decodeStream(imageStream);
					} catch(FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if(imageStream != null) {
							try {
								imageStream.close();
							} catch(IOException e) {
								e.printStackTrace();
							}
						}
					}
					String realPath = BitmapUtils.getRealPathFromUri(this, uri);
					selectedImagePaths.add(realPath);
					// Reaching nine selected paths hides the add button, so no further picks can
					// start.
					if(selectedImagePaths.size() == 9) {
						addImageButton.setVisibility(View.GONE);
					}
					addImageThumbnail(BitmapUtils.resizeBitmap(thumbnail, addImageButton.getWidth(), addImageButton.getHeight()));
				}
			}
		}
	}
	
	/**
	 * 打开图片查看器
	 */
	protected void openImagePager(int position, ArrayList imageUrls) {
		// Opens the pager at the tapped position, with the whole URL list passed as an extra.
		Intent it = new Intent(context, ImagePagerActivity.class);
		it.putExtra("image_urls", imageUrls);
		it.putExtra("image_index", position);
		context.startActivity(it);
	}
	
	/**
	 * 显示选择图片来源（相机或相册）的对话框
	 */
	void showPickerDialog(int index) {
		// Records which grid slot the pick is for. The dialog is built on the first call and
		// reused afterwards.
		selectedImageIndex = index;
		if(pickerDialog == null) {
			pickerDialog = new AlertDialog.Builder(this).create();
			pickerDialog.setView(dialogView);
		}
		pickerDialog.show();
	}
	
	/**
	 * 向图片网格添加一个缩略图
	 */
	public void addImageThumbnail(Bitmap thumbnailBitmap) {
		// Nine recorded paths is the limit; at that point the add button is hidden.
		if(selectedImagePaths.size() == 9) {
			addImageButton.setVisibility(View.GONE);
		}
		View thumbnailItem = null;
		// The add button is always the last child. When it was tapped, a new item is inflated;
		// otherwise the tapped child is reused and its image replaced.
		if(selectedImageIndex == imageGrid.getChildCount() - 1) {
			thumbnailItem = View.inflate(this, R.layout.layout_selected_image_item, null);
		} else {
			thumbnailItem = imageGrid.getChildAt(selectedImageIndex);
		}
		ImageView thumbnailView = (ImageView) thumbnailItem.findViewById(R.id.iv_thumbnail);
		ImageView deleteButton = (ImageView) thumbnailItem.findViewById(R.id.iv_remove);
		// The listeners keep the item view, not an index, because removals shift positions.
		deleteButton.setOnClickListener(new RemoveImageListener(thumbnailItem));
		thumbnailView.setImageBitmap(thumbnailBitmap);
		thumbnailView.setOnClickListener(new PreviewListener(thumbnailItem));
		if(selectedImageIndex == imageGrid.getChildCount() - 1) {
			// The path was added before this call, so size - 1 is the slot just before the add
			// button. Example: grid [img0, add] and two paths puts the new item at 1 and moves add
			// to 2.
			imageGrid.addView(thumbnailItem, selectedImagePaths.size() - 1);
			// Message 1009 hides the empty-grid hint and shows the header image grid.
			handler.sendEmptyMessage(1009);
		}
	}
	
	/**
	 *  数据装载
	 */
	@Override
	public void onResponse(String responseStr) {
		// Also the reply-list callback for later refreshes and page loads. An unreadable code ends
		// loading with a server error toast.
		loadingDialog.dismiss();
		String code;
		try {
			code = JsonUtils.getStringFromJson(responseStr, "code");
		} catch (Exception e) {			// 发生异常则弹出网络异常提示
			showToast("访问服务器失败");
			finishLoading(replyListView);
			return;
		}
		hasData  = false;
		// Code "1" means a page arrived: data.Data is parsed into ForumReplyInfo objects and
		// merged on the main thread through message 1004. Any other code marks the list as having
		// no more pages.
		if (code.equals("1")) {
			hasData  = true;
			replyListView.noMore = false;
			String data = JsonUtils.getStringFromJson(responseStr, "data");
			data = JsonUtils.getStringFromJson(data, "Data");
			ArrayList list = JsonUtils.parseJsonArray(data);
			replyList = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				ForumReplyInfo replyInfo = new ForumReplyInfo((JSONObject) list.get(i));
				replyList.add(replyInfo);
			}
			handler.sendEmptyMessage(1004);
		} else {
			replyListView.noMore = true;
			if (code.equals("0")) {
				
			} else if (code.equals("2")) {
				
			}
			handler.sendEmptyMessage(1005);
		}
		finishLoading(replyListView);
	}

	/**
	 * 显示一个文字提示
	 */
	void showToast (final String msg) {
		// Wrapped in runOnUiThread so the network callbacks can call it directly.
		runOnUiThread(new Runnable() {
						
			@Override
			public void run() {
				Toast.makeText(SunLifeTalkContentActivity.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	@SuppressLint({ "InlinedApi", "InflateParams" })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_zan_count:// 赞
				Dialog loadingDialog2 = DialogUtils.createLoadingDialog(SunLifeTalkContentActivity.this, "加载中...");
				loadingDialog2.show();
				// Sends "0" to remove an existing like and "1" to add one. isZanned changes only
				// when LikeCallback gets code "1".
				ApiRequests.setZan(this, isZanned ? "0" : "1", forumId, currentUser.getId(), new LikeCallback(loadingDialog2));
				break;
			case R.id.ll_collect_count:// 收藏
				Dialog loadingDialog3 = DialogUtils.createLoadingDialog(SunLifeTalkContentActivity.this, "加载中...");
				loadingDialog3.show();
				// Sends "0" to remove the favorite when already collected and "1" otherwise;
				// FavoriteCallback flips isCollected on success.
				ApiRequests.setFavorite(this, isCollected ? "0" : "1", forumId, currentUser.getId(), new FavoriteCallback(loadingDialog3));
				break;
			case R.id.agi_left:// 返回
				onBackPressed();
				break;

			case R.id.rl_comment:// 点击弹出popupWindow
				handler.sendEmptyMessage(1002);
				break;
		
			case R.id.iv_emoji:// 点击弹出表情选择区域
				if (emojiLayout.getVisibility() == View.VISIBLE) {
					emojiLayout.setVisibility(View.GONE);
				} else {
					emojiLayout.setVisibility(View.VISIBLE);
				}
				break;
				case R.id.iv_add_image:	// 点击添加图片按钮
					// Passing the add button's index makes the new thumbnail go before it.
					showPickerDialog(imageGrid.indexOfChild(addImageButton));
					break;
				case R.id.btn_send: {// 回复
					String content = replyInput.getText().toString();
					// Empty text sends nothing, even when images are selected.
					if (!content.equals("")) {
						Map picturesMap = new HashMap();	// 记录上传到服务器的图片
						for (int i=0; i<selectedImagePaths.size(); i++) {
							File file = new File((String) selectedImagePaths.get(i));
							// 如果小于2MB则把这张照片放入请求上传列表
							if(PhotoSaver.isFileLargerThan(file, 1024*1024*2)) {
								showToast("上传文件过大！");
								return;
							} else {
								String key = file.getName();
								// Duplicate file names get their index as a prefix. Example: two
								// files named a.jpg at 0 and 1 are sent as "a.jpg" and "1_a.jpg".
								if (picturesMap.containsKey(key)) {
									key = i + "_" + key;
								}
								picturesMap.put(key, file);
							}
						}
						sendDialog = DialogUtils.createLoadingDialog(this, "发送中...");
						sendDialog.show();
						// Kept so submitReply can show the sent text without reading the input
						// again.
						replyContent = content;
						String id = currentUser.getId();
						ApiRequests.sendReply(this, id, forumId, content, picturesMap, new SunLifeTalkContentCommentCallback(this));
					}

					break;
				}
				case R.id.tiid_header:	// 专家帖子需要跳转到专家个人信息页面
					try {
						// Only type "1" posts open the author's detail page. Other types fall
						// through to default and do nothing.
						if (detailInfo.getType().equals("1")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("user_id", detailInfo.getUid());
						ActivityHelper.gotoNextActivity(context, DoctorDetailActivity.class, map);
						break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				default:
				break;
		}
	}
	
	/**
	 * Shared by the two options in the picker dialog. It closes the dialog and then starts the
	 * camera or gallery with the matching request code.
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			pickerDialog.dismiss();
			Intent intent = null;
			switch(v.getId()) {
			case R.id.ll_open_camera:
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent, IMAGE_CAPTURE);
				break;
			case R.id.ll_open_gallery:
				intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, IMAGE_PICKER);
				break;
			}
		}

	};
	
	@Override
	public void onBackPressed() {
		// detailInfo is returned with result code 1 so the caller can see the changed like,
		// favorite and reply counts.
		Intent intent = getIntent();
		intent.putExtra("detailInfo", detailInfo);
		setResult(1, intent);
		finish();
		super.onBackPressed();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Page tracking is paired with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("SunLifeTalkContentActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SunLifeTalkContentActivity");
		MobclickAgent.onResume(this);
	}
	
	/**
	 * 打开输入对话框
	 */
	final void openInputPopup() {
		showInputPopup();
	}
	
	/**
	 * 把刚提交的回复追加到列表中
	 */
	final void submitReply() {
		// Builds a local reply from the selected paths, the current time in seconds, a generated
		// id and replyContent. It appends it without reloading, clears the paths, scrolls to it
		// and empties the editor.
		replyPopup.dismiss();
		JSONArray ttArray =new JSONArray();
		for (int i=0; i<selectedImagePaths.size(); i++) {
			ttArray.put(selectedImagePaths.get(i));
		}
		ForumReplyInfo newReplyInfo = new ForumReplyInfo(ttArray.toString(), "", "", 
				String.valueOf(System.currentTimeMillis() / 1000), 
				NetworkUtils.generateId(), 
				senderName, replyContent, "", currentUser.getUserName(), "", "", 
				currentUser.getUserImgUrl(), currentUser.getId(), null, null);
		replyAdapter.replies.add(newReplyInfo);
		selectedImagePaths.clear();
		replyAdapter.notifyDataSetChanged();
		replyListView.setSelection(replyAdapter.replies.size() - 1);
		resetInput();
	}
	
	private void showInputPopup() {
		// A new PopupWindow is created on every call but reuses the same popupView, so any typed
		// text and selected images stay between openings.
		replyPopup = new PopupWindow(this);
		replyPopup.setContentView(popupView);
		replyPopup.setFocusable(true);
		replyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		replyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		replyPopup.setTouchable(true);
		// On API 11 and later, a touch-down outside the popup hides the keyboard and is consumed.
		// Older versions pass every touch through.
		replyPopup.setTouchInterceptor(new OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					if(event.getAction() == android.view.MotionEvent.ACTION_DOWN
							&& !SunLifeTalkContentActivity.this.isFinishing()) {
						InputMethodManager inputMethodManager = (InputMethodManager) SunLifeTalkContentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						if(inputMethodManager.isActive()) {
							inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.rl_parent).getWindowToken(), 0);
						}
						return true;
					}
				}
				return false;
			}
		});
		replyPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.laok_common_background_bottom_input));
		replyPopup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private void resetInput() {
		// Puts the grid back to just the add button, matching the now-empty selectedImagePaths.
		replyInput.setText("");
		imageGrid.removeAllViews();
		imageGrid.addView(addImageButton);
	}
	
	/**
	 * 打开相机
	 */
	public void openCamera() {
		// Starts the same capture intent as the picker's camera option; the result is handled
		// under IMAGE_CAPTURE.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, IMAGE_CAPTURE);
	}
	
	/**
	 * 预览图片的监听器
	 */
	class PreviewListener implements OnClickListener {
		
		private View thumbnailItem;
		
		PreviewListener(View itemView) {
			thumbnailItem = itemView;
		}

		@Override
		public void onClick(View v) {
			// The position is looked up at click time, and child position equals path index. -1
			// means the item was already removed.
			int i = imageGrid.indexOfChild(thumbnailItem);
			if(i != -1) {
				Uri uri = Uri.parse((String) selectedImagePaths.get(i));
				// Opens the stored file path as an image Uri with a custom action string.
				Intent paintIntent = new Intent("android.intent.action.NEWONE_PICTURE");
				paintIntent.setDataAndType(uri, "image/*");
				startActivity(paintIntent);
			}
		}
		
	}
	
	/**
	 * 移除图片的监听器
	 */
	class RemoveImageListener implements OnClickListener {
		
		private View thumbnailItem;
		
		RemoveImageListener(View itemView) {
			thumbnailItem = itemView;
		}

		@Override
		public void onClick(View v) {
			int i = imageGrid.indexOfChild(thumbnailItem);
			if(i != -1) {
				// Removing the view and the path at the same index keeps the grid and
				// selectedImagePaths aligned.
				imageGrid.removeView(thumbnailItem);
				selectedImagePaths.remove(i);
			}
			// One child left means only the add button remains, so message 1008 shows the empty
			// hint again.
			if(imageGrid.getChildCount() == 1) {		// 只剩添加按钮时处理说明文字
				handler.sendEmptyMessage(1008);
			}
			// Under nine paths, picking is allowed again.
			if(selectedImagePaths.size() < 9) {
				addImageButton.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	/**
	 * Shown when a reply is sent and dismissed by the reply callback.
	 */
	Dialog sendDialog;
	
	/**
	 * 点赞的回调函数
	 */
	class LikeCallback implements HttpCallback {
		/**
		 * Loading dialog shown for this like request and dismissed as soon as the answer arrives.
		 */
		Dialog dialog;

		public LikeCallback(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onResponse(String response) {
			dialog.dismiss();
			try {
				String failedInfo = "";
				String code = JsonUtils.getStringFromJson(response, "code");
				// Code "1" flips the like state and updates the counters. "2" means already liked
				// and "3" means the daily limit was reached. A parse failure shows a network error
				// toast.
				if (code.equals("1")) {
					failedInfo = JsonUtils.getStringFromJson(response, "data");
					failedInfo = JsonUtils.getStringFromJson(failedInfo, "Data");
					isZanned = !isZanned;
					updateZanState();
				} else {
					if (code.equals("0")) {

					} else if (code.equals("2")) {
						showToast("您已经赞过了");
					} else if (code.equals("3")) {
						showToast("您已经超出每日点赞上线请明日再赞");
					}
				}
			} catch (Exception e) {
				showToast("网络异常,请重试");
			}
		}
	};

	/**
	 * 提交回复的回调
	 *
	 */
	class CommentCallback implements HttpCallback {
		@Override
		public void onResponse(String response) {
			// Code "1" posts message 1003, which closes the popup and appends the reply locally.
			// Other codes show failedInfo and post 1004 to redraw the list.
			sendDialog.dismiss();
			try {
				String failedInfo = "";
				String code = JsonUtils.getStringFromJson(response, "code");
				if (code.equals("1")) {
					failedInfo = JsonUtils.getStringFromJson(response, "content");
					handler.sendEmptyMessage(1003);
					showToast("回复成功");
				} else {
					if (code.equals("0")) {
						
					} else if (code.equals("2")) {
					
					}
					showToast(failedInfo);
					handler.sendEmptyMessage(1004);
				}
			} catch (Exception e) {
				showToast("网络异常,请重试");
			}
		}
	}

	/**
	 * 收藏的回调函数
	 */
	class FavoriteCallback implements HttpCallback {
		/**
		 * Loading dialog shown for this favorite request and dismissed as soon as the answer
		 * arrives.
		 */
		Dialog dialog;
		public FavoriteCallback(Dialog dialog) {
			this.dialog = dialog;
		}
		@Override
		public void onResponse(String response) {
			dialog.dismiss();
			try {
				String failedInfo = "";
				String code = JsonUtils.getStringFromJson(response, "code");
				// Code "1" flips the favorite state and updates the counts. "2" means already
				// collected and "3" means already removed. A parse failure shows a network error
				// toast.
				if (code.equals("1")) {
					failedInfo = JsonUtils.getStringFromJson(response, "data");
					failedInfo = JsonUtils.getStringFromJson(failedInfo, "Data");
					isCollected = !isCollected;
					updateCollectState();
				} else {
					if (code.equals("0")) {

					} else if (code.equals("2")) {
						showToast("你已经收藏了本贴");
					} else if (code.equals("3")) {
						showToast("已取消收藏");
					}
				}
			} catch (Exception e) {
				showToast("网络异常,请重试");
			}
		}
	};

}
