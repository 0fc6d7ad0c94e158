/*
 * Stand-in for Crashlytics' report JSON transform: a = its report encoder, a_3 = its JSON object
 * parser (a = read one object).
 */
package f9;

import android.util.JsonReader;

import java.io.IOException;

import p9.d_2;

public final class a_2 {
    public static final d_2 a = new q9.h_2();

    public interface a_3 {
        Object a(JsonReader jsonReader) throws IOException;
    }
}
