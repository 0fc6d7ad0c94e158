/* Stand-in for the Play services Task. */
package y6;

public class i_2 {
}
