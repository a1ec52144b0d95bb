/*
 * Dispatches MainActivity UI work by message code. 10 shows the signing dialog, 9 puts
 * signTeamFragment into fl_container, and 8 checks the server version. 7 installs the APK, 6 shows
 * the update dialog, and 3 updates the avatar.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.R;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.FragmentHelper;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity mainactivity) {
		activity = mainactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 10: //显示签约的对话框
			activity.showSignDialog();
			break;

		case 9: 
			FragmentHelper.goNextFragment(activity.getFragmentManager(), R.id.fl_container, activity.signTeamFragment);
			break;

		case 8://检查服务器的更新的情况；
			activity.checkVersion();
			break;

		case 7:
			activity.installApk();
			break;

		case 6: //用alertdialog显示请求返回的升级情况；
			activity.showUpdateDialog();
			break;

		case 3: //更新并显示头像
			// For code 3, message.obj has to be the image URL string. It is stored, displayed and
			// saved with userInfo.
			String imageUrl = (String) message.obj;
			activity.userInfo.setUserImgUrl(imageUrl);
			com.velrerel.laohu.utils.ImageLoaderManager.getInstance(activity.context).displayImageWithListener(activity.displayOptions, activity.avatarView, imageUrl);
			DataHelper.saveUserInfo(activity, activity.userInfo);
			break;
		}

	}
}
