/*
 * Voice call screen that loads the user's remaining monthly minutes, calls the other party through
 * the chat SDK, and charges the call's minutes when it ends. onCreate binds views, reads the
 * party's details from the intent, starts the minutes request, and registers the call-state
 * listener and an incoming-call receiver. The action button acts on callState: at 1 it plays the
 * waiting tone and places the call, and at 2 it stops sound and timer and ends the call. Results
 * from listener callbacks, HTTP callbacks and handler messages come back through postUiUpdate,
 * uiHandler and the shared package-private fields.
 */
package com.velrerel.laohu.hxcall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.http.NetworkUtils;
import com.velrerel.laohu.utils.ToastUtils;

/**
 * 极速拨打页面
 */
public class FastCallActivity extends BaseCallActivity implements View.OnClickListener {

	/** 返回按钮 **/
	private ImageView closeButton;
	/** 标题 **/
	private TextView titleText;
	/** 本月剩余时长显示 **/
	private TextView remainingTimeText;
	/** 通话状态显示 **/
	TextView statusText;
	/** 名字显示 **/
	private TextView nameText;
	/** 拨打/挂断按钮 **/
	Button actionButton;
	/** 头像显示 **/
	private ImageView avatarImage;
	/** 另一个按钮，点击时不做处理 **/
	private ImageView extraButton;
	/** 扬声器按钮 **/
	private ImageView speakerButton;
	/** 计时器 **/
	MyChronometer timer;
	/** 拨打状态，1 = 未拨打，2 = 拨打中 **/
	int callState = 1;
	/** 上下文 **/
	Context context;
	/** 当前用户信息  **/
	private UserInfo userInfo;
	/** 对方信息 **/
	private DoctorDetailInfo doctorInfo;
	/** 本月剩余可通话分钟数  **/
	int remainingMinutes = 0;
	/** 开始通话时间 **/
	long startTime = 0;
	/** 结束通话时间 **/
	long endTime = 0;
	/** 加载中... **/
	Dialog loadingDialog;
	/** 声音播放ID **/
	int streamId;
	/** 扬声器状态 **/
	private boolean speakerOn;
	/** 延时handler **/
	private Handler delayHandler = new Handler();
	/** 消息处理handler **/
    @SuppressLint("HandlerLeak")
	Handler uiHandler  = new CallTimerHandler(this);
	/** 通话状态改变监听器 **/
	private EMCallStateChangeListener callStateListener = new CallStateListener(this);
	/** 来电广播接收器 **/
	private BroadcastReceiver incomingCallReceiver = new IncomingCallReceiver(this);

	
	/**
	 * 请求拨打页面状态切换函数
	 * 
	 */
	private void toggleCall() {
		
		//如果无网络..
		if(!NetworkUtils.isNetworkAvailable(context)) {
			// Network is checked first, so neither dialing nor hanging up is attempted offline.
			ToastUtils.showToast(context, "没有可用的网络！", 0);
		}
		//当前是未拨打状态
		else if(callState == 1) {//未通话状态
			
			//如果本月可通话分钟数已经小于等于0了。
			if(remainingMinutes <= 0) {
				// remainingMinutes starts at 0 and only changes when RemainingMinutesCallback
				// parses the server value, so dialing is refused until that load succeeds.
				ToastUtils.showToast(context, "本月剩余通话时长不足！", 0);
			}
			else {
				//开始播放等待接通音乐
				if (this.soundPool == null) {
					// The pool is created once per activity with a single stream; the second
					// argument is the stream type, and 2 is the value of AudioManager.STREAM_RING.
					this.soundPool = new SoundPool(1, 2, 0);
					this.soundId = this.soundPool.load(this, R.raw.callwaiting, 1);
				}
				// Play runs 300 ms later on delayHandler and stores the stream id in streamId,
				// which the later stop calls use.
				delayHandler.postDelayed(new PlaySoundRunnable(this), 300);
				
				try {
					
					//呼叫
					EMChatManager.getInstance().makeVoiceCall("d" + doctorInfo.getTelphone());
					
				} catch (EMServiceNotReadyException e) {
					// The call never started, so a stop is queued with the same 300 ms delay on
					// the same handler, which makes it run after the queued play.
					postUiUpdate("语音服务器连接失败！", 23);
					//停止播放
					this.delayHandler.postDelayed(new StopSoundRunnable(this), 300);
				}
				
			}
			
		}
		else if(callState == 2) {//正在进行通话中
			//如果在播放声音...
			if (this.soundPool != null) {
				//停止播放
				this.soundPool.stop(streamId);
			}
			
			//停止计时
			timer.stop();
			
			// Failures of endCall are only logged; the DISCONNNECTED callback is what resets
			// callState and the button text.
			try {
				//挂电话.
				EMChatManager.getInstance().endCall();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 绑定控件
	 */
	public void bindViews() {
		
		// Must run after setContentView, since each lookup searches the inflated layout.
		remainingTimeText = (TextView) findViewById(R.id.tv_remaining_time);
		statusText = (TextView) findViewById(R.id.tv_status);
		nameText = (TextView) findViewById(R.id.tv_name);
		actionButton = (Button) findViewById(R.id.call_process);
		closeButton = (ImageView) findViewById(R.id.close_button);
		titleText = (TextView) findViewById(R.id.title);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		extraButton = (ImageView) findViewById(R.id.call_extra_button);
		speakerButton = (ImageView) findViewById(R.id.speaker);
		timer = (MyChronometer)findViewById(R.id.chronometer);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {

		// Set first because the user lookup, the image loader and loadRemainingMinutes all use
		// context.
		this.context = this;
		titleText.setText("语音电话");
		
		//取得当前登录用户信息
		userInfo = UserHelper.getUserInfo(context);
		
		//对方信息
		doctorInfo = (DoctorDetailInfo) getIntent().getSerializableExtra("doc_info");
		
		// Avatar and name are filled in only when the intent carried the doctor details.
		if(doctorInfo != null) {
			//加载图像
			ImageLoaderManager.getInstance(context).displayImage(this.avatarImage, doctorInfo.getD_user_img());
			
			//显示姓名
			nameText.setText(doctorInfo.getUser_name());
		}
		
		//加载本月可通话分钟数
		loadRemainingMinutes();
	}

	// 注册点击监听器
	public void initListeners() {

		//按钮注册点击事件
		closeButton.setOnClickListener(this);
		extraButton.setOnClickListener(this);
		speakerButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);

		//注册通话状态改变监听器
		callListener = callStateListener;
		// callListener was assigned just above, so BaseCallActivity.onDestroy removes this same
		// instance.
		EMChatManager.getInstance().addVoiceCallStateChangeListener(callStateListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 标题关闭按钮
		case R.id.close_button:
			finish();
			break;
		// 挂断/发起通话
		case R.id.call_process:
			toggleCall();
			break;
		// 扬声器按钮
		case R.id.speaker:
			// speakerOn holds the last choice, so each tap flips the icon and the audio routing
			// together.
			if(this.speakerOn) {
				this.speakerButton.setImageResource(R.drawable.call_speaker_off);
				disableSpeaker();
				this.speakerOn = false;
			}
			else {
				this.speakerButton.setImageResource(R.drawable.call_speaker_on);
				enableSpeaker();
				this.speakerOn = true;
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, and views must be bound before initData and
		// initListeners use them.
		setContentView(R.layout.activity_voice_call);
		//绑定控件
		bindViews();
		//初始化数据
		initData();
		//初始化监听器
		initListeners();
		//注册来电广播接收器
		IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction());
		registerReceiver(incomingCallReceiver, callFilter);
	}

	@Override
	protected void onDestroy() {
		// The receiver is removed before super.onDestroy releases audio and the call listener.
		unregisterReceiver(incomingCallReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		// Analytics page tracking ends here and starts again in onResume.
		super.onPause();
		//友盟统计
		com.umeng.analytics.MobclickAgent.onPageEnd("FastCallActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//友盟统计
		com.umeng.analytics.MobclickAgent.onPageStart("FastCallActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	  /**
	   * 在UI线程上更新界面
	   * 
	   * @param msg 显示的文字
	   * @param type 21 = 通话状态文字，22 = 拨打/挂断按钮文字，23 = 提示
	   */
	 final void postUiUpdate(String msg, int type) {
		 // Can be called from SDK and HTTP callback threads, because the view change is queued
		 // with runOnUiThread.
		 runOnUiThread(new UiUpdateRunnable(this, type, msg));
	 }
	 
	/**
	 * 加载本月剩余通话分钟数
	 */
	private void loadRemainingMinutes() {
		
		// The dialog is kept in a field so RemainingMinutesCallback can dismiss it and
		// deductCallMinutes can show it again.
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载中");
		loadingDialog.show();
		ApiRequests.getRemainingMinutes(context, userInfo.getId(), new RemainingMinutesCallback(this));
	}

	 /**
	  * 更新剩余通话时长显示
	  */
	final void refreshRemainingText() {
		
		remainingTimeText.setText("当前通话时长剩余 " + remainingMinutes + " 分钟");
	}

	/**
	 * 通话超过5秒时按分钟扣除剩余通话时长
	 */
	final void deductCallMinutes() {
		
		// Charges only when both times were recorded and more than 5 whole seconds passed; e.g.
		// 5999 ms gives 5 and is free, 6000 ms gives 6 and is charged.
		if(startTime > 0 && endTime > 0 && (int)((endTime - startTime) / 1000) > 5) {
			
			//取得通话时长:单位:分钟
			int callMinutes = (int)(Math.ceil((endTime - startTime) / (60 * 1000.0)));
			
			//扣除通话时长
			remainingMinutes -= callMinutes;
			
			// callMinutes is rounded up, e.g. 61000 ms gives ceil(1.017) = 2 while exactly 60000
			// ms gives 1, and the local count is reduced before the server is told.
			postUiUpdate("本次通话 " + callMinutes + " 分钟", 23);
			
			//刷新剩余时长显示
			refreshRemainingText();
			
			loadingDialog.show();
			// The minute count is sent as a string; DeductMinutesCallback dismisses the dialog and
			// reports the server's answer.
			ApiRequests.deductMinutes(context, userInfo.getId(), callMinutes + "", new DeductMinutesCallback(this));
		}
		
	}
}
