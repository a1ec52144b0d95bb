/*
 * Opens the red packet screen for doctor 101, with a DoctorDetailInfo built from two JSON fields.
 * It checks that a 20 packet is refused while the balance is 0.00, then follows the details link
 * to the list of my packets. The red_packets table is expected to hold three rows both before and
 * after the refused send.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.DoctorDetailInfo;

import org.json.JSONObject;
import org.junit.Test;

/** Send a red packet to a doctor (doctor detail → 发红包) and list my red packets. */
public class RedPacketsTest extends SignedInTestBase {

	@Test
	public void aPacketAboveTheBalanceIsRefusedAndMyPacketsAreListed() throws Exception {
		Intent intent = new Intent(app, RedPacketsActivity.class);
		intent.putExtra("docInfo", new DoctorDetailInfo(new JSONObject().put("id", "101").put("user_name", "李明")));
		RedPacketsActivity screen = start(RedPacketsActivity.class, intent);
		assertEquals("李明医生", text(screen, R.id.doctor_name));
		idleUntil("the balance", () -> text(screen, R.id.balance).equals("0.00"));

		((EditText) screen.findViewById(R.id.amount)).setText("20");
		// Typing the amount must update the hint to two decimals, so 20 becomes 20.00.
		assertEquals("20.00", text(screen, R.id.hint_text));
		screen.findViewById(R.id.send).performClick();
		awaitToast("余额不足");
		// Still three rows, so the refused packet added nothing on the server.
		assertEquals(3, server.table("red_packets").length());

		screen.findViewById(R.id.txt_red_packet_detail).performClick();
		RedPacketsListActivity list = follow(RedPacketsListActivity.class);
		ListView rows = list.findViewById(R.id.red_packet_list);
		awaitRows(rows, 3);
		// awaitRows first ensures three rows are laid out, so child index 1 is the second row.
		assertEquals("40.00", text(rows.getChildAt(1), R.id.red_packets_receive_money));
		assertEquals("李明", text(rows.getChildAt(1), R.id.red_packets_receive_name));
	}
}
