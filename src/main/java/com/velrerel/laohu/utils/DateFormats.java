/*
 * Shared Chinese-locale formats for a plain date, a date with Chinese year, month and day
 * characters, a full timestamp, and a hyphen-only timestamp.
 */
package com.velrerel.laohu.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.CHINESE);
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日", Locale.CHINESE);

    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    /**
     * Hyphens take the place of the space and colons of dateTimeFormat, so the output contains
     * neither.
     */
    public static SimpleDateFormat fileTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss", Locale.CHINESE);
}
