/*
 * Base for the app's fragments: Dagger injects the fragment on attach, ButterKnife binds its views
 * once the view exists, and the binding is released with the view.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the app's screens: injects the fragment from its host's graph and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the rest of the
        // lifecycle.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared after unbinding so a repeated call does nothing.
            unbinder = null;
        }
    }

    public void showToast(int textRes) {
        // A detached fragment has no context, and then the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), textRes, Toast.LENGTH_SHORT).show();
        }
    }
}
