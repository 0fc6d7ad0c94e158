/* Stand-in for Firebase Messaging's report encoder holder (a = the encoder of client event reports). */
package aa;

import q9.h_2;

public final class a0_2 {
    public static final h_2 a = new h_2();
}
