/*
 * Runs the same inbox check as the registration SMS observer, for the platform-unbind screen: on
 * each SMS change it reads the newest inbox message and, if the sender starts with 10690, sends
 * the body to countdownHandler as what 1011.
 */
package com.velrerel.laohu.activity;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class SmsInboxObserver2 extends ContentObserver {

    public SmsInboxObserver2(final PlatformLoginUnbindActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    private final PlatformLoginUnbindActivity activity;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Uri uri = Uri.parse("content://sms/inbox");

        // Sorting by date desc makes the first moveToNext land on the newest message; older
        // messages are never looked at, even if they match.
        Cursor cursor = activity.getContentResolver().query(uri, new String[] {
                "_id", "address", "body", "read"
        }, null, null, "date desc"); // 按时间逆序排列，最近一条信息排在最前

        if (null != cursor && cursor.moveToNext()) { // 取最新一条短信，发件地址以10690开头时转发正文
            // Index 1 is address because of the order of the projection above.
            String address = cursor.getString(1);
            String smsbody = cursor.getString(cursor.getColumnIndex("body"));
            if (address.startsWith("10690")) {
                Message msg = Message.obtain();
                msg.obj = smsbody;
                msg.what = 1011;
                activity.countdownHandler.sendMessage(msg);
            }
        }
        // The cursor is closed even when the query returns no rows or the sender does not match.
        if (null != cursor) {
            cursor.close();
        }
    }

}
