/* Stand-in for the app's listener of native ad events; no ad ever loads, so it is never told anything. */
package ads;

public final class NativeAdListener {
}
