/*
 * Seeds the server with one extra system message and a single apply record, opens my messages and
 * checks each row's count. It then follows two rows to their lists.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** My message counts (我的消息), each in its own row, and the rows open their lists. */
public class MessageCountsTest extends SignedInTestBase {

	@Test
	public void eachCountIsShownInItsRow() throws Exception {
		server.table("system_messages").put(new JSONObject().put("id", "34").put("user_id", "1").put("addtime", "1459440000"));
		JSONArray applies = server.table("apply_records");
		// Empties the apply records in place, so that with the one row added below the apply count
		// must be exactly 1.
		while (applies.length() > 0) {
			applies.remove(0);
		}
		applies.put(new JSONObject().put("id", "51").put("user_id", "1"));
		LeftMenuMyNEWSTypeActivity screen = start(LeftMenuMyNEWSTypeActivity.class);
		// The message count takes in the system message added above along with those the server
		// already holds.
		idleUntil("the counts", () -> text(screen, R.id.message_count).equals("4"));
		assertEquals("3", text(screen, R.id.charge_count));
		assertEquals("1", text(screen, R.id.apply_count));

		screen.findViewById(R.id.charge_record).performClick();
		follow(ChargeRecordActivity.class);
		screen.findViewById(R.id.message).performClick();
		follow(SystemMessageActivity.class);
	}
}
