package com.velrerel.laohu.activity;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

/**
 * Watches for SMS changes and forwards the body of the newest inbox message from a matching
 * sender.
 */
class SmsInboxObserver extends ContentObserver {

    final FindpasswordActivity activity;

    public SmsInboxObserver(FindpasswordActivity activity, Handler handler) {
        super(handler);

        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        Uri inboxUri = Uri.parse("content://sms/inbox");

        // The cursor is closed here once the newest row has been read. Sorting by date desc makes
        // the first row the newest message.
        Cursor cr = activity.getContentResolver().query(inboxUri, new String[]{"_id", "address", "body", "read"},
                null, null, "date desc");
        if (cr != null) {
            // Only the newest message is examined.
            if (cr.moveToNext()) {
                // 第 1 列为发件号码
                String number = cr.getString(1);
                String smsbody = cr.getString(cr.getColumnIndex("body"));
                // Messages from any other sender are ignored.
                if (number.startsWith("10690")) {
                    Message msg = Message.obtain();
                    msg.obj = smsbody;
                    //添加消息标识
                    msg.what = 3;
                    activity.smsHandler.sendMessage(msg);
                }
            }
            cr.close();
        }
    }
}
