/*
 * Holds one film entry of a resume as a Realm object, read through the record's film list that
 * UserData loads. Every value is a nullable String with no checks, so duration is free text rather
 * than a number.
 */
package com.elrenia.professionalresumemamker.Model;

import io.realm.RealmObject;

public class FilmsModel extends RealmObject {

    /**
     * Set on each entry on its own, apart from the resume's career type.
     */
    private String careerType;
    private String title;
    private String role;
    private String director;
    private String duration;

    public String getCareerType() {
        return careerType;
    }

    public void setCareerType(String careerType) {
        this.careerType = careerType;
    }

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

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
