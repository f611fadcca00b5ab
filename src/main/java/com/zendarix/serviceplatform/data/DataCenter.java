/*
 * Stores app settings and session values in one private SharedPreferences file named "nobangzhu",
 * reached through a lazily created singleton. Each setter puts one value on a single shared Editor
 * and calls commit(), which writes synchronously. Some setters return commit's success flag and
 * others discard it. Each getter reads straight from the preferences with a fixed default, so a
 * key never written yields "", 0, false, FIRST_USED or a per-key default. The private key strings,
 * not the method names, decide which saved values the getters can find.
 */
package com.zendarix.serviceplatform.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.text.TextUtils;

import com.zendarix.serviceplatform.MyApplication;

public class DataCenter {


    /**
     * Default for stored ids that were never written, so a read of -1 means "nothing stored" as
     * long as -1 is never saved as a real id.
     */
    public static final int FIRST_USED = -1;
    /**
     * Built on the first getInstance call and kept in this static field after that, so every
     * caller shares one preferences handle and one editor.
     */
    private static DataCenter mSharedPreferencesManager = null;
    private SharedPreferences sp = null;
    /**
     * One Editor is reused by every setter, and each commit writes all changes pending on it. A
     * put made in one setter is therefore saved by whichever commit runs next.
     */
    private SharedPreferences.Editor mEditor = null;

    /**
     * The first use needs MyApplication.getInstance() to return a context, so getInstance must not
     * be called before that is available.
     */
    private DataCenter() {
        sp = MyApplication.getInstance().getSharedPreferences("nobangzhu", Context.MODE_PRIVATE);
        mEditor = sp.edit();
    }

    /**
     * synchronized, so two threads calling at once cannot both see null and build two instances
     * with separate editors.
     */
    public static synchronized DataCenter getInstance() {
        if (mSharedPreferencesManager == null) {
            mSharedPreferencesManager = new DataCenter();
        }
        return mSharedPreferencesManager;
    }

    /**
     * These strings are the names written into the preferences file; renaming one leaves values
     * saved under the old name unreachable by these methods.
     */
    private static final String USER = "user";
    private static final String KEY_RND = "rnd";
    private static final String KEY_WELCOME_LOOKED = "welcomeLooked";
    private static final String TOKEN = "token";
    private static final String USER_TYPE = "suer_type";
    private static final String LOGIN1 = "loginzhongdiandanwei";
    private static final String LOGIN2 = "loginjianguanjigou";
    private static final String COURSER_READ_PDF = "couser_read_pdf";
    private static final String READ_PDF = "read_pdf";

    private static final String PERSONAL_INFO_REMINDED = "personalInfoReminded";
    private static final String IS_FIRST_BIND_FACE_AND_MOBILE = "isFirstBind";
    private static final String SHOW_MASK = "showMask";
    private static final String CURRENT_ACTIVITIES_ID = "currentActivitiesId";

    private static final String KEY_VERSION_CODE = "versonCode";
    private static final String IS_TIP_MAGNETIC = "isTipMagnetic";
    private static final String KEYBOARD_HEIGHT = "keyboardHeight";
    private static final String LAST_LOGIN_NAME = "lastLoginName";
    private static final String LAST_LOGIN_MOBILE = "lastLoginMobile";
    private static final String LOCATION_DETAILS = "location_details";
    private static final String NOTIFICATION_COMMENT_VIEWED_ID = "notificationCommentViewedId";
    private static final String NOTIFICATION_LAUD_VIEWED_ID = "notificationLaudViewedId";
    private static final String NOTIFICATION_SYSTEM_VIEWED_ID = "notificationSystemViewedId";
    private static final String NOTIFICATION_CHAT_VIEWED_ID = "notificationChatViewedId";
    private static final String PERMISSION_DENIED = "permission_denied";
    private static final String CURRENT_LOCATION_CODE = "currentLocationCode";
    private static final String REACT_NATIVE_GAME_RUN_FILE = "reactNativeGameRunFile";
    private static final String GARDEN_CAMERA_SHOW_MASK = "gardenCameraShowMask";
    private static final String HOST_URL = "hostUrl";
    private static final String IS_LOGIN = "isLogin";

    private static final String DATA_ALREADY_RESTORE = "dataAlready_restore";

    private static final String IS_BIND_PHONE = "isBindPhone";
    private static final String IS_BIND_WX = "isBindWX";
    private static final String IS_BIND_QQ = "isBindQQ";
    private static final String IS_BIND_FACE = "isBindFace";

    private static final String CAMERA_PREVIEW_RATIO = "cameraPreviewSize";
    private static final String CAMERA_FLASH_MODEL = "flashMode";

    private static final String WARNING_INFO = "WarningInfo";

    /**
     * Returns void and drops commit's success flag, as do the other void setters, so a failed
     * write is not reported to the caller.
     */
    public void setRnd(long rnd) {
        mEditor.putLong(KEY_RND, rnd);
        mEditor.commit();
    }

    public void setUser(String user) {
        mEditor.putString(USER, user);
        mEditor.commit();
    }

    public String getUser() {
        // Returns "" both when no user was saved and when null was saved, because putString with a
        // null value removes the key.
        return sp.getString(USER, "");
    }

    public void setToken(String token) {
        mEditor.putString(TOKEN, token);
        mEditor.commit();
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setUserType(int type) {
        mEditor.putInt(USER_TYPE, type);
        mEditor.commit();
    }

    public String getLogin1() {
        return sp.getString(LOGIN1, "");
    }

    public void setLogin1(String time) {
        mEditor.putString(LOGIN1, time);
        mEditor.commit();
    }

    public String getLogin2() {
        return sp.getString(LOGIN2, "");
    }

    public void setLogin2(String time) {
        mEditor.putString(LOGIN2, time);
        mEditor.commit();
    }

    /**
     * Returns 0 when setUserType was never called, so that case reads the same as a stored type of
     * 0.
     */
    public int getUserType() {
        return sp.getInt(USER_TYPE, 0);
    }

    public void setCourserReadPdf(int pdf) {
        mEditor.putInt(COURSER_READ_PDF, pdf);
        mEditor.commit();
    }

    public int getCourserReadPdf() {
        return sp.getInt(COURSER_READ_PDF, 0);
    }
    public void setReadPdf(int pdf) {
        mEditor.putInt(READ_PDF, pdf);
        mEditor.commit();
    }

    public int getReadPdf() {
        return sp.getInt(READ_PDF, 0);
    }
    public long getRnd() {
        // Returns 0 until setRnd has stored a value.
        return sp.getLong(KEY_RND, 0);
    }

    public void setVersionCode(int keyVersionCode) {
        mEditor.putInt(KEY_VERSION_CODE, keyVersionCode);
        mEditor.commit();
    }

    /**
     * Returns 0 until setVersionCode runs, so "never stored" and a stored 0 read the same.
     */
    public int getVersionCode() {
        return sp.getInt(KEY_VERSION_CODE, 0);
    }

    public void setWelcomeLooked(boolean welcomeType) {
        mEditor.putBoolean(KEY_WELCOME_LOOKED, welcomeType);
        mEditor.commit();
    }

    public boolean isWelcomeLooked() {
        return sp.getBoolean(KEY_WELCOME_LOOKED, false);
    }

    public void setIsTipMagnetic(boolean isTipMagnetic) {
        mEditor.putBoolean(IS_TIP_MAGNETIC, isTipMagnetic);
        mEditor.commit();
    }

    public boolean getIsTipMagnetic() {
        return sp.getBoolean(IS_TIP_MAGNETIC, false);
    }

    /**
     * Returns commit's result: true once the height is written to storage, false if the write
     * failed.
     */
    public boolean setKeyboardHeight(int keyboardHeight) {
        mEditor.putInt(KEYBOARD_HEIGHT, keyboardHeight);
        return mEditor.commit();
    }

    public int getKeyboardHeight() {
        return sp.getInt(KEYBOARD_HEIGHT, 0);
    }

    public String getLastLoginName() {
        String lastLoginName = sp.getString(LAST_LOGIN_NAME, "");
        if (TextUtils.isEmpty(lastLoginName)) {
            lastLoginName = sp.getString(LAST_LOGIN_NAME, "");
        }
        return lastLoginName;
    }

    public boolean setLastLoginName(String lastLoginName) {
        mEditor.putString(LAST_LOGIN_NAME, lastLoginName);
        return mEditor.commit();
    }

    public String getLastLoginMobile() {
        // When LAST_LOGIN_MOBILE is empty or absent, the method falls back to the key
        // "lastLoginMoblie", which no setter here writes. Because setLastLoginMobile writes only
        // LAST_LOGIN_MOBILE, the second key stops being read once a non-empty number is saved.
        String cellPhoneNum = sp.getString(LAST_LOGIN_MOBILE, "");
        if (TextUtils.isEmpty(cellPhoneNum)) {
            cellPhoneNum = sp.getString("lastLoginMoblie", "");
        }
        return cellPhoneNum;
    }

    public boolean setLastLoginMobile(String cellPhoneNum) {
        mEditor.putString(LAST_LOGIN_MOBILE, cellPhoneNum);
        return mEditor.commit();
    }

    public String getLocationDetails() {
        return sp.getString(LOCATION_DETAILS, "");
    }

    public boolean setLocationDetails(String locationDetails) {
        mEditor.putString(LOCATION_DETAILS, locationDetails);
        return mEditor.commit();
    }

    public boolean setIsFirstBind(boolean isFirstBind) {
        mEditor.putBoolean(IS_FIRST_BIND_FACE_AND_MOBILE, isFirstBind);
        return mEditor.commit();
    }

    public boolean isIsFirstBind() {
        // Defaults to true, unlike most flags here, so this returns true until
        // setIsFirstBind(false) is committed.
        return sp.getBoolean(IS_FIRST_BIND_FACE_AND_MOBILE, true);
    }

    public boolean setShowMask(boolean isShow) {
        mEditor.putBoolean(SHOW_MASK, isShow);
        return mEditor.commit();
    }

    public boolean isShowMask() {
        return sp.getBoolean(SHOW_MASK, false);
    }

    public boolean setPersonalInfoReminded(boolean isReminded) {
        mEditor.putBoolean(PERSONAL_INFO_REMINDED, isReminded);
        return mEditor.commit();
    }

    public boolean isPersonalInfoReminded() {
        return sp.getBoolean(PERSONAL_INFO_REMINDED, false);
    }

    public boolean setNotificationCommentViewedId(long id) {
        mEditor.putLong(NOTIFICATION_COMMENT_VIEWED_ID, id);
        return mEditor.commit();
    }

    public long getNotificationCommentViewedId() {
        // Returns FIRST_USED (-1) when no id has been stored for comment notifications; the laud,
        // system and chat getters below follow the same rule with their own keys.
        return sp.getLong(NOTIFICATION_COMMENT_VIEWED_ID, FIRST_USED);
    }

    public boolean setNotificationLaudViewedId(long id) {
        mEditor.putLong(NOTIFICATION_LAUD_VIEWED_ID, id);
        return mEditor.commit();
    }

    public long getNotificationLaudViewedId() {
        return sp.getLong(NOTIFICATION_LAUD_VIEWED_ID, FIRST_USED);
    }

    public boolean setNotificationSystemViewedId(long id) {
        mEditor.putLong(NOTIFICATION_SYSTEM_VIEWED_ID, id);
        return mEditor.commit();
    }

    public long getNotificationSystemViewedId() {
        return sp.getLong(NOTIFICATION_SYSTEM_VIEWED_ID, FIRST_USED);
    }

    public boolean setNotificationChatViewedId(long id) {
        mEditor.putLong(NOTIFICATION_CHAT_VIEWED_ID, id);
        return mEditor.commit();
    }

    public long getNotificationChatViewedId() {
        return sp.getLong(NOTIFICATION_CHAT_VIEWED_ID, FIRST_USED);
    }

    public void setPermissionDenied(boolean permission) {
        mEditor.putBoolean(PERMISSION_DENIED, permission);
        mEditor.commit();
    }

    public boolean isPermissionDenied() {
        return sp.getBoolean(PERMISSION_DENIED, false);
    }


    public boolean setCurrentLocationCode(String code) {
        mEditor.putString(CURRENT_LOCATION_CODE, code);
        return mEditor.commit();
    }

    public String getCurrentLocationCode() {
        return sp.getString(CURRENT_LOCATION_CODE, "");
    }

    public boolean setReactNativeGameRunFile(String filePath) {
        mEditor.putString(REACT_NATIVE_GAME_RUN_FILE, filePath);
        return mEditor.commit();
    }

    public String getReactNativeGameRunFile() {
        return sp.getString(REACT_NATIVE_GAME_RUN_FILE, "");
    }

    public boolean setCurrentActivitiesId(long id) {
        mEditor.putLong(CURRENT_ACTIVITIES_ID, id);
        return mEditor.commit();
    }

    public long getCurrentActivitiesId() {
        // Also falls back to FIRST_USED when no activities id has been stored.
        return sp.getLong(CURRENT_ACTIVITIES_ID, FIRST_USED);
    }

    public boolean setGardenCameraShowMask(boolean isShow) {

        mEditor.putBoolean(GARDEN_CAMERA_SHOW_MASK, isShow);

        return mEditor.commit();
    }

    public boolean getGardenCameraShowMask() {

        // Defaults to true, so this returns true until setGardenCameraShowMask(false) is stored.
        return sp.getBoolean(GARDEN_CAMERA_SHOW_MASK, true);
    }

    public boolean setHostUrl(String hostUrl) {
        mEditor.putString(HOST_URL, hostUrl);
        return mEditor.commit();
    }

    public String getHostUrl() {
        // Returns "" when no host has been saved; MyUrl builds its addresses from its own constant
        // and does not read this value.
        return sp.getString(HOST_URL, "");
    }

    public boolean setLogin(boolean isLogin) {
        mEditor.putBoolean(IS_LOGIN, isLogin);
        return mEditor.commit();
    }

    /**
     * Returns false until setLogin(true) is committed.
     */
    public boolean isLogin() {
        return sp.getBoolean(IS_LOGIN, false);
    }

    public boolean setIsBindPhone(boolean isBindPhone) {
        mEditor.putBoolean(IS_BIND_PHONE, isBindPhone);
        return mEditor.commit();
    }

    /**
     * Each bind flag (phone, WX, QQ, face) has its own key and defaults to false.
     */
    public boolean isBindPhone() {
        return sp.getBoolean(IS_BIND_PHONE, false);
    }

    public boolean setIsBindWX(boolean isBindWX) {
        mEditor.putBoolean(IS_BIND_WX, isBindWX);
        return mEditor.commit();
    }

    public boolean isBindWX() {
        return sp.getBoolean(IS_BIND_WX, false);
    }

    public boolean setIsBindQQ(boolean isBindQQ) {
        mEditor.putBoolean(IS_BIND_QQ, isBindQQ);
        return mEditor.commit();
    }

    public boolean setIsBindFace(boolean isBindFace) {
        mEditor.putBoolean(IS_BIND_FACE, isBindFace);
        return mEditor.commit();
    }

    public boolean isBindFace() {
        return sp.getBoolean(IS_BIND_FACE, false);
    }

    public boolean isBindQQ() {
        return sp.getBoolean(IS_BIND_QQ, false);
    }

    public float getCameraPreviewRatio() {
        // Returns 16f / 9f ≈ 1.7778 until setCameraPreviewRatio stores a measured ratio.
        return sp.getFloat(CAMERA_PREVIEW_RATIO, 16f / 9f);
    }

    public boolean setCameraPreviewRatio(Camera.Size previewSize) {
        // Stores width divided by height as a float: 1280x720 gives 1.7778 and 640x480 gives
        // 1.3333. A height of 0 makes the float division yield Infinity instead of throwing.
        float ratio = (float) previewSize.width / (float) previewSize.height;
        mEditor.putFloat(CAMERA_PREVIEW_RATIO, ratio);
        return mEditor.commit();
    }

    /**
     * Stores the int as given, with no range check.
     */
    public boolean setCameraFlashModel(int flashModel) {
        mEditor.putInt(CAMERA_FLASH_MODEL, flashModel);
        return mEditor.commit();
    }

    public boolean setDataAlreadyRestore(boolean isRestore) {
        mEditor.putBoolean(DATA_ALREADY_RESTORE, isRestore);
        return mEditor.commit();
    }

    /**
     * Returns false until setDataAlreadyRestore(true) is committed.
     */
    public boolean getDataIsAlreadyRestored() {
        return sp.getBoolean(DATA_ALREADY_RESTORE, false);
    }
}
