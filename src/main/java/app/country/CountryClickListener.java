/*
 * Routes clicks on the country screen to an action picked by the index fixed at construction.
 * Index 0 shows an info dialog, 1 stores a fixed server as both the selected and the last country
 * and opens navigation, and 2 launches the country list for a result. Any other index opens
 * navigation only once a country is chosen. Every action works through the host activity's public
 * fields, which must be set before a click arrives.
 */
package app.country;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;

import dialog.InfoDialog;

import app.vpn.ServerInfo;

import com.example.tap2free.R;

/**
 * Click listener for the interactive views in {@link CountryActivity}.
 *
 * <p>A single class handles all click events; {@code index} selects the action.
 */
public final class CountryClickListener implements View.OnClickListener {

    /** Selects which click action this listener performs. */
    public final int index;
    /** The host Activity. */
    public final CountryActivity activity;


    public CountryClickListener(CountryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                InfoDialog dialog = new InfoDialog(activity);
                dialog.show();
                break;
            }
            case 1: {
                ServerInfo serverInfo = ServerInfo.INDIA;
                activity.settingPreferences.setSelectedCountry(serverInfo);
                activity.settingPreferences.setLastCountry(serverInfo);
                activity.openNavigation();
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, CountriesActivity.class);
                activity.countryPickerLauncher.launch(intent);
                break;
            }
            default: {
                // The picker result callback fills in selectedCountry; until then a toast is shown
                // in place of navigation.
                if (activity.selectedCountry == null) {
                    Toast.makeText(activity, R.string.country_not_chosen, Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.openNavigation();
                break;
            }
        }
    }
}
