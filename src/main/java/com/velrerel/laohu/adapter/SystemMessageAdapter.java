/*
 * Lists system messages with a picture, date, title and description, recycling rows through
 * SystemMessageViewHolder tags. A public mode turns a per-row check box on or off. checkedStates
 * keeps one boolean per position, so a recycled check box shows the right state for the row it now
 * displays. The caller fills messages and sets mode.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.SystemMessageInfo;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemMessageAdapter extends BaseAdapter {
	
	/**
	 * Keys are boxed Integer positions. Entries exist only for positions getView has shown.
	 */
	public HashMap checkedStates;
	public ArrayList<SystemMessageInfo> messages;
	// 1002: check boxes hidden; any other value shows them
	public int mode = 1002;
	
	private Context context;
	private DisplayImageOptions imageOptions;
	
	public SystemMessageAdapter(Context context) {
		this.context = context;
		checkedStates = new HashMap();
		messages = new ArrayList();	
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.default_photo).showImageOnFail(R.drawable.default_photo).build();
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		SystemMessageInfo message;
		SystemMessageViewHolder holder;
		
		if (view == null) {
			holder = new SystemMessageViewHolder(this);
			view = View.inflate(this.context, R.layout.system_message_item_layout, null);
			
			holder.checkBox = ((CheckBox)view.findViewById(R.id.system_message_item_check));
			holder.time = ((TextView)view.findViewById(R.id.system_message_item_time));
			holder.title = ((TextView)view.findViewById(R.id.system_message_item_title));
			holder.desc = ((TextView)view.findViewById(R.id.system_message_item_desc));
			holder.image = ((ImageView)view.findViewById(R.id.system_message_item_photo));
			
			view.setTag(holder);
		} else {
			holder = (SystemMessageViewHolder)view.getTag();
		}
		
		// In hidden mode each shown position is reset to false, so those rows start unchecked when
		// the boxes come back. Positions not shown meanwhile keep any older entry.
		if (mode == 1002) {
			holder.checkBox.setVisibility(View.GONE);
			checkedStates.put(position, false);
			holder.checkBox.setChecked(false);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			boolean checked = false;
			// A position without an entry defaults to unchecked. For example, entries {0=true}
			// give row 0 checked and row 1 unchecked, and row 1 then gets an entry of false.
			if (checkedStates.keySet().contains(position)) {
				checked = (Boolean)checkedStates.get(position);
			}
			holder.checkBox.setChecked(checked);
			checkedStates.put(position, holder.checkBox.isChecked());
		}
		
		message = (SystemMessageInfo)this.messages.get(position);
		// addtime goes to TimeHelper with a year, month and day pattern.
		holder.time.setText(TimeHelper.getTimeForInt("yyyy年MM月dd日", message.getAddtime()));
		ImageLoaderManager.getInstance(this.context).displayImageWithListener(imageOptions, holder.image, message.getImg());
		holder.title.setText(message.getTitle());
		holder.desc.setText(message.getTitle_desc());
		return view;
	}
}
