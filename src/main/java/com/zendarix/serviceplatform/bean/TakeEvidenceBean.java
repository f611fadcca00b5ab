package com.zendarix.serviceplatform.bean;

/**
 * Body of sceneProve/addRecord, built by TakeEvidenceActivity and sent with nulls serialised.
 * createTime and scencDate are epoch seconds; reporter and pic are "|"-joined (null when empty).
 */
public class TakeEvidenceBean {

    private String company;
    private int companyId;
    private String note;
    private int createTime;
    private int scencDate;
    private String reporter;
    private String pic;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setScencDate(int scencDate) {
        this.scencDate = scencDate;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
