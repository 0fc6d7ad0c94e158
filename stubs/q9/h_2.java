/*
 * Stand-in for Firebase's report encoder: a = write a report (ba.b_2) to the stream as UTF-8 JSON,
 * {"messaging_client_event": {its fields}}.
 */
package q9;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import p9.d_2;

public class h_2 implements d_2 {
    @Override
    public void a(Object obj, OutputStream out) throws IOException {
        ba.b_2 report = (ba.b_2) obj;
        try {
            JSONObject json = new JSONObject().put("messaging_client_event", new JSONObject(report.event));
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
