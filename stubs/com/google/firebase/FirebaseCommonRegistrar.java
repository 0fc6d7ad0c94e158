/* Stand-in for Firebase's common registrar: a = a name made safe for a version tag (spaces and slashes -> '_'). */
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
