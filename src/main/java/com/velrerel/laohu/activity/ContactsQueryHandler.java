/*
 * Receives the asynchronous contacts query for InviteFriendsActivity. Every cursor row becomes a
 * ContentValues entry whose name, number and sort_key come from columns 1, 2 and 3; column 0 is
 * not read. The activity's adapter is set up only when at least one contact was read.
 */
package com.velrerel.laohu.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

class ContactsQueryHandler extends AsyncQueryHandler {

    final InviteFriendsActivity activity;

    public ContactsQueryHandler(InviteFriendsActivity inviteFriendsActivity, ContentResolver contentResolver) {
        super(contentResolver);
        activity = inviteFriendsActivity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (cursor.getColumnCount() > 0) {
            // 置于首行之前，使循环读到每一行
            cursor.moveToPosition(-1);
            try {
                // each resume queries again, so the list is refilled rather than appended to
                activity.contacts.clear();
                while (cursor.moveToNext()) {
                    ContentValues map = new ContentValues();
                    map.put("name", cursor.getString(1));
                    map.put("number", cursor.getString(2));
                    map.put("sort_key", cursor.getString(3));
                    activity.contacts.add(map);
                }
                if (activity.contacts.size() > 0) {
                    activity.initAdapter();
                }
            } catch (Exception s) {
                s.printStackTrace();
            }
        }
        // The cursor is closed on every path, including a failed read loop, because that exception
        // is caught above, and when the cursor has no columns.
        cursor.close();
    }

}
