/*
 * Checks that the account screen shows the server's balance and leads to top-up. It then checks
 * that a top-up with an empty amount is refused locally, while one of 50 leaves an unpaid order
 * and an unchanged balance.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.helper.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: see my balance (我的账户) and top it up (充值), on the replacement server. */
public class MyAccountTest extends SignedInTestBase {

	@Test
	public void theStoredBalanceIsShownAndLeadsToTopUp() throws Exception {
		// The balance string is shown exactly as stored, 12.50.
		server.find("users", "id", "1").put("money", "12.50");
		LeftMenuMyCountActivity screen = start(LeftMenuMyCountActivity.class);
		idleUntil("the balance", () -> text(screen, R.id.acount_balanc).equals("12.50"));
		screen.findViewById(R.id.recharg_button).performClick();
		follow(LeftMenuMyRechargeActivity.class);
	}

	@Test
	public void anUnpaidTopUpLeavesAnOpenOrderAndTheBalance() throws Exception {
		LeftMenuMyRechargeActivity screen = start(LeftMenuMyRechargeActivity.class);
		screen.findViewById(R.id.apay_item).performClick();
		View submit = screen.findViewById(R.id.sunbmit);
		submit.performClick();
		// Read at once: an empty amount is refused before any order is made, so the order table
		// stays empty.
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.table("recharge_orders").length());

		((EditText) screen.findViewById(R.id.amount)).setText("50");
		submit.performClick();
		awaitToast("支付失败");
		assertEquals(1, server.table("recharge_orders").length());
		// The amount 50 is stored as 50.00, still unpaid after the payment fails.
		assertEquals("50.00", server.table("recharge_orders").getJSONObject(0).getString("money"));
		assertEquals("unpaid", server.table("recharge_orders").getJSONObject(0).getString("status"));
		assertEquals("0.00", server.find("users", "id", "1").getString("money"));
		// Neither the server's balance nor the cached user's balance moves off 0.00.
		assertEquals("0.00", UserHelper.getUserInfo(app).getMoney());
	}
}
