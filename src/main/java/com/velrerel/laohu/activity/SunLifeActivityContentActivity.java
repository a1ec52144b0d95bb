/*
 * Loads one activity item by its id and shows it as a title, a formatted time and an HTML body in
 * a WebView. initData reads the "id" extra, shows a loading dialog and sends the request with this
 * activity as the HttpCallback. onResponse dismisses the dialog. On code "1" it parses the data
 * array into items and sends message 0 to the handler, which holds this activity; bindContent then
 * reads the first item. Any other code, or a reply whose code can't be read, posts a failure toast
 * to the UI thread.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.StringHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SunLifeActivityContentActivity extends BaseActivity implements
		HttpCallback {

	private ImageView backButton;
	private TextView barTitle;
	private String contentId, title, createTime;
	private TextView titleText, timeText, sourceText;
	private WebView webView;
	/**
	 * Assigned only in onResponse from the parsed "data" array. Each entry is cast to JSONObject
	 * in bindContent.
	 */
	private ArrayList items;
	private Dialog loadingDialog;
	private Handler handler = new SunLifeActivityContentHandler(this);

	// WebView.onResume is called reflectively
	private void resumeWebView() {
		// Every reflection failure is printed and dropped, so onResume still completes if the
		// method can't be found or invoked.
		try {
			Class cl = webView.getClass();
			Method m1 = cl.getMethod("onResume", new Class[] {});
			m1.invoke(webView, new Object[] {});
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	private void showErrorToast(String msg) {
		this.runOnUiThread(new SunLifeActivityContentToastRunnable(this, msg));
	}

	// WebView.onPause is called reflectively
	private void pauseWebView() {
		// Failures are printed and dropped here too, so onPause is never interrupted by the
		// reflective call.
		try {
			Class cl = webView.getClass();
			Method m1 = cl.getMethod("onPause", new Class[] {});
			m1.invoke(webView, new Object[] {});
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void bindContent() {
		// Only the first JSONObject in items is shown; an empty list shows the failure toast.
		if (items.isEmpty()) {
			ToastUtils.show(context, "获取数据失败", Toast.LENGTH_SHORT);
			return;
		}
		// If a getString throws, the fields after it keep their earlier values. For example, a
		// missing "content" key leaves content null: the title and time are still set, and the
		// failure toast shows instead of a page.
		JSONObject obj = (JSONObject) items.get(0);
		String content = null;
		try {
			title = obj.getString("title");
			createTime = obj.getString("create_time");
			content = obj.getString("content");
			content = StringHelper.htmlString2String(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		titleText.setText(title);
		timeText.setText(TimeHelper.getTimeForInt("yyyy年MM月dd日 HH:mm",
				createTime));

		try {
			if (content == null) {
				ToastUtils.show(context, "获取数据失败", Toast.LENGTH_SHORT);
				return;
			}
			// With a null base URL and a null history URL, the converted HTML loads as a
			// standalone page decoded as UTF-8.
			webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResponse(String json_str) {
		// Dismissed first so the dialog closes on every outcome, including both error returns
		// below.
		loadingDialog.dismiss();
		String code;
		try {
			code = JsonUtils.getStringFromJson(json_str, "code");
		} catch (Exception e) {
			showErrorToast("连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			String dataStr = JsonUtils.getStringFromJson(json_str, "data");
			items = JsonUtils.parseJsonArray(dataStr);
			// No views are touched here; message 0 hands the update to the handler.
			handler.sendEmptyMessage(0);
		} else {
			showErrorToast("获取数据失败");
		}
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		barTitle.setText("活动");
		contentId = getIntent().getStringExtra("id");
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		ApiRequests.getActivityContent(this, contentId, this);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.bar_back_button);
		barTitle = (TextView) findViewById(R.id.bar_title_text);
		titleText = (TextView) findViewById(R.id.life_article_detail_title);
		timeText = (TextView) findViewById(R.id.life_article_detail_time);
		sourceText = (TextView) findViewById(R.id.life_article_detail_source);
		webView = (WebView) findViewById(R.id.life_article_detail_web);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_back_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on webView having been assigned during super.onCreate; otherwise getSettings
		// throws NullPointerException. A wide viewport with overview mode fits wide pages to the
		// screen width.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
	}

	@Override
	protected void onDestroy() {
		// Destroyed before super.onDestroy, so the WebView releases its resources while the
		// activity is still intact.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The WebView is paused before the base class pauses, and in onResume it is resumed before
		// the base class resumes.
		pauseWebView();
		super.onPause();
		MobclickAgent.onPageEnd("SunLifeActivityContentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		resumeWebView();
		super.onResume();
		MobclickAgent.onPageStart("SunLifeActivityContentActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_sunlife_activity_content;
	}

}
