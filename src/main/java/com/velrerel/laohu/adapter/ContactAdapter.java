/*
 * Shows contacts held as ContentValues with "name", "number" and "sort_key" entries. A letter
 * header goes on the first row of each ContactIndexer section. The letter comes from the sort key
 * through getSortLetter, which falls back to "#".
 */
package com.velrerel.laohu.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.view.ContactIndexer;

import java.util.List;
import java.util.regex.Pattern;

public class ContactAdapter extends BaseAdapter {
	/**
	 * Each element must be a ContentValues, since getView casts it.
	 */
	private List items;
	private LayoutInflater inflater;
	private ContactIndexer sectionIndexer;

	public ContactAdapter(Context context, List items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.sectionIndexer = new ContactIndexer(items);
	}

	// upper-case first letter of the sort key, or "#" when it is not a letter
	private String getSortLetter(String str) {
		if (str == null) {
			return "#";
		}
		if (str.trim().length() == 0) {
			return "#";
		}
		// Only the first character of the trimmed key counts: " zhang" gives "Z", while "3com"
		// gives "#". The pattern accepts ASCII letters only.
		char c = str.trim().substring(0, 1).charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(c + "").matches()) {
			return (c + "").toUpperCase();
		}
		return "#";
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invite_contact_item, null);
			holder = new ContactHolder(this);
			holder.letterView = (TextView) convertView.findViewById(R.id.invite_contact_sort_letter);
			holder.nameView = (TextView) convertView.findViewById(R.id.invite_contact_name);
			holder.numberView = (TextView) convertView.findViewById(R.id.invite_contact_number);
			convertView.setTag(holder);
		} else {
			holder = (ContactHolder) convertView.getTag();
		}
		ContentValues values = (ContentValues) items.get(position);
		int section = sectionIndexer.getSectionChar(position);
		// Rows that do not start a section must be set GONE explicitly, because a recycled row may
		// still show an earlier header.
		if (sectionIndexer.getPositionForSection(section) == position) {
			holder.letterView.setVisibility(View.VISIBLE);
			String sort_key = values.getAsString("sort_key");
			String letter = getSortLetter(sort_key);
			// getSortLetter always returns one character, so charAt(0) cannot fail.
			holder.letterView.setText(letter.charAt(0) + "");
		} else {
			holder.letterView.setVisibility(View.GONE);
		}
		holder.nameView.setText(values.getAsString("name"));
		holder.numberView.setText(values.getAsString("number"));
		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay with a contact when the list changes.
		return position;
	}
}
