/*
 * Static helpers that turn numbers and timestamps into display strings, with DecimalFormat for
 * numbers and SimpleDateFormat or TimeUtils for times, plus Android conveniences: chunked logging,
 * installed-package checks, dialer and APK-install intents, Gson list parsing, list copying
 * through serialization, and saving a Bitmap into the DCIM album. Most methods stand alone and
 * build their formatters fresh on each call. The one shared state is lastClickTime, which
 * isFastClick reads and overwrites on every call. save2Album writes a file directly through save
 * before Android Q, and from Q on it uses a pending MediaStore insert.
 */
package com.dorranor.utils;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.dorranor.entity.home.ChannelData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MUtils {

    public static String price(int price) {
        // Always keeps two decimal places, so 5 gives "5.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    public static String price(double price) {
        // DecimalFormat rounds half-even by default, and the result always has exactly two decimal
        // places.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    public static String priceAdd(double priceA, double priceB) {
        DecimalFormat df = new DecimalFormat("0.00");
        // new BigDecimal(double) keeps the exact binary value of each argument. The sum is only
        // rounded once, in the two-place format, so 0.1 plus 0.2 gives "0.30".
        BigDecimal bigDecimalA = new BigDecimal(priceA);
        BigDecimal bigDecimalB = new BigDecimal(priceB);
        BigDecimal add = bigDecimalA.add(bigDecimalB);
        return df.format(add);
    }

    public static String tdd(double tdd) {
        // Exactly three decimal places, so 1.5 gives "1.500".
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(tdd);
    }

    public static String toDecimal(double num, int length) {
        String format = "0.0";
        // The loop adds length minus 1 zeros to "0.0". A length of 3 builds "0.000", and any
        // length of 1 or less keeps one decimal place.
        for (int i = 1; i < length; i++)
            format = format + "0";
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(num);
    }

    public static String parseToShortHandStyle(double x) {
        // Whole numbers below a thousand return as a plain integer with no suffix, so 999.0 gives
        // "999" while 12000.0 gives "1.2w". The (int) cast truncates values outside int range.
        if (x % 1 == 0 && x < 1000.0) {
            return String.valueOf((int) x);
        }

        DecimalFormat df = new DecimalFormat("#.#");
        double thousand = 1000.0;
        double wan = 10000.0;
        String thousandUn = "k";
        String wanUn = "w";
        // This branch is reached only by fractional values below 1000, such as 12.34, which gives
        // "12.3". For larger values, "#.#" drops a trailing zero, so 1000.0 gives "1k".
        if (x < thousand) {
            return df.format(x);
        } else if (x < wan) {
            return df.format((x / thousand)) + thousandUn;
        } else {
            return df.format((x / wan)) + wanUn;
        }
    }

    public static String parseToWanForm(double x) {

        // Whole numbers below 10000 come back as plain integers. Fractional ones keep at most one
        // decimal (123.4 gives "123.4"), and from 10000 up the value is divided, so 25000 gives
        // "2.5w".
        if (x % 1 == 0 && x < 10000.0) {
            return String.valueOf((int) x);
        }

        DecimalFormat df = new DecimalFormat("#.#");
        double wan = 10000.0;

        String wanUn = "w";

        if (x < wan) {
            return df.format(x);
        } else {
            return df.format((x / wan)) + wanUn;
        }
    }

    public static String parseToCnWanForm(int x) {
        // "#.0" always prints one decimal, so 10000 gives "1.0万" and 15000 gives "1.5万". The float
        // division keeps the fraction that int division would drop.
        DecimalFormat df = new DecimalFormat("#.0");
        int wan = 10000;
        String wanUn = "万";
        if (x < wan) {
            return String.valueOf(x);
        } else {
            return df.format((x / (float) wan)) + wanUn;
        }
    }

    public static String doubleTrans(double num) {

        // Whole values drop their decimals (3.0 gives "3"), while others keep two places (3.5
        // gives "3.50").
        if (num % 1.0 == 0) {
            return String.valueOf((int) num);
        }
        return new DecimalFormat("#0.00").format(num);
    }

    public static String doubleTrans(String numStr) {
        try {
            double num = 0;
            // Null or empty input stays 0 and returns "0". Text that won't parse throws, is
            // caught, and gives "".
            if (numStr != null && !TextUtils.isEmpty(numStr)) {
                num = Double.parseDouble(numStr);
            }
            if (num % 1.0 == 0) {
                return String.valueOf((int) num);
            }
            return String.valueOf(new DecimalFormat("#0.00").format(num));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    public static String doubleTransOne(String numStr) {
        try {
            double num = 0;
            // Same as doubleTrans(String) but with one decimal place: "2.5" gives "2.5", "2.0"
            // gives "2", and unparsable text gives "".
            if (numStr != null && !TextUtils.isEmpty(numStr)) {
                num = Double.parseDouble(numStr);
            }
            if (num % 1.0 == 0) {
                return String.valueOf((int) num);
            }
            return String.valueOf(new DecimalFormat("#0.0").format(num));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String doubleTransToInt(String numStr) {
        try {
            double num = 0;
            if (numStr != null && !TextUtils.isEmpty(numStr)) {
                num = Double.parseDouble(numStr);
            }
            // The cast truncates toward zero, so "3.9" gives "3" and "-3.9" gives "-3".
            return String.valueOf((int) num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String numFormat(String numStr) {
        try {
            // Null and empty map to "0" here. Unparsable text still yields "" because
            // doubleTrans(String) catches its own exception, so this catch is not reached for
            // parse errors.
            if (numStr != null && !numStr.isEmpty()) {
                return doubleTrans(numStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static String times() {
        // Uses the default locale and time zone, with a new formatter on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_now = new Date(System.currentTimeMillis());
        return formatter.format(date_now);
    }

    public static String times(long currTimeMs) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_now = new Date(currTimeMs);
        return formatter.format(date_now);
    }

    //例子:小于1分钟，显示"1分钟前"
    public static String getCommentTimeSpanByNow(final long millis) {
        // A value of 0 means no time, and it gives an empty string.
        if (millis == 0) return "";
        long delta = System.currentTimeMillis() - millis;
        // A timestamp in the future makes delta negative, and it also lands here as one minute.
        if (delta <= 60000) return 1 + "分钟前";
        // Rounds up to whole minutes, so a delta of 150000 ms is 2.5 minutes and shows as 3.
        if (delta <= 60000 * 5) return String.format("%d分钟前", (int) Math.ceil(delta / 60000.0));  //5分钟内显示几分钟前
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowString = TimeUtils.getNowString(sdf);
        String timeString = TimeUtils.millis2String(millis, sdf);
        // The first 10 characters are "yyyy-MM-dd". substring(11) keeps "HH:mm", and substring(5)
        // keeps "MM-dd HH:mm".
        if (nowString.substring(0, 10).equalsIgnoreCase(timeString.substring(0, 10))) {  //当天的只显示几点-几点，例如08:03
            return timeString.substring(11);
        } else if (nowString.substring(0, 4).equalsIgnoreCase(timeString.substring(0, 4))) {  //今年只显示几月-几日  例如06-23
            return timeString.substring(5);
        } else {
            return timeString;
        }
    }

    public static String getFriendlyTimeSpanByNow(final long millis) {
        // There is no minutes-ago step here. The first 11 characters are the date up to 日, index
        // 11 is the space, so substring(12) is "HH:mm" and substring(5) drops the year and 年.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String nowString = TimeUtils.getNowString(sdf);
        String timeString = TimeUtils.millis2String(millis, sdf);
        if (nowString.substring(0, 11).equalsIgnoreCase(timeString.substring(0, 11))) {  //当天的只显示几点-几点，例如08:03
            return timeString.substring(12);
        } else if (nowString.substring(0, 4).equalsIgnoreCase(timeString.substring(0, 4))) {  //今年只显示几月-几日  例如06-23
            return timeString.substring(5);
        } else {
            return timeString;
        }
    }

    public static String timedata(String time) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        try {
            // The input must match "yyyy-MM-dd HH:mm:ss". A parse failure or null input falls
            // through to "未知".
            Date date = formatter1.parse(time);
            c.setTime(date);
            long time_poor = System.currentTimeMillis() - c.getTimeInMillis();
            if (time_poor > 1000 * 60 * 60 * 24) {
                // Days past 30 become months: 45 days gives "1个月前", and 120 days would be 4 months
                // but is capped at "3". Exactly 24 hours is not above a day, so it reports
                // "24小时前".
                if (time_poor / (1000 * 60 * 60 * 24) > 30) {
                    return ((time_poor / (1000 * 60 * 60 * 24)) / 30 > 3 ?
                            "3" : (time_poor / (1000 * 60 * 60 * 24)) / 30)
                            + "个月前";
                }
                return (time_poor / (1000 * 60 * 60 * 24)) + "天前";
            } else if (time_poor > 1000 * 60 * 60) {
                return (time_poor / (1000 * 60 * 60)) + "小时前";
            } else if (time_poor > 1000 * 60) {
                return (time_poor / (1000 * 60)) + "分钟前";
            } else {
                return "刚刚";
            }
        } catch (Exception e) {

        }
        return "未知";
    }

    public static String secondFormatMinuteHour(int second) {
        // Seconds round up to whole minutes, so 61 s is 2 minutes. 3660 s is 61 minutes, which
        // gives "1小时1分钟", 3600 s gives "1小时", and 0 gives "0分钟".
        int minutes = (int) Math.ceil(second / 60.0);
        if (minutes >= 60) {
            int hour1 = minutes % 60;
            if (hour1 == 0) {
                return String.format("%d小时", minutes / 60);
            } else {
                return String.format("%d小时%d分钟", minutes / 60, (int) Math.ceil(hour1));
            }
        } else {
            return String.format("%d分钟", (int) Math.ceil(minutes % 60));
        }
    }

    public static String metreFormatMetreKiloMetre(int meter) {
        if (meter > 999) {
            // meter / 100 is integer division, so the tenths are cut before ceil runs: 1999 gives
            // 19, then 1.9, then "1.9公里".
            return String.format("%.1f公里", Math.ceil(meter / 100) / 10.0); //不四舍五入
        } else {
            return String.format("%d米", meter);
        }
    }

    public static String distanceFormatString(double distance) {
        if (distance > 999) {
            // Kilometres go through doubleTrans, so 1500 gives "1.50km" and 2000 gives "2km".
            // Below 1000, metres are rounded, so 12.5 gives "13m".
            return String.format("%skm", MUtils.doubleTrans(distance / 1000));
        } else {
            return String.format("%dm", Math.round(distance));
        }
    }

    public static String intFormat(String str, int num) {
        // The format string needs one specifier that matches the argument type, or String.format
        // throws.
        return String.format(str, num);
    }

    public static String strFormat(String str, String s) {
        return String.format(str, s);
    }

    public static void i(String tag, String msg) {
        // The message is logged in pieces of 2001 minus the tag length, all under the same tag. A
        // 10-character tag gives pieces of 1991 characters, and the loop shortens msg until the
        // rest fits.
        int length = 2001 - tag.length(); //日志输出字符过长，分段打印出来
        while (msg.length() > length) {
            Log.i(tag, msg.substring(0, length));
            msg = msg.substring(length);
        }
        Log.i(tag, msg);
    }

    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Matches the package name exactly and case-sensitively against every installed package.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    public static void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }

    public static boolean canParseInt(String str) {
        if (str == null) {
            return false;
        }
        // \d without flags matches ASCII 0-9 only, so "", "-1" and "1.5" all give false.
        return str.matches("\\d+");
    }

    /**
     * @des判断是否为中文字符
     */
    public static boolean isChinese(String strName) {
        // Every char must lie from 0x4e00 up to but not including 0x9fa5. An empty string has no
        // chars to reject, so it returns true.
        char[] ch = strName.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            if (!(0x4e00 <= c && c < 0x9fa5)) {
                return false;
            }
        }
        return true;
    }


    public static boolean isNumeric(String s) {
        // Character.isDigit also accepts non-ASCII Unicode digits, and an empty string returns
        // true, unlike canParseInt.
        int i = s.length();
        while (--i >= 0) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 动态设置字体的粗体
     *
     * @param tv
     * @param i  参数是 粗体或者细字体
     */
    public static void setTextType(TextView tv, int i) {
        // 0 selects normal, and any other value selects bold.
        if (i == 0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * @des 根据json字符串获取ArrayList
     */
    public static <T> ArrayList<T> JsonToArrayList(String json, Class<T> clazz) {
        // Gson cannot recover T after erasure, so the text is first read as a list of JsonObject
        // and then each element is converted with clazz. Null or empty JSON makes Gson return
        // null, which gives an empty list.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        if (jsonObjs == null) {
            return arrayList;
        }
        for (JsonObject jsonObj : jsonObjs) {
            T t = new Gson().fromJson(jsonObj, clazz);
            arrayList.add(t);
        }
        return arrayList;
    }

    /**
     * @des判断应用是否安装
     */
    public static boolean hasApplication(Context context, String pakageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInforList = packageManager
                .getInstalledPackages(0);
        for (int i = 0; i < packageInforList.size(); i++) {
            // Unlike isAvilible, this comparison ignores case.
            if (packageInforList.get(i).packageName.equalsIgnoreCase(pakageName))
                return true;
        }
        return false;
    }

    /**
     * @des安装apk
     */
    public static void installApk(Context context, String downApkAddress) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);

        File file = new File(downApkAddress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".fileprovider", file);
            // NEW_TASK lets a non-Activity context start the installer.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewIntent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(viewIntent);
    }

    /**
     * One timestamp shared by every caller, so a click on one button counts against a click on any
     * other.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 200;  //两次点击按钮之间的点击间隔不能少于200毫秒

    //防止重复点击
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // Updated even when the click is rejected. Taps at 0, 150 and 300 ms give false, true,
        // true, because each one is measured from the tap before it.
        lastClickTime = currentClickTime;
        return flag;
    }

    public static boolean isProductEnv() {
        // Fixed constants, so callers that branch on these always take the production path.
        return true;
    }

    public static boolean isTestEnv() {
        return false;
    }

    /**
     * @des深拷贝
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            // Serialises the list and reads it back, so the list and every element must be
            // Serializable. Any failure is caught and returns an empty ArrayList, which callers
            // cannot tell apart from an empty source.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * @des保存bitmap到本地
     */
    public static File save2Album(final Bitmap src,
                                  final String dirName,
                                  final Bitmap.CompressFormat format,
                                  final int quality,
                                  final boolean recycle) {
        String realDirName = dirName;
        // A blank folder name falls back to a folder named after the app's package.
        if (TextUtils.isEmpty(dirName)) {
            realDirName = Utils.getApp().getPackageName();
        }
        // Names the file by current millis and quality. JPEG gets the extension "JPG", and every
        // other format uses its enum name.
        String displayName = System.currentTimeMillis() + "_" + quality;
        displayName += ("." + (Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name()));

        File file = null;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // Before Q the file is written straight under DCIM, which needs the storage
            // permission. The scan makes the gallery list the new file.
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                file = new File(path, realDirName + "/" + displayName);
                if (!save(src, file, format, quality, recycle)) {
                    return null;
                }
                FileUtils.notifySystemToScan(file);
                return file;
            } else {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            // Any format other than JPEG or PNG is labelled image/webp.
            values.put(MediaStore.Images.Media.MIME_TYPE, Bitmap.CompressFormat.JPEG.equals(format) ? "image/jpeg" : Bitmap.CompressFormat.PNG.equals(format) ? "image/png" : "image/webp");
            // Falls back to internal media storage when external storage is not mounted.
            Uri external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + realDirName);
            // IS_PENDING 1 hides the row from other apps while the bytes are written. It is
            // cleared only after compress succeeds.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = Utils.getApp().getContentResolver().insert(external, values);
            if (uri == null) {
                return null;
            }
            OutputStream os = null;
            try {
                os = Utils.getApp().getContentResolver().openOutputStream(uri);
                src.compress(format, quality, os);
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                Utils.getApp().getContentResolver().update(uri, values, null, null);
                file = UriUtils.uri2File(uri);
                return file;
            } catch (Exception e) {
                // On failure the half-written MediaStore row is removed.
                Utils.getApp().getContentResolver().delete(uri, null, null);
                e.printStackTrace();
                return null;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static boolean save(final Bitmap src,
                               final File file,
                               final Bitmap.CompressFormat format,
                               final int quality,
                               final boolean recycle) {
        // An empty or recycled bitmap, or a file that can't be prepared, returns false before
        // anything is written.
        if (isEmptyBitmap(src)) {
            Log.e("ImageUtils", "bitmap is empty.");
            return false;
        }
        if (src.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
            return false;
        }
        if (!FileUtils.createFileByDeleteOldFile(file)) {
            Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
            return false;
        }
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // The result is compress's own success flag, and it stays false if opening the stream
            // throws.
            ret = src.compress(format, quality, os);
            // Recycles only after compress, and only when asked.
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    private static boolean isEmptyBitmap(final Bitmap src) {
        // A zero width or height counts as empty.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    public static String NoEmptyString(String name) {
        return name == null ? "" : name;
    }

    public static String parseJsonStr(String str) {
        try {
            if (str != null) {
                // Strips one leading byte-order mark, so the text starts with the JSON itself.
                if (str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
            }
        } catch (Exception e) {

        }
        return str;
    }

    public static String noEmptyStr(ChannelData data) {
        try {
            // Prefers the channel name, then the resource name, else "". A null data object is
            // caught and also gives "".
            String channelName = data.getChannelName();
            String resourceName = data.getResourceName();
            if (channelName != null && !channelName.isEmpty()) {
                return channelName;
            } else if (resourceName != null && !resourceName.isEmpty()) {
                return resourceName;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCacheFormatSize(long size) {
        // 1024 * 1024 bytes per MB. Double.toString gives BigDecimal a decimal string to round
        // half-up to two places, so 1572864 gives "1.50M".
        float mb = size / 1024.0f / 1024.0f;
        String str = Double.toString(mb);
        BigDecimal b = new BigDecimal(str);
        String value = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        return value + "M";
    }

    public static String doubleTrans(int parlorNum) {
        return null;
    }

    public static void exitApp(Context ctx) {
        ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        // Kills each listed process other than this one first, because killing the current process
        // ends the loop.
        for (ActivityManager.RunningAppProcessInfo mAppProcess : mList) {
            if (mAppProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(mAppProcess.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 将秒转为 "00:00:00"的形式
     *
     * @param second
     * @return
     */
    public static String formattedTime(long second) {
        String HH, MM, SS;
        // Hours are not wrapped at 24. 3725 gives "01:02:05", 90000 gives "25:00:00", and hours of
        // 100 or more print three digits.
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 3600 % 60;

        if (hours < 10) {
            HH = "0" + hours;
        } else {
            HH = "" + hours;
        }
        if (minutes < 10) {
            MM = "0" + minutes;
        } else {
            MM = "" + minutes;
        }
        if (seconds < 10) {
            SS = "0" + seconds;
        } else {
            SS = "" + seconds;
        }
        return HH + ":" + MM + ":" + SS;
    }
}
