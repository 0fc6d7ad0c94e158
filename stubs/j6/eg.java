/* Stand-in for the mobile ads SDK's bundled media extractor factory. */
package j6;

public interface eg {
    dg[] a();
}
