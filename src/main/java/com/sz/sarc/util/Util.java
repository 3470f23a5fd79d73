package com.sz.sarc.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.sz.sarc.LoginActivity;
import com.sz.sarc.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具.
 */
public class Util {

    /**
     * Two guarded clicks closer than this (SystemClock.elapsedRealtime) count as one.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * true when the click may go on, false for a repeat within 500 ms of the last allowed one.
     */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 跳转登录界面
     */
    public static void gotoLoginActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 手机号: 11 digits starting 13..19.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 身份证号: 15 digits, or 17 digits and a check character that matches the GB 11643 sum.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("^\\d{15}$")) {
            return true;
        }
        if (!idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == check[sum % 11];
    }

    /**
     * 密码: 6 to 16 letters or digits.
     */
    public static boolean isPsw(String psw) {
        return psw != null && psw.matches("^[0-9a-zA-Z]{6,16}$");
    }

    /**
     * Whether the text is a JSON object.
     */
    public static boolean isJsonObject(String content) {
        if (content == null) {
            return false;
        }
        try {
            new JSONObject(content);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Parses the text with the pattern; null when it does not match.
     */
    public static Date stringToDate(String strTime, String formatType) {
        if (strTime == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(formatType, Locale.CHINA).parse(strTime);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType, Locale.CHINA).format(data);
    }

    /**
     * Whole calendar days from startDate to endDate (times of day ignored).
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(startDate);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = Calendar.getInstance();
        to.setTime(endDate);
        to.set(Calendar.HOUR_OF_DAY, 0);
        to.set(Calendar.MINUTE, 0);
        to.set(Calendar.SECOND, 0);
        to.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * Seconds as HH:mm:ss.
     */
    public static String formatDateTime(long mss) {
        long hours = mss / 3600;
        long minutes = (mss % 3600) / 60;
        long seconds = mss % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The date part (yyyy-MM-dd) of a server time such as "2022-09-20 10:00:00".
     */
    public static String setDateString(String date) {
        if (date == null) {
            return "";
        }
        if (date.length() > 10) {
            return date.substring(0, 10);
        }
        return date;
    }

    /**
     * Age from a birthday "yyyy-MM-dd", e.g. "25岁"; "" when unknown.
     */
    public static String BirthdayToAge(String birthday) {
        Date birth = stringToDate(birthday, "yyyy-MM-dd");
        if (birth == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return Math.max(age, 0) + "岁";
    }

    /**
     * null as "".
     */
    public static String nullSet(String str) {
        return str == null ? "" : str;
    }

    /**
     * Option index as its letter: 0 -> "A", 1 -> "B", ...
     */
    public static String int0ToStringA(int index) {
        return String.valueOf((char) ('A' + index));
    }

    /**
     * The items joined with ",".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Height that keeps the bitmap's aspect ratio at the given width.
     */
    public static int get_Image_heigth(int width, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return 0;
        }
        return (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
    }

    /**
     * JPEG of at most about 100 KB in the cache folder, for upload.
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(MyApplication.getInstance().getCacheDir(), "header.jpeg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
