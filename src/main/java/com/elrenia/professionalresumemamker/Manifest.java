/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package com.elrenia.professionalresumemamker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.elrenia.professionalresumemamker.permission.C2D_MESSAGE";
    }
}
