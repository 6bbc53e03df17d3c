/*
 * Launches Play's in-app review flow over the dashboard's current activity once the review request
 * succeeds.
 */
package app.dashboard.callbacks;

import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Once Play has a review flow ready, it is launched over the dashboard's activity.
 */
public final class ReviewResultListener implements OnSuccessListener<ReviewInfo> {
    private final DashboardFragment fragment;

    public ReviewResultListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        // The fragment may have left its activity by the time Play answers, and then the flow is
        // skipped.
        if (fragment.getActivity() != null) {
            // A new review manager is built from the activity for the launch.
            ReviewManagerFactory.create(fragment.getActivity()).launchReviewFlow(fragment.getActivity(), reviewInfo);
        }
    }
}
