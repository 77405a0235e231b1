/*
 * Declares paired realmGet$ and realmSet$ accessors for the nine String fields of a work
 * experience entry, the element type of the detail model's workExpModelRealmList.
 */
package io.realm;

public interface WorkExpModelRealmProxyInterface {
    public String realmGet$companyName();
    public String realmGet$company_status();
    public String realmGet$role();
    public String realmGet$designation();
    public String realmGet$location();
    /**
     * From and to dates are free-form strings, and nothing at this level parses them or checks
     * that one precedes the other.
     */
    public String realmGet$fromDate();
    public String realmGet$toDate();
    public String realmGet$jobResponsiblity();
    public String realmGet$careerType();

    public void realmSet$companyName(String value);
    public void realmSet$company_status(String value);
    public void realmSet$role(String value);
    public void realmSet$designation(String value);
    public void realmSet$location(String value);
    public void realmSet$fromDate(String value);
    public void realmSet$toDate(String value);
    public void realmSet$jobResponsiblity(String value);
    public void realmSet$careerType(String value);

}
