/*
 * Declares paired String accessors for five fields of a film entry, the element type of the detail
 * model's filmsModelRealmList, with one setter per getter.
 */
package io.realm;

public interface FilmsModelRealmProxyInterface {
    public String realmGet$careerType();
    public String realmGet$title();
    public String realmGet$role();
    public String realmGet$director();
    public String realmGet$duration();


    public void realmSet$careerType(String value);
    public void realmSet$title(String value);
    public void realmSet$role(String value);
    public void realmSet$director(String value);
    public void realmSet$duration(String value);
}
