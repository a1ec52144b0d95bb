/*
 * Applies list-request results on the handler's thread. Codes 1001 and 1003 merge the parsed
 * doctor or team items into their adapters; 1002 and 1004 handle an empty or failed page.
 */
package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;

class DoctorTeamHandler extends Handler {
	final DoctorTeamFragment owner;

	DoctorTeamHandler(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1001: 
			owner.refreshDoctorList();			
			break;
		case 1002: 
			// A failed refresh empties the list. A failed load-more keeps the rows shown and
			// undoes the page increment, so the next load-more asks for the same page again.
			if (owner.doctorLoadMode == 0){
				owner.doctorAdapter.doctors.clear();
				owner.doctorAdapter.notifyDataSetChanged();
			}else{
				owner.doctorPageNo--;
				break;
			}
			break;
		case 1003: 
			owner.refreshTeamList();
			break;
		case 1004: 
			if (owner.teamLoadMode == 0){
				owner.teamAdapter.teams.clear();
				owner.teamAdapter.notifyDataSetChanged();
			}else{
				owner.teamPageNo--;
				break;
			}
			break;
		default:
			break;
		}
	}
}
