/*
 * Shows every image from all device albums in one grid so the user can pick images. Picks are kept
 * in selectedImages, and a finish label shows the count against a limit. onCreate builds state in
 * a fixed order: initIntentData chooses the selection list, initViews builds the views and the
 * adapter from it, initListeners attaches listeners, and refreshButtons styles the buttons. With
 * request code 101 the selection is the shared Bimp.tempSelectBitmap list. Any other code uses a
 * list converted from the intent's ImageInfo extra, and in that mode a result of 100 from an
 * activity started here is passed back to the caller.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.velrerel.laohu.adapter.SelectImageAdapter;
import com.velrerel.laohu.entity.ImageInfo;
import com.velrerel.laohu.utils.AlbumHelper;
import com.velrerel.laohu.utils.Bimp;
import com.velrerel.laohu.utils.BitmapFileLoader;
import com.velrerel.laohu.utils.ImageBucket;
import com.velrerel.laohu.utils.ImageItem;
import com.velrerel.laohu.utils.ImageSelectionConfig;
import com.velrerel.laohu.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册界面Activity
 *
 */
public class AlbumActivity extends Activity {

    /**
     * 相册分组列表
     */
    public static List albumList;

    /**
     * 无照片时的图示
     */
    public static Bitmap noPicturesBitmap;

    /**
     * Set to the newest instance in onCreate. Because it is static, it is shared by every instance
     * and is not cleared in onDestroy.
     */
    public static AlbumActivity instance = null;

    private GridView gridView;

    private Button backButton;

    private Button cancelButton;

    private AlbumHelper albumHelper;

    /**
     * Holds every bucket's images as one flat list in bucket order; initViews builds it and hands
     * it to the adapter.
     */
    ArrayList allImages;

    private Context context;

    /**
     * Holds either the Bimp.tempSelectBitmap list itself or a fresh list built from the intent, as
     * chosen in initIntentData; every finish label reads its size.
     */
    ArrayList selectedImages;

    Intent intent;

    SelectImageAdapter adapter;

    private Button previewButton;

    Button okButton;

    private TextView emptyView;

    /**
     * Holds the image list that came with the intent; onActivityResult replaces it with the
     * returned list before sending it back.
     */
    private ArrayList curImageInfos;

    /**
     * 101 means shared-selection mode; any other value means the caller passed its own list and
     * expects a forwarded result.
     */
    int requestCode;

    /**
     * Registered for the "data.broadcast.action" action in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new AlbumReceiver(this);

    /**
     * 把ImageInfo集合转换成ImageItem集合
     */
    private ArrayList convertToItems(ArrayList list) {

        // Returns an empty list, not null, for null or empty input. Each entry's bitmap is decoded
        // from its path right away, so the cost grows with the list length.
        ArrayList result = new ArrayList();

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); ++i) {

                ImageItem imageItem = new ImageItem();
                imageItem.setPath(((ImageInfo) list.get(i)).getPath());
                imageItem.setBitmap(BitmapFileLoader.decodeFile(((ImageInfo) list.get(i)).getPath()));
                result.add(imageItem);
            }

            return result;

        } else {
            return result;
        }
    }

    /**
     * 移除缓存中指定图片
     */
    boolean removeSelected(ImageItem imageItem) {

        // Returns false and leaves the label alone when the item is absent. On removal only the
        // label text changes; the pressed and clickable states are left to refreshButtons.
        if (selectedImages.contains(imageItem)) {
            selectedImages.remove(imageItem);
            okButton.setText(ResourceUtils.getStringByName("finish") + "(" + selectedImages.size() + "/" + ImageSelectionConfig.maxSelectCount + ")");
            return true;

        } else {
            return false;
        }
    }

    /**
     * 把ImageItem集合转换成ImageInfo集合
     */
    final ArrayList convertToInfos(ArrayList list) {

        // Only the path is carried over and bitmaps are dropped; null or empty input yields an
        // empty list.
        ArrayList result = new ArrayList();

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); ++i) {

                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setPath(((ImageItem) list.get(i)).getPath());
                result.add(imageInfo);
            }

            return result;

        } else {
            return result;
        }
    }

    private void initIntentData() {

        // 101 is also the default of getIntExtra, so a missing extra keeps shared-selection mode.
        // A null curImageInfoList ends up as an empty selection through convertToItems.
        requestCode = 101;

        try {
            requestCode = getIntent().getIntExtra("curBitmapListId", 101);
            curImageInfos = (ArrayList) getIntent().getSerializableExtra("curImageInfoList");

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (requestCode == 101) {
            // The activity then edits the shared list in place, so every other holder of
            // Bimp.tempSelectBitmap sees the same picks.
            selectedImages = Bimp.tempSelectBitmap;

        } else {
            selectedImages = convertToItems(curImageInfos);
        }
    }

    private void initViews() {

        // 读取组相册
        albumHelper = AlbumHelper.getInstance();
        albumHelper.init(getApplicationContext());
        albumList = albumHelper.getBucketList(false);

        allImages = new ArrayList();

        // 把所有组相册中的所有图片都放到一个列表中
        for (int i = 0; i < albumList.size(); ++i) {
            // addAll keeps bucket order, so the grid lists the first bucket's images first.
            allImages.addAll(((ImageBucket) albumList.get(i)).imageList);
        }

        backButton = (Button) findViewById(ResourceUtils.getViewId("back"));
        cancelButton = (Button) findViewById(ResourceUtils.getViewId("cancel"));

        cancelButton.setOnClickListener(new FinishClickListener(this));
        backButton.setOnClickListener(new AlbumPreviewClickListener(this));

        previewButton = (Button) findViewById(ResourceUtils.getViewId("preview"));
        previewButton.setOnClickListener(new AlbumOpenClickListener(this));

        intent = getIntent();
        intent.getExtras();
        gridView = (GridView) findViewById(ResourceUtils.getViewId("myGrid"));
        // The adapter gets the same selectedImages list this activity edits, which is why
        // initIntentData must run before initViews.
        adapter = new SelectImageAdapter(this, allImages, selectedImages);
        gridView.setAdapter(adapter);
        emptyView = (TextView) findViewById(ResourceUtils.getViewId("myText"));
        // The emptyView text is shown in place of the grid when allImages is empty.
        gridView.setEmptyView(emptyView);

        okButton = (Button) findViewById(ResourceUtils.getViewId("ok_button"));
        okButton.setText(ResourceUtils.getStringByName("finish") + "(" + selectedImages.size() + "/" + ImageSelectionConfig.maxSelectCount + ")");
    }

    private void initListeners() {
        adapter.setListener(new AlbumSelectListener(this));
        okButton.setOnClickListener(new AlbumDoneListener(this));
    }

    /**
     * With at least one pick, both buttons become pressed, clickable and white; with none, they
     * become unpressed, unclickable and grey. Both branches rewrite the label; for example, 2
     * picks against a limit of 9 end in "(2/9)".
     */
    public void refreshButtons() {
        if (selectedImages.size() > 0) {

            okButton.setText(ResourceUtils.getStringByName("finish") + "(" + selectedImages.size() + "/" + ImageSelectionConfig.maxSelectCount + ")");
            previewButton.setPressed(true);
            okButton.setPressed(true);
            previewButton.setClickable(true);
            okButton.setClickable(true);

            okButton.setTextColor(Color.WHITE);
            previewButton.setTextColor(Color.WHITE);
        } else {

            okButton.setText(ResourceUtils.getStringByName("finish") + "(" + selectedImages.size() + "/" + ImageSelectionConfig.maxSelectCount + ")");
            previewButton.setPressed(false);
            previewButton.setClickable(false);
            okButton.setPressed(false);
            okButton.setClickable(false);

            String colorText = "#E1E0DE";
            okButton.setTextColor(Color.parseColor(colorText));
            previewButton.setTextColor(Color.parseColor(colorText));
        }
    }


    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {

        // Forwards only when all three conditions hold: the reply matches the intent's request
        // code, the result code is 100, and the activity is not in mode 101. The returned
        // imageInfoList then goes to this activity's caller with code 100, and this screen closes.
        if (paramInt1 == requestCode && paramInt2 == 100 && requestCode != 101) {

            curImageInfos = (ArrayList) paramIntent.getSerializableExtra("imageInfoList");
            Intent intent = new Intent();
            intent.putExtra("imageInfoList", curImageInfos);
            setResult(100, intent);
            finish();
        }

        // Runs in every case, including after finish().
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId("plugin_camera_album"));
        ImageSelectionConfig.selectedImages.add(this);
        instance = this;
        context = this;

        IntentFilter filter = new IntentFilter("data.broadcast.action");
        this.registerReceiver(receiver, filter);

        // Decoded on each onCreate into a static field shared by all instances.
        noPicturesBitmap = BitmapFactory.decodeResource(getResources(), ResourceUtils.getDrawableId("plugin_camera_no_pictures"));

        // The order matters: selection data first, then the views and adapter that use it, then
        // listeners on those views, then button styling.
        initIntentData();
        initViews();
        initListeners();

        refreshButtons();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        // Returns false for every key, so the event is reported as unhandled even after back has
        // called finish().
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("AlbumActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }


    @Override
    protected void onRestart() {
        // Refreshes before the screen returns to view, so the label and button states match the
        // current size of selectedImages.
        refreshButtons();
        super.onRestart();
    }


    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("AlbumActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

}
