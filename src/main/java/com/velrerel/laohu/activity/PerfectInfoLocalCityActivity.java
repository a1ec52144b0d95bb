/*
 * Lets the user pick a place one list at a time from the local database: provinces, then cities,
 * then towns when type is "address", or a server-fetched hospital list for the chosen city when
 * type is "hospital". The level field records which list items currently holds (1000 provinces,
 * 1001 cities, 1002 towns, 1003 hospitals). onItemClick moves level forward and refills items in
 * place, onBackPressed moves it back, and the adapter is notified after each refill. A finished
 * choice goes back to the caller with result code 100 and the ids and names picked so far.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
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
import com.velrerel.laohu.helper.DataBaseDao;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.AreaIndexer;
import com.velrerel.laohu.view.LetterView;
import com.velrerel.laohu.view.ValueCallback;

import java.util.ArrayList;

public class PerfectInfoLocalCityActivity extends BaseActivity implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener,ValueCallback{
    private ImageView backButton;
    private TextView titleText;
    private TextView clearView;
    private TextView addressText;
    private ListView listView;
    private TextView headerText;
    private RelativeLayout headerLayout;
    private Toast toast;
    private TextView toastText;
    /**
     * Backing list shared with adapter; it is cleared and refilled rather than replaced, so the
     * adapter shows each new level once notifyDataSetChanged is called.
     */
    private ArrayList items;
   
    private AreaAdapter adapter;
    private AreaIndexer letterIndexer;
    private LetterView letterView;
    private DataBaseDao dao;
    private String cityName;
    private String cityId;
    private String provinceName;
    private String provinceId;
    /**
     * Current list depth: 1000 provinces, 1001 cities of provinceId, 1002 towns of cityId, 1003
     * hospitals; onItemClick and onBackPressed both branch on it.
     */
    private int level;
    /**
     * Read from the launching intent in initData; "address" turns on the town step and the
     * current-address row, "hospital" replaces the town step with a hospital request.
     */
    private String type;
    private LinearLayout addressLayout;
    /**
     * Address passed in by the caller, shown joined with slashes in addressText.
     */
    private String provinceNameExtra;
    private String cityNameExtra;
    private String townNameExtra;
    Dialog progressDialog;
    /**
     * Hospital entries read by showHospitalList; that method only copies them into items, so they
     * must be in place before it runs.
     */
    ArrayList pendingItems;

    /**
     * Shows a loading dialog and asks for the hospitals of cityId, so the level-1001 click must
     * have set cityId first; the reply goes to a CityListCallback built around this activity, and
     * context is the inherited field set in getCurrentContext.
     */
    private void loadHospitals() {
        progressDialog = DialogUtils.createLoadingDialog(this,"请求数据中");
        progressDialog.show();
        ApiRequests.getHospitalList(context, cityId, new CityListCallback(this));
    }
    @SuppressLint("HandlerLeak")
    Handler handler = new LocalCityHandler(this);
    
    /**
     * Reuses one custom toast for the letter popup: the layout is inflated and toastText looked up
     * only on the first call, later calls just swap the text and show it centered.
     */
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

    // 有医院数据则显示医院列表，否则直接返回所选城市
    final void showHospitalList() {
        // Going to level 1003 means the next click returns hospital_id and hospital_name, and back
        // then finishes instead of returning to the cities.
        if (pendingItems.size() > 0) {
            level = 1003;
            items.clear();
            items.addAll(pendingItems);
            adapter.notifyDataSetChanged();
        } else {
            Intent intent=new Intent();
            intent.putExtra("city", cityId);
            intent.putExtra("city_name", cityName);
            intent.putExtra("province", provinceId);
            intent.putExtra("province_name", provinceName);
            setResult(100, intent);
            finish();
        }
    }

    /**
     * Posts the toast through runOnUiThread so callers need not be on the UI thread.
     */
    final void showMessage(String str) {
        runOnUiThread(new LocalCityToastRunnable(this, str));
    }

    
    /**
     * position is a letter's character code from the sidebar, e.g. 65 appears in the toast as "A"
     * and letterIndexer maps it to the first row of that section; resetting the padding shows the
     * pinned header fully again after the jump.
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
     * Also sets the inherited context field, which loadHospitals hands to the request; this is the
     * only place in the file that assigns it.
     */
    @Override
    public Context getCurrentContext() {
        context=this;
        return this;
    }

    /**
     * Needs initView first because it writes titleText and addressLayout, and the intent must
     * carry type since equals is called on it; the screen starts at level 1000 with every province
     * from dao.
     */
    @Override
    public void initData() {
        titleText.setText("所在省份");
        type=getIntent().getStringExtra("type");
        dao=new DataBaseDao(this);
        items=new ArrayList();
        pendingItems = new ArrayList();
        items.addAll(dao.queryProvince());
        adapter=new AreaAdapter(items, this);
        listView.setAdapter(adapter);
        level=1000;
        
        if(type.equals("address")){
            addressLayout.setVisibility(View.VISIBLE);
            provinceNameExtra=getIntent().getStringExtra("province_name");
            cityNameExtra=getIntent().getStringExtra("city_name");
            townNameExtra=getIntent().getStringExtra("town_name");
            
            // Joins province, city and town, skipping empty values and the literal text "null";
            // e.g. province "P", no city and town "T" give "P/T", while no province and city "C"
            // give "/C".
            StringBuilder builder=new StringBuilder();
            if(!TextUtils.isEmpty(provinceNameExtra)&&!provinceNameExtra.equals("null")){
                builder.append(provinceNameExtra);
            }
            if(!TextUtils.isEmpty(cityNameExtra)&&!cityNameExtra.equals("null")){
                builder.append("/"+cityNameExtra);
            }
            if(!TextUtils.isEmpty(townNameExtra)&&!townNameExtra.equals("null")){
                builder.append("/"+townNameExtra);
            }
            
            // Only an empty province hides the clear button; the text "null" still shows it.
            if(TextUtils.isEmpty(provinceNameExtra)){
                clearView.setVisibility(View.GONE);
            }else{
                clearView.setVisibility(View.VISIBLE);
            }
            addressText.setText(builder.toString());
        }else if(type.equals("hospital")){
            addressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads items, so initData must already have run; the letter index, sidebar and scroll
     * tracking are set up only when more than one province is loaded, otherwise letterIndexer
     * stays null and neither listener is registered.
     */
    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        clearView.setOnClickListener(this);
        if(items.size()>1){
            letterIndexer=new AreaIndexer(items);
            letterView.setVisibility(View.VISIBLE);
        
            listView.setOnScrollListener(this);
            letterView.setOnLetterChangeLisentener(this);
        }
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        backButton=(ImageView)findViewById(R.id.back_iv);
        titleText=(TextView)findViewById(R.id.title_tv);
        clearView=(TextView)findViewById(R.id.clear_tv);
        addressText=(TextView)findViewById(R.id.address_tv);
        listView=(ListView)findViewById(R.id.listView);
        headerText=(TextView)findViewById(R.id.headerText);
        headerLayout=(RelativeLayout)findViewById(R.id.header);
        letterView=(LetterView)findViewById(R.id.leeterView);
        addressLayout=(LinearLayout)findViewById(R.id.ll_address);
    }
    /**
     * Steps up by reloading the parent list from dao: cities go back to all provinces, towns go
     * back to the cities of provinceId; at the province list or the hospital list it finishes
     * without setting a result here.
     */
    @Override
    public void onBackPressed() {
        if(level == 1000){
            finish();
        }else if(level == 1001){
            items.clear();
            items.addAll(dao.queryProvince());
            titleText.setText("选择省份");
            level = 1000;
            adapter.notifyDataSetChanged();
        }else if(level == 1002){
            items.clear();
            items.addAll(dao.queryCity(provinceId));
            titleText.setText(provinceName);
            level = 1001;
            adapter.notifyDataSetChanged();
        }else{
            finish();
        }
    }
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        // Returns province "0" with an empty name under result 100, with no city or town extras.
        case R.id.clear_tv:
            Intent intent=new Intent();
            intent.putExtra("province", "0");
            intent.putExtra("province_name", "");
            setResult(100, intent);
            finish();
            break;
        case R.id.back_iv:
            onBackPressed();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // Province chosen: remember it, then either go down to its cities or, when it has none or
        // its name contains 澳门, return the province alone.
        if(level == 1000){
            provinceId=((AreaInfo)items.get(position)).getId();
            provinceName=((AreaInfo)items.get(position)).getName();
            titleText.setText(((AreaInfo)items.get(position)).getName());
            ArrayList cityList=dao.queryCity(provinceId);
            if(cityList.size()>0&&!((AreaInfo)items.get(position)).getName().contains("澳门")){
                level=1001;
                items.clear();
                items.addAll(cityList);
                adapter.notifyDataSetChanged();
            }else{
               Intent intent=new Intent();
               intent.putExtra("province", provinceId);
               intent.putExtra("province_name", provinceName);
               setResult(100, intent);
               finish();
            }
        }else if(level == 1001){
            cityId=((AreaInfo)items.get(position)).getId();
            cityName=((AreaInfo)items.get(position)).getName();
            titleText.setText(((AreaInfo)items.get(position)).getName());
            
            // Only the address flow has a town step; a city with no towns is returned at once
            // together with its province.
            if(type.equals("address")){
                ArrayList townList=dao.queryCity(cityId);
                if(townList.size()>0){
                    level=1002;
                    items.clear();
                    items.addAll(townList);
                    adapter.notifyDataSetChanged();
                }else{
                   Intent intent=new Intent();
                   intent.putExtra("city", cityId);
                   intent.putExtra("city_name", cityName);
                   intent.putExtra("province", provinceId);
                   intent.putExtra("province_name", provinceName);
                   setResult(100, intent);
                   finish();
                }
            }else if(type.equals("hospital")){
                // The list is left unchanged here; the next step waits on the hospital request
                // started by loadHospitals.
                loadHospitals();
            }
           
        }else if(level == 1002){
        
            // Town chosen: the full province, city and town set goes back to the caller.
            Intent intent=new Intent();
            intent.putExtra("town", ((AreaInfo)items.get(position)).getId());
            intent.putExtra("town_name", ((AreaInfo)items.get(position)).getName());
            intent.putExtra("city", cityId);
            intent.putExtra("city_name", cityName);
            intent.putExtra("province", provinceId);
            intent.putExtra("province_name", provinceName);
            setResult(100, intent);
            finish();
        }else if(level == 1003){
            // Hospital chosen: only the hospital id and name are returned, without province or
            // city.
            Intent intent=new Intent();
            intent.putExtra("hospital_id", ((AreaInfo)items.get(position)).getId());
            intent.putExtra("hospital_name", ((AreaInfo)items.get(position)).getName());
            setResult(100, intent);
            finish();
        }
    }

    /**
     * onPageEnd pairs with the onPageStart in onResume under the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PerfectInfoLocalCityActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PerfectInfoLocalCityActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Keeps the pinned letter header in step with the list; when the row after the top one starts
     * a new section, the header is pushed up by the overlap, e.g. a top row bottom of 20 px and
     * header height of 40 px give distance -20 and a top padding of -20, otherwise the padding
     * goes back to 0.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        if (letterIndexer.isFirstInSection(firstVisibleItem + 1)) { // 为首个、则覆盖使不可见
            View firstView = view.getChildAt(0);
            // getChildAt(0) is null while no rows are laid out, so nothing is moved.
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
        // The section char of the top visible row drives both the sidebar highlight and the header
        // letter.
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
