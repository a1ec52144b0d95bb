/*
 * Tests the invite screen against the test's own contacts provider. Contacts are inserted into
 * Contacts, and the screen queries them sorted by sort_key, groups them under first letters and
 * reads them again when it resumes. The invite for a tapped contact reaches the server's invites
 * table with the spaces removed from the number. The recommendation page is checked last, by its
 * title.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Invite a friend from my contacts, listed A–Z and read again on each return (邀请好友); and the 推荐下载 page. */
public class InviteTest extends SignedInTestBase {

	/** The phone's contacts for the test: rows as inserted, queried in sort_key order. */
	public static class Contacts extends ContentProvider {
		/**
		 * Keeps the inserted rows in memory for the life of the provider instance.
		 */
		private final List<ContentValues> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Gives each row an _id counting up from 1 in insert order.
			values.put("_id", rows.size() + 1);
			rows.add(values);
			return uri;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Sorts by sort_key ignoring case, whatever sortOrder asks, so Anna, li si, liu liu,
			// wang wu come out in that order; selection and its args are not applied.
			rows.sort((a, b) -> a.getAsString("sort_key").compareToIgnoreCase(b.getAsString("sort_key")));
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : rows) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					// A column that a row lacks comes out as null.
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private void addContact(String name, String number, String sortKey) {
		ContentValues values = new ContentValues();
		values.put("display_name", name);
		values.put("data1", number);
		values.put("sort_key", sortKey);
		// The com.android.contacts authority routes this insert to the Contacts provider the test
		// registers.
		app.getContentResolver().insert(Uri.parse("content://com.android.contacts/data/phones"), values);
	}

	@Test
	public void contactsAreIndexedByLetterAndTheTappedOneInvited() throws Exception {
		// Registers the provider before any insert, so both the inserts and the screen's queries
		// reach it.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		// This number contains spaces; the invite stored for user 1 must hold it without them.
		addContact("王五", "139 0000 0004", "wang wu");
		addContact("李四", "13900000002", "li si");
		addContact("Anna", "13900000003", "Anna");
		addContact("刘六", "13900000005", "liu liu");
		ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class,
				new Intent(app, InviteFriendsActivity.class)).setup();
		InviteFriendsActivity screen = controller.get();
		ListView list = screen.findViewById(R.id.lv_group);
		awaitRows(list, 4);
		ListAdapter first = list.getAdapter();
		// Pausing and resuming must make the screen read the contacts again; the check waits for a
		// new adapter, not just for the same rows.
		controller.pause().resume();
		idleUntil("the contacts read again", () -> list.getAdapter() != first);
		awaitRows(list, 4);
		assertEquals("A", text(list.getChildAt(0), R.id.invite_contact_sort_letter));
		assertEquals("L", text(list.getChildAt(1), R.id.invite_contact_sort_letter));
		// 刘六 shares L with 李四 just above it, so its letter header is hidden.
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.invite_contact_sort_letter).getVisibility());
		assertEquals("刘六", text(list.getChildAt(2), R.id.invite_contact_name));
		screen.onSelected('W');
		// W jumps to 王五, the fourth row at position 3.
		assertEquals(3, list.getSelectedItemPosition());

		list.performItemClick(list.getChildAt(3), 3, 3);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite).performClick();
		awaitToast("邀请发送成功");
		assertEquals("13900000004", server.find("invites", "user_id", "1").getString("telphone"));

		InviteActivity recommend = start(InviteActivity.class);
		assertEquals("推荐下载", text(recommend, R.id.text_title));
	}
}
