/*
 * Builds the app's server requests. Each public method pairs a string-resource address with a
 * fixed list of parameter names and its own arguments, then hands the result to a task on a new
 * thread. Most methods go through post, which adds the stored key via params and runs an
 * AsyncPostBasicTask. File-bearing calls go through upload with a name-to-File map. Login,
 * illness-record upload and crash logs build their tasks directly. The stored key is the shared
 * state: initialize fetches it, and login fetches it first when none is stored yet, because params
 * only adds the key parameter when getKey returns one.
 */
package com.velrerel.laohu.api;

import android.content.Context;
import android.text.TextUtils;

import com.velrerel.laohu.R;
import com.velrerel.laohu.application.request.RequestHelper;
import com.velrerel.laohu.helper.StringHelper;
import com.velrerel.laohu.helper.URLHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器接口：每个方法向一个地址（字符串资源 *_base_address）在后台线程发出一次 POST，
 * 服务器返回的原文交给回调（在主线程）。已取得钥匙时每个请求都带上 key 参数。
 */
public class ApiRequests {

	/** initialize 的调用者不关心结果时使用 */
	private static final BooleanCallback IGNORE_RESULT = new BooleanCallback() {
		@Override
		public void onResult(boolean success) {
		}
	};

	/**
	 * Private, so the class serves only as a holder of static methods.
	 */
	private ApiRequests() {
	}

	/**
	 * Builds the map from keys and values with StringHelper.getMap, then adds key only when
	 * RequestHelper holds one. Before a key is stored, requests go out without it. At every call
	 * site the values are listed in the same order as the keys, e.g. keys("code", "telphone") with
	 * values(code, phone).
	 */
	private static HashMap params(Context context, String[] keys, String... values) {
		HashMap map = StringHelper.getMap(keys, values);
		String key = RequestHelper.getKey(context);
		if (key != null) {
			map.put("key", key);
		}
		return map;
	}

	/**
	 * Resolves the address from its string resource and starts a new Thread for every call, with
	 * no pool or queue. Two calls made back to back therefore run in parallel, and their callbacks
	 * may arrive in either order.
	 */
	private static void post(Context context, int urlId, String[] keys, String[] values, HttpCallback callback) {
		new Thread(new AsyncPostBasicTask(URLHelper.getURLForString(context, urlId), params(context, keys, values), callback)).start();
	}

	/**
	 * params must already be built; every caller builds it with params, so the key is included.
	 * files maps each form field name to a File.
	 */
	private static void upload(Context context, int urlId, HashMap params, Map files, HttpCallback callback) {
		new Thread(new AsyncPostMapPairTask(URLHelper.getURLForString(context, urlId), params, files, callback)).start();
	}

	/**
	 * A null file gives an empty map, so the request still goes out with only its text fields;
	 * saveUserBaseInfo without a new photo is one example.
	 */
	private static Map fileMap(String name, File file) {
		Map files = new HashMap();
		if (file != null) {
			files.put(name, file);
		}
		return files;
	}

	/**
	 * Pass-through varargs helper that only makes call sites read as keys(...); with no arguments
	 * it gives an empty array.
	 */
	private static String[] keys(String... keys) {
		return keys;
	}

	/**
	 * The matching helper for values(...).
	 */
	private static String[] values(String... values) {
		return values;
	}

	// ---------------------------------------------------------------- 钥匙、登录、验证码

	/** 取钥匙，保存其 MD5；callback 可为 null */
	public static void initialize(Context context, BooleanCallback callback) {
		HttpUtils.doGetAsyn(URLHelper.getURLForString(context, R.string.key_get_base_address),
				new SunsKeyCallback(callback == null ? IGNORE_RESULT : callback, context));
	}

	/** 手机号密码登录；还没有钥匙时先取钥匙 */
	public static void login(Context context, String user, String pwd, HttpCallback callback) {
		String url = URLHelper.getURLForString(context, R.string.login_base_address);
		// The credentials go through string2UTF8 and are joined as telphone=...&password=...;
		// postLogin splits this string apart again.
		String payload = "telphone=" + StringHelper.string2UTF8(user) + "&password=" + StringHelper.string2UTF8(pwd);
		// With no stored key, the login waits. LoginCompletionCallback is given the key fetch's
		// outcome together with the url, payload and the caller's callback.
		if (RequestHelper.getKey(context) == null) {
			initialize(context, new LoginCompletionCallback(context, url, payload, callback));
		} else {
			postLogin(context, url, payload, callback);
		}
	}

	/** 发出登录请求，payload 为表单编码的登录参数 */
	public static void postLogin(Context context, String url, String payload, HttpCallback callback) {
		// Starts from the map with no fields of its own (only the key, when one is stored), then
		// adds each name=value pair from the payload.
		HashMap map = params(context, keys());
		for (String pair : payload.split("&")) {
			// The limit of 2 keeps any '=' inside the value: "password=a=b" gives the name
			// "password" and the value "a=b". A pair without '=' has no field[1], so indexing it
			// throws ArrayIndexOutOfBoundsException.
			String[] field = pair.split("=", 2);
			// Each value is URL-decoded as UTF-8 before it is stored, so the task receives plain
			// text.
			map.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
		}
		// The map is complete at this point, so the task is started directly instead of through
		// post.
		new Thread(new AsyncPostBasicTask(url, map, callback)).start();
	}

	public static void requestLogin(Context context, String platformValue, String platformId, HttpCallback callback) {
		// The platform pair is sent on its own, with no phone number or password.
		post(context, R.string.get_authorization_base_address, keys("platform_value", "platform_id"),
				values(platformValue, platformId), callback);
	}

	public static void loginWithPlatform(Context context, String user, String pwd, String platformValue, String platformId,
			HttpCallback callback) {
		// Phone and password use the same telphone and password names as login, with the platform
		// pair added.
		post(context, R.string.login_bind_platform_base_address, keys("telphone", "password", "platform_value", "platform_id"),
				values(user, pwd, platformValue, platformId), callback);
	}

	public static void bindPlatformAccount(Context context, String phone, String code, String pwd, String platformId,
			String platformValue, HttpCallback callback) {
		// The argument order has platformId before platformValue, and the keys list keeps
		// platform_id first to match.
		post(context, R.string.regist_bind_base_address, keys("telphone", "code", "password", "platform_id", "platform_value"),
				values(phone, code, pwd, platformId, platformValue), callback);
	}

	public static void register(Context context, String phone, String code, String pwd, HttpCallback callback) {
		post(context, R.string.regist_base_address, keys("telphone", "code", "password"), values(phone, code, pwd), callback);
	}

	public static void requestVerifyCode(Context context, String phone, HttpCallback callback) {
		// requestVerifyCode and sendVerifyCode both send a single telphone field, but to two
		// different addresses.
		post(context, R.string.validate_send_base_address, keys("telphone"), values(phone), callback);
	}

	public static void sendVerifyCode(Context context, String phone, HttpCallback callback) {
		post(context, R.string.validate_send_phone_base_address, keys("telphone"), values(phone), callback);
	}

	public static void verifyCode(Context context, String code, String phone, HttpCallback callback) {
		// verifyCode and checkVerifyCode send identical requests to the same address.
		post(context, R.string.validate_validate_code_base_address, keys("code", "telphone"), values(code, phone), callback);
	}

	public static void checkVerifyCode(Context context, String code, String phone, HttpCallback callback) {
		post(context, R.string.validate_validate_code_base_address, keys("code", "telphone"), values(code, phone), callback);
	}

	public static void resetPassword(Context context, String newPwd, String phone, HttpCallback callback) {
		// The account is identified by phone number alone; no user id or old password is sent.
		post(context, R.string.reset_pwd_base_address, keys("password", "telphone"), values(newPwd, phone), callback);
	}

	public static void changePassword(Context context, String userId, String oldPwd, String newPwd, HttpCallback callback) {
		// Needs the user id and both passwords; the new password goes under the plain name
		// password.
		post(context, R.string.change_pwd_base_address, keys("id", "old_password", "password"), values(userId, oldPwd, newPwd),
				callback);
	}

	// ---------------------------------------------------------------- 用户资料、病历

	public static void saveUserBaseInfo(Context context, String nickname, String userId, String gender, String birthDate,
			File photo, HttpCallback callback) {
		// The values follow the key order (userId, nickname, gender, birthDate), not the method's
		// parameter order. The photo is optional through fileMap.
		upload(context, R.string.update_reg_user_info_base_address,
				params(context, keys("id", "nickname", "user_sex", "bir_time"), userId, nickname, gender, birthDate),
				fileMap("user_img", photo), callback);
	}

	public static void submitPerfectInfo(Context context, String userId, String sex, String illnessDate, String birthday,
			String relationType, String illTypeId, String provinceId, String cityId, String townId, String illnessLevel,
			File avatar, HttpCallback callback) {
		// Sends ten text fields in key order: illTypeId goes as illness_type and illnessLevel as
		// illness_deep. The avatar is optional.
		upload(context, R.string.perfect_ill_info_base_address,
				params(context, keys("id", "user_sex", "illness_time", "bir_time", "relation", "illness_type", "province", "city",
						"town", "illness_deep"), userId, sex, illnessDate, birthday, relationType, illTypeId, provinceId, cityId,
						townId, illnessLevel),
				fileMap("user_img", avatar), callback);
	}

	public static void uploadUserImage(Context context, String userId, File image, HttpCallback callback) {
		// The only text field is the user id; the image goes under user_img, the same field name
		// the profile methods use.
		upload(context, R.string.update_head_image_base_address, params(context, keys("id"), userId),
				fileMap("user_img", image), callback);
	}

	/** 病历图片记录（data 为带 piclist 的对象） */
	public static void getIllnessRecords(Context context, String userId, HttpCallback callback) {
		post(context, R.string.get_illness_info_base_address, keys("id"), values(userId), callback);
	}

	/** 病例卡（data 为数组） */
	public static void getIllnessCard(Context context, String userId, HttpCallback callback) {
		post(context, R.string.get_illness_card_base_address, keys("id"), values(userId), callback);
	}

	public static void uploadIllnessRecord(Context context, HashMap params, Map<String, File> files, HttpCallback callback) {
		// The key-only map is built first and the caller's fields are copied over it, so a caller
		// entry named key would replace the stored one.
		HashMap map = params(context, keys());
		map.putAll(params);
		// Uses its own task type but, like post, runs on a new thread.
		new Thread(new AsyncPostHashMapLoggingTask(URLHelper.getURLForString(context, R.string.save_illness_info_base_address),
				map, files, callback)).start();
	}

	public static void requestIllTypes(Context context, String type, HttpCallback callback) {
		// This overload sends type to the ill-type address.
		post(context, R.string.ill_type_get_base_address, keys("type"), values(type), callback);
	}

	public static void requestIllTypes(Context context, HttpCallback callback) {
		// This overload uses a different address and sends no fields beyond the key.
		post(context, R.string.get_base_illtype_address, keys(), values(), callback);
	}

	public static void saveBaseIllType(Context context, String userId, String illTypeId, String illTypeName,
			HttpCallback callback) {
		// The ill-type id is sent as umember_custom, alongside its display name.
		post(context, R.string.save_base_illtype_address, keys("id", "umember_custom", "name"),
				values(userId, illTypeId, illTypeName), callback);
	}

	public static void getAreaList(Context context, String parentId, HttpCallback callback) {
		// Fetches the areas under parentId, which is sent as upid.
		post(context, R.string.city_get_base_address, keys("upid"), values(parentId), callback);
	}

	public static void getHospitalList(Context context, String cityId, HttpCallback callback) {
		post(context, R.string.get_hospitalinfo_base_address, keys("city"), values(cityId), callback);
	}

	/** 上传崩溃日志，crashLogPath 为日志文件路径（可为 null） */
	public static void postCrashLog(Context context, String userId, String crashLogPath, HttpCallback callback) {
		// No params map is built, so this class never adds the key to this request. The user id
		// and log path go straight to the crash task.
		new Thread(new AsyncCrashReportTask(URLHelper.getURLForString(context, R.string.updload_crash_base_address), userId,
				crashLogPath, callback)).start();
	}

	// ---------------------------------------------------------------- 医生、团队、签约、咨询

	public static void getDoctorList(Context context, String page, String pageSize, String keyword, HttpCallback callback) {
		// The argument order is page, pageSize, keyword; getTeamList takes the same three in the
		// order keyword, pageSize, page.
		post(context, R.string.get_settle_doctor_base_address, keys("page", "page_size", "keyword"),
				values(page, pageSize, keyword), callback);
	}

	public static void getTeamList(Context context, String keyword, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.get_team_item_base_address, keys("keyword", "page_size", "page"), values(keyword, pageSize, page),
				callback);
	}

	public static void getSunTeamList(Context context, String cityIndex, String cityCode, String minScore, String maxScore,
			String page, String pageSize, String typeId, HttpCallback callback) {
		// Seven fields in key order: cityIndex goes as city_index, cityCode as city, and minScore
		// and maxScore as min and max.
		post(context, R.string.get_sun_team_info_base_address,
				keys("city_index", "city", "min", "max", "page", "page_size", "type_id"),
				values(cityIndex, cityCode, minScore, maxScore, page, pageSize, typeId), callback);
	}

	public static void getRecommendTeam(Context context, String userId, String illnessType, HttpCallback callback) {
		post(context, R.string.recommand_team_base_address, keys("id", "illness_type"), values(userId, illnessType), callback);
	}

	public static void getDoctorDetail(Context context, String doctorUserId, HttpCallback callback) {
		// doctorUserId is sent as user_id.
		post(context, R.string.doctor_detail_base_address, keys("user_id"), values(doctorUserId), callback);
	}

	public static void getTeamDoctors(Context context, String teamId, HttpCallback callback) {
		// getTeamDoctors and getTeamDoctorList send the same team_id request to the same address.
		post(context, R.string.team_sign_finish_base_address, keys("team_id"), values(teamId), callback);
	}

	public static void getTeamDoctorList(Context context, String teamId, HttpCallback callback) {
		post(context, R.string.team_sign_finish_base_address, keys("team_id"), values(teamId), callback);
	}

	public static void getRecoveryTeams(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.myrecovery_team_item_base_address, keys("id", "page_size", "page"), values(userId, pageSize, page),
				callback);
	}

	public static void getSignedTeam(Context context, String userId, HttpCallback callback) {
		// getSignedTeam and getRequestList send the same id request to the same address.
		post(context, R.string.get_is_have_team_base_address, keys("id"), values(userId), callback);
	}

	public static void getRequestList(Context context, String userId, HttpCallback callback) {
		post(context, R.string.get_is_have_team_base_address, keys("id"), values(userId), callback);
	}

	public static void getGroupMembers(Context context, String groupId, HttpCallback callback) {
		post(context, R.string.get_group_info_base_address, keys("groupid"), values(groupId), callback);
	}

	public static void requestHomeVisit(Context context, String userId, String doctorIds, String phone, HttpCallback callback) {
		// doctorIds travels as a single string under doctor_ids.
		post(context, R.string.add_door_reply_base_address, keys("id", "doctor_ids", "telphone"), values(userId, doctorIds, phone),
				callback);
	}

	public static void submitDoorConsultation(Context context, String userId, String teamId, String serviceTimeSec,
			String duration, String description, String provinceId, String cityId, String townId, HttpCallback callback) {
		// serviceTimeSec goes as service_time, duration as service_day and townId as district; any
		// new field must keep values in the same order as keys.
		post(context, R.string.door_consultation_base_address,
				keys("user_id", "team_id", "service_time", "service_day", "reason", "province", "city", "district"),
				values(userId, teamId, serviceTimeSec, duration, description, provinceId, cityId, townId), callback);
	}

	public static void submitEvaluation(Context context, String doctorId, String userId, String content, String rating,
			HttpCallback callback) {
		// rating is sent as grade.
		post(context, R.string.user_pingjia, keys("doctor_id", "user_id", "content", "grade"),
				values(doctorId, userId, content, rating), callback);
	}

	public static void sendConsultation(Context context, String illnessType, String text, String userId, HttpCallback callback) {
		// The consultation text is sent as content.
		post(context, R.string.free_send_search_doctor, keys("illness_type", "content", "user_id"),
				values(illnessType, text, userId), callback);
	}

	public static void getApplyRecords(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.get_apply_record_base_address, keys("id", "page_size", "page"), values(userId, pageSize, page),
				callback);
	}

	public static void getApplyRecordDetail(Context context, String uId, String type, String id, HttpCallback callback) {
		// uId is sent as u_id, next to the separate id field.
		post(context, R.string.get_apply_record_detail_base_address, keys("u_id", "type", "id"), values(uId, type, id), callback);
	}

	public static void teamSign(Context context, String userId, String teamId, String months, String orderSn,
			HttpCallback callback) {
		// months is sent as month and orderSn as order_sn.
		post(context, R.string.sign_team_base_address, keys("user_id", "team_id", "month", "order_sn"),
				values(userId, teamId, months, orderSn), callback);
	}

	public static void updatePayState(Context context, String userId, String orderSn, String payMethod, String logId,
			String type, String payChannel, String months, HttpCallback callback) {
		// Uses the same address as updateRechargeResult, but with log_id and month instead of id
		// and remark.
		post(context, R.string.pay_callback_base_address,
				keys("user_id", "order_sn", "pay_name", "log_id", "type", "channel", "month"),
				values(userId, orderSn, payMethod, logId, type, payChannel, months), callback);
	}

	/** 团队详情（SunTeamDetailActivity）：团队资料与团队医生 */
	public static void getTeamDetail(Context context, String teamId, HttpCallback callback) {
		post(context, R.string.get_team_detail_by_id_base_address, keys("team_id"), values(teamId), callback);
	}

	/** 用户对各团队的签约状态 [{team_id, is_qianyue}] */
	public static void getTeamSignList(Context context, String userId, HttpCallback callback) {
		post(context, R.string.get_sign_team_address, keys("user_id"), values(userId), callback);
	}

	/** 向团队提交签约申请 */
	public static void applyTeamSign(Context context, String userId, String teamId, HttpCallback callback) {
		post(context, R.string.get_team_apply_sign_base_address, keys("user_id", "team_id"), values(userId, teamId), callback);
	}

	public static void getRemainingMinutes(Context context, String userId, HttpCallback callback) {
		// Only the user id is sent.
		post(context, R.string.get_rest_time_base_address, keys("id"), values(userId), callback);
	}

	public static void deductMinutes(Context context, String userId, String minutes, HttpCallback callback) {
		// minutes is sent as videotime.
		post(context, R.string.update_rest_time_base_address, keys("id", "videotime"), values(userId, minutes), callback);
	}

	// ---------------------------------------------------------------- 论坛、社区、资讯

	public static void getForumPostList(Context context, String page, String pageSize, String userId, HttpCallback callback) {
		// Takes page, pageSize, userId, while the by-user forum methods below take userId,
		// pageSize, page.
		post(context, R.string.get_forum_list_base_address, keys("page", "page_size", "user_id"), values(page, pageSize, userId),
				callback);
	}

	public static void getForumList(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		// The collected-posts list, paged with the user id first.
		post(context, R.string.get_forum_collect_by_userid, keys("user_id", "page_size", "page"), values(userId, pageSize, page),
				callback);
	}

	public static void getMyPostList(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.get_forumlist_by_userid, keys("user_id", "page_size", "page"), values(userId, pageSize, page),
				callback);
	}

	public static void getMyReplies(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.get_forum_reply_by_userid, keys("user_id", "page_size", "page"), values(userId, pageSize, page),
				callback);
	}

	public static void requestForumDetail(Context context, String forumId, String userId, HttpCallback callback) {
		// The user id goes with the forum id.
		post(context, R.string.get_detail_forum_base_address, keys("forum_id", "user_id"), values(forumId, userId), callback);
	}

	public static void getReplyList(Context context, String forumId, String page, String pageSize, String userId,
			HttpCallback callback) {
		post(context, R.string.get_forum_reply_base_address, keys("forum_id", "page", "page_size", "user_id"),
				values(forumId, page, pageSize, userId), callback);
	}

	public static void setZan(Context context, String flag, String forumId, String userId, HttpCallback callback) {
		// flag is sent as state.
		post(context, R.string.press_zan_base_address, keys("state", "forum_id", "user_id"), values(flag, forumId, userId),
				callback);
	}

	public static void setFavorite(Context context, String flag, String forumId, String userId, HttpCallback callback) {
		// flag is sent as state, as in setZan, but to a different address.
		post(context, R.string.keep_forum_base_address, keys("state", "forum_id", "user_id"), values(flag, forumId, userId),
				callback);
	}

	/** 回复帖子，pictures 为 文件名 → File */
	public static void sendReply(Context context, String userId, String forumId, String content, Map pictures,
			HttpCallback callback) {
		// pictures is used directly as the file map, and the reply text goes as message.
		upload(context, R.string.add_forum_base_address,
				params(context, keys("user_id", "forum_id", "message"), userId, forumId, content), pictures, callback);
	}

	/** 发帖（SunLifeTalkSendActivity），pictures 为 文件名 → File */
	public static void sendPost(Context context, String userId, String title, String content, Map pictures,
			HttpCallback callback) {
		// The title and body go as forum_title and forum_text. pictures is passed through
		// unchanged as the file map.
		upload(context, R.string.send_forum_base_address,
				params(context, keys("user_id", "forum_title", "forum_text"), userId, title, content), pictures, callback);
	}

	/** 回复某条回复 */
	public static void sendReply(Context context, String forumId, String text, String fdId, String userId,
			String replyToUserId, String userName, String replyType, HttpCallback callback) {
		// This overload has no files and uses a separate address; replyToUserId goes as b_user_id
		// and replyType as b_type.
		post(context, R.string.reply_item_base_address,
				keys("forum_id", "message", "fd_id", "user_id", "b_user_id", "username", "b_type"),
				values(forumId, text, fdId, userId, replyToUserId, userName, replyType), callback);
	}

	public static void deleteReply(Context context, String replyId, HttpCallback callback) {
		// Only the reply id is sent.
		post(context, R.string.del_forum_reply_base_address, keys("id"), values(replyId), callback);
	}

	public static void getNavigationList(Context context, HttpCallback callback) {
		// No fields beyond the key.
		post(context, R.string.get_navigation_item, keys(), values(), callback);
	}

	public static void getNavigationContents(Context context, String catId, String page, String pageSize,
			HttpCallback callback) {
		// getNavigationContents and getGuideList send the same fields to the same address.
		post(context, R.string.news_base_address, keys("cat_id", "page", "page_size"), values(catId, page, pageSize), callback);
	}

	public static void saveSelectedNavigation(Context context, String userId, String catIdsCsv, HttpCallback callback) {
		// catIdsCsv is sent unchanged under cat_id.
		post(context, R.string.save_sunlife_item, keys("id", "cat_id"), values(userId, catIdsCsv), callback);
	}

	public static void getAdverts(Context context, String advertId, HttpCallback callback) {
		// getAdverts and getBannerList share one address, but send id and position respectively.
		post(context, R.string.get_advert_base_address, keys("id"), values(advertId), callback);
	}

	public static void getBannerList(Context context, String position, HttpCallback callback) {
		post(context, R.string.get_advert_base_address, keys("position"), values(position), callback);
	}

	public static void getCustomInfo(Context context, String umemberCustom, HttpCallback callback) {
		post(context, R.string.get_today_recom_address, keys("umember_custom"), values(umemberCustom), callback);
	}

	public static void getInitInfo(Context context, HttpCallback callback) {
		// Reads the user id from UserHelper instead of taking it as an argument, so stored user
		// info must be present.
		post(context, R.string.get_free_status_base_address, keys("user_id"), values(UserHelper.getUserInfo(context).getId()), callback);
	}

	public static void getActivityContent(Context context, String id, HttpCallback callback) {
		post(context, R.string.article_base_address, keys("id"), values(id), callback);
	}

	public static void getGuideList(Context context, String catId, String page, String pageSize, HttpCallback callback) {
		post(context, R.string.news_base_address, keys("cat_id", "page", "page_size"), values(catId, page, pageSize), callback);
	}

	public static void getMedGuideList(Context context, String catId, String page, String pageSize, HttpCallback callback) {
		// getMedGuideList and getMedInfoList use the same address; the latter adds p_id from
		// parentId.
		post(context, R.string.get_med_guide_address, keys("cat_id", "page", "page_size"), values(catId, page, pageSize),
				callback);
	}

	public static void getMedInfoList(Context context, String catId, String parentId, String page, String pageSize,
			HttpCallback callback) {
		post(context, R.string.get_med_guide_address, keys("cat_id", "p_id", "page", "page_size"),
				values(catId, parentId, page, pageSize), callback);
	}

	public static void loadOutMedicalList(Context context, String catId, HttpCallback callback) {
		post(context, R.string.get_out_medical_address, keys("cat_id"), values(catId), callback);
	}

	public static void getRecommendHospitals(Context context, String catId, String provinceId, String page, String pageSize,
			HttpCallback callback) {
		// provinceId is sent as province.
		post(context, R.string.get_recom_hospital_address, keys("cat_id", "province", "page", "page_size"),
				values(catId, provinceId, page, pageSize), callback);
	}

	// ---------------------------------------------------------------- 消息、账户、其他

	public static void getSystemMessages(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.get_sys_msg_base_address, keys("user_id", "page_size", "page"), values(userId, pageSize, page),
				callback);
	}

	public static void deleteSystemMessages(Context context, String userId, HttpCallback callback, List ids) {
		// ids are joined with commas, e.g. [3, 7] becomes "3,7", and an empty list gives an empty
		// string. Here the callback comes before the list in the parameters.
		post(context, R.string.del_system_message_base_address, keys("user_id", "ids"), values(userId, TextUtils.join(",", ids)),
				callback);
	}

	public static void getMessageCount(Context context, String userId, HttpCallback callback) {
		post(context, R.string.get_my_message_count_base_address, keys("user_id"), values(userId), callback);
	}

	public static void getChargeRecords(Context context, String userId, String pageSize, String page, HttpCallback callback) {
		post(context, R.string.get_charge_record_base_address, keys("user_id", "page_size", "page"),
				values(userId, pageSize, page), callback);
	}

	public static void deleteChargeRecords(Context context, String userId, HttpCallback callback, List logIds) {
		// logIds are joined the same way, under log_ids.
		post(context, R.string.del_charge_record_base_address, keys("user_id", "log_ids"),
				values(userId, TextUtils.join(",", logIds)), callback);
	}

	public static void queryAccountInfo(Context context, String userId, HttpCallback callback) {
		// queryAccountInfo and getBalance send the same request to the same address.
		post(context, R.string.get_balance_base_address, keys("id"), values(userId), callback);
	}

	public static void getBalance(Context context, String userId, HttpCallback callback) {
		post(context, R.string.get_balance_base_address, keys("id"), values(userId), callback);
	}

	public static void createRechargeOrder(Context context, String amount, String userId, String channel, String payType,
			String kind, HttpCallback callback) {
		// amount goes as money, payType as pay_name and kind as type.
		post(context, R.string.get_prepare_pay_base_address, keys("money", "user_id", "channel", "pay_name", "type"),
				values(amount, userId, channel, payType, kind), callback);
	}

	public static void updateRechargeResult(Context context, String userId, String orderSn, String payType, String payId,
			String payKind, String channel, String extra, HttpCallback callback) {
		// payId goes as id and extra as remark.
		post(context, R.string.pay_callback_base_address,
				keys("user_id", "order_sn", "pay_name", "id", "type", "channel", "remark"),
				values(userId, orderSn, payType, payId, payKind, channel, extra), callback);
	}

	public static void sendRedPacket(Context context, String userId, String doctorId, String amount, String kind,
			String message, HttpCallback callback) {
		// amount goes as send_money and kind as type.
		post(context, R.string.send_red_packets_base_address, keys("user_id", "doctor_id", "send_money", "type", "message"),
				values(userId, doctorId, amount, kind, message), callback);
	}

	public static void getRedPackets(Context context, String userId, String kind, String page, String pageSize,
			HttpCallback callback) {
		// kind is sent as type, ahead of the paging fields.
		post(context, R.string.get_red_packets_list_base_address, keys("user_id", "type", "page", "page_size"),
				values(userId, kind, page, pageSize), callback);
	}

	public static void sendInvite(Context context, String phone, String userId, String kind, HttpCallback callback) {
		post(context, R.string.invite_contact_base_address, keys("telphone", "user_id", "type"), values(phone, userId, kind),
				callback);
	}

	public static void fetchServiceHotline(Context context, HttpCallback callback) {
		// No fields beyond the key.
		post(context, R.string.laohu_service_base_address, keys(), values(), callback);
	}

	public static void getVersionInfo(Context context, HttpCallback callback) {
		// No fields beyond the key.
		post(context, R.string.get_version, keys(), values(), callback);
	}

	public static void checkVersion(Context context, HttpCallback callback) {
		// Only forwards to getVersionInfo.
		getVersionInfo(context, callback);
	}
}
