/* Stand-in for Firebase Messaging's client event report (event = the event's named values). */
package ba;

import java.util.Map;

public final class b_2 {
    public final Map<String, Object> event;

    public b_2(Map<String, Object> event) {
        this.event = event;
    }
}
