/* Stand-in for Play Core's internal provider (a_9 = get). */
package k8;

public interface z_2 {
    Object a_9();
}
