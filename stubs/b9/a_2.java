/* Stand-in for Crashlytics' BreadcrumbHandler. */
package b9;

public interface a_2 {
}
