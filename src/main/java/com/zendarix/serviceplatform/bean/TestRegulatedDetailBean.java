/*
 * Models a nested result: a top-level code and message, plus a DataBean payload that holds one
 * InstrumentBean and a list of PeopleListBean entries. Every getter and setter reads or writes one
 * private field directly, with no validation, conversion or derived value, so readers get exactly
 * what was last set. The nested classes are static, so each can be built on its own and attached
 * through setData, setInstrument or setPeopleList. No code here checks that the several id and
 * regulatoryId fields agree with each other.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * A new instance has code 0, data null and message null, so callers must null-check getData()
 * before reaching any nested field.
 */
public class TestRegulatedDetailBean {

    /**
     * As a primitive int, a code that was never set reads as 0, the same as an explicit 0, and it
     * holds values only up to 2,147,483,647.
     */
    private int code;
    /**
     * This is the only link from the wrapper to the payload, so setting it to null detaches the
     * whole nested tree.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored object itself, so changes made through it are visible to every other
     * holder of the same DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class with no reference to an enclosing wrapper, so it can be created and
     * filled independently. Reference fields start as null, ints as 0 and booleans as false until
     * a setter runs.
     */
    public static class DataBean {

        private String addr;
        /**
         * The five audit flags are independent booleans that all default to false. No code orders
         * them or makes one depend on another, so setting audit3 does not affect audit1 or audit2.
         */
        private boolean audit1;
        private boolean audit2;
        private boolean audit3;
        private boolean audit4;
        private boolean audit5;
        private String charge;
        private String chargeTel;
        /**
         * Kept as a plain String and never parsed, so any formatting or validation of the time is
         * left to the code that reads it.
         */
        private String checkTime;
        /**
         * The numeric checker and the checkerName text are separate fields, and setting one never
         * updates the other, so a caller can leave them out of step.
         */
        private int checker;
        private String checkerName;
        private String city;
        private String company;
        /**
         * companyId and company are likewise unlinked, and companyId reads 0 both when unset and
         * when explicitly set to 0.
         */
        private int companyId;
        private String county;
        private String creditId;
        private String honorAuthor;
        private String honorCheck;
        private String honorLayer;
        private String honorNum;
        private String honorTime;
        /**
         * Primitive id that defaults to 0, which cannot be told apart from a record whose id
         * really is 0.
         */
        private int id;
        /**
         * Stays null until setInstrument is called, so any call such as getInstrument().getId()
         * needs a null check first.
         */
        private InstrumentBean instrument;
        private String legal;
        private String legalTel;
        private String note;
        private String prov;
        /**
         * Defaults to false, so an object whose status was never set reads the same as one
         * explicitly set to false.
         */
        private boolean status;
        /**
         * Defaults to null, not to an empty list, so loops over getPeopleList() must handle null.
         */
        private List<PeopleListBean> peopleList;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        /**
         * Boolean accessors use the "is" prefix, so JavaBeans introspection exposes them as
         * properties audit1 to audit5 and status.
         */
        public boolean isAudit1() {
            return audit1;
        }

        public void setAudit1(boolean audit1) {
            this.audit1 = audit1;
        }

        public boolean isAudit2() {
            return audit2;
        }

        public void setAudit2(boolean audit2) {
            this.audit2 = audit2;
        }

        public boolean isAudit3() {
            return audit3;
        }

        public void setAudit3(boolean audit3) {
            this.audit3 = audit3;
        }

        public boolean isAudit4() {
            return audit4;
        }

        public void setAudit4(boolean audit4) {
            this.audit4 = audit4;
        }

        public boolean isAudit5() {
            return audit5;
        }

        public void setAudit5(boolean audit5) {
            this.audit5 = audit5;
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

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public int getChecker() {
            return checker;
        }

        public void setChecker(int checker) {
            this.checker = checker;
        }

        public String getCheckerName() {
            return checkerName;
        }

        public void setCheckerName(String checkerName) {
            this.checkerName = checkerName;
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

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCreditId() {
            return creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
        }

        public String getHonorAuthor() {
            return honorAuthor;
        }

        public void setHonorAuthor(String honorAuthor) {
            this.honorAuthor = honorAuthor;
        }

        public String getHonorCheck() {
            return honorCheck;
        }

        public void setHonorCheck(String honorCheck) {
            this.honorCheck = honorCheck;
        }

        public String getHonorLayer() {
            return honorLayer;
        }

        public void setHonorLayer(String honorLayer) {
            this.honorLayer = honorLayer;
        }

        public String getHonorNum() {
            return honorNum;
        }

        public void setHonorNum(String honorNum) {
            this.honorNum = honorNum;
        }

        public String getHonorTime() {
            return honorTime;
        }

        public void setHonorTime(String honorTime) {
            this.honorTime = honorTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public InstrumentBean getInstrument() {
            return instrument;
        }

        public void setInstrument(InstrumentBean instrument) {
            this.instrument = instrument;
        }

        public String getLegal() {
            return legal;
        }

        public void setLegal(String legal) {
            this.legal = legal;
        }

        public String getLegalTel() {
            return legalTel;
        }

        public void setLegalTel(String legalTel) {
            this.legalTel = legalTel;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Returns the list that is stored, not a copy, so adding or removing entries through it
         * changes this DataBean's contents.
         */
        public List<PeopleListBean> getPeopleList() {
            return peopleList;
        }

        /**
         * Stores the caller's list reference as given, so later changes the caller makes to that
         * list show up here as well.
         */
        public void setPeopleList(List<PeopleListBean> peopleList) {
            this.peopleList = peopleList;
        }

        /**
         * Holds 19 pairs of a String field and a matching int field whose name ends in "Num", plus
         * id and regulatoryId. Within each pair the two values are set separately; the int is
         * never computed from the String, and nothing keeps the two consistent.
         */
        public static class InstrumentBean {

            private String bmzkcsy;
            /**
             * Each "Num" field is a primitive int that defaults to 0, so a count that was never
             * set reads as 0.
             */
            private int bmzkcsyNum;
            private String bzdz;
            private int bzdzNum;
            private String chy;
            private int chyNum;
            private String dadwcsy;
            private int dadwcsyNum;
            private String ddwcsy;
            private int ddwcsyNum;
            private String fbdjj;
            private int fbdjjNum;
            private String flyjcsy;
            private int flyjcsyNum;
            private String gjc;
            private int gjcNum;
            private String hldzcsy;
            private int hldzcsyNum;
            /**
             * This id belongs to the instrument record and is separate from DataBean.id; no code
             * here links the two.
             */
            private int id;
            private String jddwcsy;
            private int jddwcsyNum;
            private String jddzcsy;
            private int jddzcsyNum;
            private String jgcjy;
            private int jgcjyNum;
            private String jwy;
            private int jwyNum;
            private String jydzcsy;
            private int jydzcsyNum;
            private String krqtcsy;
            private int krqtcsyNum;
            private String llj;
            private int lljNum;
            /**
             * Held only as a number; nothing checks it against the enclosing DataBean's id or
             * against the regulatoryId values in peopleList.
             */
            private int regulatoryId;
            private String szwyb;
            private int szwybNum;
            private String trdzlcsy;
            private int trdzlcsyNum;
            private String ybkc;
            private int ybkcNum;

            public String getBmzkcsy() {
                return bmzkcsy;
            }

            public void setBmzkcsy(String bmzkcsy) {
                this.bmzkcsy = bmzkcsy;
            }

            public int getBmzkcsyNum() {
                return bmzkcsyNum;
            }

            public void setBmzkcsyNum(int bmzkcsyNum) {
                this.bmzkcsyNum = bmzkcsyNum;
            }

            public String getBzdz() {
                return bzdz;
            }

            public void setBzdz(String bzdz) {
                this.bzdz = bzdz;
            }

            public int getBzdzNum() {
                return bzdzNum;
            }

            public void setBzdzNum(int bzdzNum) {
                this.bzdzNum = bzdzNum;
            }

            public String getChy() {
                return chy;
            }

            public void setChy(String chy) {
                this.chy = chy;
            }

            public int getChyNum() {
                return chyNum;
            }

            public void setChyNum(int chyNum) {
                this.chyNum = chyNum;
            }

            public String getDadwcsy() {
                return dadwcsy;
            }

            public void setDadwcsy(String dadwcsy) {
                this.dadwcsy = dadwcsy;
            }

            public int getDadwcsyNum() {
                return dadwcsyNum;
            }

            public void setDadwcsyNum(int dadwcsyNum) {
                this.dadwcsyNum = dadwcsyNum;
            }

            public String getDdwcsy() {
                return ddwcsy;
            }

            public void setDdwcsy(String ddwcsy) {
                this.ddwcsy = ddwcsy;
            }

            public int getDdwcsyNum() {
                return ddwcsyNum;
            }

            public void setDdwcsyNum(int ddwcsyNum) {
                this.ddwcsyNum = ddwcsyNum;
            }

            public String getFbdjj() {
                return fbdjj;
            }

            public void setFbdjj(String fbdjj) {
                this.fbdjj = fbdjj;
            }

            public int getFbdjjNum() {
                return fbdjjNum;
            }

            public void setFbdjjNum(int fbdjjNum) {
                this.fbdjjNum = fbdjjNum;
            }

            public String getFlyjcsy() {
                return flyjcsy;
            }

            public void setFlyjcsy(String flyjcsy) {
                this.flyjcsy = flyjcsy;
            }

            public int getFlyjcsyNum() {
                return flyjcsyNum;
            }

            public void setFlyjcsyNum(int flyjcsyNum) {
                this.flyjcsyNum = flyjcsyNum;
            }

            public String getGjc() {
                return gjc;
            }

            public void setGjc(String gjc) {
                this.gjc = gjc;
            }

            public int getGjcNum() {
                return gjcNum;
            }

            public void setGjcNum(int gjcNum) {
                this.gjcNum = gjcNum;
            }

            public String getHldzcsy() {
                return hldzcsy;
            }

            public void setHldzcsy(String hldzcsy) {
                this.hldzcsy = hldzcsy;
            }

            public int getHldzcsyNum() {
                return hldzcsyNum;
            }

            public void setHldzcsyNum(int hldzcsyNum) {
                this.hldzcsyNum = hldzcsyNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJddwcsy() {
                return jddwcsy;
            }

            public void setJddwcsy(String jddwcsy) {
                this.jddwcsy = jddwcsy;
            }

            public int getJddwcsyNum() {
                return jddwcsyNum;
            }

            public void setJddwcsyNum(int jddwcsyNum) {
                this.jddwcsyNum = jddwcsyNum;
            }

            public String getJddzcsy() {
                return jddzcsy;
            }

            public void setJddzcsy(String jddzcsy) {
                this.jddzcsy = jddzcsy;
            }

            public int getJddzcsyNum() {
                return jddzcsyNum;
            }

            public void setJddzcsyNum(int jddzcsyNum) {
                this.jddzcsyNum = jddzcsyNum;
            }

            public String getJgcjy() {
                return jgcjy;
            }

            public void setJgcjy(String jgcjy) {
                this.jgcjy = jgcjy;
            }

            public int getJgcjyNum() {
                return jgcjyNum;
            }

            public void setJgcjyNum(int jgcjyNum) {
                this.jgcjyNum = jgcjyNum;
            }

            public String getJwy() {
                return jwy;
            }

            public void setJwy(String jwy) {
                this.jwy = jwy;
            }

            public int getJwyNum() {
                return jwyNum;
            }

            public void setJwyNum(int jwyNum) {
                this.jwyNum = jwyNum;
            }

            public String getJydzcsy() {
                return jydzcsy;
            }

            public void setJydzcsy(String jydzcsy) {
                this.jydzcsy = jydzcsy;
            }

            public int getJydzcsyNum() {
                return jydzcsyNum;
            }

            public void setJydzcsyNum(int jydzcsyNum) {
                this.jydzcsyNum = jydzcsyNum;
            }

            public String getKrqtcsy() {
                return krqtcsy;
            }

            public void setKrqtcsy(String krqtcsy) {
                this.krqtcsy = krqtcsy;
            }

            public int getKrqtcsyNum() {
                return krqtcsyNum;
            }

            public void setKrqtcsyNum(int krqtcsyNum) {
                this.krqtcsyNum = krqtcsyNum;
            }

            public String getLlj() {
                return llj;
            }

            public void setLlj(String llj) {
                this.llj = llj;
            }

            public int getLljNum() {
                return lljNum;
            }

            public void setLljNum(int lljNum) {
                this.lljNum = lljNum;
            }

            public int getRegulatoryId() {
                return regulatoryId;
            }

            public void setRegulatoryId(int regulatoryId) {
                this.regulatoryId = regulatoryId;
            }

            public String getSzwyb() {
                return szwyb;
            }

            public void setSzwyb(String szwyb) {
                this.szwyb = szwyb;
            }

            public int getSzwybNum() {
                return szwybNum;
            }

            public void setSzwybNum(int szwybNum) {
                this.szwybNum = szwybNum;
            }

            public String getTrdzlcsy() {
                return trdzlcsy;
            }

            public void setTrdzlcsy(String trdzlcsy) {
                this.trdzlcsy = trdzlcsy;
            }

            public int getTrdzlcsyNum() {
                return trdzlcsyNum;
            }

            public void setTrdzlcsyNum(int trdzlcsyNum) {
                this.trdzlcsyNum = trdzlcsyNum;
            }

            public String getYbkc() {
                return ybkc;
            }

            public void setYbkc(String ybkc) {
                this.ybkc = ybkc;
            }

            public int getYbkcNum() {
                return ybkcNum;
            }

            public void setYbkcNum(int ybkcNum) {
                this.ybkcNum = ybkcNum;
            }
        }

        /**
         * One entry of DataBean.peopleList. Like the other nested classes it is static, and its
         * fields start as null, 0 or false.
         */
        public static class PeopleListBean {

            private String birth;
            private int id;
            private String idCard;
            /**
             * The three fields ending in "Pic" are plain Strings; the class neither loads nor
             * checks what they refer to.
             */
            private String idCardPic;
            private String jyzgzPic;
            private String ldhtSbzmPic;
            /**
             * Boolean with an isMajor accessor, so introspection sees the property as "major". It
             * defaults to false, and no code limits how many entries in a list may have it set.
             */
            private boolean major;
            private String name;
            private String nengli;
            private String phone;
            /**
             * Stored as given and never compared with the owning DataBean, so entries from
             * different records can be mixed in one list.
             */
            private int regulatoryId;
            private String sex;
            private String title;
            private String zhuanye;

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNengli() {
                return nengli;
            }

            public void setNengli(String nengli) {
                this.nengli = nengli;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getRegulatoryId() {
                return regulatoryId;
            }

            public void setRegulatoryId(int regulatoryId) {
                this.regulatoryId = regulatoryId;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getZhuanye() {
                return zhuanye;
            }

            public void setZhuanye(String zhuanye) {
                this.zhuanye = zhuanye;
            }
        }
    }
}
