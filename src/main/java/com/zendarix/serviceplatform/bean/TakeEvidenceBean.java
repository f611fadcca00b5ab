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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getScencDate() {
        return scencDate;
    }

    public void setScencDate(int scencDate) {
        this.scencDate = scencDate;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
