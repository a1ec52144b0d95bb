/*
 * Runs a group chat screen for asking questions, sending text, picture and voice messages to the
 * group named by the intent's "groupId" extra. initData either logs in to the chat service first
 * or binds the stored conversation to a ChatAdapter at once, and then starts TeamAskSendTask
 * behind a loading dialog. Each outgoing message is built as a group-chat EMMessage addressed to
 * groupId, added to the adapter's conversation so the list shows it at once, and only then handed
 * to TeamAskMessageSendTask. The static instance and isForeground fields let code outside the
 * class reach the live screen and know whether it is visible. The public recorder, recordStartTime
 * and voicePath fields, together with the Timer, carry voice-recording state shared with the touch
 * listener and timer task classes.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ChatAdapter;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.laohu.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class TeamAskActivity extends BaseActivity {
    
	/**
	 * Switched by onClick between TYPE_KEYBOARD and TYPE_VOICE; the screen starts in keyboard
	 * mode.
	 */
	private int inputMode = TYPE_KEYBOARD;
	private ImageView backButton;
	private TextView titleText;
	private TextView actionText;
	private ImageView voiceButton;
    private ImageView keyboardButton;
    private EditText messageInput;
    private ListView messageList;
    Button sendButton;
    ImageView moreButton;
    private static final int TYPE_VOICE = 1002;
    private static final int TYPE_KEYBOARD = 1001;
    private LinearLayout morePanel;
    private LinearLayout voicePanel;
	private Button pictureButton;
    private Button cameraButton;
    private File cameraFile;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1003;
    private static final int REQUEST_CAMERA = 1004;
    /**
     * Set in initData from the intent. Every outgoing message uses it as its receipt, and
     * initAdapter uses it as the conversation key. Because it is static, a newer instance
     * overwrites the value for all instances.
     */
    public static String groupId;
    private String inputText;
    private Drawable[] loadingFrames;
    TextView headerText;
    TextView footerText;
    private ChatAdapter adapter;
    /**
     * Passed unchanged to the ChatAdapter constructor in initAdapter.
     */
    HashMap params = new HashMap();
    Dialog loadingDialog;
  
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static TeamAskActivity instance;
    // 是否处于前台
 	public static boolean isForeground = false;
 	

 	public String voicePath;
 	
 	ImageView pictureView;
 	
 	/**
 	 * Public and never assigned in this class, so the recording code that uses it sets it.
 	 */
 	public long recordStartTime;
 	
 	public MediaRecorder recorder;
 	Drawable[] volumeFrames;
 	
    LinearLayout titleBar;
    TextView hintText;
    private Drawable[] ellipsisFrames;
    private int index = 0;
    private ArrayList items = new ArrayList();
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// Clears the reference only if it still points here. If a newer instance was created
		// before this one is destroyed, it keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
    @Override
	public int setCurrentActivityResource() {
		return R.layout.activity_teamask;
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		actionText = (TextView) findViewById(R.id.actionText);
		// All animation frames are loaded once here: 14 recording frames, 3 playing frames and 3
		// loading frames.
		volumeFrames = new Drawable[] {
				getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03),
				getResources().getDrawable(R.drawable.record_animate_04),
				getResources().getDrawable(R.drawable.record_animate_05),
				getResources().getDrawable(R.drawable.record_animate_06),
				getResources().getDrawable(R.drawable.record_animate_07),
				getResources().getDrawable(R.drawable.record_animate_08),
				getResources().getDrawable(R.drawable.record_animate_09),
				getResources().getDrawable(R.drawable.record_animate_10),
				getResources().getDrawable(R.drawable.record_animate_11),
				getResources().getDrawable(R.drawable.record_animate_12),
				getResources().getDrawable(R.drawable.record_animate_13),
				getResources().getDrawable(R.drawable.record_animate_14) };
		ellipsisFrames = new Drawable[] {
				getResources().getDrawable(R.drawable.chatfrom_voice_playing_f1),
				getResources().getDrawable(R.drawable.chatfrom_voice_playing_f2),
				getResources()
				.getDrawable(R.drawable.chatfrom_voice_playing_f3) };
		loadingFrames = new Drawable[]{
	        	getResources().getDrawable(R.drawable.loading1),
	        	getResources().getDrawable(R.drawable.loading2),
	        	getResources().getDrawable(R.drawable.loading3),
	        };
		sendButton = (Button) findViewById(R.id.sendButton);
		voicePanel = (LinearLayout) findViewById(R.id.voicePanel);
		
		cameraButton = (Button) findViewById(R.id.cameraButton);
		pictureButton = (Button) findViewById(R.id.pictureButton);
		messageList = (ListView) findViewById(R.id.messageList);
		voiceButton = (ImageView) findViewById(R.id.voiceButton);
		keyboardButton = (ImageView) findViewById(R.id.keyboardButton);
		pictureView = (ImageView) findViewById(R.id.pictureView);
		moreButton = (ImageView) findViewById(R.id.moreButton);
		messageInput = (EditText) findViewById(R.id.messageInput);
		morePanel = (LinearLayout) findViewById(R.id.morePanel);
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		hintText = (TextView) findViewById(R.id.hintText);
		headerText = (TextView) findViewById(R.id.headerText);
		footerText = (TextView) findViewById(R.id.footerText);
	}

	@Override
	public void initData() {
		actionText.setText("评价");
		titleText.setText("我要提问");
		// Alpha runs from 0 to 255, so 125 makes the title bar background about half transparent.
		titleBar.getBackground().setAlpha(125);
		//会话ID
		groupId = getIntent().getStringExtra("groupId");
		// With no group id, neither login nor initAdapter runs and adapter stays null, so every
		// send path needs a group id to have been supplied.
		if(!TextUtils.isEmpty(groupId)){
			// When already connected, the adapter is built at once. Otherwise building it is left
			// to the code that runs after login completes.
			if(!EMChatManager.getInstance().isConnected()){
				loginIm();
			}else{
				initAdapter();
			}
		}
		loadingDialog = DialogUtils.createLoadingDialog(context, "获取数据中");
		loadingDialog.show();
		// executeOnExecutor with the thread pool lets this task run alongside the message send
		// tasks instead of queueing behind them on the serial default executor.
		new TeamAskSendTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void initListener() {
		actionText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        //加载数据
        messageList.setAdapter(adapter);
        messageInput.addTextChangedListener(new TeamAskTextWatcher(this));
        voicePanel.setOnClickListener(this);
        voicePanel.setOnTouchListener(new TeamAskRecordTouchListener(this));
	}
	Handler handler = new TeamAskBackgroundHandler(this);
	public Handler timerHandler = new TeamAskHandler(this);
	
	/**
	 * 登录环信
	 */
	private void  loginIm(){
		final String username = SunsApplication.getInstance().getUsername();
		final String password =  SunsApplication.getInstance().getPassword();
		String encodePassword =  password;
		try {
			// A password shorter than 32 characters is hashed with MD5, for example a 6-character
			// password. One of 32 or more characters, the length of an MD5 hex digest, is sent as
			// is. A null password makes length() throw inside the try, so the login is attempted
			// with null.
			if(password.length()<32){
				encodePassword = Md5Utils.md5(password);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The callback receives the original password, not the encoded one.
		EMChatManager.getInstance().login(username, encodePassword, new ChatLoginCallback2(this, username, password));
	}
	
	/**
	 * 初始化已经登录成功后的页面数据
	 */
	final void initAdapter() {
		adapter = new ChatAdapter(this, groupId, params,null);
		// The same conversation object goes into both the field and the adapter, so
		// onMessageReceived and the send paths add to one list.
		conversation = EMChatManager.getInstance().getConversation(groupId);
		adapter.conversation = conversation;
		messageList.setAdapter(adapter);
		// Scrolls to the newest message.
		messageList.setSelection(adapter.getCount() - 1);
	}
	/**
	 * 判断输入框是否有输入文字
	 */
	private boolean hasText() {
		// Caches the text for the send branch of onClick, which clears the input box before
		// building the message body. Only an empty string counts as no input, so whitespace alone
		// is sent.
		inputText = messageInput.getText().toString();
	    return  !inputText.equals("");
	}

	public void pickImage() {
        Intent intent;
        // Before KitKat, GET_CONTENT with an image type is used. From KitKat on, PICK against
        // external MediaStore images is used, which returns a content URI that sendImageFromUri
        // can query for the file path.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
        	intent = new Intent(
        			Intent.ACTION_GET_CONTENT);
        	intent.setType("image/*");
        }else{
        	intent = new Intent(
        			Intent.ACTION_PICK,
        			android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
       
        startActivityForResult(intent, REQUEST_IMAGE);
    }
	
	 /**
     * 当接收到新消息时刷新当前消息
     */
    public void onMessageReceived(EMMessage message) {
        message.getFrom();
        // The message is added to the stored conversation before the list is refreshed and
        // scrolled to the end.
        conversation.addMessage(message);
        adapter.notifyDataSetChanged();
        messageList.setSelection(messageList.getCount() - 1);
    }
    private EMConversation conversation;

	/**
	 * 发送图片
	 */
    private void sendImage(String filePath) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setChatType(ChatType.GroupChat);	
        message.setReceipt(groupId);
        ImageMessageBody body = new ImageMessageBody(new File(filePath));
        // Requests that the full-size image be sent rather than a compressed copy.
        body.setSendOriginalImage(true);
        message.addBody(body);
        adapter.conversation.addMessage(message);
        adapter.notifyDataSetChanged();
        messageList.setSelection(messageList.getCount() - 1);
        new TeamAskMessageSendTask(this, message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
	/**
	 *传输图片
	 */
	 private void sendImageFromUri(Uri uri) {
			String selectedImagePath = null;
			// A content URI resolves to a cursor. For a URI with no provider, the query returns
			// null and the else branch treats the URI path as a file path.
			Cursor cursor = getContentResolver().query(uri, null, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						// A provider without the DATA column leaves the path null, which is then
						// reported below instead of being sent.
						if (idx >= 0) {
							selectedImagePath = cursor.getString(idx);
						}
					}
				} finally {
					cursor.close();
				}
				// Also rejects the literal text "null", not only a real null.
				if (selectedImagePath == null || selectedImagePath.equals("null")) {
					showToast("该地址不存在");
					return;
				}
				sendImage(selectedImagePath);
			} else {
				File file = new File(uri.getPath());
				if (!file.exists()) {
					showToast("该文件不存在");
					return;
				}
				sendImage(file.getAbsolutePath());
			}
		}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than cancelled is handled. The camera result ignores data because the
        // photo was written to cameraFile, which takePhoto chose.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == REQUEST_CAMERA) { // 发送照片
                if (cameraFile != null && cameraFile.exists())
                    sendImage(cameraFile.getAbsolutePath());
            } else if (data != null && requestCode == REQUEST_IMAGE) { // 发送本地图片
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    sendImageFromUri(selectedImage);
                }
            }
        }
    }
    /**
	 * 发送语音
	 */
	protected void sendVoice(String filePath, long length) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
		message.setChatType(ChatType.GroupChat);			
		// filePath is a name relative to the sound directory, and the length is narrowed to int
		// for the message body.
		File file = new File(StorageUtils.getSoundDir() + "/" + filePath);
			VoiceMessageBody body = new VoiceMessageBody(
					new File(StorageUtils.getSoundDir() + "/" + filePath),
					(int) length);
			// 设置消息body
			message.addBody(body);
			message.setReceipt(groupId);
			adapter.conversation.addMessage(message);
			adapter.notifyDataSetChanged();
			messageList.setSelection(messageList.getCount() - 1);
			new TeamAskMessageSendTask(this, message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
    
    @Override
    protected void onPause() {
    	isForeground = false;
        super.onPause();
        MobclickAgent.onPageEnd("TeamAskActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
    	isForeground = true;
         super.onResume();
         MobclickAgent.onPageStart("TeamAskActivity");
         MobclickAgent.onResume(this);
         
    }
    @Override  
    protected void onStart()
    {  
        isForeground = true;
        super.onStart();  
    }
    
    @Override  
    protected void onStop()
    {  
        isForeground = false;  
        super.onStop();  
    }

	@Override
	public Context getCurrentContext() {
		return this;
	}
	final void showToast(final String text) {
		// Posting through runOnUiThread lets worker threads and callbacks call this safely.
		runOnUiThread(new TeamAskToastRunnable(this, text));
		
	}
		Timer timer;
		
		int elapsedSeconds = 0;
	
		// 每100毫秒执行一次录音计时任务
		final void startTimer() {
			TeamAskTimerTask timerTask = new TeamAskTimerTask(this);
			timer = new Timer();
			timer.schedule(timerTask, 0,100);
		}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		case R.id.actionText:
			showToast("抱歉，该功能暂未开放");
			break;
		case R.id.sendButton:
			if (hasText()) {
				morePanel.setVisibility(View.GONE);
				// Clearing the input happens after hasText has already copied the text into
				// inputText, so the body below still holds the message.
				messageInput.setText("");
	            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
	            message.setChatType(ChatType.GroupChat);			
	            TextMessageBody body = new TextMessageBody(inputText);
	            // 设置消息body
	            message.addBody(body);
	            message.setReceipt(groupId);
	            adapter.conversation.addMessage(message);
	            adapter.notifyDataSetChanged();
	            messageList.setSelection(messageList.getCount() - 1);
	            new TeamAskMessageSendTask(this, message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			break;
		case R.id.keyboardButton:
			inputMode = TYPE_KEYBOARD;
			keyboardButton.setVisibility(View.GONE);
			voiceButton.setVisibility(View.VISIBLE);
			messageInput.setVisibility(View.VISIBLE);
			voicePanel.setVisibility(View.GONE);
			
			break;
		case R.id.voiceButton:
			inputMode = TYPE_VOICE;
			voiceButton.setVisibility(View.GONE);
			keyboardButton.setVisibility(View.VISIBLE);
			messageInput.setVisibility(View.GONE);
			voicePanel.setVisibility(View.VISIBLE);
			// Entering voice mode also closes the extra-actions panel.
			morePanel.setVisibility(View.GONE);
			break;
		case R.id.moreButton:
			morePanel.setVisibility(morePanel.getVisibility()==View.GONE
					 ? View.VISIBLE : View.GONE);
			break;
		case R.id.cameraButton:
			takePhoto();
			morePanel.setVisibility(View.GONE);
			break;
		case R.id.pictureButton:
			pickImage();
			morePanel.setVisibility(View.GONE);
			break;
		}
	}
	public void takePhoto() {
		// 判断是否能访问内存卡
        if(!StorageUtils.isExternalStorageMounted()){
        	showToast("内存卡不可用");
			return;
        }
        // 拍照照片存储路径
        cameraFile = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis()
                + ".jpg");
        // The directory must exist before the camera app writes to the EXTRA_OUTPUT location.
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile)),
                REQUEST_CAMERA);
    }
}
