/*
 * Holds one supervision-record row filled through setters. Getters exist only for id, checkDate
 * and status, so companyId and company can be set but not read from outside.
 */
package com.zendarix.serviceplatform.bean;

/**
 * One row of BeRegulatedHistoryAdapter, copied from a supervision record; status true means finished.
 */
public class AllRegulatoryRecordBean {
    private int id;
    private int companyId;
    private String company;
    private String checkDate;
    /**
     * Defaults to false, that is unfinished, until setStatus is called.
     */
    private boolean status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
