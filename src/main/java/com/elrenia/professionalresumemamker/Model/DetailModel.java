/*
 * One resume record stored in Realm: text fields, picture and signature bytes, and lists of child
 * records. The editor tabs find a record with equalTo("id", id) and, when none exists, create one
 * inside a write transaction, set its id and an empty career type, and then set only their own
 * fields, so every other field stays null until its tab saves. Being a Realm object, a stored
 * record is changed through its setters inside a transaction, and the lists are changed through
 * their getters, as no list setter exists.
 */
package com.elrenia.professionalresumemamker.Model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DetailModel extends RealmObject {

    /**
     * Matched by the tabs' equalTo("id", id) queries; each tab looks the record up before creating
     * one, so an id keeps one record as long as every writer does the same.
     */
    private int id;
    private String resume_name;
    /**
     * "" on records a tab created, null if never set; "Actor" moves the reference page to 8 in
     * DeclarationFragment, and the template screens use "Actor" and "GraphicDesigner".
     */
    private String career_type;
    private String fullName;
    private byte[] profile_pic;
    private String DoB;
    private String place;
    private String nationality;
    private String gender;
    private String address;
    private String hobbies;
    private String language;
    private String email;
    private String phone;
    private String eyeColor;
    private String hairColor;
    /**
     * Height is kept as two strings, feet and inches, like the other measures as text, so nothing
     * here converts units.
     */
    private String heightInch;
    private String heightFeet;
    private String weight;
    private String PAN;
    private String maritalStatus;
    private String drivingLicence;
    private String passport;
    private String achieveName;
    private String achieveYear;
    private String achieveDetail;
    private String skills;
    /**
     * The playing age range as start and end year strings.
     */
    private String play_age_st_yr;
    private String play_age_end_yr;
    private String experience;
    /**
     * Initialized so the getters return a list, not null, on a record built in code; callers add
     * and remove entries through the getters inside a transaction.
     */
    private RealmList<AchivementModel> achivementModelRealmList = new RealmList<>();
    private RealmList<WorkExpModel> workExpModelRealmList = new RealmList<>();
    private RealmList<ProjectModel> projectModelRealmList = new RealmList<>();
    private RealmList<FilmsModel> filmsModelRealmList = new RealmList<>();
    private RealmList<EducationModel> educationModellist = new RealmList<>();
    /**
     * PNG bytes written by the signature tab, or null when its pad was empty or cleared at Save.
     */
    private byte[] bSignature;
    /**
     * Saved trimmed by DeclarationFragment together with place and declaration, and may be empty.
     */
    private String date;
    private String declaration;
    /**
     * First reference contact; the second uses the same four fields with the 2 suffix.
     */
    private String referenceName;
    private String referencePhone;
    private String referenceDetail;
    private String referenceEmail;
    private String referenceName2;
    private String referencePhone2;
    private String referenceDetail2;
    private String referenceEmail2;
    /**
     * CareerObjFragment writes it only when the trimmed text is not empty.
     */
    private String careerObj;
    private boolean isComplete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResume_name() {
        return resume_name;
    }

    public void setResume_name(String resume_name) {
        this.resume_name = resume_name;
    }

    /**
     * May return null or ""; DeclarationFragment compares it by calling equals on its constant,
     * which takes both.
     */
    public String getCareer_type() {
        return career_type;
    }

    public void setCareer_type(String career_type) {
        this.career_type = career_type;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public byte[] getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(byte[] profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getDoB() {
        return DoB;
    }

    public void setDoB(String DoB) {
        this.DoB = DoB;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEyeColor() {
        return eyeColor;
    }

    public void setEyeColor(String eyeColor) {
        this.eyeColor = eyeColor;
    }

    public String getHairColor() {
        return hairColor;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public String getHeightInch() {
        return heightInch;
    }

    public void setHeightInch(String heightInch) {
        this.heightInch = heightInch;
    }

    public String getHeightFeet() {
        return heightFeet;
    }

    public void setHeightFeet(String heightFeet) {
        this.heightFeet = heightFeet;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getDrivingLicence() {
        return drivingLicence;
    }

    public void setDrivingLicence(String drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getPlay_age_st_yr() {
        return play_age_st_yr;
    }

    public void setPlay_age_st_yr(String play_age_st_yr) {
        this.play_age_st_yr = play_age_st_yr;
    }

    public String getPlay_age_end_yr() {
        return play_age_end_yr;
    }

    public void setPlay_age_end_yr(String play_age_end_yr) {
        this.play_age_end_yr = play_age_end_yr;
    }

    /**
     * The record's own list, not a copy; changes to it are changes to the record.
     */
    public RealmList<AchivementModel> getAchivementModelRealmList() {
        return achivementModelRealmList;
    }

    public RealmList<WorkExpModel> getWorkExpModelRealmList() {
        return workExpModelRealmList;
    }

    public RealmList<ProjectModel> getProjectModelRealmList() {
        return projectModelRealmList;
    }

    public RealmList<FilmsModel> getFilmsModelRealmList() {
        return filmsModelRealmList;
    }

    public RealmList<EducationModel> getEducationModellist() {
        return educationModellist;
    }

    /**
     * Decoded by the signature tab with BitmapFactory.decodeByteArray when not null.
     */
    public byte[] getBSignature() {
        return bSignature;
    }

    /**
     * Null removes the signature, as a Save after Clear does.
     */
    public void setBSignature(byte[] bSignature) {
        this.bSignature = bSignature;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * May be "", since DeclarationFragment writes the declaration even when it is empty.
     */
    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getReferencePhone() {
        return referencePhone;
    }

    public void setReferencePhone(String referencePhone) {
        this.referencePhone = referencePhone;
    }

    public String getReferenceDetail() {
        return referenceDetail;
    }

    public void setReferenceDetail(String referenceDetail) {
        this.referenceDetail = referenceDetail;
    }

    public String getReferenceEmail() {
        return referenceEmail;
    }

    public void setReferenceEmail(String referenceEmail) {
        this.referenceEmail = referenceEmail;
    }

    public String getReferenceName2() {
        return referenceName2;
    }

    public void setReferenceName2(String referenceName2) {
        this.referenceName2 = referenceName2;
    }

    public String getReferencePhone2() {
        return referencePhone2;
    }

    public void setReferencePhone2(String referencePhone2) {
        this.referencePhone2 = referencePhone2;
    }

    public String getReferenceDetail2() {
        return referenceDetail2;
    }

    public void setReferenceDetail2(String referenceDetail2) {
        this.referenceDetail2 = referenceDetail2;
    }

    public String getReferenceEmail2() {
        return referenceEmail2;
    }

    public void setReferenceEmail2(String referenceEmail2) {
        this.referenceEmail2 = referenceEmail2;
    }

    public String getCareerObj() {
        return careerObj;
    }

    /**
     * CareerObjFragment calls it only with non-empty trimmed text, inside its write transaction.
     */
    public void setCareerObj(String careerObj) {
        this.careerObj = careerObj;
    }
}
