// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review is not served
// here). The implementation is review.LaunchParams.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
