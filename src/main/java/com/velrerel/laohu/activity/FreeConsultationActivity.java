/*
 * Runs a free consultation chat screen. initData reads a status and a peer id from the launching
 * intent and posts a numbered message to messageHandler to choose the starting state;
 * refreshDoctorInfo later fills the doctor header and builds the ChatAdapter over the chat SDK
 * conversation for that peer. Text, image and voice messages are all sent the same way: the
 * message is added to the adapter's conversation, the list is refreshed and scrolled to the end,
 * and the message is handed to SendMessageTask on the thread pool. Until chatAdapter exists, the
 * text and image sends show a waiting toast instead. The static instance and isForeground fields
 * expose the live screen and whether it is visible.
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
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ChatAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.laohu.utils.StorageUtils;
import com.velrerel.laohu.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;

public class FreeConsultationActivity extends BaseActivity {
    /**
     * Assigned in onCreate and cleared in onDestroy, so it refers to the most recently created
     * instance of this screen while that instance exists.
     */
    public static FreeConsultationActivity instance;
    /**
     * True from onStart or onResume until the next onPause or onStop.
     */
    public static boolean isForeground = false;
    /**
     * 聊天内容显示控件
     */
    private ListView messageList;
    /**
     * 消息输入框
     */
    private EditText inputEdit;
    private Button cameraButton, galleryButton;
    private LinearLayout recordLayout, moreLayout;
    LinearLayout headerLayout;
    LinearLayout contentLayout;
    private TextView endSessionText, doctorNameText, hospitalText, departmentText, staffText;
    /**
     * Read by refreshDoctorInfo to fill the header; while null, end-session shows a toast and a
     * tap on the doctor header does nothing.
     */
    DoctorDetailInfo doctorInfo;
    private ImageView backButton, avatarView, voiceModeButton, keyboardButton;
    ImageView moreButton;
    View doctorView;
    private TextView titleText;
    private DisplayImageOptions imageOptions;
    private ChatAdapter chatAdapter;
    /**
     * 输入模式
     */
    private int inputMode = 1001;
    /**
     * Kept in a field rather than a local so the dialog stays reachable after loadChatHistory
     * returns.
     */
    Dialog loadingDialog;
    /**
     * inputEdit输入的文字
     */
    private String inputText;
    /**
     * 拍照
     */
    private File cameraFile;
    public String pendingText;
    /**
     * 当前聊天对象id
     */
    public String otherUserId = "";
    /**
     * 聊天对应会话
     */
    private EMConversation conversation;
    private UserInfo userInfo;
    Drawable[] faceDrawables;
    private Drawable[] volumeDrawables, voiceAnimDrawables;
    /**
     * Replaced on each startRecordTimer call.
     */
    Timer refreshTimer;
    Handler dataHandler = new ImageSwitchHandler(
            this);

    /**
     * 发送图片
     */
    private void sendImageFromUri(Uri paramUri) {
        String str;
        // The picked content URI is resolved to a file path through the "_data" column; if the
        // resolver returns no cursor, the URI is treated as a file URI and its path is used
        // directly.
        Cursor cursor = getContentResolver().query(paramUri, null, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex("_data");
                // A null result covers both an empty cursor and a missing column, and both end in
                // the "address does not exist" toast.
                str = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            } finally {
                cursor.close();
            }
            // The literal text "null" is rejected as a path along with a real null.
            if (str != null && !str.equals("null")) {
                sendImageFile(str);
                return;
            }
            showToast("该地址不存在");
            return;
        }
        File file = new File(paramUri.getPath());
        if (!file.exists()) {
            showToast("该文件不存在");
            return;
        }
        sendImageFile(file.getAbsolutePath());
    }

    /**
     * Posts to the UI thread, so worker or SDK callback threads can call it; on the UI thread
     * itself runOnUiThread runs the task at once.
     */
    final void showToast(String paramString) {
        runOnUiThread(new ConsultationToastTask(this, paramString));
    }

    /**
     * 上传图片文件
     */
    private void sendImageFile(String paramString) {
        // No adapter means no doctor conversation has been set up yet, so there is nowhere to add
        // the message.
        if (chatAdapter == null) {
            showToast("还没有开始寻找医生或者正在排队中！");
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setReceipt(otherUserId);
        ImageMessageBody imageBody = new ImageMessageBody(new File(paramString));
        imageBody.setSendOriginalImage(true);
        message.addBody(imageBody);
        // The message is added and shown locally before it is sent, so it appears at once;
        // SendMessageTask then delivers it off the UI thread.
        chatAdapter.conversation.addMessage(message);
        chatAdapter.notifyDataSetChanged();
        // Selecting the last row keeps the newest message in view.
        messageList.setSelection(messageList.getCount() - 1);
        new SendMessageTask(this, message).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 从图库选择图片
     */
    public void openGallery() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
        } else {
            intent = new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 1003);
    }

    /**
     * 拍摄照片
     */
    public void openCamera() {
        if (!StorageUtils.isExternalStorageMounted()) {
            showToast("内存卡不可用");
        } else {
            // The file is named by the current time in milliseconds plus ".jpg" and stored in a
            // field, because onActivityResult reads it back for request code 1004.
            cameraFile = new File(PathUtil.getInstance().getImagePath(),
                    System.currentTimeMillis() + ".jpg");
            // Creates the image directory so the camera app has somewhere to write.
            cameraFile.getParentFile().mkdirs();
            startActivityForResult(new Intent(
                    "android.media.action.IMAGE_CAPTURE")
                    .putExtra("output", Uri.fromFile(cameraFile)),
                    1004);
        }
    }

    /**
     * With an adapter present, the incoming message is appended like an outgoing one. Without one,
     * the message is not added here; instead its sender becomes the chat peer and message 1009 is
     * posted to messageHandler.
     */
    public void onNewMessage(EMMessage paramEMMessage) {

        if (chatAdapter != null) {
            chatAdapter.conversation.addMessage(paramEMMessage);
            chatAdapter.notifyDataSetChanged();
            messageList.setSelection(messageList.getCount() - 1);
        } else {
            otherUserId = paramEMMessage.getFrom();
            messageHandler.sendEmptyMessage(1009);
        }

    }

    final void startRecordTimer() {
        // The first run happens immediately and later runs every 100 ms. Each call creates a new
        // Timer and task.
        ConsultationTimerTask localTimerTask = new ConsultationTimerTask(this);
        refreshTimer = new Timer();
        refreshTimer.schedule(localTimerTask, 0L, 100L);
    }

    final void loadChatHistory() {
        // Shows a loading dialog, then fetches the doctor's details for otherUserId through
        // DoctorDetailTask on the thread pool.
        loadingDialog = DialogUtils.createLoadingDialog(context, "获取数据中");
        loadingDialog.show();
        new DoctorDetailTask(this, otherUserId)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A password of 32 or more characters is passed unchanged. A shorter one goes through
     * Md5Utils.encrypt, and if that throws, the raw password is used. The callback receives the
     * username and the raw password.
     */
    final void loginChat() {
        String str1 = SunsApplication.getInstance().getUsername();
        String str2 = SunsApplication.getInstance().getPassword();
        String str3;
        try {
            if (str2.length() < 32) {
                str3 = Md5Utils.encrypt(str2);
            } else {
                str3 = str2;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            str3 = str2;
        }
        // The SDK reports the login result through the callback rather than through a return
        // value.
        EMChatManager.getInstance().login(str1, str3,
                new ConversationLoginCallback(this, str1, str2));
    }

    /**
     * 发送语音消息
     */
    protected void sendVoiceMessage(String paramString, long paramLong) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        File localFile = new File(
                String.valueOf(StorageUtils.getSoundDir()) + "/" + paramString);
        VoiceMessageBody voiceBody = new VoiceMessageBody(new File(
                String.valueOf(StorageUtils.getSoundDir()) + "/" + paramString),
                (int) paramLong);
        message.addBody(voiceBody);
        message.setReceipt(otherUserId);
        chatAdapter.conversation.addMessage(message);
        chatAdapter.notifyDataSetChanged();
        messageList.setSelection(messageList.getCount() - 1);
        new SendMessageTask(this, message).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Requires doctorInfo to be non-null and otherUserId to be set, because the conversation is
     * fetched by that id. Each call builds a new adapter, and scrolling after setAdapter shows the
     * newest stored message.
     */
    final void refreshDoctorInfo() {
        doctorNameText.setText(doctorInfo.getUser_name());
        ImageLoaderManager.getInstance(context).displayImageWithListener(
                imageOptions, avatarView, doctorInfo.getD_user_img());
        hospitalText.setText(doctorInfo.getHospital_name());
        departmentText.setText(doctorInfo.getDepartment_name());
        staffText.setText(doctorInfo.getStaff_name_name());
        chatAdapter = new ChatAdapter(this, null, null, doctorInfo);
        conversation = EMChatManager.getInstance().getConversation(otherUserId);
        chatAdapter.conversation = conversation;
        messageList.setAdapter(chatAdapter);
        messageList.setSelection(messageList.getCount() - 1);
    }

    private void submitConsultation() {
        // The dialog is handed to ConsultationRequestCallback along with this activity. The
        // request carries the user's illness type and id.
        final Dialog dialog = DialogUtils.createLoadingDialog(context, "发送数据中");
        dialog.show();
        ApiRequests.sendConsultation(context, userInfo.getIllnessType(), "test",
                userInfo.getId(), new ConsultationRequestCallback(this, dialog));
    }

    private boolean hasInputText() {
        // As a side effect, the current text is cached in inputText, which the send button then
        // uses. Text made only of spaces counts as non-empty.
        inputText = inputEdit.getText().toString();
        if (inputText.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives the codes 1009, 1010 and 1011 posted by initData and onNewMessage; the handler
     * decides what each code does.
     */
    Handler messageHandler = new ConsultationStateHandler(
            this);
    int pendingCount = 0;
    public long recordStartMillis;
    public MediaRecorder mediaRecorder;
    ImageView statusIcon;
    Button sendButton;
    TextView statusText;
    TextView subtitleText;
    TextView submitText;
    TextView recordHintText;
    TextView sessionHintText;

    @Override
    public int setCurrentActivityResource() {
        return R.layout.activity_free_consultation;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void initData() {
        endSessionText.setText("结束会话");
        titleText.setText("免费咨询");
        headerLayout.getBackground().setAlpha(125);
        userInfo = UserHelper.getUserInfo(context);
        String status = getIntent().getStringExtra("status");
        otherUserId = getIntent().getStringExtra("otherId");
        int intStatus = 0;
        // A status of "1" posts 1010, "2" posts 1009, and "3" or any other number posts 1011; a
        // missing or empty status posts 1009. A non-numeric status makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(status)) {
            intStatus = Integer.parseInt(status);

            switch (intStatus) {
                case 1:
                    messageHandler.sendEmptyMessage(1010);
                    break;
                case 2:
                    messageHandler.sendEmptyMessage(1009);
                    break;
                case 3:
                    messageHandler.sendEmptyMessage(1011);
                    break;
                default:
                    messageHandler.sendEmptyMessage(1011);
                    break;
            }
        } else {
            messageHandler.sendEmptyMessage(1009);
        }
    }

    @Override
    public void initListener() {
        endSessionText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        doctorView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        voiceModeButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        messageList.setAdapter(chatAdapter);
        inputEdit.addTextChangedListener(new InputEmptyWatcher(
                this));
        recordLayout.setOnClickListener(this);
        // The touch listener drives recording; a plain click on recordLayout reaches onClick's
        // default branch and does nothing.
        recordLayout.setOnTouchListener(new RecordTouchListener(
                this));
        submitText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The title-bar views are found on the activity, and the rest are found on BaseActivity's
        // parentView.
        backButton = (ImageView) findViewById(R.id.lh_back_button);
        titleText = (TextView) findViewById(R.id.lh_title);
        endSessionText = (TextView) findViewById(R.id.lh_right_text);
        contentLayout = (LinearLayout) findViewById(R.id.lh_content_layout);
        submitText = (TextView) parentView.findViewById(R.id.submit_btn);
        doctorNameText = (TextView) parentView.findViewById(R.id.doctor_name);
        hospitalText = (TextView) parentView.findViewById(R.id.hospital_name);
        departmentText = (TextView) parentView.findViewById(R.id.department_name);
        staffText = (TextView) parentView.findViewById(R.id.staff_name);
        avatarView = (ImageView) parentView.findViewById(R.id.doctor_avatar);
        subtitleText = (TextView) parentView.findViewById(R.id.waiting_text);
        doctorView = parentView.findViewById(R.id.doctor_info_layout);
        messageList = (ListView) parentView.findViewById(R.id.message_list);
        // Images are cached in memory and on disk, and the noimage drawable is shown while loading
        // and when the URI is empty.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading(R.drawable.noimage)
                .showImageForEmptyUri(R.drawable.noimage).build();
        faceDrawables = new Drawable[]{
                getResources().getDrawable(R.drawable.f000),
                getResources().getDrawable(R.drawable.f001),
                getResources().getDrawable(R.drawable.f002),
                getResources().getDrawable(R.drawable.f003),
                getResources().getDrawable(R.drawable.f004),
                getResources().getDrawable(R.drawable.f005),
                getResources().getDrawable(R.drawable.f006),
                getResources().getDrawable(R.drawable.f007),
                getResources().getDrawable(R.drawable.f008),
                getResources().getDrawable(R.drawable.f009),
                getResources().getDrawable(R.drawable.f010),
                getResources().getDrawable(R.drawable.f011),
                getResources().getDrawable(R.drawable.f012),
                getResources().getDrawable(R.drawable.f013)};
        volumeDrawables = new Drawable[]{getResources().getDrawable(
                R.drawable.speech_signal_10), getResources().getDrawable(
                R.drawable.speech_signal_11), getResources().getDrawable(
                R.drawable.speech_signal_12)};
        voiceAnimDrawables = new Drawable[]{getResources().getDrawable(
                R.drawable.voice_anim01), getResources().getDrawable(
                R.drawable.voice_anim02), getResources().getDrawable(
                R.drawable.voice_anim03)};
        sendButton = (Button) parentView.findViewById(R.id.send_btn);
        recordLayout = (LinearLayout) parentView.findViewById(R.id.record_layout);
        cameraButton = (Button) parentView.findViewById(R.id.camera_btn);
        galleryButton = (Button) parentView.findViewById(R.id.gallery_btn);
        voiceModeButton = (ImageView) parentView.findViewById(R.id.voice_mode_hit);
        keyboardButton = (ImageView) parentView.findViewById(R.id.keyboard_hit);
        statusIcon = (ImageView) parentView.findViewById(R.id.status_icon);
        moreButton = (ImageView) parentView.findViewById(R.id.more_btn);
        inputEdit = (EditText) parentView.findViewById(R.id.edittext);
        moreLayout = (LinearLayout) parentView.findViewById(R.id.more_layout);
        headerLayout = (LinearLayout) parentView.findViewById(R.id.header_layout);
        recordHintText = (TextView) parentView.findViewById(R.id.record_hint);
        sessionHintText = (TextView) parentView.findViewById(R.id.session_status);
        statusText = (TextView) parentView.findViewById(R.id.status_text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is RESULT_CANCELED, so a cancelled camera or gallery pick sends
        // nothing.
        if (resultCode != 0) {
            if (requestCode == 1004) {
                // If cameraFile is null or the camera wrote no file, no message is sent.
                if (cameraFile != null && cameraFile.exists())
                    sendImageFile(cameraFile.getAbsolutePath());
            } else if (data != null && requestCode == 1003) {
                Uri mImageCaptureUri = data.getData();

                if (mImageCaptureUri != null) {
                    sendImageFromUri(mImageCaptureUri);
                }
            }
        }

    }

    @Override
    public void onClick(View arg0) {

        switch (arg0.getId()) {
            case R.id.lh_back_button:
                finish();
                break;
            case R.id.lh_right_text:
                // Ending the session needs both a peer id and doctor details; it then opens
                // EvaluateActivity with doctorInfo.
                if (TextUtils.isEmpty(otherUserId) || doctorInfo == null) {
                    ToastUtils.show(this, "还没有开始寻找医生或者正在排队中！", Toast.LENGTH_SHORT);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctorInfo", doctorInfo);
                    ActivityHelper.gotoNextActivitySerializable(context, EvaluateActivity.class, bundle);
                }
                break;
            case R.id.submit_btn:
                submitConsultation();
                break;
            case R.id.send_btn:
                if (hasInputText()) {
                    if (chatAdapter == null) {
                        ToastUtils.show(this, "还没有开始寻找医生或者正在排队中！", Toast.LENGTH_SHORT);
                        break;
                    }
                    // The box is cleared before sending, but the message body still uses inputText
                    // as cached by hasInputText.
                    inputEdit.setText("");
                    EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                    message.addBody(new TextMessageBody(inputText));
                    message.setReceipt(otherUserId);
                    chatAdapter.conversation.addMessage(message);
                    chatAdapter.notifyDataSetChanged();
                    messageList.setSelection(messageList.getCount() - 1);
                    new SendMessageTask(this, message)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            case R.id.voice_mode_hit:
                // Voice mode hides the text box and the more panel and shows the record bar.
                inputMode = 1002;
                voiceModeButton.setVisibility(View.GONE);
                keyboardButton.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.GONE);
                recordLayout.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
                break;
            case R.id.more_btn:
                moreLayout.setVisibility(moreLayout.getVisibility() == View.GONE ? View.VISIBLE
                        : View.GONE);
                break;
            case R.id.keyboard_hit:
                // Keyboard mode leaves the more panel as it was.
                inputMode = 1001;
                keyboardButton.setVisibility(View.GONE);
                voiceModeButton.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                recordLayout.setVisibility(View.GONE);
                break;
            case R.id.doctor_info_layout:
                if (!TextUtils.isEmpty(otherUserId) && doctorInfo != null) {
                    HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                    // Opens DoctorDetailActivity with the doctor's id under the "user_id" key.
                    paramsMap.put("user_id", doctorInfo.getId());
                    ActivityHelper.gotoNextActivity(context,
                            DoctorDetailActivity.class, paramsMap);
                }
                break;

            case R.id.camera_btn:
                openCamera();
                break;
            case R.id.gallery_btn:
                openGallery();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this screen, so a newer instance created
        // before this one is destroyed stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The page name given to MobclickAgent here matches the one in onResume, so Umeng can pair
        // the start and end of the page.
        isForeground = false;
        super.onPause();
        MobclickAgent.onPageEnd("FreeConsultationActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        MobclickAgent.onPageStart("FreeConsultationActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        isForeground = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isForeground = false;
        super.onStop();
    }

}
