/*
 * Builds its view in code with no layout file: a padded TextView holding the privacy policy
 * string, inside a ScrollView so long text can scroll.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.tap2free.R;

/**
 * The privacy screen: the privacy policy text.
 */
public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        // Converts 16dp to pixels, so a density of 2.0 gives 32 px; the cast drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(text);
        return scroll;
    }
}
