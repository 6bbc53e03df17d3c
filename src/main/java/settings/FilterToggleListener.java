package settings;

import android.widget.CompoundButton;

import com.example.tap2free.feature.filter.FilterFragment;

/**
 * The filter's "select all" box: selects every listed app or clears the selection.
 */
public final class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final FilterFragment fragment;
    private final int kind;

    public FilterToggleListener(FilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FilterFragment.onSelectAllChanged(fragment, isChecked);
    }
}
