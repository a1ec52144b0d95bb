/*
 * Shows a forum post together with a reply passed in by the caller. initData reads a
 * ForumReplyInfo from the intent, shows a loading dialog and requests the post by its forum id and
 * the user's id. ForumDetailCallback receives the answer. fillDetail then fills the header views
 * from the detail field, collects the post's image URLs and appends one ForumReplyView bound to
 * the reply below the post. initView must run first, since the other steps use the views and image
 * options it creates.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.view.ForumReplyView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class LeftMenuMyApplyDetailActivity extends BaseActivity {

	private TextView titleView2;
	private ImageView backButton;
	ForumDetailInfo detail;
	private TextView nameView;
	private TextView timeView;
	private TextView titleView;
	private TextView contentView;
	private TextView collectView;
	private TextView zanView;

	private TextView replyCountView;
	private View dividerView;
	private LinearLayout containerLayout;
	DisplayImageOptions imageOptions;
	/**
	 * Filled only in fillDetail and only ever appended to, never cleared.
	 */
	ArrayList imageUrls;
	private GridView gridView;
	private ImageView avatarView;
	private View headerView;
	private ImageGridAdapter imageAdapter;
	private ForumReplyInfo replyInfo;
	private String userId;
	Dialog loadingDialog;

	public LeftMenuMyApplyDetailActivity() {
		imageUrls = new ArrayList();
	}

	Handler handler = new MyApplyDetailHandler(this);

	/**
	 * Needs detail to be set before it runs. A non-empty image string is parsed as a JSON array of
	 * URL strings, and any entry that cannot be read as a string is skipped with a logged trace.
	 */
	protected void fillDetail() {
		String images = detail.getFimgs();
		if (!images.equals("")) {
			JSONArray array = null;
			try {
				array = new JSONArray(images);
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
		// The avatar shows the default head image while loading and on failure, as configured in
		// imageOptions.
		ImageLoaderManager.getInstance(context).displayImageWithListener(
				imageOptions, this.avatarView, detail.getUimg());
		nameView.setText(detail.getUname());
		timeView.setText(detail.getAdd_time());
		titleView.setText(detail.getForum_title());
		contentView.setText(detail.getForum_text());
		collectView.setText(detail.getCollect_count());
		zanView.setText(detail.getZan_num());
		replyCountView.setText(detail.getReply_count());
		gridView.setAdapter(imageAdapter);
		ForumReplyView replyView = new ForumReplyView(context);
		replyView.handler.sendEmptyMessage(10010);
		// The reply is bound at position 0 with no extra callbacks, then placed under the post in
		// the reply container.
		replyView.bind(replyInfo, 0, parentView, null, null);
		this.containerLayout.addView(replyView);
	};

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleView2.setText("消息回复");

		// getExtras is used without a check, so the intent must carry the "replyInfo" extra.
		replyInfo = (ForumReplyInfo) getIntent().getExtras().getSerializable(
				"replyInfo");
		userId = UserHelper.getUserInfo(context).getId();
		loadingDialog = DialogUtils
				.createLoadingDialog(context, "加载数据中");
		loadingDialog.show();
		// The reply's forum id selects the post. The answer goes to ForumDetailCallback, which
		// holds this activity.
		ApiRequests.requestForumDetail(context, replyInfo.getForum_id(), userId, new ForumDetailCallback(this));
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView2 = (TextView) findViewById(R.id.text_title);
		// Cached in memory and on disk, with the default head drawable shown while loading and on
		// failure. It is built here because fillDetail depends on it.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.default_head).showImageOnFail(R.drawable.default_head).build();
		imageAdapter = new ImageGridAdapter(this);

		headerView = findViewById(R.id.forum_detail_header);
		avatarView = (ImageView) headerView.findViewById(R.id.img_head);
		nameView = (TextView) headerView.findViewById(R.id.tv_name);
		timeView = (TextView) headerView.findViewById(R.id.tv_time);
		titleView = (TextView) headerView.findViewById(R.id.tv_title);

		gridView = (GridView) headerView.findViewById(R.id.gridview);
		contentView = (TextView) headerView.findViewById(R.id.tv_content);
		dividerView = headerView.findViewById(R.id.divider_view);
		// The divider inside the shared post header layout is hidden on this screen.
		dividerView.setVisibility(View.GONE);
		// These counters are found in the activity layout rather than under headerView.
		collectView = (TextView) findViewById(R.id.tv_collect);
		zanView = (TextView) findViewById(R.id.tv_zan);
		replyCountView = (TextView) findViewById(R.id.tv_reply_count);

		containerLayout = (LinearLayout) findViewById(R.id.reply_container);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_apply_detail;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftMenuMyApplyDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuMyApplyDetailActivity");
		MobclickAgent.onResume(this);
	}

}
