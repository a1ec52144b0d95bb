/*
 * Builds charge record rows with a date, a greeting to the current user's phone and a sentence
 * whose time, amount and balance are painted red. Each row's checkbox is hidden in mode 1002 and
 * shown otherwise. Its state is kept in checkedStates, keyed by position, so recycled rows get the
 * right tick.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.ChargeRecordInfo;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ChargeRecordAdapter extends BaseAdapter {
	/**
	 * Raw list; every element must be a ChargeRecordInfo, since getView casts it.
	 */
	public ArrayList items;
	private Context context;
	
	// 1002 hides the check boxes; any other mode lets items be selected
	public int mode = 1002;
	/**
	 * Maps row position (autoboxed Integer) to a Boolean checked state; getView writes an entry
	 * for each row it binds.
	 */
	public HashMap checkedStates;

	public ChargeRecordAdapter(Context context) {
		super();
		this.context = context;
		items = new ArrayList();
		checkedStates = new HashMap();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChargeRecordHolder holder;
		if (convertView == null) {
			holder = new ChargeRecordHolder(this);
			convertView = View.inflate(context, R.layout.charge_record_item, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.charge_record_date);
			holder.phoneView = (TextView) convertView.findViewById(R.id.charge_record_phone);
			holder.amountView = (TextView) convertView.findViewById(R.id.charge_record_amount);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.charge_record_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ChargeRecordHolder) convertView.getTag();
		}
		if (mode == 1002) {
			holder.checkBox.setVisibility(View.GONE);
			// In the hidden mode each bound row is reset to unchecked in the map. Rows bound in
			// this mode therefore start unselected when the mode changes.
			checkedStates.put(position, false);
			holder.checkBox.setChecked(false);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			// A position with no entry defaults to unchecked. The state is set on every bind
			// because a recycled checkbox may still carry another row's tick.
			holder.checkBox.setChecked(checkedStates.keySet().contains(position) ? (Boolean) checkedStates.get(position) : false);
			checkedStates.put(position, holder.checkBox.isChecked());
		}
		ChargeRecordInfo info = (ChargeRecordInfo) items.get(position);
		holder.amountView.setText(buildChargeText(TimeHelper.getTimeForInt("yyyy年MM月dd日 HH时mm分ss秒", info.getChange_time()), info.getUser_money(), info.getMoney(), info.getPay_name()));
		holder.phoneView.setText(String.format("尊敬的%s", UserHelper.getUserInfo(context).getTelPhone()));
		holder.dateView.setText(TimeHelper.getTimeForInt("yyyy年MM月dd日", info.getChange_time()));
		return convertView;
	}

	/**
	 * The second argument fills the recharged-amount slot and the third the balance slot.
	 * chargeTime, chargePrice and chargeDesc must be non-null, since their lengths are taken.
	 */
	private SpannableStringBuilder buildChargeText(String chargeTime, String chargePrice, String chargeDesc, String payType) {
		String content = String.format("您账户于%s成功充值人民币%s元，账户余额%s元，[%s]", chargeTime, chargePrice, chargeDesc, payType);
		SpannableStringBuilder sb = new SpannableStringBuilder(content);
		// highlight the time, the charged amount and the balance
		int timeSpanStartIndex = "您账户于".length();
		int timeSpanEndIndex = timeSpanStartIndex + chargeTime.length();
		int priceSpanStartIndex = timeSpanEndIndex + "成功充值人民币".length();
		int priceSpanEndIndex = priceSpanStartIndex + chargePrice.length();
		int descSpanStartIndex = priceSpanEndIndex + "元，账户余额".length();
		int descSpanEndIndex = descSpanStartIndex + chargeDesc.length();
		sb.setSpan(new ForegroundColorSpan(Color.RED), timeSpanStartIndex, timeSpanEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(Color.RED), priceSpanStartIndex, priceSpanEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(Color.RED), descSpanStartIndex, descSpanEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return sb;
	}
	
}
