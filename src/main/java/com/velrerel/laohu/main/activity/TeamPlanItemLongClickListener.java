/*
 * A long press on a plan row stores the row's tag index as pendingPosition, then shows the overlay
 * and dims the window to 0.7 alpha. It returns true on every path, consuming the press.
 */
package com.velrerel.laohu.main.activity;

import android.view.View;

class TeamPlanItemLongClickListener implements View.OnLongClickListener {
    final TeamPlanActivity activity;

    TeamPlanItemLongClickListener(TeamPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // A missing or non-Integer tag throws here, is caught and logged, and the overlay is then
        // not shown.
        try {
            activity.pendingPosition = (Integer) v.getTag();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        /*显示覆盖层*/
        activity.overlayLayout.setVisibility(View.VISIBLE);
        activity.setWindowAlpha(0.7f);
        return true;
    }
}
