/*
 * Keeps the hint text in step with the amount field. After each edit, the trimmed text goes to the
 * activity's formatter and the formatted result replaces the hint.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 红包金额输入监听：输入的金额以两位小数显示在提示文字中（空或无效为 0.00）。
 */
class AmountTextWatcher implements TextWatcher {

    final RedPacketsActivity activity;

    AmountTextWatcher(final RedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means leading or trailing spaces never reach the formatter as part of the
        // amount.
        activity.hintText.setText(activity.formatAmountOrDefault(s.toString().trim()));
    }
}
