/* Stand-in for the mobile ads SDK's bundled media extractor interface (no ad media is ever parsed). */
package j6;

public interface dg {
}
