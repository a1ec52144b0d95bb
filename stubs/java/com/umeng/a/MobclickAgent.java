package com.umeng.a;

/** Stand-in for Umeng analytics' MobclickAgent as the app names it in this package: both the clear names and the obfuscated ones (from b_2); does nothing. */
public class MobclickAgent extends b_2 {
}
