package app.country;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;

import dialog.InfoDialog;

import app.vpn.ServerInfo;

import com.example.tap2free.SettingPreferences;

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


    /**
     * index picks the action. 0 shows the info dialog. 1 stores ServerInfo.INDIA and opens
     * navigation. 2 launches the country picker. Any other value opens navigation once a country
     * is selected.
     */
    public CountryClickListener(CountryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CountryActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = CountryActivity.UNUSED_FLAG;
                InfoDialog dialog = new InfoDialog(activity);
                dialog.show();
                break;
            }
            case 1: {
                SettingPreferences preferenceStore = activity.settingPreferences;
                ServerInfo serverInfo = ServerInfo.INDIA;
                preferenceStore.setSelectedCountry(serverInfo);
                activity.settingPreferences.setLastCountry(serverInfo);
                activity.openNavigation();
                break;
            }
            case 2: {
                int i2 = CountryActivity.UNUSED_FLAG;
                Intent intent = new Intent(activity, CountriesActivity.class);
                activity.countryPickerLauncher.launch(intent);
                break;
            }
            default: {
                // With no selected country, navigation does not open and only a short toast is
                // shown.
                if (activity.selectedCountry == null) {
                    Toast.makeText(activity, 2131951735, Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.openNavigation();
                break;
            }
        }
    }
}
