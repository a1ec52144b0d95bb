/*
 * Dispatches HomeFragment UI work by message code. Code 7 refreshes news, 4 sets up the banner, 5
 * adds team plan views from the list in msg.obj, and 6 acts on owner.checkResult.
 */
package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.main.activity.TeamPlanActivity;

import java.util.ArrayList;

class TeamPlanHandler extends Handler {
	final HomeFragment owner;

	TeamPlanHandler(HomeFragment this$0) {
		owner = this$0;
	}

	@Override
	public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        	case 7:
				owner.refreshNews();
				break;			
        	case 5:
				ArrayList teamPlans = (ArrayList)msg.obj;
				// A null or empty list in msg.obj adds no views.
				if(teamPlans!=null && teamPlans.size()>0){
       			owner.addTeamViews(teamPlans);
				}
       			break;
        	case 4:
				owner.initBanner();
				break;
        	case 6:
        		// A checkResult of 1 opens TeamPlanActivity with no extras, and 2 asks
        		// MainActivity for its sign dialog. Any other value does nothing.
        		switch(owner.checkResult){
        		case 1:
        			ActivityHelper.gotoNextActivity(owner.context, TeamPlanActivity.class, null);
        			break;
        		case 2:
        			owner.mainActivity.showSignDialog();
        			break;
        		}
        		break;
        	default:
          	break;
        }
    }
}
