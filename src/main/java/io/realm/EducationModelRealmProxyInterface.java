/*
 * Declares paired realmGet$ and realmSet$ accessors for the seven String fields of an education
 * entry, the element type of the detail model's educationModellist.
 */
package io.realm;

public interface EducationModelRealmProxyInterface {
    public String realmGet$pursue_status();
    /**
     * Percentage and passing year are Strings, so no numeric range or format is enforced here.
     */
    public String realmGet$percentage();
    public String realmGet$degree();
    public String realmGet$university();
    public String realmGet$school();
    public String realmGet$per_type();
    public String realmGet$passingYear();


    public void realmSet$pursue_status(String value);
    public void realmSet$percentage(String value);
    public void realmSet$degree(String value);
    public void realmSet$university(String value);
    public void realmSet$school(String value);
    public void realmSet$per_type(String value);
    public void realmSet$passingYear(String value);
}
