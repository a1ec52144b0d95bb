/*
 * Shows one album folder's images in a checkable grid, with the selection held in the shared Bimp
 * list. onCreate points the static allImages at photoList and wires back, cancel, preview and
 * finish to listeners constructed with this activity. It gives SelectImageAdapter both the
 * folder's images and the selection. A receiver for "data.broadcast.action" is registered in
 * onCreate and unregistered in onDestroy. updateSelectedState redraws the selection count and the
 * button colours.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.velrerel.laohu.adapter.SelectImageAdapter;
import com.velrerel.laohu.utils.Bimp;
import com.velrerel.laohu.utils.ImageSelectionConfig;
import com.velrerel.laohu.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册文件夹里的全部图片，勾选结果与 AlbumActivity 共用 Bimp.tempSelectBitmap。
 */
public class ShowAllPhoto extends Activity {

    /**
     * Set by AlbumItemClickListener to the opened folder's images before this screen starts.
     */
    public static ArrayList photoList = new ArrayList();

    /**
     * The images the grid shows, indexed by the check listener.
     */
    static List allImages;

    /**
     * The same object as Bimp.tempSelectBitmap, not a copy, so selections made here are seen by
     * AlbumActivity and GalleryActivity.
     */
    ArrayList selectedImages;

    Button finishButton;

    private Button previewButton;

    Intent intent;

    int bitmapListId;

    SelectImageAdapter photoAdapter;

    /**
     * Created with the activity but only active between registerReceiver in onCreate and
     * unregisterReceiver in onDestroy. These two calls must stay paired, because unregistering a
     * receiver that was never registered throws IllegalArgumentException.
     */
    BroadcastReceiver receiver = new ShowAllPhotoReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId("plugin_camera_show_all_photo"));
        intent = getIntent();
        // Falls back to 101 when the intent has no curBitmapListId extra.
        bitmapListId = intent.getIntExtra("curBitmapListId", 101);
        selectedImages = Bimp.tempSelectBitmap;
        // allImages is static and now refers to the same list as photoList, not a copy.
        allImages = photoList;

        ((TextView) findViewById(ResourceUtils.getViewId("headtitle"))).setText(intent.getStringExtra("folderName"));
        findViewById(ResourceUtils.getViewId("back")).setOnClickListener(new ShowAllPhotoBackListener(this, intent));
        findViewById(ResourceUtils.getViewId("cancel")).setOnClickListener(new ShowAllPhotoCloseListener(this));
        previewButton = (Button) findViewById(ResourceUtils.getViewId("preview"));
        previewButton.setOnClickListener(new ShowAllPhotoGalleryListener(this));
        finishButton = (Button) findViewById(ResourceUtils.getViewId("ok_button"));
        finishButton.setOnClickListener(new ShowAllPhotoConfirmListener(this));

        // The adapter receives both the folder's images and the shared selection list.
        photoAdapter = new SelectImageAdapter(this, photoList, selectedImages);
        photoAdapter.setListener(new ShowAllPhotoCheckListener(this));
        ((GridView) findViewById(ResourceUtils.getViewId("myGrid"))).setAdapter(photoAdapter);

        // Registered before updateSelectedState runs, so broadcasts sent from this point on reach
        // ShowAllPhotoReceiver.
        registerReceiver(receiver, new IntentFilter("data.broadcast.action"));
        // Run once at start so the buttons match any selection carried in from the other picker
        // screens.
        updateSelectedState();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Shows the count on the finish button; with nothing selected both buttons turn grey.
     */
    void updateSelectedState() {
        // An empty selection turns both buttons grey (#E1E0DE); one or more selected turns them
        // white.
        int color = selectedImages.size() > 0 ? Color.WHITE : Color.parseColor("#E1E0DE");
        // With 2 selected and a maximum of 9, the button shows finish(2/9).
        finishButton.setText(ResourceUtils.getStringByName("finish") + "(" + selectedImages.size() + "/"
                + ImageSelectionConfig.maxSelectCount + ")");
        finishButton.setTextColor(color);
        previewButton.setTextColor(color);
    }

    ArrayList toImageInfoList(ArrayList list) {
        // Delegates to GalleryActivity's converter, so the ImageInfo list keeps the order of the
        // input.
        return GalleryActivity.convertToInfos(list);
    }
}
