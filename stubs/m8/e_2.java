/*
 * Stand-in for Play Core's ReviewManager (b = requestReviewFlow, a = launchReviewFlow). The Play
 * Store can't be reached here, so a review is always unavailable.
 */
package m8;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import p8.o;

public class e_2 {
    public final h_2 service;

    public e_2(h_2 service) {
        this.service = service;
    }

    public o b() {
        return o.forException(new IllegalStateException("In-app review is unavailable"));
    }

    public o a(Activity activity, ReviewInfo reviewInfo) {
        return o.forResult(null);
    }
}
