/*
 * Swaps fragments in a container with a fade and a back-stack entry, and pops that entry to go
 * back; both methods print and swallow any exception instead of propagating it.
 */
package com.velrerel.laohu.helper;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * 用于Fragment的使用辅助类
 * 
 */
public class FragmentHelper {

	public static void goNextFragment(FragmentManager fm, int viewID, Fragment originFragment) {
		try {
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(viewID, originFragment);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.addToBackStack(null);// 加入后退
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void returnForwordFragment(FragmentManager fm) {
		try {
			// Reverses the most recent back-stack transaction, such as one added by
			// goNextFragment.
			fm.popBackStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
