/* Stand-in for Play Core's review info (never handed out here: the review is unavailable). */
package com.google.android.play.core.review;

public class ReviewInfo {
}
