/*
 * Caches a team row's avatar, name and description views for TeamAdapter's recycled rows.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TeamViewHolder
{
	final TeamAdapter adapter;
	
	ImageView image;
	TextView name;
	TextView desc;
	
	TeamViewHolder(TeamAdapter adapter)
	{
		this.adapter = adapter;
	}
}
