/*
 * Groups several callbacks behind one untyped target, and each method casts the target to the type
 * it needs: a Bitmap[], a k4.b_2, an s4.t_2, an aa.t0_2.a_2 or a y8.a_2. sendRequest posts a
 * gzip-compressed JSON body over HTTP and turns the reply into a k4.b_2.b_3 built from a status,
 * an optional redirect URL and a long read from the body. c registers a listener on the analytics
 * connector and then swaps in new subscriber and receiver objects on both the listener and the
 * provider. Calling a method whose type does not match the target throws ClassCastException.
 */
package app.listener;

import android.graphics.Bitmap;
import android.util.Log;

import editor.BitmapCallback;

import j6.q30;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CctTransportHandler implements BitmapCallback, u4.b_2.a_2, u9.a_2.a_3, y6.d_2 {
    public final Object target;

    public CctTransportHandler(Object target) {
        this.target = target;
    }

    /**
     * target must be a Bitmap[] with at least one slot; the bitmap goes into slot 0.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) target)[0] = bitmap;
    }

    /**
     * Never returns null. A failed connect gives status 500 and a failed encode gives 400. A
     * redirect carries its Location URL, any other non-200 code comes back bare, and 200 parses
     * the body. Any other throwable, including IOException from getResponseCode, leaves through
     * sneakyThrow unchanged.
     */
    public Object sendRequest(Object req) throws IOException {
        try {
            k4.b_2 backend = (k4.b_2) target;
            k4.b_2.a_2 request = (k4.b_2.a_2) req;
            q4.a_2.e("Making request to: %s", request.a);
            HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
            // Connect timeout is fixed at 30 seconds and the read timeout comes from backend.g.
            // Redirects are not followed, so the raw 3xx status and its Location header reach the
            // caller.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.g);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // The API key header is added only when request.c is non-null.
            String apiKey = request.c;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            try {
                // backend.a.a writes request.b through a writer over gzip over the connection
                // stream. gzipStream is closed before outputStream so the gzip trailer is written
                // first. On failure, any error from a close is added as suppressed to the first
                // throwable.
                OutputStream outputStream = connection.getOutputStream();
                try {
                    GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                    try {
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (Throwable th) {
                        try {
                            gzipStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    gzipStream.close();
                } catch (Throwable th3) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                    }
                    throw th3;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                q4.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new k4.b_2.b_3(500, null, 0L);
            } catch (n9.b_2 | IOException e2) {
                q4.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                return new k4.b_2.b_3(400, null, 0L);
            }
            int responseCode = connection.getResponseCode();
            q4.a_2.e("Status Code: %d", responseCode);
            q4.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            q4.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // For example, a 307 reply becomes b_3(307, URL of Location, 0). If Location is
            // missing, new URL(null) throws MalformedURLException, which leaves through the outer
            // catch.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                String headerField = connection.getHeaderField("Location");
                return new k4.b_2.b_3(responseCode, new URL(headerField), 0L);
            } else if (responseCode != 200) {
                return new k4.b_2.b_3(responseCode, null, 0L);
            }
            k4.b_2.b_3 response;
            try (InputStream inputStream = connection.getInputStream()) {
                InputStream stream;
                // The reply is unzipped only when the server's Content-Encoding is exactly gzip;
                // otherwise the raw stream is read.
                if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                    stream = new GZIPInputStream(inputStream);
                } else {
                    stream = inputStream;
                }
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    // A 200 reply yields b_3(200, null, x), where x is field a of the l4.h_2 that
                    // l4.n_2.a parses from the reader.
                    response = new k4.b_2.b_3(responseCode, null, ((l4.h_2) l4.n_2.a(reader)).a);
                } catch (Throwable th) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                // This explicit close covers the GZIP wrapper, which try-with-resources does not
                // manage; the try statement itself closes inputStream.
                if (stream != null) {
                    stream.close();
                }
            }
            return response;
        } catch (Throwable thrown) {
            // Passes checked exceptions of the encoder and parser on without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object a() {
        s4.t_2 t2 = (s4.t_2) target;
        for (m4.q event : t2.b.i()) {
            t2.c.a(event, 1);
        }
        return null;
    }

    @Override
    public void d(y6.i_2 task) {
        ((aa.t0_2.a_2) target).a();
    }

    @Override
    public void c(u9.b_2 deferredConnector) {
        y8.a_2 analyticsListenerProvider = (y8.a_2) target;
        q30.s.c("AnalyticsConnector now available.");
        t8.a_2 analyticsConnector = (t8.a_2) deferredConnector.get();
        i5.i0_2 firebase = new i5.i0_2(analyticsConnector);
        y8.b_2 listener = new y8.b_2();
        t8.a_2.a_3 handle = analyticsConnector.a("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.a("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            q30.s.c("Registered Firebase Analytics listener.");
            a9.d_2 subscriber = new a9.d_2();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            a9.c_2 receiver = new a9.c_2(firebase);
            // Holding the provider's monitor keeps this block from interleaving with other code
            // synchronized on it. Each queued b9.a_2 in provider.c goes to subscriber.a in list
            // order before the listener's and the provider's a and b fields are replaced.
            synchronized (analyticsListenerProvider) {
                Iterator<b9.a_2> it = ((ArrayList<b9.a_2>) analyticsListenerProvider.c).iterator();
                while (it.hasNext()) {
                    subscriber.a(it.next());
                }
                listener.b = subscriber;
                listener.a = receiver;
                analyticsListenerProvider.b = subscriber;
                analyticsListenerProvider.a = receiver;
            }
            return;
        }
        q30.s.f("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Throws through an unchecked cast to the type variable, so any Throwable leaves without a
     * throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
