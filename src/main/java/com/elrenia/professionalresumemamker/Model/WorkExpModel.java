/*
 * Holds one work-experience entry of a resume as a Realm object, reached through the record's work
 * list that UserData loads for the formats. All nine values are nullable Strings with plain
 * accessors, and nothing here validates, trims or relates them to one another.
 */
package com.elrenia.professionalresumemamker.Model;

import io.realm.RealmObject;

public class WorkExpModel extends RealmObject {

    private String companyName;
    private String company_status;
    private String role;
    private String designation;
    private String location;
    /**
     * Both dates are text, so no order between fromDate and toDate is enforced, and any text, a
     * blank included, is stored as given.
     */
    private String fromDate;
    private String toDate;
    private String jobResponsiblity;
    /**
     * Kept on each entry on its own, next to the resume-level career type.
     */
    private String careerType;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompany_status() {
        return company_status;
    }

    public void setCompany_status(String company_status) {
        this.company_status = company_status;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getJobResponsiblity() {
        return jobResponsiblity;
    }

    public void setJobResponsiblity(String jobResponsiblity) {
        this.jobResponsiblity = jobResponsiblity;
    }

    public String getCareerType() {
        return careerType;
    }

    public void setCareerType(String careerType) {
        this.careerType = careerType;
    }
}
