/*
 * Holds one education entry of a resume as a Realm object; UserData reaches these through the
 * resume record's education list. Each value is a nullable String with a plain getter and setter,
 * so nothing here checks a percentage, a year or a status.
 */
package com.elrenia.professionalresumemamker.Model;

import io.realm.RealmObject;

public class EducationModel extends RealmObject {

    private String pursue_status;
    /**
     * Kept as text, so 85 and 8.5 are both stored exactly as typed; per_type is a separate string
     * kept beside it.
     */
    private String percentage;
    private String degree;
    private String university;
    private String school;
    private String per_type;
    private String passingYear;

    public String getPursue_status() {
        return pursue_status;
    }

    public void setPursue_status(String pursue_status) {
        this.pursue_status = pursue_status;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getPer_type() {
        return per_type;
    }

    public void setPer_type(String per_type) {
        this.per_type = per_type;
    }

    public String getPassingYear() {
        return passingYear;
    }

    public void setPassingYear(String passingYear) {
        this.passingYear = passingYear;
    }
}
