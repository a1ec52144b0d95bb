/*
 * Shows the question-and-answer record for the plan passed in the "planInfo" intent extra, pages
 * its questions from the server into a CustomListView and lets the user post a new one. The
 * PlanRequest callbacks never change the list themselves. They store results in fields and send
 * messages to handler, whose handleMessage calls onLoadComplete or addPendingQuestion on the main
 * thread. loadPage and its callbacks share loadMode, pageIndex and newQuestions, so a callback
 * acts on the mode set by the latest loadPage call. Pull to refresh and load more both go through
 * loadPage, and posting a question goes through submitQuestion.
 */
package com.velrerel.laohu.main.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.main.adapter.AvatarListAdapter;
import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.main.model.PlanQuestion;
import com.velrerel.laohu.main.net.PlanRequest;
import com.velrerel.laohu.utils.DataUtil;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonParse;
import com.velrerel.laohu.utils.StringUtil;
import com.velrerel.laohu.view.CustomListView;
import com.velrerel.laohu.view.CustomListView.OnLoadListener;
import com.velrerel.laohu.view.CustomListView.OnRefreshListener;

import java.util.ArrayList;

/**
 * 计划问答界面
 */
public class PlanAskActivity extends BaseActivity{
	private ImageView backButton;
	private TextView titleView;
	private ImageView avatarView;
	private TextView infoTitleView;
	CustomListView listView;
	private EditText answerInput;
	private Button submitButton;
	private PlanInfo planInfo;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private UserInfo userInfo;
	Dialog loadingDialog;
	
	/**
	 * Holds 0 while the latest request is a refresh and 1 while it is a load more. onLoadComplete
	 * and abortListLoading branch on this value.
	 */
	private int loadMode = 0;
	/**
	 * Zero-based page number sent with each request. A refresh resets it to 0 and each load more
	 * adds one.
	 */
	private int pageIndex = 0;
	/**
	 * Number of rows asked for per request, sent as the string "7".
	 */
	private int pageSize = 7;
	
	/**
	 * Backing list for the rows, shared by reference with the adapter and holding PlanQuestion
	 * objects. Change it on the main thread and follow each change with notifyDataSetChanged.
	 */
	private ArrayList questions;
	private com.velrerel.laohu.main.adapter.AvatarListAdapter adapter;
	/**
	 * The question last built by submitQuestion, kept so that addPendingQuestion can append it
	 * once the server accepts it.
	 */
	private PlanQuestion pendingQuestion;
	/**
	 * Latest page parsed from the server. It is replaced on each successful load and read by
	 * onLoadComplete.
	 */
	ArrayList newQuestions;
	

	/**
	 * The handler is created with no looper argument while the activity is constructed, so it
	 * binds to the main thread's looper and handleMessage runs there. Each what code maps to one
	 * UI step, and any other code falls through and is ignored.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result;
			super.handleMessage(msg);
			switch (msg.what) {
			case StringUtil.m_showTopToast:
				// A null or empty text is dropped instead of showing a blank toast.
				result = (String) msg.obj;
				if(!TextUtils.isEmpty(result))
					showToast(result);
				break;
			case StringUtil.m_listLoadFinished:
				onLoadComplete();
				break;
			case StringUtil.m_addQuestionFinished:
				addPendingQuestion();
				break;
			}
		}
	};
	
	/** 刷新问答列表 */
	final void onLoadComplete(){
		// A refresh replaces the whole list with the new page, so an empty page on refresh leaves
		// the list empty.
		if (loadMode == 0) {
			questions.clear();
			questions.addAll(newQuestions);
			adapter.notifyDataSetChanged();
			listView.setSelection(listView.getBottom());
			listView.onRefreshComplete();
		}else if (loadMode == 1) {
			
			// With an empty page, the page counter is stepped back so the next load more asks for
			// the same page, and further loading is flagged off.
			if (newQuestions.size() == 0) {
				pageIndex--;
				listView.noMoreData = true;
			}else {
				questions.addAll(newQuestions);
				adapter.notifyDataSetChanged();
				listView.setSelection(listView.getBottom());
			}
			listView.onLoadMoreComplete();
		}
	}
	
	/**
	 * 加载数据
	 * @param mode 加载类型 0:刷新 1：加载更多
	 */
	void loadPage(int mode) {
		// The mode is stored before the request because the callbacks run later and need it to
		// know which indicator to close and whether to replace or append.
		loadMode = mode;
		// Example: after two load-mores pageIndex is 2. A refresh then sends "0", and the next
		// load more sends "1".
		if(loadMode == 0)
			pageIndex = 0;
		else 
			pageIndex ++;
		// The plan id, page and size are sent as strings, and the callback below runs after this
		// method has returned.
		PlanRequest.loadQuestions(context, planInfo.getId(), pageIndex+"", pageSize+"", new StringCallback() {

			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				// A body that fails checkResult ends here. The indicator is completed and an
				// advanced page index is stepped back, without touching the list.
				if(!DataUtil.checkResult(body)) {
					abortListLoading();
					return;
				}
				// The page goes into the shared field and is applied on the main thread through
				// finishListLoading, not here.
				newQuestions = JsonParse.parseAnswerList(body);
				finishListLoading(listView);
			}
			@Override
			public void onError(Response<String> response) {
				// A network failure shows the StringUtil.mWrongGate text as a top toast through
				// the handler, then closes the indicator.
				Message message = new Message();
				message.obj = StringUtil.mWrongGate;
				message.what = StringUtil.m_showTopToast;
				handler.sendMessage(message);
				abortListLoading();
				super.onError(response);
			}
		});
	}
	
	/**
	 * Completes the current indicator after a failed load. For load more, the page index is
	 * stepped back so the next load asks for the same page.
	 */
	private void abortListLoading() {
		// The work is posted with runOnUiThread because it touches the list view and is called
		// from network callbacks.
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadMode == 0) {
					listView.onRefreshComplete();
				} else if (loadMode == 1) {
					// Example: a load more that moved pageIndex from 2 to 3 and then failed puts
					// it back at 2.
					pageIndex--;
					listView.onLoadMoreComplete();
				}
			}
		});
	}
	
	/**
	 * Posts m_listLoadFinished to handler from the main thread, so onLoadComplete applies
	 * newQuestions there.
	 */
	void finishListLoading(final CustomListView listView) {
		runOnUiThread(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = StringUtil.m_listLoadFinished;
				handler.sendMessage(message);
			}

		});
	}
	
	/**
	 * Inflates toast_up, puts the message in it and shows it briefly at the top of the screen,
	 * offset by StringUtil.mToastOffset. Any thread may call it, because the work is posted with
	 * runOnUiThread.
	 */
	void showToast(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				LayoutInflater mInflater = LayoutInflater
						.from(PlanAskActivity.this);
				View view = mInflater.inflate(R.layout.toast_up, null);
				TextView toast_uptv = (TextView) view
						.findViewById(R.id.toast_uptv);
				toast_uptv.setText(message);
				Toast toast = new Toast(PlanAskActivity.this);
				toast.setGravity(Gravity.TOP, 0, StringUtil.mToastOffset);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(view);

				toast.show();
			}

		});
	}

	/**
	 * Runs only after the server has accepted the question. It appends the locally built
	 * pendingQuestion instead of reloading from the server, then empties the input box.
	 */
	final void addPendingQuestion(){
		questions.add(pendingQuestion);
		adapter.notifyDataSetChanged();
		listView.setSelection(listView.getBottom());
		answerInput.setText("");
	}
	
	/**
	 * 提交问题
	 */
	private void submitQuestion(){
		// The text is trimmed first, so input made only of spaces counts as empty and is refused
		// with a toast.
		String content = answerInput.getText().toString().trim();
		if(TextUtils.isEmpty(content)){
			showToast("问答内容不能为空！");
		}else {
			// Only the plan id, content and time are sent to the server below. The user id,
			// executor id and image URL stay on the object for the local row, and
			// AvatarListAdapter loads that row's avatar from imgUrl.
			pendingQuestion = new PlanQuestion();
			pendingQuestion.setPlanId(planInfo.getId());//传入计划id
			pendingQuestion.setUserId(userInfo.getId());//传入用户id
			pendingQuestion.setExecutorId(planInfo.getExecutorId());//传入计划执行者的用户id
			pendingQuestion.setContent(content);
			pendingQuestion.setImgUrl(userInfo.getUserImgUrl());
			// Epoch milliseconds as a decimal string. The same value is sent to the server as the
			// question time.
			pendingQuestion.setTime(System.currentTimeMillis()+"");
	        // Both callbacks dismiss this dialog before anything else, so it closes on success, on
	        // a rejected body and on a network error.
	        loadingDialog = DialogUtils.createLoadingDialog(getCurrentContext(), "请稍候...");
	        loadingDialog.show();
	        PlanRequest.addQuestion(
	        		context, pendingQuestion.getPlanId(), pendingQuestion.getContent(), pendingQuestion.getTime(), new StringCallback() {
						
						@Override
						public void onSuccess(Response<String> response) {
							String body = response.body();
							loadingDialog.dismiss();
							// A body that fails checkResult only closes the dialog. The question
							// is not added and the input keeps its text.
							if(!DataUtil.checkResult(body))
								return;
							Message message = new Message();
							message.what = StringUtil.m_addQuestionFinished;
							handler.sendMessage(message);
						}
						@Override
						public void onError(Response<String> response) {
							loadingDialog.dismiss();
							Message message = new Message();
							message.obj = StringUtil.mWrongGate;
							message.what = StringUtil.m_showTopToast;
							handler.sendMessage(message);
							super.onError(response);
						}
					});
		}
	}
	
	@Override
	public int setCurrentActivityResource() {
		return R.layout.plan_ask;
	}

	@Override
	public Context getCurrentContext() {
		return PlanAskActivity.this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		// Must run before initData, which writes to titleView, avatarView and infoTitleView and
		// sets the adapter on listView.
		backButton = (ImageView) findViewById(R.id.back_iv);
		titleView = (TextView) findViewById(R.id.titletv);
		avatarView = (ImageView)findViewById(R.id.plan_ask_avatar_iv);
		infoTitleView = (TextView)findViewById(R.id.plan_ask_info_tv);
		listView = (CustomListView)findViewById(R.id.plan_ask_listview);
		answerInput = (EditText)findViewById(R.id.plan_ask_inputet);
		submitButton = (Button)findViewById(R.id.plan_ask_submit_but);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		case R.id.plan_ask_submit_but:
			submitQuestion();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void initData() {
		
		titleView.setText("问答记录");
		// The extra must be present, because its id, avatar URL, name and executor id are later
		// read without null checks.
		planInfo = (PlanInfo)getIntent().getSerializableExtra("planInfo");
		userInfo = UserHelper.getUserInfo(context);
		questions = new ArrayList();
		newQuestions = new ArrayList();
		
		// Avatars are cached in memory and on disk, and default_avatar shows while loading and on
		// failure. The same options go to the adapter for the row avatars.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).build();
		
		ImageLoaderManager.getInstance(context).displayImageWithListener(options, avatarView, planInfo.getAvatarUrl());
		infoTitleView.setText(planInfo.getName());
		
		// The adapter holds questions itself, so onLoadComplete and addPendingQuestion change the
		// rows by editing that list.
		adapter = new AvatarListAdapter(context, options, questions);
		listView.setAdapter(adapter);
		// Shows the refresh indicator for the first load. onLoadComplete or abortListLoading ends
		// it, because loadMode is 0.
		listView.showRefreshing();
		
		loadPage(0);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Pulling down restarts from page 0, and reaching the end of the list asks for the next
		// page.
		listView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadPage(0);
			}
		});

		listView.setOnLoadListener(new OnLoadListener() {

			@Override
			public void onLoadMore() {
				loadPage(1);
			}
		});
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng page tracking. The page name here must match the one passed to onPageEnd in
		// onPause.
		com.umeng.analytics.MobclickAgent.onPageStart("PlanAskActivity");
		com.umeng.analytics.MobclickAgent.onResume(PlanAskActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("PlanAskActivity");
		com.umeng.analytics.MobclickAgent.onPause(PlanAskActivity.this);
	}
	
}
