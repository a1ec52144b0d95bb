package com.velrerel.laohu.application.request;

/**
 * 用于令业务方法监听返回后要执行的方法
 * 
 */
public interface ResultListener {
	
	/**
	 * 在任务执行完时被调用，
	 * 
	 * @param isSuccess
	 *            结果是否返回或执行成功
	 */
	void onResult(boolean isSuccess);
}
