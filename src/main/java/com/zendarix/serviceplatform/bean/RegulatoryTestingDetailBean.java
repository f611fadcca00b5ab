package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatoryTesting/getRcode and regulatoryTesting/getRcodeById: one supervision record of a
 * testing organisation. SuperviseTestActivity edits data and posts it back whole to
 * regulatoryTesting/updateRcode, so data keeps the record id and companyId it was loaded with.
 */
public class RegulatoryTestingDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The record. audit1..audit5 are boxed: null means no choice, 1 pass, 0 not pass (2 is sent for
     * "not chosen"). checkTime is the yyyy/MM/dd text shown on screen. status false is a draft, true
     * the submitted result.
     */
    public static class DataBean {

        private int id;
        private int companyId;
        private String company;
        private String prov;
        private String city;
        private String county;
        private String addr;
        private String legal;
        private String legalTel;
        private String charge;
        private String chargeTel;
        private String chargePic;
        private String creditId;
        private String honorLayer;
        private String honorNum;
        private String honorAuthor;
        private String honorTime;
        private String honorCheck;
        private String note;
        private String checkTime;
        private Integer audit1;
        private Integer audit2;
        private Integer audit3;
        private Integer audit4;
        private Integer audit5;
        private String pic;
        private boolean status;
        private List<PeopleListBean> peopleList;
        private List<InstrumentListBean> instrumentList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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

        public String getChargePic() {
            return chargePic;
        }

        public void setChargePic(String chargePic) {
            this.chargePic = chargePic;
        }

        public String getCreditId() {
            return creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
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

        public String getHonorAuthor() {
            return honorAuthor;
        }

        public void setHonorAuthor(String honorAuthor) {
            this.honorAuthor = honorAuthor;
        }

        public String getHonorTime() {
            return honorTime;
        }

        public void setHonorTime(String honorTime) {
            this.honorTime = honorTime;
        }

        public String getHonorCheck() {
            return honorCheck;
        }

        public void setHonorCheck(String honorCheck) {
            this.honorCheck = honorCheck;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public Integer getAudit1() {
            return audit1;
        }

        public void setAudit1(Integer audit1) {
            this.audit1 = audit1;
        }

        public Integer getAudit2() {
            return audit2;
        }

        public void setAudit2(Integer audit2) {
            this.audit2 = audit2;
        }

        public Integer getAudit3() {
            return audit3;
        }

        public void setAudit3(Integer audit3) {
            this.audit3 = audit3;
        }

        public Integer getAudit4() {
            return audit4;
        }

        public void setAudit4(Integer audit4) {
            this.audit4 = audit4;
        }

        public Integer getAudit5() {
            return audit5;
        }

        public void setAudit5(Integer audit5) {
            this.audit5 = audit5;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<PeopleListBean> getPeopleList() {
            return peopleList;
        }

        public void setPeopleList(List<PeopleListBean> peopleList) {
            this.peopleList = peopleList;
        }

        public List<InstrumentListBean> getInstrumentList() {
            return instrumentList;
        }

        public void setInstrumentList(List<InstrumentListBean> instrumentList) {
            this.instrumentList = instrumentList;
        }

        /**
         * One staff member of the organisation as the record holds it; the screens copy it field by
         * field into the Serializable top-level PeopleListBean.
         */
        public static class PeopleListBean {

            private int id;
            private String name;
            private String sex;
            private String birth;
            private String idCard;
            private String idCardPic;
            private String phone;
            private String title;
            private String nengli;
            private String zhuanye;
            private String jyzgzPic;
            private String ldhtSbzmPic;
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

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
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
    }
}
