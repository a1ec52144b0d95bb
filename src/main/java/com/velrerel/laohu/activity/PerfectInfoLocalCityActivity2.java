/*
 * Lists the sub-areas of the area whose id and name come in the launching intent, loaded from the
 * server, and returns the one the user taps. initData shows a loading dialog and calls
 * getAreaList. onResponse closes the dialog, builds sorted AreaInfo entries in items and signals
 * handler with message 0. A tap ends the screen with result code 100.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class PerfectInfoLocalCityActivity2 extends BaseActivity implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener,HttpCallback,ValueCallback{
    ListView listView;
    private Dialog progressDialog;
    private String id="";
    private String name="";
    /**
     * Raw JSON objects from the reply's data field, each turned into an AreaInfo in items.
     */
    private ArrayList townList;
    ArrayList items;
    AreaAdapter adapter;
    private TextView headerText;
    private RelativeLayout headerLayout;
    private Toast toast;
    private TextView toastText;
    AreaIndexer letterIndexer;
    LetterView letterView;
    private ImageView backButton;
    private TextView titleText;
    
    /**
     * Gets an empty message with what 0 after onResponse has filled and sorted items.
     */
    private Handler handler=new CityListHandler2(this);

    private void showToast(String str) {
        
        if (toast == null) {
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.toast_alphabeta,null);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toastText = (TextView) view.findViewById(R.id.text);
        }
        toastText.setText(str);
        //设置toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    
    /**
     * Sidebar letter callback; the character code, e.g. 65 for "A", is mapped to the first row of
     * its section and briefly toasted.
     */
    @Override
    public void onSelected(int position) {
        Log.i("letter", "---"+position);
        // 该字母首次出现的位置
        int selectItemPos = letterIndexer.getPositionForSection(position);

        listView.setSelection(selectItemPos);
        // 弹出当前字母
        showToast((char) position+"");
        // 重新设置Header
        headerLayout.setPadding(0, 0, 0, 0);
    }
    /**
     * Closing the dialog first means it goes away on every path; a reply whose code cannot be read
     * toasts 访问服务器失败, a code other than "1" toasts 获取列表失败, and in both cases items is left as it
     * was.
     */
    @Override
    public void onResponse(String responseInfo) {
        progressDialog.dismiss(); 
            
            String code;
            try {
                code = JsonUtils.getStringFromJson(responseInfo, "code");
            } catch (Exception e) {
                Toast.makeText(this, "访问服务器失败", 0).show();
                return;
            }
            if (code.equals("1")) {
                townList=JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(responseInfo, "data"));
                
                // An element missing id or name is skipped after its JSONException is printed, so
                // items can hold fewer entries than the reply.
                for(int i=0;i<townList.size();i++){
                    AreaInfo info=new AreaInfo();
                    try {
                        info.setId(((JSONObject)townList.get(i)).getString("id"));
                        info.setName(((JSONObject)townList.get(i)).getString("name"));
                        info.setPinyin(PinyinUtils.getPinyinInitials(((JSONObject)townList.get(i)).getString("name")));
                        items.add(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sorting uses AreaInfo's own ordering, which Collections.sort needs AreaInfo to
                // provide.
                Collections.sort(items);
                handler.sendEmptyMessage(0);
            }else{
                Toast.makeText(this, "获取列表失败", 0).show();
            }
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    /**
     * Needs initView first for titleText and listView; the adapter is attached to the empty list
     * before the request so later additions need no new adapter.
     */
    @Override
    public void initData() {
    
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        titleText.setText(name);
        progressDialog = DialogUtils.createLoadingDialog(this,"正在获取数据，请稍后");
        progressDialog.show();
        items=new ArrayList();
        adapter=new AreaAdapter(items, this);
        listView.setAdapter(adapter);
        ApiRequests.getAreaList(this, id, this);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.back_iv);
        titleText = (TextView) findViewById(R.id.title_tv);
        listView=(ListView)findViewById(R.id.listView);
        headerText=(TextView)findViewById(R.id.headerText);
        headerLayout=(RelativeLayout)findViewById(R.id.header);
        letterView=(LetterView)findViewById(R.id.leeterView);
    }
    /**
     * Back finishes without a result, so PerfectInfoLocalCityActivity1 sees no result 100 and
     * stays open.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.back_iv:
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

    }

    /**
     * Returns the tapped entry's id as town and its name under the key city_name, which is the
     * pair PerfectInfoLocalCityActivity1.onActivityResult reads before replying to its own caller.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        TextView tv=(TextView)v.findViewById(R.id.name_tv);
        String town_id=((AreaInfo)items.get(arg2)).getId();
        Intent intent=new Intent();
        intent.putExtra("town", town_id);
        intent.putExtra("city_name", ((AreaInfo)items.get(arg2)).getName());
        setResult(100, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PerfectInfoLocalCityActivity2");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PerfectInfoLocalCityActivity2");
        MobclickAgent.onResume(this);
    }

    /**
     * Raises the pinned header by the overlap when the next row starts a section, e.g. a top row
     * bottom of 10 px against a 30 px header gives padding -20; otherwise the padding is reset and
     * the top row's letter is shown.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        if (letterIndexer.isFirstInSection(firstVisibleItem + 1)) { // 为首个、则覆盖使不可见
            View firstView = view.getChildAt(0);
            if (null == firstView) {
                return;
            }
            // 移动头部视图
            int distance = firstView.getBottom() - headerText.getHeight();
            // 当第二个Section到达第一个Section的底部时，将Header推上去
            if (distance <= 0) {
                headerLayout.setPadding(0, distance, 0, 0);
            }
        } else {
            headerLayout.setPadding(0, 0, 0, 0);
        }
        letterView.setSelectLetter(letterIndexer.getSectionChar(firstVisibleItem));// 改变当前字母
        headerText.setText((char) letterIndexer.getSectionChar(firstVisibleItem)+"");// 设置Header文本（字母）
    }
    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        
    }
    /**
     * Uses the same activity_db layout as the other two pickers, which is why initView finds the
     * same view ids.
     */
    @Override
    public int setCurrentActivityResource() {
        return R.layout.activity_db;
    }
}
