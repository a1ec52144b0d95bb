/*
 * Switches the consultation screen between layouts by message code, on the handler's thread. Codes
 * 1008 and 1010 show only the subtitle, 1009 shows the doctor and content views and loads chat
 * history, and 1011 shows only the submit control. Code 1012 logs into chat when not connected and
 * otherwise refreshes doctor info. Code 1013, which ConversationLoginCallback posts after a login
 * succeeds, refreshes it as well.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.easemob.chat.EMChatManager;

class ConsultationStateHandler extends Handler {

    final FreeConsultationActivity activity;

    ConsultationStateHandler(FreeConsultationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1008:
            case 1010: {

                activity.submitText.setVisibility(View.GONE);
                activity.doctorView.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
                activity.subtitleText.setVisibility(View.VISIBLE);

                break;
            }
            case 1009: {

                activity.submitText.setVisibility(View.GONE);
                activity.doctorView.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.subtitleText.setVisibility(View.GONE);

                activity.loadChatHistory();
                break;
            }
            case 1011: {

                activity.submitText.setVisibility(View.VISIBLE);
                activity.doctorView.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
                activity.subtitleText.setVisibility(View.GONE);

                break;
            }
            case 1012: {

                // When not connected, doctor info is refreshed only after
                // ConversationLoginCallback posts 1013 on a successful login. A failed login
                // leaves it unrefreshed.
                if (!EMChatManager.getInstance().isConnected()) {
                    activity.loginChat();
                } else {
                    activity.refreshDoctorInfo();
                }
                break;
            }
            case 1013: {

                activity.refreshDoctorInfo();
                break;
            }
            default: {
                break;
            }
        }
    }

}
