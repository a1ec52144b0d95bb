/*
 * Lets the user write a post, attach pictures and upload it. The pictures come from the shared
 * Bimp.tempSelectBitmap list, which the grid adapter shows, and the bottom popup's album entry
 * opens AlbumActivity to change that list. send checks the title and content, maps each picture
 * file under a unique name, and calls ApiRequests.sendPost. The response code becomes handler
 * message 3 or 4, or a toast. Toasts go through runOnUiThread so they can be raised from any
 * thread.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.Bimp;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 发帖：标题、内容和最多9张图片（Bimp.tempSelectBitmap，从相册选取），发送结果交给 SendResultHandler。
 */
public class SunLifeTalkSendActivity extends BaseActivity {

	EditText contentInput;
	private EditText titleInput;
	private GridView photoGrid;
	/**
	 * Created in initData; onResume calls refresh on it.
	 */
	PhotoGridAdapter gridAdapter;
	private PopupWindow popup;
	private Dialog sendDialog;
	/**
	 * Receives message 3 or 4 from the send response; created once per activity instance.
	 */
	Handler handler = new SendResultHandler(this);

	@Override
	public int setCurrentActivityResource() {
		return R.layout.sun_life_talk_send;
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initView() {
		titleInput = (EditText) findViewById(R.id.talk_send_title);
		contentInput = (EditText) findViewById(R.id.talk_send_content);
		photoGrid = (GridView) findViewById(R.id.talk_send_photos);
		View popupView = View.inflate(this, R.layout.pic_choice_popup_view, null);
		popupView.findViewById(R.id.popup_album).setOnClickListener(this);
		popupView.findViewById(R.id.popup_cancel).setOnClickListener(this);
		// The last argument makes the popup focusable, so it takes input while it is shown.
		popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent ColorDrawable (color 0), so the popup draws no backdrop of its own.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setTouchInterceptor(new NoopTouchListener(this));
		popup.setOnDismissListener(new PopupDismissListener(this));
	}

	@Override
	public void initData() {
		gridAdapter = new PhotoGridAdapter(this, this);
		photoGrid.setAdapter(gridAdapter);
	}

	@Override
	public void initListener() {
		findViewById(R.id.talk_send_back).setOnClickListener(this);
		findViewById(R.id.talk_send_button).setOnClickListener(this);
		photoGrid.setOnItemClickListener(new PhotoGridClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Photos picked or removed in the album screens are in Bimp by now.
		gridAdapter.refresh();
	}

	/** 从底部弹出选图菜单，背景变暗 */
	void showPopup(View parent) {
		// Dims this window to half opacity before the popup appears at the bottom of parent.
		setBackgroundAlpha(0.5f);
		popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	void setBackgroundAlpha(float alpha) {
		// Alpha is set on the whole window through its layout params; 1.0 is fully opaque and 0.5
		// is half.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}

	void showToast(String message) {
		// runOnUiThread lets this be called from the network callback as well as from the main
		// thread.
		runOnUiThread(new SendToastRunnable(this, message));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.talk_send_back:
			finish();
			break;
		case R.id.popup_album:
			popup.dismiss();
			startActivity(new Intent(this, AlbumActivity.class));
			break;
		case R.id.popup_cancel:
			popup.dismiss();
			break;
		case R.id.talk_send_button:
			send();
			break;
		default:
			break;
		}
	}

	/** 标题和内容都不能为空；图片按文件名上传 */
	private void send() {
		// Both fields are trimmed, so text made only of spaces is rejected as empty.
		String title = titleInput.getText().toString().trim();
		String content = contentInput.getText().toString().trim();
		if (title.equals("") || content.equals("")) {
			showToast("标题和内容不能为空");
			return;
		}
		HashMap pictures = new HashMap();
		// Pictures are keyed by file name so they can be passed to sendPost as a name-to-File map.
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			File file = new File(Bimp.tempSelectBitmap.get(i).getPath());
			String key = file.getName();
			if (pictures.containsKey(key)) {
				// Only a repeat name is renamed, prefixed with its index: two a.jpg files at
				// indices 0 and 2 become a.jpg and 2_a.jpg.
				key = i + "_" + key;
			}
			pictures.put(key, file);
		}
		// The dialog stays up until a response arrives; there is no check before a second tap
		// sends again.
		sendDialog = DialogUtils.createLoadingDialog(this, "发送中...");
		sendDialog.show();
		ApiRequests.sendPost(this, UserHelper.getUserInfo(this).getId(), title, content, pictures, new HttpCallback() {
			@Override
			public void onResponse(String response) {
				// Closed before any parsing, so it goes away on every outcome, including an
				// unreadable reply.
				sendDialog.dismiss();
				String code;
				try {
					// Any exception while reading the code, such as a reply that is not JSON, ends
					// in the connection-failure toast.
					code = JsonUtils.getStringFromJson(response, "code");
				} catch (Exception e) {
					showToast("连接服务器失败");
					return;
				}
				// Code 1 sends message 3 and code 2 sends message 4 to SendResultHandler; any
				// other code is shown as a failure toast.
				if (code.equals("1")) {
					handler.sendEmptyMessage(3);
				} else if (code.equals("2")) {
					handler.sendEmptyMessage(4);
				} else {
					showToast("发送失败");
				}
			}
		});
	}
}
