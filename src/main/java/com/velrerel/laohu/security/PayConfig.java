/*
 * Holds payment settings as public static, non-final strings: type and mode codes, account
 * identifiers, keys, a sign string and a URL. Because they are mutable globals, any assignment
 * changes them for the whole process.
 */
package com.velrerel.laohu.security;

/** 支付相关配置信息、包括支付宝、微信支付 */
public class PayConfig {

	public static String payTypeCode = "1";
	public static String payModeCode = "2";
	public static String partnerId = "YOUR_PARTNER_ID";
	public static String appKey = "YOUR_APP_KEY";
	public static String sellerId = "YOUR_SELLER_ID";
	public static String rsaPrivateKey = "YOUR_RSA_PRIVATE_KEY";
	// 微信支付接口配置
	public static String wxAppId = "YOUR_WX_APP_ID";// 微信分配的公众账号ID
	public static String wxPartnerKey = "YOUR_WX_PARTNER_KEY"; // 微信商户号密钥key
	public static String wxMchId = "YOUR_WX_MCH_ID"; // 微信商户号
	public static String wxSignString = "Sign=WXPay";
	public static String wxPayUrl = "pay.example/api.com/pay/getWxplayRes";
}
