/*
 * Maps list positions of AreaInfo items to section letters, taken as the upper-cased first
 * character of each item's pinyin. The lookups work together so that isFirstInSection can tell
 * whether a position starts a new letter group.
 */
package com.velrerel.laohu.view;

import com.velrerel.laohu.entity.AreaInfo;

import java.util.List;

public class AreaIndexer {

	@SuppressWarnings("rawtypes")
	private List areaList;

	public AreaIndexer(@SuppressWarnings("rawtypes") List areaList) {
		this.areaList = areaList;
	}

	public int getSectionChar(int position) {
		int sectionChar = 0;
		if (areaList.size() == 0) {
			sectionChar = (int) '\0';
		} else {
			AreaInfo areaInfo;
			// A one-item list always answers with its only item, whatever position is passed.
			if (areaList.size() < 2) {
				areaInfo = (AreaInfo) areaList.get(0);
			} else {
				areaInfo = (AreaInfo) areaList.get(position);
			}
			if (areaInfo != null) {
				sectionChar = (int) areaInfo.getPinyin().toUpperCase().charAt(0);
			} else {
				sectionChar = 0;
			}
		}
		return sectionChar;

	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < areaList.size(); i++) {
			if (((AreaInfo) areaList.get(i)).getPinyin().toUpperCase()
					.charAt(0) == section) {
				return i;
			}
		}
		// Returns -1 when no item's pinyin starts with that character, so isFirstInSection is then
		// false for every position.
		return -1;
	}

	public boolean isFirstInSection(int position) {
		int section = getSectionChar(position);
		return position == getPositionForSection(section);
	}

}
