/*
 * Holds one achievement as a Realm-persisted object with three text fields: name, detail and year.
 * The get-prefixed methods read through bare accessors named after each field, and the detail
 * setter writes through a one-argument overload of the same name.
 */
package com.elrenia.professionalresumemamker.Model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class AchivementModel extends RealmObject {
    private String achivement_name ;
    private String achivement_detail;
    /**
     * The year is kept as a string, so no numeric format or range is checked.
     */
    private String achivement_year;



    public String achivement_detail() {
        return this.achivement_detail;
    }
    public String achivement_name() {
        return this.achivement_name;
    }

    public String achivement_year() {
        return this.achivement_year;
    }

    /**
     * With one argument this overload writes the detail instead of reading it, which is what lets
     * setAchivement_detail delegate here.
     */
    public void achivement_detail(String achivement_detail) {
        this.achivement_detail = achivement_detail;
    }

    public String getAchivement_name() {
        return achivement_name();
    }

    public void setAchivement_name(String achivement_name) {
        this.achivement_name = achivement_name;
    }

    public String getAchivement_detail() {
        return achivement_detail();
    }

    public void setAchivement_detail(String achivement_detail) {
        achivement_detail(achivement_detail);
    }

    public String getAchivement_year() {
        return achivement_year();
    }

    public void setAchivement_year(String achivement_year) {
        this.achivement_year = achivement_year;
    }
}
