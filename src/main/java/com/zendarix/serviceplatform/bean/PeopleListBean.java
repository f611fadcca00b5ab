/*
 * Holds one staff member's details as plain fields with getters and setters, and travels between
 * screens through Java serialisation. Every field is a String, int or boolean, so the object
 * serialises with no extra work.
 */
package com.zendarix.serviceplatform.bean;

import java.io.Serializable;

/**
 * One staff member of a testing organisation, copied from a detail reply and handed on to
 * PersonDetailActivity as the Serializable extra "people". The *Pic fields hold relative paths
 * joined with "|".
 */
public class PeopleListBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Changing the
     * fields changes it, and older serialised copies then no longer read back.
     */
    private int id;
    private String name;
    private String sex;
    private String idCard;
    /**
     * Splitting a joined path list needs split("\\|"), because a bare "|" is a regex alternation
     * and splits between every character.
     */
    private String idCardPic;
    private String birth;
    private String phone;
    private String title;
    private String nengli;
    private String zhuanye;
    private String jyzgzPic;
    private String ldhtSbzmPic;
    /**
     * As a boolean, major reads as false for a member whose value was never set, rather than as
     * unknown.
     */
    private boolean major;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNengli() {
        return nengli;
    }

    public void setNengli(String nengli) {
        this.nengli = nengli;
    }

    public String getZhuanye() {
        return zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public String getJyzgzPic() {
        return jyzgzPic;
    }

    public void setJyzgzPic(String jyzgzPic) {
        this.jyzgzPic = jyzgzPic;
    }

    public String getLdhtSbzmPic() {
        return ldhtSbzmPic;
    }

    public void setLdhtSbzmPic(String ldhtSbzmPic) {
        this.ldhtSbzmPic = ldhtSbzmPic;
    }

    public boolean isMajor() {
        return major;
    }

    public void setMajor(boolean major) {
        this.major = major;
    }
}
