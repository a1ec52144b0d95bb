/*
 * Base for screens that fixes the set-up order: onCreate hides the title, gets the notification
 * service, inflates the subclass layout and registers with ActivityManager2. It then calls
 * initView, initData and initListener in that order. Subclasses supply the context, the layout id
 * and these hooks, and may turn on a double back-press exit that closes all tracked activities.
 */
package com.velrerel.laohu.application.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.umeng.message.PushAgent;

/**
 * Activity基类，封装Activity公共方法 
 * 
 */
@TargetApi(19)
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	/** 上下文对象 */
	public Context context;
	/** 父视图 */
	public View parentView;
	private long startTime = 0;
	private long endTime = 0;
	public NotificationManager mNotificationManager;
	public boolean isAlph = true;
	/**
	 * When true, onKeyDown consumes every key, and a second back press within 2500 ms finishes all
	 * tracked activities.
	 */
	public boolean isDoubleClickExit = false;

	private void initService() {
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 清除所有通知
	 **/
	public void clearAllNotify() {
		// Relies on mNotificationManager being set by initService in onCreate, so calling it
		// earlier throws.
		mNotificationManager.cancelAll();
	}

	/**
	 * 清除单个通知
	 * 
	 * @param id
	 *            消息ID
	 **/
	public void clearNotify(int id) {
		mNotificationManager.cancel(id);
	}

	/**
	 * Wraps an empty Intent with request code 1 and the caller's flags.
	 */
	public PendingIntent getDefalutIntent(int flags) {
		Intent intent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, flags);
		return pendingIntent;
	}

	@Override
	public abstract void onClick(View view);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android only accepts window features before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化服务
		initService();
		// 获取上下文环境
		context = getCurrentContext();
		// 获取界面布局对象
		parentView = View.inflate(context, setCurrentActivityResource(), null);
		// 设置当前界面布局
		setContentView(parentView);
		// 将当前activity添加到管理器中
		ActivityManager2.getInstance().addActivity(this);
		PushAgent.getInstance(context).onAppStart();
		// 初始化控件
		initView();
		// 初始化数据
		initData();
		// 初始化监听
		initListener();
	}

	@Override
	protected void onDestroy() {
		// 将当前activity从管理器中移除
		ActivityManager2.getInstance().removeActivity(this);
		super.onDestroy();
	}

	public void showToastMsg(final String message) {
		runOnUiThread(new ToastRunnable(this, message));
	}

	/**
	 * 返回当前Activity所对应的上下文环境
	 */

	public abstract Context getCurrentContext();

	/**
	 * 返回该Activity要显示的布局界面
	 */

	public abstract int setCurrentActivityResource();

	/**
	 * 初始化要显示的视图布局
	 */

	public abstract void initView();

	/**
	 * 为视图填充数据
	 */

	public abstract void initData();

	/**
	 * 初始化界面上的子控件监听
	 */
	public abstract void initListener();

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isDoubleClickExit) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

				if (startTime == 0) {
					startTime = System.currentTimeMillis();
				} else {
					endTime = System.currentTimeMillis();
				}
				// The first press only sets startTime, and the toast shows because endTime is
				// still 0. For example, presses at 1000 and 2500 ms leave a 1500 ms gap, so all
				// activities finish. Presses at 1000 and 5000 ms leave 4000 ms, so startTime moves
				// to 5000 and the toast asks again.
				if (endTime != 0 && (endTime - startTime) <= 2500) {
					ActivityManager2.getInstance().finishAll();
				} else {
					if (endTime != 0) {
						startTime = endTime;
					}
					Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Other keys are passed on, but their result is dropped and true is returned
				// anyway.
				super.onKeyDown(keyCode, event);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


}
