/*
 * Seeds nine extra system messages for user 1, pages through them, then selects all and deletes
 * them. The first page shows ten rows, and clicking the last row loads the rest. Select-all
 * followed by the delete bar and its confirm dialog must empty both the list and the server table.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Browse system messages page by page, select them all and delete them (我的消息 → 系统消息). */
public class SystemMessageTest extends SignedInTestBase {

	@Test
	public void nextPageLoadsAndAllSelectedMessagesAreDeleted() throws Exception {
		for (int i = 0; i < 9; i++) {
			// Ids 40 to 48, all for user 1 with the same add time, so they sit alongside the
			// seed's own message.
			server.table("system_messages").put(new JSONObject().put("id", "4" + i).put("user_id", "1")
					.put("title", "通知" + i).put("title_desc", "").put("addtime", "1459440000"));
		}
		SystemMessageActivity screen = start(SystemMessageActivity.class);
		ListView list = screen.findViewById(R.id.system_message_listview);
		awaitRows(list, 10);
		// The message seeded last is expected at child 1.
		assertEquals("通知8", text(list.getChildAt(1), R.id.system_message_item_title));
		// Clicking the last child loads the next page; afterwards the list holds twelve rows, and
		// child 12 is the seed's 欢迎使用 message.
		list.getChildAt(list.getChildCount() - 1).performClick();
		awaitRows(list, 12);
		assertEquals("欢迎使用", text(list.getChildAt(12), R.id.system_message_item_title));

		screen.findViewById(R.id.edit_button).performClick();
		screen.findViewById(R.id.select_button).performClick();
		View deleteBar = screen.findViewById(R.id.delete_bar_layout);
		assertEquals(View.VISIBLE, deleteBar.getVisibility());
		deleteBar.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
		awaitToast("删除成功");
		awaitRows(list, 0);
		// The delete must reach the server: the table is checked to be empty, not only the list.
		assertEquals(0, server.table("system_messages").length());
	}
}
