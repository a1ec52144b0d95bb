/*
 * A mutable holder for the server's latest version, filled through its setters. It also has a
 * static helper that reads the versionName of the app that is installed.
 */
package com.velrerel.laohu.entity;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 服务器上的最新版本：编号、安装包名、版本号（x.y.z）、下载地址、更新说明和发布时间。
 */
public class VersionInfo {

	private String id;
	private String name;
	private String version;
	private String downloadurl;
	private String content;
	private String addtime;

	/** 本应用当前的版本号（versionName），读不到时为 "0" */
	public static String getCurrentVersion(Context context) {
		// Flag 0 asks only for basic package data. Looking up the app's own package name should
		// find it, and if it does not, the catch returns "0".
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDownloadurl() {
		return downloadurl;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
