/*
 * Static helpers shared by the screens: input filtering and phone checks, price, date, weekday and
 * temperature formatting, network, location and device queries, weather-icon lookup by resource
 * name, a ListView height fix, a flip animation, and video-thumbnail and JPEG file handling. The
 * methods keep no shared state and need no call order, and each takes a Context only where it
 * queries system services or resources. Several formatting helpers return an empty string for
 * missing or unparsable input instead of throwing.
 */
package com.zendarix.serviceplatform.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the screens. setEditTextEmojiFilter appends to the existing filters instead of
 * replacing them, so filters already set (such as a length limit) stay active.
 */
public class Utils {
    //EditText追加表情过滤器
    public static void setEditTextEmojiFilter(EditText editText) {
        // Copies the current filters into an array one slot longer; an EditText with no filters
        // ends up with a one-element array holding only the emoji filter.
        InputFilter[] brandFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[brandFilters.length + 1];
        if (brandFilters.length > 0) {
            for (int i = 0; i < brandFilters.length; i++) {
                newFilters[i] = brandFilters[i];
            }
        }
        // The emoji filter takes the last slot, so it runs after the filters already present and
        // works on their output.
        newFilters[newFilters.length - 1] = new EmojiFilter();
        editText.setFilters(newFilters);
    }

    public static void startCall(Context context, String mobile) {
        if (checkMobile(mobile)) {
            Uri uri = Uri.parse("tel:" + mobile);
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Formats with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00"; null
     * gives an empty string, not "0.00".
     */
    public static String getUnitPrice(BigDecimal unitPrice) {
        String strPrice = "";
        if (unitPrice != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            strPrice = df.format(unitPrice);
        }
        return strPrice;
    }

    /**
     * @param mobile 需要验证的手机号
     * @return boolean 是否是手机号
     */
    public static boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        //以1开头，后面是10个数字
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(mobile);
        // matches() needs the whole string to fit, so a number with a "+86" prefix, spaces or
        // dashes fails.
        return matcher.matches();
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(Context context) {
        // Lint warnings for the hardware identifier and the phone-state permission are suppressed,
        // so the caller has to hold that permission itself.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        return deviceId;
    }

    //动态计算listview的高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as convertView makes the adapter build a fresh row for each position
            // instead of reusing one.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) means UNSPECIFIED in both directions, so each row reports its natural
            // height whatever the list width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the dividers between them, e.g. 3 rows of 100px and a 2px divider give 300 +
        // 2*2 = 304; no rows give 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }

    public static String parseDate(String time, String pattern) {
        if (!TextUtils.isEmpty(time)) {
            // The input must follow yyyy-MM-dd HH:mm:ss and is reformatted into the caller's
            // pattern; with pattern "HH:mm", an input whose time part is 14:05:00 returns "14:05".
            SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                time = sdf2.format(sdf1.parse(time));
                return time;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // Both isConnected and the CONNECTED state are required, so a network that is still
            // connecting counts as offline.
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public static String dateToWeek(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(simpleDateFormat.parse(strDate));
        } catch (ParseException e) {
            // A string that does not parse as yyyy-MM-dd is logged and yields an empty string.
            e.printStackTrace();
            return "";
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // directly: Sunday gives 0 and "周日", Saturday gives 6 and "周六".
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0)
            dayOfWeek = 0;
        return weekOfDays[dayOfWeek];

    }

    public static String getTemp(float temp) {
        // Rounds to a whole number half-even, the DecimalFormat default, so 2.5 gives "2" and 3.5
        // gives "4".
        DecimalFormat df = new DecimalFormat("0");
        String tempResult = df.format(temp);
        // Small negatives such as -0.3 format as "-0"; this rewrites them to "0".
        if (tempResult.equals("-0"))
            tempResult = "0";
        return tempResult;
    }

    public static int getWeatherImg(Context context, String type, Date sunset) {
        int resId = 0;
        // Icons are looked up by drawable name at run time; getIdentifier returns 0 when no
        // drawable has that name, and that 0 is returned to the caller.
        Resources resources = context.getResources();
        // Each branch maps a group of type codes to one shared icon, so for example "08" and "21"
        // both resolve to weather_icon_08.
        if ("08".equals(type) || "21".equals(type)) {
            resId = resources.getIdentifier("weather_icon_08", "drawable", context.getPackageName());
        } else if ("09".equals(type) || "22".equals(type)) {
            resId = resources.getIdentifier("weather_icon_09", "drawable", context.getPackageName());
        } else if ("10".equals(type) || "23".equals(type)) {
            resId = resources.getIdentifier("weather_icon_10", "drawable", context.getPackageName());
        } else if ("11".equals(type) || "24".equals(type)) {
            resId = resources.getIdentifier("weather_icon_11", "drawable", context.getPackageName());
        } else if ("12".equals(type) || "25".equals(type)) {
            resId = resources.getIdentifier("weather_icon_12", "drawable", context.getPackageName());
        } else if ("15".equals(type) || "26".equals(type) || "33".equals(type)) {
            resId = resources.getIdentifier("weather_icon_15", "drawable", context.getPackageName());
        } else if ("16".equals(type) || "27".equals(type)) {
            resId = resources.getIdentifier("weather_icon_16", "drawable", context.getPackageName());
        } else if ("17".equals(type) || "28".equals(type)) {
            resId = resources.getIdentifier("weather_icon_17", "drawable", context.getPackageName());
        } else if ("18".equals(type) || "32".equals(type) || "49".equals(type) || "57".equals(type) || "58".equals(type)) {
            resId = resources.getIdentifier("weather_icon_18", "drawable", context.getPackageName());
        } else if ("00".equals(type) || "01".equals(type) || "03".equals(type) || "13".equals(type) || "99".equals(type)) {
            // Only these five codes have day and night variants; a null sunset falls back to the
            // day icon.
            if (sunset != null) {
                // The hour of sunset, in the default time zone, picks the variant: 7 through 18 is
                // day, any other hour night. Code "99" borrows the "00" icons, so "99" at hour 20
                // resolves to weather_icon_00_night and "01" at hour 20 to weather_icon_01_night.
                if (sunset.getHours() >= 7 && sunset.getHours() < 19) {//白天
                    if ("99".equals(type)) {
                        resId = resources.getIdentifier("weather_icon_00", "drawable", context.getPackageName());
                    } else {
                        resId = resources.getIdentifier("weather_icon_" + type, "drawable", context.getPackageName());
                    }
                } else {
                    if ("99".equals(type)) {
                        resId = resources.getIdentifier("weather_icon_00_night", "drawable", context.getPackageName());
                    } else {
                        resId = resources.getIdentifier("weather_icon_" + type + "_night", "drawable", context.getPackageName());
                    }
                }
            } else {
                resId = resources.getIdentifier("weather_icon_" + type, "drawable", context.getPackageName());
            }
        } else {
            // Any other code goes straight into the name, e.g. "05" looks up weather_icon_05; a
            // null type builds "weather_icon_null".
            resId = resources.getIdentifier("weather_icon_" + type, "drawable", context.getPackageName());
        }
        return resId;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsLocationEnabled || networkLocationEnabled;
    }


    public static void FlipAnimatorXViewShow(View view, long time) {
        // Rotates the view around its X axis from flat to 90 degrees, which leaves it edge-on and
        // so not visible; nothing resets the rotation when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationX", 0f, 90f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(time).start();
    }

    //根据视频文件的路径获取缩略图
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // setDataSource throws for a path it cannot open and that exception reaches the
            // caller; the finally block still releases the retriever.
            media.setDataSource(path);
            // Without a time argument the retriever picks a representative frame itself, and
            // returns null if none can be decoded.
            return media.getFrameAtTime();
        } finally {
            try {
                // Errors while releasing are only logged, so they cannot replace the returned
                // bitmap or the original exception.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //将Bitmap保存到本地
    public static File saveBitmapFile(Bitmap scaledBitmap, String filepath) {
        // A missing parent directory makes FileOutputStream throw, which is caught below and
        // returns null.
        File file = new File(filepath);
        // Writes a JPEG at quality 100 and overwrites any existing file. Returns null when the
        // JPEG could not be written; the stream is closed either way.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                return null;
            }
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

}
