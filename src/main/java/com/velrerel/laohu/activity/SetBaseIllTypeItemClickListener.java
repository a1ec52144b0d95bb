/*
 * Drives a two-step pick on one list: while requestCode is 1002 a tap picks an illness category,
 * and once selectIllType sets selectedIllTypeId it switches to 1003, where a tap picks the illness
 * name and saves both to the server.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.utils.DialogUtils;

class SetBaseIllTypeItemClickListener implements AdapterView.OnItemClickListener {

    final SetBaseIllTypeActivity activity;

    SetBaseIllTypeItemClickListener(SetBaseIllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {

        if (activity.requestCode == 1002) {
            // 选择疾病类别
            activity.selectIllType(pos);
            // If no category id was set, requestCode stays 1002 and the next tap is again treated
            // as a category pick.
            if (activity.selectedIllTypeId != null) {
                activity.requestCode = 1003;
            }
        } else if (activity.requestCode == 1003) {
            // 选择疾病名称
            activity.selectedName = ((CommonInfo) activity.commonInfos.get(pos)).getId();

            // 提交数据
            activity.loadingDialog = DialogUtils.createLoadingDialog(activity.context, "请求数据，请稍后...");
            activity.loadingDialog.show();
            // SetBaseIllTypeSaveCallback dismisses this dialog when the response arrives.
            ApiRequests.saveBaseIllType(activity.context, activity.userInfo.getId(), activity.selectedIllTypeId, activity.selectedName, new SetBaseIllTypeSaveCallback(activity));
        }
    }
}
