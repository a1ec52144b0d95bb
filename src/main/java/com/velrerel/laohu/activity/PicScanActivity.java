/*
 * Full-screen picture viewer. onCreate reads the start index "position" as a string and the
 * picture list "imgUrls" from the launching intent, and publishes the list through a static field
 * for PicGalleryAdapter. It then inflates the layout and calls initView, which builds the display
 * options, the adapter and the screen sizes, and selects the start page. Tapping any picture
 * closes the screen, and onResume and onPause report the page to analytics.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ScreenUtils;
import com.velrerel.laohu.view.PicGallery;

import java.util.ArrayList;

public class PicScanActivity extends Activity implements AdapterView.OnItemClickListener {

    private View rootView;
    private PicGallery gallery;
    private PicGalleryAdapter adapter;
    private String position;
    public static int screenWidth;//手机屏幕宽度
    public static int screenHeight;//手机屏幕高度

    /**
     * Static so that PicGalleryAdapter reads it directly. Each onCreate replaces it, and the
     * adapter casts its entries to String.
     */
    static ArrayList imgUrls;
    DisplayImageOptions imageOptions;
    Context context;

    private void initView() {

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.pic_background).showImageOnFail(
                        R.drawable.pic_background).build();

        adapter = new PicGalleryAdapter(this);
        //获取屏幕信息
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        gallery = (PicGallery) rootView.findViewById(R.id.gallery);
        gallery.setAdapter(adapter);
        // position must be a decimal string, e.g. "2" opens the third picture. Any other text
        // makes parseInt throw NumberFormatException.
        gallery.setSelection(Integer.parseInt(position));
        gallery.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = this;
        position = this.getIntent().getExtras().getString("position");
        imgUrls = (ArrayList) this.getIntent().getExtras().getSerializable("imgUrls");

        rootView = View.inflate(context, R.layout.activity_picscan, null);
        this.setContentView(rootView);
        initView();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {

        finish();
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GalleryScanActivity");
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GalleryScanActivity");
        MobclickAgent.onResume(this);
    }

}
