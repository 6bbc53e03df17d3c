package app.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;

import countries.OnCountrySelectedListener;

import timber.log.Timber;

import app.vpn.ServerInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import com.example.tap2free.util.Rx2Utils;

/**
 * Callback for country selection in {@link CountriesActivity} and for the country picker result
 * in {@link CountryActivity}.
 *
 * <p>When a country is selected it is stored and returned to the caller as the activity result.
 */
public final class CountryPickerCallback implements ActivityResultCallback, OnCountrySelectedListener {

    /**
     * onCountrySelected casts this to CountriesActivity and onActivityResult casts it to
     * CountryActivity. An instance only works for the activity whose method it serves; the other
     * call throws ClassCastException.
     */
    public final Activity activity;

    public CountryPickerCallback(Activity activity) {
        this.activity = activity;
    }

    /** Handles country selection from the picker. Persists the selection and finishes the activity with result. */
    @Override
    public void onCountrySelected(ServerInfo country) {
        CountriesActivity activity = (CountriesActivity) this.activity;
        activity.settingPreferences.setSelectedCountry(country);
        activity.settingPreferences.setLastCountry(country);
        Bundle bundle = new Bundle();
        // This key must match the one read back in onActivityResult. The country travels as a
        // Parcelable extra.
        bundle.putParcelable("com.example.tap2free.feature.countries.CountriesActivity.KEY_COUNTRY", country);
        Intent data = new Intent();
        data.putExtras(bundle);
        // The result is set before finish() so the caller receives it with the activity's result.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Handles the result returned by the country picker.
     *
     * <p>If the result code is {@code RESULT_OK} and the returned {@link ServerInfo} is non-null,
     * this method:
     * <ol>
     *   <li>Updates {@code selectedCountry} to the newly chosen country</li>
     *   <li>Persists the new selection via {@link com.example.tap2free.SettingPreferences}</li>
     *   <li>Updates the country label in the UI</li>
     *   <li>Reloads the ad settings in the background and saves them on the main thread</li>
     * </ol>
     * A missing result, extras or country is reported instead.
     *
     * @param o The activity result containing the selected {@link ServerInfo}
     */
    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        CountryActivity activity = (CountryActivity) this.activity;
        // Any code but RESULT_OK, such as a cancelled picker, is ignored without a report.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing intent, extras or country is reported with no arguments. In each case the
            // current selection stays unchanged.
            if (data == null) {
                Timber.e("country picker result without a country");
            } else {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    Timber.e("country picker result without a country");
                } else {
                    ServerInfo country = (ServerInfo) extras.getParcelable("com.example.tap2free.feature.countries.CountriesActivity.KEY_COUNTRY");
                    if (country == null) {
                        Timber.e("country picker result without a country");
                    } else {
                        activity.selectedCountry = country;
                        activity.settingPreferences.setSelectedCountry(country);
                        activity.settingPreferences.setLastCountry(country);
                        // The label may be null, hence the check. The selection is stored either
                        // way.
                        if (activity.titleText != null) {
                            activity.titleText.setText(country.name);
                        }
                        // The ad settings load on the background scheduler and are saved on the
                        // main thread. The load is added to the activity's disposables so the
                        // pending load can be disposed together with them.
                        activity.disposables.add(activity.settingsRepository.loadAdSettings()
                                .compose(Rx2Utils.runSingleInBackground())
                                .subscribe(activity.settingsRepository::saveAdSettings,
                                        error -> Timber.e(error.getLocalizedMessage())));
                    }
                }
            }
        }
    }

}
