/* Stand-in for Firebase encoders' DataEncoder (a = write an object's encoding to a stream). */
package p9;

import java.io.IOException;
import java.io.OutputStream;

public interface d_2 {
    void a(Object obj, OutputStream out) throws IOException;
}
