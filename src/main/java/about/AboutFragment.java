/*
 * Builds the about screen in code as one padded TextView that fills the about_text template with
 * the app name and the version string.
 */
package about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.tap2free.R;

/**
 * The about screen: the app's name and version.
 */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        // Converts 16 dp into pixels: at a density of 2.0 this gives 32 px, which is applied to
        // all four sides.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getString(R.string.about_text, getString(R.string.app_name), "2.168"));
        return text;
    }
}
