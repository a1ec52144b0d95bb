/*
 * toggle flips checked, sets the spring's end value and tells the listener; the spring's values
 * then reach applySpringValue, which clamps and redraws. toggleOn and toggleOff set the state at
 * once, with no animation and no listener call. onDraw reads only springValue, so the colour and
 * the knob follow the animation rather than the checked flag.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * 开关按钮：点击在开、关之间切换并通知 CheckedChangeListener；滑块由 Rebound 弹簧带到新位置
 * （ToggleValueListener 把弹簧值交给 applySpringValue，0 为关，1 为开）。
 */
public class ToggleButton extends View {

	boolean checked;
	private CheckedChangeListener listener;
	private final Spring spring;
	private double springValue;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		spring = SpringSystem.create().createSpring();
		spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
		spring.addListener(new ToggleValueListener(this));
		setOnClickListener(new ToggleClickListener(this));
	}

	public void setOnToggleChanged(CheckedChangeListener listener) {
		this.listener = listener;
	}

	/** 由点击调用，参数是点击前的状态：切到另一状态，带动画，并通知监听。 */
	void toggle(boolean wasChecked) {
		checked = !wasChecked;
		spring.setEndValue(checked ? 1 : 0);
		if (listener != null) {
			listener.onCheckedChanged(checked);
		}
	}

	public void toggleOn() {
		setChecked(true);
	}

	public void toggleOff() {
		setChecked(false);
	}

	private void setChecked(boolean on) {
		checked = on;
		// Jumps the spring without animating, then applies the value directly so the drawing
		// matches at once.
		spring.setCurrentValue(on ? 1 : 0);
		applySpringValue(on ? 1 : 0);
	}

	void applySpringValue(double value) {
		// Clamped because a spring can overshoot its end value.
		springValue = Math.min(Math.max(value, 0), 1);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 52 × 30 dp; resolveSize yields to an exact or smaller size from the parent.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float height = getHeight();
		float radius = height / 2;
		int off = Color.rgb(0xbb, 0xbb, 0xbb), on = Color.rgb(0x4c, 0xd9, 0x64);
		float f = (float) springValue;
		// Each channel blends linearly from grey to green; at f 0.5 red is 187 + (76 − 187) × 0.5
		// = 131.5, drawn as 131.
		paint.setColor(Color.rgb((int) (Color.red(off) + (Color.red(on) - Color.red(off)) * f),
				(int) (Color.green(off) + (Color.green(on) - Color.green(off)) * f),
				(int) (Color.blue(off) + (Color.blue(on) - Color.blue(off)) * f)));
		track.set(0, 0, getWidth(), height);
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(Color.WHITE);
		// The knob centre runs from radius to width − radius: for a 104 × 60 view it goes from 30
		// to 74, and radius − 2 leaves a 2 px rim.
		float knobX = radius + (getWidth() - 2 * radius) * f;
		canvas.drawCircle(knobX, radius, radius - 2, paint);
	}
}
