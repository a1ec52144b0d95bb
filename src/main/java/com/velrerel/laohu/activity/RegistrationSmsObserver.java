/*
 * Watches SMS changes during registration. On each change it queries the inbox newest first and
 * looks only at the latest message. If that message's sender address starts with 10690, it sends
 * the body to uiHandler as 1011, where the code is pulled out into the code field.
 */
package com.velrerel.laohu.activity;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class RegistrationSmsObserver extends ContentObserver {

    public RegistrationSmsObserver(final RegistrationTwoActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    private final RegistrationTwoActivity activity;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The inbox is queried whatever URI changed, so every change notification re-reads the
        // latest inbox message and can forward the same SMS more than once.
        Uri uri = Uri.parse("content://sms/inbox");

        // 查询收件箱短信
        Cursor cursor = activity.getContentResolver().query(uri, new String[] {
                "_id", "address", "body", "read"
        }, null, null, "date desc"); // 按时间逆序排列，最近一条信息排在最前

        // 判断是否查询到短信
        if (null != cursor && cursor.moveToNext()) {
            // 获取发送短信地址
            String address = cursor.getString(1);
            // 获取短信正文
            String smsbody = cursor.getString(cursor.getColumnIndex("body"));
            // Messages from any other sender are ignored.
            if (address.startsWith("10690")) {
                Message msg = Message.obtain();
                msg.obj = smsbody;
                msg.what = 1011;
                activity.uiHandler.sendMessage(msg);// 发送消息
            }
        }
        // The cursor is closed on every path, including when the query returns no rows.
        if (null != cursor) {
            cursor.close();
        }
    }
}
