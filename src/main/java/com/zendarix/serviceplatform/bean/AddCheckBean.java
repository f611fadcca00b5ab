package com.zendarix.serviceplatform.bean;

/**
 * JSON body of subjectCheck/addSubjectCheck (UpLoadingFragment.report). Gson writes the fields by
 * name: charge, chargeTel, company, checkCompany, filePath, checktime, checkendtime; the two dates
 * as DateUtils.getStringToDate gives them (seconds since the epoch).
 */
public class AddCheckBean {

    private String charge;
    private String chargeTel;
    private String company;
    private String checkCompany;
    private String filePath;
    private int checktime;
    private int checkendtime;

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setChargeTel(String chargeTel) {
        this.chargeTel = chargeTel;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCheckCompany(String checkCompany) {
        this.checkCompany = checkCompany;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setChecktime(int checktime) {
        this.checktime = checktime;
    }

    public void setCheckendtime(int checkendtime) {
        this.checkendtime = checkendtime;
    }
}
