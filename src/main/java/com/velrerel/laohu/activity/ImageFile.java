/*
 * Shows the album folder grid and a cancel button. The grid's content comes entirely from
 * AlbumGridAdapter, which reads the folder list kept in AlbumActivity.albumList.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.velrerel.laohu.adapter.AlbumGridAdapter;
import com.velrerel.laohu.utils.ResourceUtils;

/**
 * 相册文件夹列表：每个文件夹一格（首图、名称、张数），点开进入 ShowAllPhoto。
 */
public class ImageFile extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId("plugin_camera_image_file"));
        GridView gridView = (GridView) findViewById(ResourceUtils.getViewId("fileGridView"));
        gridView.setAdapter(new AlbumGridAdapter(this));
        findViewById(ResourceUtils.getViewId("cancel")).setOnClickListener(new ImageFileCloseListener(this));
    }
}
