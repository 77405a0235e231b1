/*
 * Declares the getter and setter pairs, named realmGet$ and realmSet$ plus the field name, through
 * which Realm reads and writes each stored field of the resume detail model. Every getter here has
 * a setter for the same field and type. Most fields are Strings. Two are byte arrays, one is an
 * int and one is a boolean. Five are RealmList links to child models: achievements, work
 * experience, projects, films and education.
 */
package io.realm;

import com.elrenia.professionalresumemamker.Model.AchivementModel;
import com.elrenia.professionalresumemamker.Model.EducationModel;
import com.elrenia.professionalresumemamker.Model.FilmsModel;
import com.elrenia.professionalresumemamker.Model.ProjectModel;
import com.elrenia.professionalresumemamker.Model.WorkExpModel;

/**
 * Each method carries its field name after the dollar sign, so renaming a field means renaming
 * both its getter and its setter here to the same spelling.
 */
public interface DetailModelRealmProxyInterface {
    /**
     * The only int field; as a primitive it reads 0 rather than null when never set.
     */
    public int realmGet$id();
    public String realmGet$resume_name();
    public String realmGet$career_type();
    public String realmGet$fullName();
    /**
     * Image bytes are held directly as a field; as an array reference the getter can return null
     * when nothing was stored.
     */
    public byte[] realmGet$profile_pic();
    public String realmGet$DoB();
    public String realmGet$place();
    public String realmGet$nationality();
    public String realmGet$gender();
    public String realmGet$address();
    public String realmGet$hobbies();
    public String realmGet$language();
    public String realmGet$email();
    public String realmGet$phone();
    public String realmGet$eyeColor();
    public String realmGet$hairColor();
    /**
     * Height is split into separate inch and feet strings, so combining or validating them is left
     * to the code that uses them.
     */
    public String realmGet$heightInch();
    public String realmGet$heightFeet();
    public String realmGet$weight();
    public String realmGet$PAN();
    public String realmGet$maritalStatus();
    public String realmGet$drivingLicence();
    public String realmGet$passport();
    public String realmGet$achieveName();
    public String realmGet$achieveYear();
    public String realmGet$achieveDetail();
    public String realmGet$skills();
    /**
     * The start and end of the play age range are two independent strings, with no ordering check
     * between them at this level.
     */
    public String realmGet$play_age_st_yr();
    public String realmGet$play_age_end_yr();
    public String realmGet$experience();
    /**
     * Four list getters follow the ...ModelRealmList naming, but the education one is spelled
     * educationModellist, and callers must use that exact name.
     */
    public RealmList<AchivementModel> realmGet$achivementModelRealmList();
    public RealmList<WorkExpModel> realmGet$workExpModelRealmList();
    public RealmList<ProjectModel> realmGet$projectModelRealmList();
    public RealmList<FilmsModel> realmGet$filmsModelRealmList();
    public RealmList<EducationModel> realmGet$educationModellist();
    /**
     * The second byte-array field besides profile_pic; like it, the getter can return null.
     */
    public byte[] realmGet$bSignature();
    public String realmGet$date();
    public String realmGet$declaration();
    /**
     * References are flat fields, with the second set suffixed 2, rather than a list, so a third
     * reference would need new fields and accessors.
     */
    public String realmGet$referenceName();
    public String realmGet$referencePhone();
    public String realmGet$referenceDetail();
    public String realmGet$referenceEmail();
    public String realmGet$referenceName2();
    public String realmGet$referencePhone2();
    public String realmGet$referenceDetail2();
    public String realmGet$referenceEmail2();
    public String realmGet$careerObj();
    /**
     * The only boolean field; as a primitive it defaults to false rather than null.
     */
    public  boolean realmGet$isComplete();


    /**
     * The setters mirror the getters one for one with the same value types, though isComplete is
     * declared earlier in this group than in the getters.
     */
    public void realmSet$id(int value);
    public void realmSet$resume_name(String value);
    public void realmSet$career_type(String value);
    public void realmSet$isComplete(boolean value);
    public void realmSet$fullName(String value);
    public void realmSet$profile_pic(byte[] value);

    public void realmSet$DoB(String value);

    public void realmSet$place(String value);
    public void realmSet$nationality(String value);
    public void realmSet$gender(String value);
    public void realmSet$address(String value);
    public void realmSet$hobbies(String value);
    public void realmSet$language(String value);
    public void realmSet$email(String value);
    public void realmSet$phone(String value);
    public void realmSet$eyeColor(String value);
    public void realmSet$hairColor(String value);
    public void realmSet$heightInch(String value);
    public void realmSet$heightFeet(String value);
    public void realmSet$weight(String value);
    public void realmSet$PAN(String value);
    public void realmSet$maritalStatus(String value);
    public void realmSet$drivingLicence(String value);
    public void realmSet$passport(String value);
    public void realmSet$achieveName(String value);
    public void realmSet$achieveYear(String value);
    public void realmSet$achieveDetail(String value);
    public void realmSet$skills(String value);
    public void realmSet$play_age_st_yr(String value);
    public void realmSet$play_age_end_yr(String value);
    public void realmSet$experience(String value);
    /**
     * Each list setter replaces the whole RealmList for its field in a single call.
     */
    public void realmSet$achivementModelRealmList(RealmList<AchivementModel> value);
    public void realmSet$workExpModelRealmList(RealmList<WorkExpModel> value);
    public void realmSet$projectModelRealmList(RealmList<ProjectModel> value);
    public void realmSet$filmsModelRealmList(RealmList<FilmsModel> value);
    public void realmSet$educationModellist(RealmList<EducationModel> value);
    public void realmSet$bSignature(byte[] value);
    public void realmSet$date(String value);
    public void realmSet$declaration(String value);
    public void realmSet$referenceName(String value);
    public void realmSet$referencePhone(String value);
    public void realmSet$referenceDetail(String value);
    public void realmSet$referenceEmail(String value);
    public void realmSet$referenceName2(String value);
    public void realmSet$referencePhone2(String value);
    public void realmSet$referenceDetail2(String value);
    public void realmSet$referenceEmail2(String value);
    public void realmSet$careerObj(String value);
}
