/*
 * Converts between timestamp strings, Date and Calendar values and formatted text, and derives an
 * age from a birth timestamp. Most methods read a numeric string as milliseconds when it is longer
 * than ten characters and as seconds otherwise, multiplying by 1000. The public static
 * SimpleDateFormat fields are shared instances that can be passed into getFormatTimeByString;
 * SimpleDateFormat is not thread-safe, so they must not be used from several threads at once.
 */
package com.velrerel.laohu.helper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 和时间有关的帮助类
 */
public class TimeHelper {
	public static SimpleDateFormat sdf_yMd = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINESE );
	public static SimpleDateFormat sdf_ymd_chinese = new SimpleDateFormat("yyyy年MM月dd日",Locale.CHINESE);
	public static SimpleDateFormat sdf_ymd_hms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINESE);
	public static SimpleDateFormat sdf_dM = new SimpleDateFormat("dd/MM",Locale.CHINESE);
	public static SimpleDateFormat sdf_Md = new SimpleDateFormat("MM-dd",Locale.CHINESE);
	public static SimpleDateFormat sdf_Hm = new SimpleDateFormat("HH:mm",Locale.CHINESE);
    private TimeHelper(){}

    public static Long StringTime2Millis(String time,String formatString){
        // The Calendar starts at the current time, so an unparsable time or a bad pattern returns
        // now in milliseconds instead of failing; parsing uses the default locale.
        Calendar c=Calendar.getInstance();
        try {
            SimpleDateFormat format=new SimpleDateFormat(formatString);
            c.setTime(format.parse(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  c.getTimeInMillis();
    }
    
    
    /**
	 * 由出生年月日获得年龄
	 * 
	 * @param birthtime
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getAgeByBirthTime(String birthtime) {
		
		Date birthDate=null;
		// "1500000000" has ten characters and is taken as seconds, becoming 1500000000000 ms; a
		// thirteen-digit value is used as milliseconds as is. A non-numeric string throws
		// NumberFormatException.
		if(birthtime.length()>10){
			birthDate = new Date((Long.parseLong(birthtime)));
		}else{
			birthDate = new Date((Long.parseLong(birthtime)*1000));
		}
		Calendar cal = Calendar.getInstance();

		if (cal.getTime().before(birthDate)) {
			throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
		}

		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH);
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

		cal.setTime(birthDate);
		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		int age = yearNow - yearBirth;

		// Subtract one year when this year's birthday has not come yet, meaning an earlier month
		// or the same month with an earlier day; now month 5 day 10 against birth month 5 day 15
		// gives yearNow - yearBirth - 1.
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth) {
					age--;
				}
			} else {
				age--;
			}
		}
		System.out.println("age:" + age);
		return age + "";
	}

    /***
     * 得到当前时间的字符串形式
     * @param formateStr
     * 格式
     * @return
     *
     * */
    public static String getCurrentTime(String formateStr){
       // System.currentTimeMillis has thirteen digits, so it takes the milliseconds branch of
       // getTimeForInt.
       String date= getTimeForInt(formateStr,String.valueOf(System.currentTimeMillis()));
        return date;
    }
    public static Date getDateForString(String dataStr) {
    	Calendar calendar = Calendar.getInstance();
    	// Same length rule as the other methods, but NumberFormatException is not caught here.
    	if(dataStr.length()>10){
			calendar.setTimeInMillis(Long.parseLong(dataStr));
		}else{
			calendar.setTimeInMillis(Long.parseLong(dataStr)*1000);
		}
   	 	return calendar.getTime();
   }
    
    /**
	 * 通过时间戳字符串（毫秒或秒）获得指定格式的时间字符串
	 * 
	 * @param format
	 *            SimpleDateFormat
	 * @param dataString
	 *            时间的字符串显示
	 * @return
	 */
	public static String getFormatTimeByString(SimpleDateFormat format, String dataString) {
		String formaTime = "";
		// Null or empty input gives an empty string; an unparsable number leaves the Calendar at
		// the current time, which is then formatted.
		if (!TextUtils.isEmpty(dataString)) {
			Calendar calendar = Calendar.getInstance();
			try {
				if(dataString.length()>10){
					calendar.setTimeInMillis(Long.parseLong(dataString));
				}else{
					calendar.setTimeInMillis(Long.parseLong(dataString)*1000);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			formaTime = format.format(calendar.getTime());
		}
		return formaTime;
	}
    public static String getTImeForString(String string){
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
    	 Date date = null;
		try {
			date = format.parse(string);
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	return format.format(date);
    }
    
    /** 将时间戳字符串（毫秒或秒）按指定格式转换为时间字符串 */
	public static String getTimeForInt(String formate,String timeString) {

		// Any failure, such as a non-numeric timeString or an invalid pattern, is printed and
		// returns an empty string.
		String date = "";
		try {
			Calendar calendar = Calendar.getInstance();
			
			if(timeString.length()>10){
				calendar.setTimeInMillis(Long.parseLong(timeString));
			}else{
				calendar.setTimeInMillis(Long.parseLong(timeString)*1000);
			}
			Date time = calendar.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat(formate, Locale.CHINA);
			date = sdf.format(time);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}



}
