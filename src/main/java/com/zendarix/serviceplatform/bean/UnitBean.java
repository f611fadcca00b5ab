/*
 * Holds one flat record of mutable fields, with plain getters and setters that store and return
 * values exactly as given. Numeric fields are primitive ints that default to 0, while Strings and
 * the two List fields default to null. The only collections are the citys and layerIds lists,
 * which are stored and returned by reference.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field at its
 * default until setters run.
 */
public class UnitBean {

    private String addr;
    /**
     * addtime, checktime and edittime are ints, so each holds at most 2,147,483,647, and a value
     * that was never set reads as 0.
     */
    private int addtime;
    private int author;
    /**
     * Fields starting with a lowercase c followed by an uppercase letter get accessors such as
     * getCJczq. By the JavaBeans decapitalize rule, introspection then names the property "CJczq",
     * not "cJczq", and any tool that maps by property name sees that spelling.
     */
    private String cJczq;
    private String cKey;
    private String cLx;
    private int cSfqy;
    private String charge;
    private String chargeTel;
    private int checktime;
    private String city;
    private String company;
    private String coordinate;
    private String creditId;
    private int edittime;
    private int hyId;
    private int id;
    /**
     * The four "is" fields are ints rather than booleans, so their getters are getIsBlack and
     * similar. Introspection exposes them as "isBlack", "isBlank", "isPerfect" and "isPoint", and
     * any int value, not just 0 or 1, can be stored.
     */
    private int isBlack;
    private int isBlank;
    private int isPerfect;
    private int isPoint;
    private String legal;
    private String legalCard;
    private String legalTel;
    private String nianjian;
    private String noText;
    private int placeId;
    private int status;
    private int uid;
    /**
     * Both lists hold boxed Integer values, so an element may be null, and unboxing such an
     * element into an int throws NullPointerException.
     */
    private List<Integer> citys;
    private List<Integer> layerIds;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getCJczq() {
        return cJczq;
    }

    public void setCJczq(String cJczq) {
        this.cJczq = cJczq;
    }

    public String getCKey() {
        return cKey;
    }

    public void setCKey(String cKey) {
        this.cKey = cKey;
    }

    public String getCLx() {
        return cLx;
    }

    public void setCLx(String cLx) {
        this.cLx = cLx;
    }

    public int getCSfqy() {
        return cSfqy;
    }

    public void setCSfqy(int cSfqy) {
        this.cSfqy = cSfqy;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getChargeTel() {
        return chargeTel;
    }

    public void setChargeTel(String chargeTel) {
        this.chargeTel = chargeTel;
    }

    public int getChecktime() {
        return checktime;
    }

    public void setChecktime(int checktime) {
        this.checktime = checktime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public int getEdittime() {
        return edittime;
    }

    public void setEdittime(int edittime) {
        this.edittime = edittime;
    }

    public int getHyId() {
        return hyId;
    }

    public void setHyId(int hyId) {
        this.hyId = hyId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsBlank() {
        return isBlank;
    }

    public void setIsBlank(int isBlank) {
        this.isBlank = isBlank;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getLegalCard() {
        return legalCard;
    }

    public void setLegalCard(String legalCard) {
        this.legalCard = legalCard;
    }

    public String getLegalTel() {
        return legalTel;
    }

    public void setLegalTel(String legalTel) {
        this.legalTel = legalTel;
    }

    public String getNianjian() {
        return nianjian;
    }

    public void setNianjian(String nianjian) {
        this.nianjian = nianjian;
    }

    public String getNoText() {
        return noText;
    }

    public void setNoText(String noText) {
        this.noText = noText;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this object's contents; the
     * list is null until setCitys is called.
     */
    public List<Integer> getCitys() {
        return citys;
    }

    public void setCitys(List<Integer> citys) {
        this.citys = citys;
    }

    public List<Integer> getLayerIds() {
        return layerIds;
    }

    /**
     * Stores the caller's reference as given, so the caller and this bean share one list from then
     * on.
     */
    public void setLayerIds(List<Integer> layerIds) {
        this.layerIds = layerIds;
    }
}
