/*
 * Caches a contact row's letter, name and number views, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class ContactHolder {
	TextView letterView;
	TextView nameView;
	TextView numberView;
	final ContactAdapter adapter;

	ContactHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
}
