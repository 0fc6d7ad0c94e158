/* Stand-in for the mobile ads SDK's load error (code and message). */
package aderror;

public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
