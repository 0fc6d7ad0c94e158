/* Stand-in for the mobile ads SDK's callback that receives an object. */
package j6;

public interface xt0 {
    void e(Object resource);
}
