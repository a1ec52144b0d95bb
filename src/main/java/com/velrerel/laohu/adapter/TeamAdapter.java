/*
 * Lists teams from the public teams list, showing each team's picture, name and description in a
 * row inflated from team_item_layout. Rows are recycled: the view lookups happen once per inflated
 * row and are kept in a TeamViewHolder tag, while the content is rebound on every call.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class TeamAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Filled by the caller. Entries are cast to SunTeamInfo, so anything else added fails when its
	 * row is shown.
	 */
	public ArrayList teams;
	private DisplayImageOptions imageOptions;
	
	public TeamAdapter(Context context)
	{
		this.context = context;
		
		teams = new ArrayList();	
		// Caches in memory and on disk; default_photo shows while loading and when loading fails.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_photo).showImageOnFail(R.drawable.default_photo).build();
	}

	public int getCount()
	{
		return this.teams.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int arg0)
	{
		return 0L;
	}

	public View getView(int position, View view, ViewGroup arg2)
	{
		SunTeamInfo team;
		TeamViewHolder holder;
		
		if (view == null) {
			holder = new TeamViewHolder(this);
			view = View.inflate(this.context, R.layout.team_item_layout, null);
			
			holder.image = ((ImageView)view.findViewById(R.id.team_item_avatar));
			holder.name = ((TextView)view.findViewById(R.id.team_item_name));
			holder.desc = ((TextView)view.findViewById(R.id.team_item_desc));
			
			view.setTag(holder);
		} else {
			holder = (TeamViewHolder)view.getTag();
		}
		
		team = (SunTeamInfo)this.teams.get(position);
		
		// The image is set on every bind, replacing the picture a recycled row showed before.
		ImageLoaderManager.getInstance(this.context).displayImageWithListener(imageOptions, holder.image, 
				team.getTeam_img());
		
		holder.name.setText(team.getName());
		holder.desc.setText(team.getDesc());
		return view;
	}
}
