/*
 * Registers the username held by SunsApplication as a push alias of type SUNS_USER on the main
 * activity's push agent. Any exception is only printed and then swallowed.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.application.SunsApplication;

/**
 * 
 * 为推送添加用户别名的实现；
 *
 */
class AddAliasRunnable implements Runnable {
    final MainActivity activity;

    AddAliasRunnable(MainActivity activity1) {
    	activity = activity1;
    }

    public void run() {
        try {
        	activity.pushAgent.addAlias(SunsApplication.getInstance().getUsername(), "SUNS_USER");
            System.out.println("");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
