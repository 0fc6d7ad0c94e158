/* Stand-in for Firebase transport's Transformer (apply = turn an event into its payload). */
package j4;

public interface e_2 {
    Object apply(Object o);
}
