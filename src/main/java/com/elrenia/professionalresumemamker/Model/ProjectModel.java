/*
 * Realm-persisted record of one resume project entry, holding eight text fields that are read and
 * written only through paired getters and setters. Because it extends RealmObject, instances can
 * be stored in a Realm database, which creates them through the implicit no-argument constructor.
 */
package com.elrenia.professionalresumemamker.Model;

import io.realm.RealmObject;

public class ProjectModel extends RealmObject {

    /**
     * Every field, team size and duration included, is a String, so values are kept as typed text
     * with no parsing or checks; a field never set reads back as null.
     */
    private String title, role, duration, teamsize, expertize, projectlink ,companyName,careerType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTeamsize() {
        return teamsize;
    }

    public void setTeamsize(String teamsize) {
        this.teamsize = teamsize;
    }

    public String getExpertize() {
        return expertize;
    }

    public void setExpertize(String expertize) {
        this.expertize = expertize;
    }

    public String getProjectlink() {
        return projectlink;
    }

    public void setProjectlink(String projectlink) {
        this.projectlink = projectlink;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCareerType() {
        return careerType;
    }

    public void setCareerType(String careerType) {
        this.careerType = careerType;
    }
}
