/*
 * Declares one custom permission name as a constant for code that refers to it.
 */
package com.sz.sarc;

public final class Manifest {
    public static final class permission {
        public static final String bridge = "com.sz.sarc.andpermission.bridge";
    }
}
