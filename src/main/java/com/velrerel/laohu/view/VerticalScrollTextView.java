/*
 * startScroll runs ScrollRunnable on a daemon thread, and showItem sets currentTitle, which is
 * volatile because it is written off the UI thread and read in onDraw. onDraw draws only that
 * title at the left padding, not the normal TextView text.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velrerel.laohu.entity.RecomInfo;

import java.util.ArrayList;
import java.util.List;

/** 竖向滚动的推荐栏：ScrollRunnable 在后台线程逐条换上 RecomInfo 的标题，经 handler 重画，离开窗口即停。 */
public class VerticalScrollTextView extends TextView {
	List infoList = new ArrayList();
	Handler handler = new Handler();
	Runnable invalidateTask = new InvalidateRunnable(this);
	private volatile String currentTitle = "";
	private Thread scrollThread;

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInfoList(List infoList) {
		this.infoList = infoList;
	}

	public List getInfoList() {
		return infoList;
	}

	/** 有内容且还没在滚动时开始滚动 */
	public void startScroll() {
		// An empty list starts nothing, and a live thread is reused, so only one scrolls at a
		// time.
		if (infoList.isEmpty() || (scrollThread != null && scrollThread.isAlive())) {
			return;
		}
		scrollThread = new Thread(new ScrollRunnable(this));
		scrollThread.setDaemon(true);
		scrollThread.start();
	}

	/** 换成第 index 条的标题；返回再多等的毫秒数，-1 表示已离开窗口、停止滚动 */
	long showItem(int index) {
		currentTitle = ((RecomInfo) infoList.get(index)).getTitle();
		return isAttachedToWindow() ? 0L : -1L;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		getPaint().setColor(getCurrentTextColor());
		// Centres the text vertically, with ascent negative: for height 40, ascent −12 and descent
		// 3, the baseline is (40 − 3 + 12) / 2 = 24.5.
		float baseline = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
		canvas.drawText(currentTitle, getPaddingLeft(), baseline, getPaint());
	}
}
