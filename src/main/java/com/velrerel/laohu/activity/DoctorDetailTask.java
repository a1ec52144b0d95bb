/*
 * Background task that requests a doctor's details through ApiRequests with a
 * DoctorDetailCallback, which then updates the activity. doInBackground returns null, leaving all
 * handling to the callback. onProgressUpdate toasts a send failure for any first value other than
 * "ok".
 */
package com.velrerel.laohu.activity;

import android.os.AsyncTask;

import com.velrerel.laohu.api.ApiRequests;

class DoctorDetailTask extends AsyncTask<String, String, String> {

    final FreeConsultationActivity activity;

    private String doctorId;

    public DoctorDetailTask(FreeConsultationActivity activity, String doctorId) {

        this.activity = activity;
        // The first character of the id is dropped, e.g. "x42" becomes "42". If substring throws,
        // as on null or empty input, the id is kept unchanged.
        try {
            doctorId = doctorId.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.doctorId = doctorId;
    }

    protected void showSendResult(String... values) {
        if (!values[0].equals("ok")) {
            activity.showToast("发送失败：" + values[0]);
        }
    }

    protected String requestDoctorDetail(String... params) {
        ApiRequests.getDoctorDetail(activity.context, doctorId, new DoctorDetailCallback(this));
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestDoctorDetail(params);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        showSendResult(values);
    }
}
