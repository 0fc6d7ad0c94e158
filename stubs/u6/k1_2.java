/* Stand-in for the mobile ads SDK's value supplier. */
package u6;

public interface k1_2 {
    Object a_6();
}
