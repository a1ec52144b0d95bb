/*
 * Runs the whole charge record flow on one screen. The list loads, then refreshes after a row is
 * added straight to the server's charge_records table. A row is then checked in edit mode and
 * deleted through the confirm dialog. The row counts, 3 then 4 then 3, show each step.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Browse, refresh, select and delete charge records (我的消息 → 充值记录). */
public class ChargeRecordTest extends SignedInTestBase {

	/**
	 * Fakes a pull-down gesture: a press near the top, a move of 990 pixels straight down, and a
	 * release at the same spot, all within 200 ms.
	 */
	private static void pullDown(ListView list) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 1000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 1000, 0));
	}

	@Test
	public void recordsRefreshAndTheCheckedOneIsDeleted() throws Exception {
		ChargeRecordActivity screen = start(ChargeRecordActivity.class);
		ListView list = screen.findViewById(R.id.clv_record);
		awaitRows(list, 3);
		assertTrue(text(list.getChildAt(1), R.id.charge_record_amount).contains("成功充值人民币20.00元，账户余额40.00元"));

		// The new record, log 14 of 30.00 for user 1, can only reach the screen through a reload,
		// so the count rising from 3 to 4 shows that the refresh ran.
		server.table("charge_records").put(new JSONObject().put("log_id", "14").put("user_id", "1")
				.put("user_money", "30.00").put("change_time", "1459440000").put("money", "30.00").put("pay_name", "支付宝"));
		pullDown(list);
		awaitRows(list, 4);
		assertTrue(text(list.getChildAt(1), R.id.charge_record_amount).contains("成功充值人民币30.00元"));

		screen.findViewById(R.id.btn_edit).performClick();
		// In edit mode, tapping row 1 checks that row's box and shows the bottom delete bar.
		tapRow(list, 1);
		assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.charge_record_checkbox)).isChecked());
		View bottom = screen.findViewById(R.id.rl_bottom);
		assertEquals(View.VISIBLE, bottom.getVisibility());
		bottom.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_content).performClick();
		awaitToast("删除成功");
		awaitRows(list, 3);
		// Log 13 is the record behind the checked row, so it is the one removed from the server;
		// after the deletion the bar hides again.
		assertEquals(null, server.find("charge_records", "log_id", "13"));
		assertEquals(View.GONE, bottom.getVisibility());
	}
}
