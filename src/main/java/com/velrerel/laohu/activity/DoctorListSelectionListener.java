/*
 * Implements AdapterMarker and only keeps a reference to the doctor list activity; it declares no
 * methods of its own.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.adapter.AdapterMarker;

class DoctorListSelectionListener implements AdapterMarker {

	final DoctorListActivity activity;

	DoctorListSelectionListener(DoctorListActivity activity) {
		this.activity = activity;
	}
}
