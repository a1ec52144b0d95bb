/*
 * Opens the sign payment screen with the extras the record detail screen sends for seed record 1:
 * type 2, 200 to pay for two months and a zero balance. The Alipay path must fail and leave the
 * record and user_teams untouched. A union payment is refused with the data-failure toast and
 * leaves the user's money unchanged. Choosing balance payment disables confirm.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.ApplyRecordDetailInfo;

import org.junit.Before;
import org.junit.Test;

/** Paying for an approved team sign (the Alipay stand-in answers unpaid; the server checks the stored balance). */
public class TeamSignTest extends SignedInTestBase {

	private TeamSignActivity screen;

	/** Opens the pay screen as ApplyRecordDetailActivity does for seed record 1 (100.00 a month, balance 0.00). */
	@Before
	public void openPayScreen() throws Exception {
		Bundle bundle = new Bundle();
		bundle.putSerializable("payInfo", new ApplyRecordDetailInfo(server.find("apply_records", "id", "1")));
		bundle.putInt("type", 2);
		// 200 is two months at 100.00 each, and the price text shows this float as 200.0.
		bundle.putFloat("pay_money", 200f);
		bundle.putFloat("balance", 0f);
		bundle.putInt("months", 2);
		screen = start(TeamSignActivity.class, new Intent().putExtras(bundle));
	}

	@Test
	public void alipayAnswersUnpaidAndNothingIsSigned() {
		assertEquals("200.0", text(screen, R.id.priceText));
		screen.findViewById(R.id.alipayLayout).performClick();
		screen.findViewById(R.id.confirmButton).performClick();
		awaitToast("支付失败");
		assertEquals(0, server.table("user_teams").length());
		// After the failed payment, the apply record still has is_qianyue at 1 and no team row was
		// created.
		assertEquals("1", server.find("apply_records", "id", "1").optString("is_qianyue"));
	}

	@Test
	public void aBalanceBelowThePriceIsRefusedByTheServerAndTheScreen() {
		// The insufficient-balance note is already visible on opening, since the balance of 0 is
		// below the price of 200.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.insufficientText).getVisibility());
		screen.findViewById(R.id.unionRadio).performClick();
		screen.findViewById(R.id.confirmButton).performClick();
		// With the union option chosen, the confirm still goes to the server, which answers with
		// the data-failure toast; no team is signed and money stays 0.00.
		awaitToast("获取数据失败");
		assertEquals(0, server.table("user_teams").length());
		assertEquals("0.00", server.find("users", "id", "1").optString("money"));

		screen.findViewById(R.id.balanceLayout).performClick();
		// Choosing balance payment with too little money disables the confirm button.
		assertFalse(screen.findViewById(R.id.confirmButton).isEnabled());
	}
}
