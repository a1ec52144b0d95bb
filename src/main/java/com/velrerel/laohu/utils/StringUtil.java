package com.velrerel.laohu.utils;

/**
 * 计划界面的消息号（Handler 的 what）与提示文字。
 */
public class StringUtil {
	/** 顶部提示，obj 为文字 */
	public static final int m_showTopToast = 0;
	/** 一页数据已解析 */
	public static final int m_listLoadFinished = 1;
	/** 计划提交成功，obj 为应答 */
	public static final int m_parseFinished2 = 2;
	/** 问题提交成功 */
	public static final int m_addQuestionFinished = 2;
	/** 网络出错时的提示 */
	public static final String mWrongGate = "当前网络不好，请检查网络！";
	/** 顶部提示距屏幕顶端的像素 */
	public static final int mToastOffset = 120;

	private StringUtil() {
	}
}
