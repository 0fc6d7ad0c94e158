/*
 * Stand-in for Firebase datatransport's CCT backend: a = its request encoder (writes the request
 * body as JSON), g = the read timeout in ms; a_2 = a request (a = URL, b = body, c = API key or
 * null), b_3 = a response (a = status code, b = redirect target, c = next request wait in ms).
 */
package k4;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import org.json.JSONObject;

public final class b_2 {
    public final Encoder a;
    public final int g;

    public b_2(Encoder a, int g) {
        this.a = a;
        this.g = g;
    }

    public interface Encoder {
        void a(Object body, Writer writer) throws IOException;
    }

    /** Writes a body (map, list, string, number...) as JSON; n9.b_2 when it has no JSON form. */
    public static final Encoder JSON = (body, writer) -> {
        Object json = JSONObject.wrap(body);
        if (json == null) {
            throw new n9.b_2("Couldn't find encoder for type " + body.getClass().getName());
        }
        writer.write(json instanceof String ? JSONObject.quote((String) json) : json.toString());
        writer.flush();
    };

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL a, Object b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
