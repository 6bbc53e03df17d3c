package common;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.example.tap2free.feature.filter.FilterFragment;

/**
 * Shows the filter's scroll-to-top button once the list is scrolled down, and hides it at the top.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private final FilterFragment fragment;
    private final int kind;

    public ScrollChangeListener(FilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.scrollToTopFab.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
    }
}
