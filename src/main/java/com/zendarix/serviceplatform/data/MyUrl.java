/*
 * Holds the server endpoint addresses as string constants, each built by appending a
 * resource/action path to BASE_URL. Every field is a static final String formed only from literals
 * and BASE_URL, so each is a compile-time constant that Java copies into the classes using it. A
 * change to BASE_URL therefore takes effect only in callers that are recompiled. The paths fall
 * into resource groups such as user, member, regulatorySubject, regulatoryTesting, checkSubject,
 * subject, city, fxLayer and fileManager.
 */
package com.zendarix.serviceplatform.data;

public class MyUrl {
    /**
     * All endpoints share this prefix and its trailing slash, so each path below is appended
     * without a leading slash.
     */
    public static final String BASE_URL = "https://service-platform.example/flapi/";
    /**
     * Login and logout come in two pairs: superviseLogin with logout1 under user/, and
     * TESTINGLOGIN with logout2 under member/.
     */
    public static final String superviseLogin = BASE_URL + "user/login";
    public static final String TESTINGLOGIN = BASE_URL + "member/login";
    public static final String logout1 = BASE_URL + "user/logout";
    public static final String logout2 = BASE_URL + "member/logout";
    public static final String getSubjectList = BASE_URL + "regulatorySubject/getSubjectList";
    public static final String getUnitRcode = BASE_URL + "regulatorySubject/getRcode";
    public static final String beUnitDetail = BASE_URL + "regulatorySubject/getRcodeById";
    public static final String updateunitRcode = BASE_URL + "regulatorySubject/updateRcode";
    /**
     * The city/ endpoints return province, city and county lists; getCountyList is declared
     * further down.
     */
    public static final String getCityList = BASE_URL + "city/getCityList";
    public static final String getProvList = BASE_URL + "city/getProvList";
    public static final String getSubjectListByArea = BASE_URL + "subject/getSubjectListByArea";
    //监测机构业务中转地址
    public static final String getTestingList = BASE_URL + "regulatoryTesting/getTestingList";
    public static final String getTestingSubjectList = BASE_URL + "checkSubject/getSubjectList";
    public static final String getTestingRcodeById = BASE_URL + "checkSubject/getRcodeById";
    public static final String addSubjectCheck = BASE_URL + "subjectCheck/addSubjectCheck";
    public static final String getTestingRcode = BASE_URL + "regulatoryTesting/getRcode";
    public static final String getTestingListByArea = BASE_URL + "testing/getTestingListByArea";
    public static final String getJianceRcode = BASE_URL + "checkSubject/getRcode";
    public static final String getProvMap = BASE_URL + "subject/getSubjectView";
    public static final String getCityMap = BASE_URL + "subject/getSubjectViewByCity";
    public static final String getInfoById = BASE_URL + "testing/getInfoById";
    public static final String getSubjectByName = BASE_URL + "subject/getSubjectByName";
    public static final String updateTestingRcode = BASE_URL + "checkSubject/updateRcode";
    /**
     * uploadFile and uploadFiles differ only by the trailing s in the action name under
     * fileManager/.
     */
    public static final String uploadFile = BASE_URL + "fileManager/uploadFile";
    public static final String uploadFiles = BASE_URL + "fileManager/uploadFiles";
    public static final String getCateList = BASE_URL + "fxCate/getCateList";
    public static final String getListByCid = BASE_URL + "information/getListByCid";
    public static final String getAllCateList = BASE_URL + "fxCate/getAllCateList";
    /**
     * getCheckdRecord and getRcodeListBycid resolve to the same address, so either constant
     * reaches the same server action.
     */
    public static final String getCheckdRecord = BASE_URL + "checkSubject/getRcodeListBycid";
    public static final String getRcodeListBycid = BASE_URL + "checkSubject/getRcodeListBycid";
    public static final String getRcodeListBytid = BASE_URL + "checkSubject/getRcodeListBytid";
    public static final String getLayerList = BASE_URL + "fxLayer/getLayerList";
    public static final String getNoticeList = BASE_URL + "notice/getNoticeList";
    public static final String getNoticeById = BASE_URL + "notice/getNoticeById";
    public static final String getSubject = BASE_URL + "subject/getSubject";
    public static final String getPlaceList = BASE_URL + "fxPlace/getPlaceList";
    public static final String getDockingPeriod = BASE_URL + "fxLayer/getDockingPeriod";
    public static final String updateTestRcode = BASE_URL + "regulatoryTesting/updateRcode";
    public static final String beTestDetail = BASE_URL + "regulatoryTesting/getRcodeById";
    public static final String getInstrumentListById = BASE_URL + "regulatoryTesting/getInstrumentListById";
    public static final String getInstrumentDetailById = BASE_URL + "regulatoryTesting/getInstrumentDetailById";
    /**
     * getValidateCode is the only endpoint under the general/ prefix.
     */
    public static final String getValidateCode = BASE_URL + "general/getValidateCode";
    public static final String getDockingType = BASE_URL + "fxLayer/getDockingType";
    public static final String getTestingBeRcodeByCid =BASE_URL +"regulatoryTesting/getRcodeByCid";

    public static final String getCountyList = BASE_URL + "city/getCountyList";
    public static final String addRecord = BASE_URL + "sceneProve/addRecord";
    public static final String getRegulatoryRecord = BASE_URL + "subject/getRegulatoryRecord";
    public static final String addSubject = BASE_URL + "subject/addSubject";

    public static final String checkRight = BASE_URL + "subject/checkRight";

    /**
     * addThunder is the only endpoint under the thunderdisaster/ prefix.
     */
    public static final String addThunder = BASE_URL + "thunderdisaster/addThunder";

    /**
     * getBadInfoList shares the information/ prefix with getListByCid.
     */
    public static final String getBadInfoList = BASE_URL+"information/getBadInfoList";
    public static final String getCheckers = BASE_URL+"checkSubject/getCheckers";

}
