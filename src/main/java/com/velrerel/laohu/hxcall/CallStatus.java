package com.velrerel.laohu.hxcall;

/**
 * 本次通话状态
 */
enum CallStatus {
	/**
	 * 取消
	 */
	CANCED, 
	/**
	 * 通话成功
	 */
	NORMAL, 
	/**
	 * 拒绝接听
	 */
	REFUESD,
	/**
	 * 对方拒绝接听
	 */
	BEREFUESD,
	/**
	 * 对方未接听
	 */
	UNANSWERED, 
	/**
	 * 对方不在线
	 */
	OFFLINE, 
	/**
	 * 对方无响应
	 */
	NORESPONSE, 
	/**
	 * 对方忙
	 */
	BUSY
}
