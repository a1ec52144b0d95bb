/*
 * Groups ContentValues contact rows into letter sections using each row's sort_key value.
 * getSortLetter reduces a key to its upper-cased first Latin letter, or '#' otherwise, and the two
 * lookups both use it. A position is first in its section when the earliest row with the same
 * letter is that row itself.
 */
package com.velrerel.laohu.view;

import android.content.ContentValues;

import java.util.List;
import java.util.regex.Pattern;

public class ContactIndexer {

	@SuppressWarnings("rawtypes")
	private List contactList;

	public ContactIndexer(@SuppressWarnings("rawtypes") List contactList) {
		this.contactList = contactList;
	}

	/**
	 * Null, blank and non-letter starts all map to '#'; for example "  bob" trims to "bob" and
	 * gives "B", while "3com" gives "#".
	 */
	private String getSortLetter(String name) {
		String sortLetter;
		if (name == null) {
			sortLetter = "#";
		} else {
			if (name.trim().length() == 0) {
				sortLetter = "#";
			} else {
				char sortkey = name.trim().substring(0, 1).charAt(0);
				boolean matches = Pattern.compile("^[A-Za-z]+$").matcher(
						sortkey + "").matches();
				if (matches) {
					sortLetter = (sortkey + "").toUpperCase();
				} else {
					sortLetter = "#";
				}
			}
		}
		return sortLetter;
	}

	public int getSectionChar(int position) {
		int sectionChar;
		if (contactList.size() == 0) {
			sectionChar = (int) '\0';
		} else {
			ContentValues contactInfo;
			// A one-row list answers with row 0 for any position.
			if (contactList.size() < 2) {
				contactInfo = (ContentValues) contactList.get(0);
			} else {
				contactInfo = (ContentValues) contactList.get(position);
			}
			if (contactInfo != null) {
				char pinyin = getSortLetter(contactInfo.getAsString("sort_key")).charAt(0);
				sectionChar = pinyin;
			} else {
				sectionChar = 0;
			}

		}
		return sectionChar;
	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < contactList.size(); i++) {
			ContentValues contactInfo = (ContentValues) contactList.get(i);
			char pinyin = getSortLetter(contactInfo.getAsString("sort_key")).charAt(0);
			if (pinyin == section) {
				return i;
			}
		}
		// Returns -1 when no row maps to that letter, so isFirstInSection is false for every
		// position.
		return -1;
	}

	public boolean isFirstInSection(int position) {
		int section = getSectionChar(position);
		return position == getPositionForSection(section);
	}

}
