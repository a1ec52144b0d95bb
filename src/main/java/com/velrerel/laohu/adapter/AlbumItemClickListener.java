/*
 * Opens the photo list for one album when its grid cell is clicked. It takes the album at the
 * stored position from the static AlbumActivity.albumList and puts that album's image list into
 * the static ShowAllPhoto.photoList. It then starts ShowAllPhoto with the album name as
 * "folderName" and makes the stored image view visible.
 */
package com.velrerel.laohu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velrerel.laohu.activity.AlbumActivity;
import com.velrerel.laohu.activity.ShowAllPhoto;
import com.velrerel.laohu.utils.ImageBucket;

import java.util.ArrayList;

class AlbumItemClickListener implements View.OnClickListener{
	/**
	 * The index into AlbumActivity.albumList, fixed when the listener is built for a cell.
	 */
	private int position;

	private Intent intent;

	private ImageView imageView;
	
	final AlbumGridAdapter adapter;

	public AlbumItemClickListener(final AlbumGridAdapter adapter,
			int position, Intent intent, ImageView imageView) {
		this.adapter = adapter;
		this.position = position;
		this.intent = intent;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The image list is passed through a static field rather than the intent. Only the folder
		// name goes as an extra.
		ShowAllPhoto.photoList = (ArrayList) ((ImageBucket) AlbumActivity.albumList.get(position)).imageList;
		Intent photoIntent = new Intent();
		photoIntent.putExtra("folderName",
				((ImageBucket) AlbumActivity.albumList.get(position)).bucketName);
		photoIntent.setClass(adapter.context, ShowAllPhoto.class);
		adapter.context.startActivity(photoIntent);
		imageView.setVisibility(View.VISIBLE);
	}

}
