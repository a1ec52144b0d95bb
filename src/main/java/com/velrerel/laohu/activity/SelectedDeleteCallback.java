/*
 * When the delete dialog is confirmed, walks the adapter's checkedStates map. Each entry whose
 * value is true has its key recorded in activity.messageList and its message id collected for
 * deleteMessages. Cancel does nothing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.utils.DialogCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class SelectedDeleteCallback implements DialogCallback{
    final SystemMessageActivity activity;

    SelectedDeleteCallback(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        @SuppressWarnings("rawtypes")
        Iterator iter = activity.messageAdapter.checkedStates.entrySet().iterator();
        ArrayList<String> items = new ArrayList<String>();
        // messageList is replaced on each confirm, so it holds only this round's indexes.
        activity.messageList = new ArrayList<Integer>();

        while (iter.hasNext()) {

            @SuppressWarnings("rawtypes")
            Map.Entry entry = (Map.Entry) iter.next();
            boolean value = (Boolean) entry.getValue();

            if (value == true) {

                // The key is used as an index into messages, so each checked key must be a valid
                // list position.
                int key = (Integer) entry.getKey();
                activity.messageList.add(key);

                // 加入删除消息列表
                items.add(activity.messageAdapter.messages.get(key).getId());
            }
        }

        activity.deleteMessages(items);

    }

    @Override
    public void onCancel() {
    }
}
