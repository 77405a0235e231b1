/*
 * Stand-in for Crashlytics (Fabric kit): keys are dropped, nothing is reported.
 */
package com.crashlytics.android;

public class Crashlytics {
    public static void setString(String key, String value) {
    }
}
