/*
 * Opens the application records list as the signed-in user before each test, then takes one record
 * into ApplyRecordDetailActivity. It checks the seed records as shown on screen, and the intent
 * that paying starts. Both tests share the list field, which is filled in the @Before step.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.ApplyRecordDetailInfo;

import org.junit.Before;
import org.junit.Test;

/** My sign-up application records (我的消息 → 申请记录), an application's outcome and paying an approved one. */
public class ApplyRecordTest extends SignedInTestBase {

	private ListView list;

	@Before
	public void openRecords() {
		ApplyRecordActivity records = start(ApplyRecordActivity.class, new Intent());
		list = records.findViewById(R.id.activity_listview);
		// The seed holds two records; waiting for both keeps the row indexes used by the tests
		// stable.
		awaitRows(list, 2);
	}

	/**
	 * Taps the row and starts the detail screen from the intent the list fired. It then waits
	 * until the description text is filled, which the tests take as the sign that the detail has
	 * loaded.
	 */
	private ApplyRecordDetailActivity openDetail(int index) {
		tapRow(list, index);
		ApplyRecordDetailActivity detail = start(ApplyRecordDetailActivity.class, next(ApplyRecordDetailActivity.class));
		idleUntil("the outcome", () -> !text(detail, R.id.description_text).isEmpty());
		return detail;
	}

	@Test
	public void anApprovedApplicationIsPaidForTheChosenMonths() {
		assertEquals("肺癌康复团队 通过 您的签约申请", text(row(list, 1), R.id.apply_record_content));
		ApplyRecordDetailActivity detail = openDetail(1);
		assertEquals("100.0 元/月", text(detail, R.id.monthly_money_text));
		assertEquals("0.00", text(detail, R.id.balance_text));
		((Spinner) detail.findViewById(R.id.spinner)).setSelection(2);
		idleUntil("the total", () -> "300.0元".equals(text(detail, R.id.total_money_text)));

		detail.findViewById(R.id.pay_button).performClick();
		Intent pay = next(TeamSignActivity.class);
		assertEquals(2, pay.getIntExtra("type", 0));
		assertEquals(3, pay.getIntExtra("months", 0));
		assertEquals(300f, pay.getFloatExtra("pay_money", 0), 0);
		assertEquals("SN20231114001", ((ApplyRecordDetailInfo) pay.getSerializableExtra("payInfo")).getOrder_sn());
	}

	@Test
	public void aRefusedApplicationHasNothingToPay() {
		assertEquals("糖尿病管理团队 拒绝 您的签约申请", text(row(list, 0), R.id.apply_record_content));
		ApplyRecordDetailActivity detail = openDetail(0);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.rejected_text).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.pay_button).getVisibility());
	}
}
