/*
 * Runs the app's main screen: a left sliding drawer with the user's profile and links, a bottom
 * bar of four tabs that swap fragments into one container, and an avatar flow that picks or shoots
 * a photo, crops it, saves it and uploads it. Setup runs through the base class hooks initView,
 * initListener and initData, and every view registered in initListener uses this activity as its
 * click listener, so onClick dispatches on view id. onCreate also registers the chat-message
 * receiver, starts push and a long-period timer task, and can open the signed-team fragment from
 * an intent extra. Update handling compares server and installed versions as integers and starts
 * an install only for an archive signed like this app.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.community.CommunityFragment;
import com.velrerel.laohu.community.DoctorTeamFragment;
import com.velrerel.laohu.community.HomeFragment;
import com.velrerel.laohu.community.MyRecoveryTeamItemFragment;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.entity.VersionInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.FragmentHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.BitmapUtils;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.ScreenUtils;
import com.velrerel.laohu.utils.StorageUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
	private LinearLayout avatarLayout;
	private LinearLayout tabFirst, tabSecond, tabThird, tabFourth;
	private RelativeLayout inviteItem, inviteFriendsItem, 
	newsTypeItem, communityItem, 
	countItem, rechargeItem,
	setItem, illnessRecordItem;
	
	ImageView avatarView;
	DisplayImageOptions displayOptions;
	
	private View menuView;
	private SlidingMenu slidingMenu;
	
	private CommunityFragment consultFragment;
	private HomeFragment homeFragment;
	private DoctorTeamFragment thirdFragment;
	MyRecoveryTeamItemFragment signTeamFragment;
	private View pickerView;
	private LinearLayout galleryButton;
	private LinearLayout cameraButton;
	private AlertDialog avatarDialog;
	/**
	 * cameraPhotoFile is set only by a camera result and is deleted once the crop is saved;
	 * croppedAvatarFile is the saved crop that uploadAvatar sends.
	 */
	private File cameraPhotoFile, croppedAvatarFile;
	private String tempPhotoName;
	private Bitmap avatarBitmap;
	UserInfo userInfo;
	
	private TextView phoneView, userNameView;
	
	int flag;
	PushAgent pushAgent;
	VersionInfo versionInfo;
	AlertDialog upgradeDialog;
	
	private ChatMessageReceiver messageReceiver;
	
	/*聊天时到的信息为了在通知栏显示*/
	public String userId,groupId, otherId;
	/**
	 * A chatType of 5 makes the notification open the team chat screen with userId and groupId;
	 * any other value opens the one-to-one consultation screen with otherId.
	 */
	public int chatType;
	android.support.v4.app.NotificationCompat.Builder notificationBuilder;
	
	NumberFormat percentFormat = NumberFormat.getPercentInstance();
	/**
	 * One fixed id, so each new chat notification replaces the previous one instead of stacking.
	 */
	int notificationId = 100;
	
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static MainActivity instance;
	
	static{
		// Runs once when the class is loaded; if the native library is absent, loading fails with
		// UnsatisfiedLinkError before any instance exists.
		System.loadLibrary("uninstallUser");
	}
	
	/**
	 * Asks a crop activity for a square 1:1 crop scaled to outputX by outputY and returned inline
	 * as a Bitmap, because return-data is true; the result comes back to onActivityResult under
	 * request code 2.
	 */
	private void cropImage(Uri uri, int outputX, int outputY) {
		   Intent intent = new Intent("com.android.camera.action.CROP");
		   intent.setDataAndType(uri, "image/*");
		   intent.putExtra("crop", "true");
		   intent.putExtra("aspectX", 1);
		   intent.putExtra("aspectY", 1);
		   intent.putExtra("outputX", outputX); 
		   intent.putExtra("outputY", outputY);
		   intent.putExtra("outputFormat", "JPEG");
		   intent.putExtra("noFaceDetection", true); // no face detection
		   intent.putExtra("return-data", true);
		   startActivityForResult(intent, 2);
		}
	
	/**
	 * Builds the left drawer and attaches it to the content; initView calls this first because the
	 * menu rows it looks up live in menuView, which is set here.
	 */
	public void initSlidingMenu(){
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setMode(SlidingMenu.LEFT);// 设置三种模式 SlidingMenu.LEFT_RIGHT//向左右两个方向滑动
		slidingMenu.setMenu(R.layout.left_menu);
		
		//设置抽屉的宽度
		int screenWidth = ScreenUtils.getScreenWidth(this);
		slidingMenu.setBehindOffset(30);//空余出来的屏幕部分（可以看到后面部分的宽度）既值抽屉在为折叠时的宽度
		// The drawer takes three quarters of the screen width, e.g. a 1080-pixel-wide screen gives
		// 810.
		slidingMenu.setBehindWidth(screenWidth * 3 / 4);
		
		slidingMenu.attachToActivity(this,SlidingMenu.SLIDING_CONTENT);//SLIDING_CONTENT//how to attach app's contents.上面的菜单便随之而动。
		menuView = slidingMenu.getMenu();
	}
	
	/**
	 * Marks exactly one bottom tab as selected: 9 selects the first, 11 the second, 10 the third
	 * and 12 the fourth; any other value leaves the tabs as they are.
	 */
	public void selectTab(int tabId){
		switch (tabId) {
		case 9:
			tabFirst.setSelected(true);
			tabSecond.setSelected(false);
			tabThird.setSelected(false);
			tabFourth.setSelected(false);
			break;
			
		case 10:
			tabFirst.setSelected(false);
			tabSecond.setSelected(false);
			tabThird.setSelected(true);
			tabFourth.setSelected(false);
			break;
			
		case 11:
			tabFirst.setSelected(false);
			tabSecond.setSelected(true);
			tabThird.setSelected(false);
			tabFourth.setSelected(false);
			break;
			
		case 12:
			tabFirst.setSelected(false);
			tabSecond.setSelected(false);
			tabThird.setSelected(false);
			tabFourth.setSelected(true);
			break;
			
		default:
			break;
		}
	}
	
	public void toggleMenu(){
		slidingMenu.toggle();
	}
	
	/**
	 * Posts the toast to the UI thread, so it can be called from any thread.
	 */
	void showMessage(String message){
		this.runOnUiThread(new ToastMessageRunnable(this,message));
	}
	
	public void showSignDialog(){
		DialogUtils.createConfirmDialog(context,
				"您好，请签约您希望咨询的团队！", "去签约",new SunteamNavListener(this));
	}
	
	/**
	 * Request code 0; the chosen image's Uri comes back as the result intent's data and is cropped
	 * in onActivityResult.
	 */
	public void openGallery(){
		   Intent intent = new Intent(Intent.ACTION_PICK, null);
		   intent.setType("image/*");
		   startActivityForResult(intent, 0);
	}
	
	/**
	 * Request code 1; with external storage mounted the camera writes to photo.png in the storage
	 * root, which onActivityResult reads back, so that case does not need the result intent's
	 * data.
	 */
	public void openCamera(){
		Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
        if (StorageUtils.isExternalStorageMounted()) { 
            // Check for SD card 
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, 
            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), 
            "photo.png"))); 
        } 
        startActivityForResult(imageCaptureIntent,1); 
	}
	
	/**
	 * Reconfigures the shared builder and posts it; chatType and the matching ids must be set
	 * before the call, because the tap target is built from them.
	 */
	public void showNotification(){
		notificationBuilder
				.setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
				.setContentTitle("你有新消息")
				.setContentText("你有新聊天消息")
				.setTicker("你有新聊天消息")
				.setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_ALL)
				.setOngoing(false)
				.setPriority(Notification.PRIORITY_HIGH)
				.setAutoCancel(true)
				.setSmallIcon(R.drawable.doctor);//设置状态栏logo
		
		Intent mainIntent;
		if(chatType == 5){
			mainIntent = new Intent(MainActivity.this,TeamAskActivity.class).putExtra("userId", userId)
					.putExtra("groupId",groupId);
		}else{
			mainIntent = new Intent(MainActivity.this,FreeConsultationActivity.class).putExtra("otherId",otherId);
		}
		
		// SINGLE_TOP reuses the target screen if it is already on top instead of stacking another
		// copy.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		// Request code 0 is reused on every call and PendingIntent matching ignores extras, so
		// FLAG_UPDATE_CURRENT rewrites the extras of an existing pending intent for the same
		// screen with the latest ids.
		PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Replaces the content intent set at the start of the builder chain.
		notificationBuilder.setContentIntent(mPendingIntent);
		
		mNotificationManager.notify(notificationId, notificationBuilder.build());
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MainHandler(this);
	
	/**
	 * Weights the first three dot-separated parts by 1000000, 1000 and 1 and ignores the rest. For
	 * example "2.3.4" gives 2003004 and "1.5" gives 1005000. Null or empty gives 0.
	 */
	private int versionToInt(String version){
		int sVersion = 0;
		if(version == null || "".equals(version)){
			return sVersion;
		}
		String[] mVersion = version.split("\\.");
		int length = mVersion.length;
		if(mVersion != null && length > 0) {
			// a part that fails to parse reuses the previous part's value
			int temp = 0;
			for (int i = 0; i < length; i++) {
				try {
					// For "2.x.4" the second part fails, temp keeps 2, and the result is 2002004;
					// a failing first part counts as 0.
					temp = Integer.valueOf(mVersion[i]);
				} catch (NumberFormatException e) {
					
					e.printStackTrace();
				}
				if(i == 0){
					// The first part must stay below 2148 for the total to fit in an int, and a
					// middle or last part of 1000 or more spills into the next place, so 1.1000
					// and 2.0 both give 2000000.
					sVersion += temp * 1000000;
				}else if(i == 1){
					sVersion += temp * 1000;
				}else if(i == 2){
					sVersion += temp;
					break;
				}
			}
		}
		
		return sVersion;
	}
	
	/**
	 * Needs userInfo and croppedAvatarFile, which initData and the crop result set first; the
	 * loading dialog is handed with the activity to AvatarUploadCallback.
	 */
	private void uploadAvatar() {
		Dialog loadingDialog = DialogUtils.createLoadingDialog(this, "正在请求数据");
		loadingDialog.show();
		ApiRequests.uploadUserImage(MainActivity.this, userInfo.getId(),
				croppedAvatarFile, new AvatarUploadCallback(MainActivity.this,loadingDialog));
	}
	
	private Timer timer;

	/**
	 * The first run comes 20 seconds after start, then every 259,200,000 ms, which is three days;
	 * Timer runs the task on its own background thread, not the UI thread.
	 */
	private void startPeriodicTask() {
		TimerTask task = new TimerTickTask(this);
		timer = new Timer();
		timer.schedule(task, 1000 * 20, 3 * 24 * 60 * 60 * 1000);
	}
	
	final void checkVersion() {
		// VersionInfoCallback2 receives the response along with this activity.
		ApiRequests.getVersionInfo(context,new VersionInfoCallback2(this));
	}
	
	final void showUpdateDialog(){
		// Requires versionInfo to hold the server's answer. The dialog appears only for a strictly
		// newer version: server 1.2.0 against installed 1.1.9 gives 1002000 > 1001009 and shows
		// it, while equal versions show nothing.
		if (versionToInt(versionInfo.getVersion()) > versionToInt(VersionInfo.getCurrentVersion(context))) {
			final Dialog alertDialog = DialogUtils.createConfirmDialog(context,versionInfo.getContent(), "立即升级",new UpdateConfirmListener(this));
			TextView versionView = (TextView) alertDialog.findViewById(R.id.txt_title);
			versionView.setVisibility(View.VISIBLE);
			versionView.setText("发现新版本" + versionInfo.getVersion());
		}
	}
	
	/**
	 * Works only on suns_user.apk in the download directory; a failed signature check shows a
	 * toast and returns before any install intent is sent.
	 */
	final void installApk(){
		File apkFile = new File(StorageUtils.getDownloadDir() + "/" + "suns_user.apk");
		if (!isSignedAsThisApp(apkFile)) {
			showMessage("安装包校验失败，请重新下载");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
		startActivity(intent);
	}
	
	/**
	 * True only when the archive parses, has at least one signature, has this app's package name,
	 * and its signature array equals the installed app's element by element and in the same order;
	 * anything missing, or this package not being found, gives false.
	 */
	private boolean isSignedAsThisApp(File apkFile) {
		PackageManager pm = getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
				|| !getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking, paired with the onResume call.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * The update check ends with the screen, so it shows no dialog on a closed one; the chat
	 * message receiver goes with it.
	 */
	@Override
	protected void onDestroy() {
		timer.cancel();
		// Pairs with registerReceiver in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	public Context getCurrentContext() {
		return MainActivity.this;
	}
	
	@Override
	public void initData() {
		// Needs the views found by initView; the first tab starts selected to match the home
		// fragment shown below.
		tabFirst.setSelected(true);
		
		userInfo = UserHelper.getUserInfo(MainActivity.this);
		
		// Shows default_head while loading and on failure, as configured in displayOptions.
		ImageLoaderManager.getInstance(context).
		displayImageWithListener(displayOptions, avatarView, userInfo.getUserImgUrl());
		userNameView.setText(userInfo.getUserName());
		phoneView.setText(userInfo.getTelPhone());
		
		// All four fragments are created once here and reused by every tab click; signTeamFragment
		// is also what onCreate shows for a sign_team_success start, so it must exist by then.
		homeFragment = new HomeFragment();
		signTeamFragment = new MyRecoveryTeamItemFragment();
		consultFragment = new CommunityFragment();
		thirdFragment = new DoctorTeamFragment();
		
		FragmentHelper.goNextFragment(getFragmentManager(), R.id.fl_container, homeFragment);
	}

	@Override
	public void initListener() {
		// The activity is the one listener for every view registered here; onClick tells them
		// apart by id.
		inviteItem.setOnClickListener(this);
		inviteFriendsItem.setOnClickListener(this);
		newsTypeItem.setOnClickListener(this);
		communityItem.setOnClickListener(this);
		countItem.setOnClickListener(this);
		rechargeItem.setOnClickListener(this);
		setItem.setOnClickListener(this);
		illnessRecordItem.setOnClickListener(this);
		
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		tabFourth.setOnClickListener(this);
		
		// These two buttons live in the picker dialog's view, not in the activity layout.
		galleryButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		
	}

	@Override
	public void initView() {
		initSlidingMenu();
		
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.showImageOnLoading(R.drawable.default_head)
		.showImageOnFail(R.drawable.default_head)
		.build();
		
		// Inflated without a parent because it becomes the content of the avatar dialog in
		// onClick.
		pickerView = View.inflate(this, R.layout.dialog_image_picker, null);
		galleryButton = (LinearLayout) pickerView.findViewById(R.id.layout_gallery);
		cameraButton = (LinearLayout) pickerView.findViewById(R.id.layout_camera);
		
		tabFirst = (LinearLayout) findViewById(R.id.main_bottom_bar_01);
		tabSecond = (LinearLayout) findViewById(R.id.main_bottom_bar_02);
		tabFourth = (LinearLayout) findViewById(R.id.main_bottom_bar_04);
		tabThird = (LinearLayout) findViewById(R.id.main_bottom_bar_03);
		
		inviteItem = (RelativeLayout) menuView.findViewById(R.id.my_invite);
		inviteFriendsItem = (RelativeLayout) menuView.findViewById(R.id.my_invite_friends);
		newsTypeItem = (RelativeLayout) menuView.findViewById(R.id.my_news_type);
		communityItem = (RelativeLayout) menuView.findViewById(R.id.my_community);
		countItem = (RelativeLayout) menuView.findViewById(R.id.my_sunshine_account);
		rechargeItem = (RelativeLayout) menuView.findViewById(R.id.ical_exchange_recharge);
		setItem = (RelativeLayout) menuView.findViewById(R.id.my_set);
		illnessRecordItem = (RelativeLayout) menuView.findViewById(R.id.my_illness_record);
		
		userNameView = (TextView) menuView.findViewById(R.id.my_user_name);
		phoneView = (TextView) menuView.findViewById(R.id.tel_phone);
		avatarView = (ImageView) menuView.findViewById(R.id.my_photo);
		avatarLayout = (LinearLayout) menuView.findViewById(R.id.layout_avatar);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		// Only a cancelled result is skipped; the request code then picks the step of the avatar
		// flow: 1 camera, 0 gallery, 2 crop.
		if (resultCode != RESULT_CANCELED) { 
			if (requestCode == 1) { 
				if (StorageUtils.isExternalStorageMounted()) { 
					cameraPhotoFile = new File(Environment.getExternalStorageDirectory(), "photo.png");
					// The crop is sized to the avatar view's current size, so a 120 by 120 pixel
					// view asks for a 120 by 120 crop.
					cropImage(Uri.fromFile(cameraPhotoFile), avatarView.getWidth(), avatarView.getHeight());
				} else { 
					Toast.makeText(MainActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				} 

			} else if (data != null) { 
				if (requestCode == 0){
					Uri photoUri = data.getData(); 
					if (photoUri != null) { 
						cropImage(photoUri, avatarView.getWidth(), avatarView.getHeight());
					} 
				} else if(requestCode == 2){
					
					try {
						// Because cropImage set return-data, the cropped bitmap arrives inline
						// under the "data" extra.
						Bitmap uncompressedBtimap = (Bitmap) data.getParcelableExtra("data");
						
						avatarBitmap = BitmapUtils.compressBitmap(uncompressedBtimap);

						// A fixed name in the app's private files directory, so each new avatar
						// overwrites the last temp file.
						tempPhotoName = "temp_photo.jpg";
						BitmapUtils.saveBitmap(avatarBitmap, this.getFilesDir()
								.getAbsolutePath(), tempPhotoName);
						avatarView.setImageBitmap(avatarBitmap);
						// Built from the same directory and name that saveBitmap used, giving the
						// file that uploadAvatar sends.
						croppedAvatarFile = new File(this.getFilesDir()
								.getAbsoluteFile()
								+ "/"
								+ tempPhotoName);
						if(cameraPhotoFile!=null){
						cameraPhotoFile.delete();//删除拍照后的图片
						}
						if (croppedAvatarFile.exists()) {
							
						}
						uploadAvatar();
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			} 
		} 
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_avatar:
			// The dialog is built on the first tap and reused afterwards, so pickerView is
			// attached to only one dialog.
			if(avatarDialog == null){
				avatarDialog = new AlertDialog.Builder(this).create();
				avatarDialog.setView(pickerView);
			}
			avatarDialog.show();
			break;
		case R.id.layout_camera:
			// The camera and gallery buttons exist only inside avatarDialog, so the dialog has
			// already been created when these run.
			openCamera();
			avatarDialog.dismiss();
			break;
		case R.id.layout_gallery:
			openGallery();
			avatarDialog.dismiss();
			break;
		case R.id.main_bottom_bar_01:  //首页
			//跳转到首页的第一个fragment
			FragmentHelper.goNextFragment(getFragmentManager(), R.id.fl_container, homeFragment);
			break;
		case R.id.main_bottom_bar_02:  //签约团队
			//请求网络并判断失败或成功
			Dialog loadingDialog = DialogUtils.createLoadingDialog(context, "请求数据中");
			loadingDialog.show();
			// The check is asynchronous; ServerCheckCallback gets the activity and the loading
			// dialog to act on the answer.
			ApiRequests.getSignedTeam(this , userInfo.getId(),
					new ServerCheckCallback(MainActivity.this,loadingDialog));
			break;
		case R.id.main_bottom_bar_03:
			//跳转到首页的第三个fragment
			FragmentHelper.goNextFragment(getFragmentManager(), R.id.fl_container, thirdFragment);
			break;
		case R.id.main_bottom_bar_04:
			//跳转到首页的第四个fragment
			FragmentHelper.goNextFragment(getFragmentManager(), R.id.fl_container, consultFragment);
			break;
			
		case R.id.my_invite:
			// Each drawer row opens its activity with no extras.
			ActivityHelper.gotoNextActivity(context, InviteActivity.class, null);
			break;
			
		case R.id.my_invite_friends:
			ActivityHelper.gotoNextActivity(context, InviteFriendsActivity.class, null);
			break;
			
		case R.id.my_news_type:
			ActivityHelper.gotoNextActivity(context, LeftMenuMyNEWSTypeActivity.class, null);
			break;
			
		case R.id.my_community:
			ActivityHelper.gotoNextActivity(context, LeftMenuMyConmunityActivity.class, null);
			break;
			
		case R.id.my_sunshine_account:
			ActivityHelper.gotoNextActivity(context, LeftMenuMyCountActivity.class, null);
			break;
			
		case R.id.ical_exchange_recharge:
			ActivityHelper.gotoNextActivity(context, LeftMenuMyRechargeActivity.class, null);
			break;
			
		case R.id.my_set:
			ActivityHelper.gotoNextActivity(context, LeftMenuMySetActivity.class, null);
			break;
			
		case R.id.my_illness_record:
			ActivityHelper.gotoNextActivity(context, IllnessRecordActivity.class, null);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so it is already true while the base class's onCreate runs.
		isDoubleClickExit = true;
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate returns, so the static reference points to an activity
		// whose base setup has run.
		instance = this;
		
		//注册一个接收消息的Receiver
		messageReceiver = new ChatMessageReceiver(this);
		IntentFilter intentFilter = new IntentFilter(EMChatManager
				.getInstance().getNewMessageBroadcastAction());
		// Priority 5 places this receiver among others for the same ordered broadcast; receivers
		// with a higher priority get it first.
		intentFilter.setPriority(5);
		registerReceiver(messageReceiver, intentFilter);
		
		EMChat.getInstance().setAppInited();
		
		//聊天时来消息时的信息；
		notificationBuilder = new android.support.v4.app.NotificationCompat.Builder(MainActivity.this);
		
		pushAgent = PushAgent.getInstance(MainActivity.this);
		pushAgent.onAppStart();
		pushAgent.enable();
		
		String deviceToken = UmengRegistrar.getRegistrationId(MainActivity.this);
		
		// AddAliasRunnable runs on a new thread instead of the UI thread.
		new Thread(new AddAliasRunnable(MainActivity.this)).start();
		Log.i("aaaaaaaa", "device_token"+deviceToken);
		
		// Creates the timer that onDestroy cancels.
		startPeriodicTask();
		
		// A start intent whose init_type is sign_team_success replaces home with the signed-team
		// fragment; any other value, or none, leaves home showing.
		final String init_type = getIntent().getStringExtra("init_type");
		if(init_type != null){
			if(init_type.equals("sign_team_success")){
				FragmentHelper.goNextFragment(getFragmentManager(), R.id.fl_container, signTeamFragment);
			}
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_main;
	}
}
