/*
 * A single stateless class that fills four callback roles, with one static instance named for each
 * role. It reads a JSON object's filename and contents (contents decoded from Base64) into a
 * builder. It encodes a report object to bytes, resolves the app's installer package to a string,
 * and logs a fixed message when an in-app review fails.
 */
package app.listener;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ReviewConverter implements p8.b_2, library.version.LibraryVersionComponents.VersionExtractor, f9.a_2.a_3, j4.e_2 {

    /**
     * All four instances are identical, and any of them implements every method; the names only
     * tell callers which role an instance is used for.
     */
    public static final ReviewConverter ENTRY_PARSER;
    public static final ReviewConverter BYTE_SERIALIZER;
    public static final ReviewConverter INSTALLER_RESOLVER;
    public static final ReviewConverter ERROR_LOGGER;

    static {
        ENTRY_PARSER = new ReviewConverter();
        BYTE_SERIALIZER = new ReviewConverter();
        INSTALLER_RESOLVER = new ReviewConverter();
        ERROR_LOGGER = new ReviewConverter();
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        p9.d_2 dataEncoder = f9.a_2.a;
        e9.g_2.a_2 builder = new e9.g_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            // Keys other than filename and contents are skipped, so extra fields are tolerated; a
            // missing key leaves its builder call unmade.
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP, so the text is expected without line breaks.
                    builder.b(Base64.decode(jsonReader.nextString(), 2));
                }
            } else {
                builder.c(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final Object apply(Object o) {
        ba.b_2 report = (ba.b_2) o;
        Objects.requireNonNull(report);
        q9.h_2 encoder = aa.a0_2.a;
        Objects.requireNonNull(encoder);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // An IOException is swallowed, so the caller gets whatever bytes were written before the
        // failure, possibly none.
        try {
            encoder.a(report, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final String extractVersion(Object extractor) {
        Context context = (Context) extractor;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer package yields an empty string instead of a call to
        // FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final void b(Exception e) {
        // Logs a fixed message; the exception's details are not logged.
        Log.d("ContentValues", "In-App Review Rating Failed");
    }

}
