/*
 * Covers three parts of ReviewConverter. It checks that the entry parser reads a JSON object with
 * keys in any order, and that the serialiser nests an event under messaging_client_event. It also
 * checks what the installer resolver returns with and without a recorded installer.
 */
package app.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The file-entry parser, the report serialiser and the installer name. */
@RunWith(RobolectricTestRunner.class)
public class ReviewConverterTest {
    @Test
    public void entryParserReadsFilenameAndBase64ContentsSkippingOtherNames() throws Exception {
        // filename comes after a size value holding a nested object and array, which the parser
        // has to skip whole.
        JsonReader reader = new JsonReader(new StringReader(
                "{\"contents\":\"aGk=\",\"size\":{\"a\":[1,2]},\"filename\":\"logs/a.txt\"}"));
        e9.g_2 entry = (e9.g_2) ReviewConverter.ENTRY_PARSER.a(reader);
        assertEquals("logs/a.txt", entry.filename);
        // contents is Base64 and must come out as the UTF-8 bytes of "hi".
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), entry.contents);
    }

    @Test
    public void serialiserWritesTheReportsBytes() throws Exception {
        // LinkedHashMap keeps the entries in the order they were added.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("message_id", "m-1");
        event.put("priority", 5);
        byte[] bytes = (byte[]) ReviewConverter.BYTE_SERIALIZER.apply(new ba.b_2(event));
        // The serialiser's output is UTF-8 JSON with the event's fields under
        // messaging_client_event.
        JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8))
                .getJSONObject("messaging_client_event");
        assertEquals("m-1", json.getString("message_id"));
        assertEquals(5, json.getInt("priority"));
    }

    @Test
    public void installerResolverAnswersEmptyWithoutAnInstallerElseASafeName() {
        Context context = RuntimeEnvironment.getApplication();
        // With no installer recorded the resolver returns the empty string instead of failing.
        assertEquals("", ReviewConverter.INSTALLER_RESOLVER.extractVersion(context));
        // Robolectric's package manager lets the test set which installer is on record.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android vending/x");
        // The space and the slash each become an underscore, while the dots are kept.
        assertEquals("com.android_vending_x", ReviewConverter.INSTALLER_RESOLVER.extractVersion(context));
    }
}
