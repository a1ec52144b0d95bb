package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.velrerel.laohu.R;

/**
 * 选择或取消选择
 * 
 */
 class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {
    final SystemMessageActivity activity;

    SystemMessageItemClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps toggle a checkbox only in mode 1001. The key is position - 1, which is the index
        // SelectedDeleteCallback reads from messages.
        if (activity.messageAdapter.mode == 1001) {
            // 获取按钮实例
            CheckBox cb = (CheckBox) view.findViewById(R.id.system_message_item_check);

            // 状态取反
            cb.setChecked(!cb.isChecked());

            // 更新CB状态
            activity.messageAdapter.checkedStates.put(position-1, cb.isChecked());

            // 如果没有选择了，同样更新删除状态
            if (!activity.messageAdapter.checkedStates.values().contains(true)) {
                // The delete bar shows while any entry is true. Unticking the last one hides it.
                activity.deleteBar.setVisibility(View.GONE);
            } else
                activity.deleteBar.setVisibility(View.VISIBLE);
        }
    }
}
