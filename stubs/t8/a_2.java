/*
 * Stand-in for Firebase's AnalyticsConnector: a = register a listener for an origin, giving its
 * handle, or null (Analytics can't run here, so nothing ever registers); a_3 = the handle.
 */
package t8;

public class a_2 {
    public a_3 a(String origin, Object listener) {
        return null;
    }

    public interface a_3 {
    }
}
