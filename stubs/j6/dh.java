/* Stand-in for one of the mobile ads SDK's bundled media extractors (no ad media is ever parsed). */
package j6;

public final class dh implements dg {
}
