package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A screen toolbar's navigation icon: back to the previous screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    private final Fragment fragment;
    private final int kind;

    public NavigationClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.requireActivity().onBackPressed();
    }
}
