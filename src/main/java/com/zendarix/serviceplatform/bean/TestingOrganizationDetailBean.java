package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of testing/getInfoById: a testing organisation's master data, its staff and its
 * instruments. chargePic is a relative path or null.
 */
public class TestingOrganizationDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company;
        private String chargePic;
        private String prov;
        private String city;
        private String county;
        private String addr;
        private String legal;
        private String legalTel;
        private String charge;
        private String chargeTel;
        private String creditId;
        private String honorLayer;
        private String honorNum;
        private String honorAuthor;
        private String honorTime;
        private String honorCheck;
        private List<PeoplesBean> peoples;
        private List<InstrumentListBean> instrumentList;

        public String getCompany() {
            return company;
        }

        public String getChargePic() {
            return chargePic;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddr() {
            return addr;
        }

        public String getLegal() {
            return legal;
        }

        public String getLegalTel() {
            return legalTel;
        }

        public String getCharge() {
            return charge;
        }

        public String getChargeTel() {
            return chargeTel;
        }

        public String getCreditId() {
            return creditId;
        }

        public String getHonorLayer() {
            return honorLayer;
        }

        public String getHonorNum() {
            return honorNum;
        }

        public String getHonorAuthor() {
            return honorAuthor;
        }

        public String getHonorTime() {
            return honorTime;
        }

        public String getHonorCheck() {
            return honorCheck;
        }

        public List<PeoplesBean> getPeoples() {
            return peoples;
        }

        public List<InstrumentListBean> getInstrumentList() {
            return instrumentList;
        }

        /**
         * One staff member; major people are listed apart from the others.
         */
        public static class PeoplesBean {
            private int id;
            private String name;
            private String sex;
            private String idCard;
            private String idCardPic;
            private String birth;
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

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIdCardPic() {
                return idCardPic;
            }

            public String getBirth() {
                return birth;
            }

            public String getPhone() {
                return phone;
            }

            public String getTitle() {
                return title;
            }

            public String getNengli() {
                return nengli;
            }

            public String getZhuanye() {
                return zhuanye;
            }

            public String getJyzgzPic() {
                return jyzgzPic;
            }

            public String getLdhtSbzmPic() {
                return ldhtSbzmPic;
            }

            public boolean isMajor() {
                return major;
            }
        }
    }
}
