/* Stand-in for the mobile ads SDK's native ad options parcel (no ad ever loads). */
package j6;

import g5.v3_2;

public final class yt {
    public yt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean multipleImages,
              int adChoicesPlacement, v3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
    }
}
