/*
 * Lets the user pick an illness type from a server list and returns the choice to the caller.
 * initData shows the current selection and a loading dialog, then requests the types. onResponse
 * turns the JSON into sorted AreaInfo items in illList and posts message 0 to the handler. The
 * list, the letter side bar and the pinned section header share an indexer that maps list
 * positions to initial letters and back. Tapping an item, or the clear button, finishes with
 * result code 10 and a type name and id as extras.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.AreaAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.AreaInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.PinyinUtils;
import com.velrerel.laohu.view.AreaIndexer;
import com.velrerel.laohu.view.LetterView;
import com.velrerel.laohu.view.ValueCallback;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class IllTypeActivity extends BaseActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, HttpCallback, ValueCallback {

	AreaAdapter adapter;
	private RelativeLayout headerLayout;
	private TextView letterHeader;
	LetterView letterView;
	ListView listView;
	private ImageView backButton;
	private TextView clearButton;
	private TextView illNameView;
	AreaIndexer indexer;
	/**
	 * Holds the parsed AreaInfo items. onResponse adds to this list and onItemClick reads from it
	 * by position, so its order must match what the adapter shows.
	 */
	ArrayList illList;
	private Dialog loadingDialog;
	private ArrayList illTypes;
	private Toast letterToast;
	private TextView letterToastText;
	private TextView titleView;
	private String illName;

	/**
	 * Receives message 0 once onResponse has filled and sorted illList.
	 */
	private Handler handler = new IllTypeHandler(this);

	/**
	 * Creates the toast and its custom view on first use and reuses them afterwards, only swapping
	 * the letter text, so repeated letter taps update one toast.
	 */
	private void showLetterToast(String letter) {
		if (letterToast == null) {
			letterToast = new Toast(IllTypeActivity.this);
			View view = LayoutInflater.from(IllTypeActivity.this).inflate(
					R.layout.toast_progress, null);
			letterToast.setView(view);
			letterToast.setDuration(Toast.LENGTH_SHORT);
			letterToastText = (TextView) view.findViewById(R.id.letter);
		}
		letterToastText.setText(letter);
		letterToast.setGravity(Gravity.CENTER, 0, 0);
		letterToast.show();
	}

	@Override
	public void initData() {
		titleView.setText("患病种类");
		illName = getIntent().getStringExtra("illName");
		illNameView.setText(illName);
		// The clear button is shown only when the caller passed a current selection that can be
		// cleared.
		if (TextUtils.isEmpty(illName)) {
			clearButton.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
		loadingDialog = DialogUtils
				.createLoadingDialog(IllTypeActivity.this, "正在加载数据");
		loadingDialog.show();

		illList = new ArrayList();

		// The reply arrives in onResponse, which dismisses the dialog shown above.
		ApiRequests.requestIllTypes(this, "1", this);
	}

	@Override
	public void initListener() {
		// 初始化适配器
		adapter = new AreaAdapter(illList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.text_title);
		listView = (ListView) findViewById(R.id.lv_ill);
		letterHeader = (TextView) findViewById(R.id.sideBarHeader);
		illNameView = (TextView) findViewById(R.id.tv_selected_ill);
		clearButton = (TextView) findViewById(R.id.tv_clear);
		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		letterView = (LetterView) findViewById(R.id.ill_side_bar);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_ill_list;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.tv_clear:
			// Clearing returns the same result code as a real choice, with an empty name and id
			// "0" in place of a selected type.
			intent = new Intent();
			intent.putExtra("type", "");
			intent.putExtra("typeId", "0");
			setResult(10, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position indexes illList directly, which matches because the adapter was built over
		// this same sorted list.
		intent.putExtra("type", ((AreaInfo) illList.get(position)).getName());
		intent.putExtra("typeId", ((AreaInfo) illList.get(position)).getId());
		setResult(10, intent);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("IllTypeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("IllTypeActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Pushes the pinned letter header up as the next section arrives. When the item after the
		// first visible one starts a new section, the first child's bottom minus the header height
		// becomes a negative top padding. For example, a child bottom of 20 and a header height of
		// 48 give -28, moving the header 28 pixels up. Otherwise the padding is reset to 0.
		if (this.indexer.isFirstInSection(1 + firstVisibleItem)) {
			View seperatorView = view.getChildAt(0);
			if (seperatorView == null) {
				return;
			}
			int bottom = seperatorView.getBottom()
					- this.letterHeader.getHeight();
			if (bottom <= 0) {
				this.headerLayout.setPadding(0, bottom, 0, 0);
			}

		} else {
			this.headerLayout.setPadding(0, 0, 0, 0);
		}
		// The side bar and the header text both follow the section of the first visible item.
		// getSectionChar yields a character code, hence the char cast below.
		this.letterView.setSelectLetter(this.indexer
				.getSectionChar(firstVisibleItem));

		this.letterHeader.setText(new StringBuilder()
				.append((char) this.indexer.getSectionChar(firstVisibleItem))
				.toString());
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onSelected(int index) {
		Log.i("letter", "---" + index);
		// index is a character code from the side bar: 65 shows "A" in the toast. The indexer maps
		// it to the first list position of that section.
		int position = this.indexer.getPositionForSection(index);
		this.listView.setSelection(position);
		showLetterToast(String.valueOf((char) index));
		// Resetting the padding undoes any push-up offset left by onScroll, since the jump puts a
		// section start at the top.
		this.headerLayout.setPadding(0, 0, 0, 0);
	}

	@Override
	public void onResponse(String result) {
		loadingDialog.dismiss();
		String code = "";
		// A reply without a readable code field ends here with a failure toast. Any code other
		// than "1" also ends with a toast. Both cases leave illList empty.
		try {
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			Toast.makeText(this, "访问服务器失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!code.equals("1")) {
			Toast.makeText(this, "获取列表失败", Toast.LENGTH_SHORT).show();
			return;
		}
		String data = JsonUtils.getStringFromJson(result, "data");
		illTypes = JsonUtils.parseJsonArray(data);
		for (int i = 0; i < illTypes.size(); i++) {
			AreaInfo item = new AreaInfo();
			try {
				// An item missing id or title is skipped with a logged stack trace, and the
				// remaining items are still added.
				item.setId(((JSONObject) illTypes.get(i)).getString("id"));
				item.setName(((JSONObject) illTypes.get(i)).getString("title"));
				String title = ((JSONObject) illTypes.get(i)).getString("title");
				if (title.contains("（")) {

				}
				// The pinyin initials used for sorting come only from the part of the title before
				// a full-width opening parenthesis. A title without one is used whole.
				item.setPinyin(PinyinUtils
						.getPinyinInitials(title.split("（")[0]));
				illList.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Sorting relies on AreaInfo being Comparable. The handler is signalled only after
		// sorting, so it sees the final order.
		Collections.sort(illList);
		handler.sendEmptyMessage(0);
	}

}
