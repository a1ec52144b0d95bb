/*
 * Gathers the charge records the user has checked when the dialog's cancel action fires, and asks
 * the activity to delete them. It walks the adapter's checkedStates map, rebuilds activity.records
 * from the checked keys and looks up each matching ChargeRecordInfo to collect its log id. The
 * confirm action does nothing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.ChargeRecordInfo;
import com.velrerel.laohu.utils.DialogCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class CollectSelectedCallback implements DialogCallback {

    final ChargeRecordActivity activity;

    CollectSelectedCallback(final ChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

        Iterator iter = activity.adapter.checkedStates.entrySet().iterator();
        ArrayList logIds = new ArrayList();
        // activity.records is replaced rather than appended to, so it holds only this round's
        // checked keys. Entries whose value is false stay in the map but are skipped.
        activity.records = new ArrayList<Integer>();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();

            boolean val = (Boolean) entry.getValue();
            if (val) {
                int key = (Integer) entry.getKey();
                activity.records.add(key);
                // Keys are items indexes, because ItemCheckListener stores position - 1.
                ChargeRecordInfo recordInfo = (ChargeRecordInfo) activity.adapter.items.get(key);
                logIds.add(recordInfo.getLog_id());
            }
        }

        // This runs even when nothing is checked, in which case logIds is empty.
        activity.deleteRecords(logIds);

    }

    @Override
    public void onConfirm() {

    }
}
