/*
 * Click handler that expands or collapses the clicked view, which must be a TextView, by switching
 * single-line mode. The state is kept in the activity's textExpanded flag and flipped after each
 * click.
 */
package com.velrerel.laohu.main.activity;

import android.view.View;
import android.widget.TextView;

class TeamPlanDetailToggleListener implements View.OnClickListener {
    final TeamPlanDetailActivity activity;

    TeamPlanDetailToggleListener(TeamPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.textExpanded) {
            ((TextView) v).setSingleLine(true);
        } else {
            ((TextView) v).setSingleLine(false);
        }
        activity.textExpanded = !activity.textExpanded;
    }
}
