/*
 * Declares paired realmGet$ and realmSet$ accessors for the eight String fields of a project
 * entry, the element type of the detail model's projectModelRealmList.
 */
package io.realm;

public interface ProjectModelRealmProxyInterface {
    public String realmGet$companyName();
    public String realmGet$title();
    /**
     * Team size is a String, so any count check belongs to the caller.
     */
    public String realmGet$teamsize();
    public String realmGet$projectlink();
    public String realmGet$duration();
    public String realmGet$role();
    public String realmGet$expertize();
    public String realmGet$careerType();


    public void realmSet$companyName(String value);
    public void realmSet$title(String value);
    public void realmSet$teamsize(String value);
    public void realmSet$projectlink(String value);
    public void realmSet$duration(String value);
    public void realmSet$role(String value);
    public void realmSet$expertize(String value);
    public void realmSet$careerType(String value);
}
