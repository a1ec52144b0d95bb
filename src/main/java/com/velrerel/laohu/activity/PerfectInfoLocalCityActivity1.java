/*
 * Shows the sub-areas of the area whose id and name come in the launching intent, loaded from the
 * server, and passes the user's final pick from the next screen back to its own caller. initData
 * shows a loading dialog and calls getAreaList with this activity as the HttpCallback. onResponse
 * closes the dialog, turns the reply's data array into AreaInfo entries with pinyin initials,
 * sorts them and signals handler. A click opens PerfectInfoLocalCityActivity2 for the clicked area
 * with request code 100, and onActivityResult forwards that screen's reply along with the
 * remembered cityId.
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
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.PinyinUtils;
import com.velrerel.laohu.view.AreaIndexer;
import com.velrerel.laohu.view.LetterView;
import com.velrerel.laohu.view.ValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInfoLocalCityActivity1 extends BaseActivity implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener,HttpCallback,ValueCallback{
    ListView listView;
    private Dialog progressDialog;
    private String id="";
    private String name="";
    /**
     * Raw JSON objects from the reply's data field; each one becomes an AreaInfo in items.
     */
    private ArrayList cityList;
    /**
     * Id of the most recently clicked area, sent back as city in onActivityResult.
     */
    private String cityId;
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
     * Gets an empty message with what 0 once onResponse has filled and sorted items.
     */
    private Handler handler=new CityListHandler(this);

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
     * Sidebar letter callback; position is a character code, e.g. 65 is toasted as "A" and the
     * list jumps to the first row of that letter's section.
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
     * The dialog is dismissed first so it closes on every outcome; an unreadable reply toasts
     * 访问服务器失败 and returns, and any code other than "1" toasts a failure and leaves items as it
     * was.
     */
    @Override
    public void onResponse(String responseInfo) {
        progressDialog.dismiss(); 
            
            String code;
            try {
                code = JsonUtils.getStringFromJson(responseInfo, "code");
            } catch (Exception e) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, "访问服务器失败", 0).show();
                return;
            }
            if (code.equals("1")) {
                cityList=JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(responseInfo, "data"));
                
                // An element without id or name throws JSONException and is skipped, so items can
                // be shorter than the reply.
                for(int i=0;i<cityList.size();i++){
                    AreaInfo info=new AreaInfo();
                    try {
                        info.setId(((JSONObject)cityList.get(i)).getString("id"));
                        info.setName(((JSONObject)cityList.get(i)).getString("name"));
                        info.setPinyin(PinyinUtils.getPinyinInitials(((JSONObject)cityList.get(i)).getString("name")));
                        items.add(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Uses AreaInfo's natural ordering, which Collections.sort needs AreaInfo to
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
     * Needs initView first for titleText and listView; the adapter is bound to the empty items
     * list before the request, so onResponse only has to add to that same list.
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
        // This activity is both the context and the callback whose onResponse gets the reply.
        ApiRequests.getAreaList(this, id, this);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        listView=(ListView)findViewById(R.id.listView);
        headerText=(TextView)findViewById(R.id.headerText);
        headerLayout=(RelativeLayout)findViewById(R.id.header);
        letterView=(LetterView)findViewById(R.id.leeterView);
        backButton = (ImageView) findViewById(R.id.back_iv);
        titleText = (TextView) findViewById(R.id.title_tv);
    }
    /**
     * Only a reply to request 100 with result 100 is forwarded: the child's city_name and town
     * plus this screen's cityId go back under result 100, and this screen finishes too; any other
     * reply leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if(requestCode==100&&resultCode==100){
            Intent intent=new Intent();
            String city_name=data.getExtras().getString("city_name");
            String townId=data.getExtras().getString("town");
            intent.putExtra("city_name", city_name);
            intent.putExtra("city", cityId);
            intent.putExtra("town", townId);
            setResult(100, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Back closes the screen without setting a result.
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
     * cityId is stored before launching because the child's reply holds only its own town id and
     * name; the clicked id and name go to the child as its id and name extras.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    
        HashMap map=new HashMap();
        
        cityId=((AreaInfo)items.get(arg2)).getId();
        map.put("id",((AreaInfo)items.get(arg2)).getId());
        map.put("name",((AreaInfo)items.get(arg2)).getName());
        
        ActivityHelper.gotoNextActivityForResult(this, PerfectInfoLocalCityActivity2.class, map,100);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PerfectInfoLocalCityActivity1");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PerfectInfoLocalCityActivity1");
        MobclickAgent.onResume(this);
    }

    /**
     * Moves the pinned letter header: when the next row starts a section it is raised by how far
     * the top row's bottom sits above the header height, otherwise its padding is reset, and the
     * top row's section char is shown.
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

    @Override
    public int setCurrentActivityResource() {
        return R.layout.activity_db;
    }
}
