/*
 * Draws a light grey full ring, then a green arc over it for the progress; setProgress stores the
 * value and requests a redraw.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色圆环上按进度（0～100）自顶端顺时针画出绿色圆弧。
 */
public class RoundProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Stroke is one eighth of the shorter side, and the oval is inset by that width, so the
		// centred stroke stays inside the view.
		float stroke = Math.min(getWidth(), getHeight()) / 8f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.rgb(0x3C, 0xB3, 0x71));
		// Sweep starts at the top (-90°) and is the progress as a share of 360°, so 25 gives 90°
		// ending at the right; the value is used as given.
		canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
	}
}
