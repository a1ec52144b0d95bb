/*
 * Lets the user page through the shared selection list. onCreate builds one ImageView per selected
 * item and hands the views to GalleryPagerAdapter inside a ViewPagerFixed. It then opens at the
 * page given by the ID extra. The back, delete and finish buttons each get a listener constructed
 * with this activity. selectedImages is the same list object as Bimp.tempSelectBitmap, so the
 * other picker screens see any change made to it here.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.velrerel.laohu.entity.ImageInfo;
import com.velrerel.laohu.utils.Bimp;
import com.velrerel.laohu.utils.ImageItem;
import com.velrerel.laohu.utils.ImageSelectionConfig;
import com.velrerel.laohu.utils.ResourceUtils;
import com.velrerel.laohu.zoom.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 预览选中的图片（Bimp.tempSelectBitmap），左右翻页，可删除当前一张。
 */
public class GalleryActivity extends Activity {

    Intent intent;

    /**
     * One ImageView per selected image, in selection order.
     */
    ArrayList imageList = new ArrayList();

    /**
     * Assigned in onCreate to Bimp.tempSelectBitmap itself, not a copy.
     */
    ArrayList selectedImages;

    ArrayList imageInfoList;

    Button finishButton;

    /**
     * The page shown, kept by GalleryPageChangeListener; "ID" gives the first one.
     */
    int position;

    ViewPagerFixed imageContainer;

    GalleryPagerAdapter pagerAdapter;

    /**
     * 把ImageItem集合转换成ImageInfo集合（原图与缩略图路径）
     */
    static ArrayList convertToInfos(ArrayList list) {
        // Keeps selection order. Every element must be an ImageItem or the cast fails, and an
        // empty list gives an empty result.
        ArrayList<ImageInfo> result = new ArrayList<ImageInfo>();
        for (int i = 0; i < list.size(); i++) {
            result.add(new ImageInfo(((ImageItem) list.get(i)).path, ((ImageItem) list.get(i)).thumbnailPath));
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId("plugin_camera_gallery"));
        intent = getIntent();
        selectedImages = Bimp.tempSelectBitmap;

        for (int i = 0; i < selectedImages.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Every bitmap is fetched here, once per selected item, before the pager is created.
            imageView.setImageBitmap(((ImageItem) selectedImages.get(i)).getBitmap());
            imageList.add(imageView);
        }

        findViewById(ResourceUtils.getViewId("back")).setOnClickListener(new GalleryOpenImageFileListener(this));
        findViewById(ResourceUtils.getViewId("delete")).setOnClickListener(new GalleryDeleteClickListener(this));
        finishButton = (Button) findViewById(ResourceUtils.getViewId("ok_button"));
        // With 3 selected and a maximum of 9, the button reads finish(3/9), using the string
        // resource named finish.
        finishButton.setText(ResourceUtils.getStringByName("finish") + "(" + selectedImages.size() + "/"
                + ImageSelectionConfig.maxSelectCount + ")");
        finishButton.setOnClickListener(new GalleryFinishClickListener(this));

        imageContainer = (ViewPagerFixed) findViewById(ResourceUtils.getViewId("gallery01"));
        pagerAdapter = new GalleryPagerAdapter(this, imageList);
        imageContainer.setAdapter(pagerAdapter);
        imageContainer.setOnPageChangeListener(new GalleryPageChangeListener(this));
        // A missing ID opens the first page. The pager already has its adapter at this point, so
        // setCurrentItem has pages to move to.
        position = intent.getIntExtra("ID", 0);
        imageContainer.setCurrentItem(position);
    }
}
