/*
 * Click handler that scrolls the given NestedScrollView back to its origin with animation,
 * whichever view was clicked.
 */
package filter;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll-to-top button: back to the top of the list.
 */
public final class ScrollToTopClickListener implements View.OnClickListener {
    private final NestedScrollView scrollView;
    private final int kind;

    public ScrollToTopClickListener(NestedScrollView scrollView, int kind) {
        this.scrollView = scrollView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Both coordinates are zero, so any horizontal offset is reset too.
        scrollView.smoothScrollTo(0, 0);
    }
}
