/*
 * Draws the 26 letters as a vertical strip of equal-height rows and turns touches on it into
 * letter selections. onDraw measures the row geometry and onTouchEvent reuses its row height, so
 * touches map to rows only after a first draw. selectedIndex is shared: touches change it and
 * notify the listener, setSelectLetter changes it without notifying, and onDraw highlights it.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.DimenUtil;

public class LetterView extends View {

	private String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Paint paint;
	private int selectedIndex;
	private RectF itemRect;
	private float itemHeight;
	private float itemWidth;
	private float viewHeight;
	private float baselineY;
	/**
	 * Static, so shared by all LetterView instances; every init overwrites it from resources.
	 */
	private static int textSize = 20; // 默认字母大小
	private static int textColor = 0xffffffff; // 默认字体颜色
	private ValueCallback listener;
	private boolean touching;
	private Context context;
	
	public LetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public LetterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	// 初始化
	private void init() {
		textSize = DimenUtil.getDimensionPx(context,R.dimen.word_size);
		textColor = context.getResources().getColor(R.color.black);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
	}

	public LetterView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public String getMyLetters() {
		return letters;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Row geometry is computed on the first draw with a non-zero width and kept afterwards;
		// while the width is still 0 it is recomputed on each draw.
		if (itemWidth == 0) {
			itemWidth = getWidth();
			viewHeight = getHeight();
			itemHeight = viewHeight / letters.length();
			itemRect = new RectF(0, 0, itemWidth, itemHeight);
			// Example: 20 px rows with font top -19 and bottom 5 give (20 - 5 + (-19)) / 2 - (-19)
			// = 17, so each baseline sits 17 px below its row top.
			FontMetricsInt fontMetrics = paint.getFontMetricsInt();
			// 垂直居中的基线位置
			baselineY = itemRect.top + (itemRect.bottom - itemRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		}
		if (touching) {
			canvas.drawColor(0x44444444);
		}

		for (int i = 0; i < letters.length(); i++) {
			String letter = letters.charAt(i) + "";
			// 这是最精确的水平居中方式
			float baselineX = (itemWidth - paint.measureText(letter)) / 2;
			float baselineY = this.baselineY + i * itemHeight;
			// One Paint serves every letter, so its color is set again on each pass: orange for
			// the selected row, black otherwise.
			if (i == this.selectedIndex) {
				paint.setColor(Color.parseColor("#ff6633"));
			} else {
				paint.setColor(Color.BLACK);
			}
			canvas.drawText(letter, baselineX, baselineY, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps touch Y to a row. For example, y = 45 with 20 px rows gives row 2 ('C'). Touches
		// above or below the letters are consumed and change no selection; lifting there ends the touch.
		final int currentSelected = (int) (event.getY() / itemHeight);
		if (currentSelected < 0 || currentSelected > letters.length() - 1) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				touching = false;
				invalidate();
			}
			return true;
		}

		// 防止重复触发
		if (currentSelected != selectedIndex && listener != null) {
			Log.i("pos", "---" + currentSelected);
			listener.onSelected(letters.charAt(currentSelected));
		}
		// Stored on every event, so during a drag the listener fires once per row crossed.
		selectedIndex = currentSelected;

		// ACTION_MOVE leaves touching unchanged; only a press or a lift toggles the grey
		// background.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touching = true;
			break;
		}
		case MotionEvent.ACTION_UP: {
			touching = false;
		}
		}
		invalidate();
		return true;
	}

	public void setOnLetterChangeLisentener(ValueCallback listener) {
		this.listener = listener;
	}

	/**
	 * Takes a character code, not a row: 'C' (67) selects row 2 and redraws; a code matching no
	 * letter leaves the selection and the view unchanged.
	 */
	public void setSelectLetter(int selected) {
		for (int i = 0; i < letters.length(); i++) {
			if (selected == letters.charAt(i)) {
				selectedIndex = i;
				invalidate();
				return;
			}
		}
	}

}
