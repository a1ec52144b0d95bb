package com.velrerel.laohu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velrerel.laohu.activity.ImagePagerActivity;

import java.util.ArrayList;

class ChatImageClickListener implements View.OnClickListener {

	private final ImageView view;
	
	final ChatAdapter adapter;
	
	ChatImageClickListener(ChatAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}
	
	/**
	 * Sends the list under image_urls and the start index under image_index.
	 */
	protected void openImagePager(int position, ArrayList imageUrls) {
		Intent intent = new Intent(this.adapter.context, ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", position);
		this.adapter.context.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		ArrayList list = new ArrayList();
		list.add((String)this.view.getTag());
		
		openImagePager(0, list);
	}
}
