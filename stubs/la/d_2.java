/* Stand-in for a marker interface of the mobile ads SDK. */
package la;

public interface d_2 {
}
