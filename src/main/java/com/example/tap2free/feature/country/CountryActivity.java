/*
 * Shows a country title with an underlined link and close, skip and install buttons, and can hand
 * off to NavigationActivity. The constructor registers an activity-result launcher whose result
 * goes to a CountryPickerCallback. onCreate wires the link and the three buttons to
 * CountryClickListener with indices 0 to 3 and clears the first-start flag. It also restores the
 * selected country that onSaveInstanceState wrote under ARG_COUNTRY. openNavigation passes the
 * incoming action extra on and finishes this screen.
 */
package com.example.tap2free.feature.country;

import app.country.CountryClickListener;
import app.country.CountryPickerCallback;
import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import io.reactivex.disposables.CompositeDisposable;
import com.example.tap2free.data.repo.Repository;
import app.ui2.ActionDispatcher;
import app.vpn.ServerInfo;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.tap2free.R;
import com.example.tap2free.feature.naviagation.NavigationActivity;

public class CountryActivity extends AppCompatActivity {

    public SettingPreferences settingPreferences;

    /**
     * Not assigned in this class; onCreate reads its preferences field, so it must be set before
     * onCreate runs.
     */
    public Preferences preferences;

    public Repository settingsRepository;

    public TextView titleText;
    public ServerInfo selectedCountry;

    /**
     * Holds subscriptions so that onDestroy can dispose of them together.
     */
    public final CompositeDisposable disposables;
    public final ActivityResultLauncher countryPickerLauncher;

    public CountryActivity() {
        super();
        addOnContextAvailableListener(
                new ActionDispatcher(CountryActivity.this, 6));
        disposables = new CompositeDisposable();
        // registerForActivityResult must be called before the activity starts, so it runs in the
        // constructor rather than in onCreate.
        countryPickerLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CountryPickerCallback(CountryActivity.this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only a chosen country is saved; with none, the key is absent and the restore below
        // yields null.
        if (selectedCountry != null) {
            outState.putParcelable("ARG_COUNTRY", selectedCountry);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        this.titleText = findViewById(R.id.countryTitle);
        TextView linkText = findViewById(R.id.countryLink);

        if (linkText != null) {
            // Adds the underline flag to the existing paint flags so the link styling is kept.
            linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            linkText.setOnClickListener(new CountryClickListener(this, 0));
        }

        View btnClose = findViewById(R.id.countryClose);
        Button btnInstall = findViewById(R.id.countryInstall);
        View btnSkip = findViewById(R.id.countrySkip);

        if (btnClose != null) {
            btnClose.setOnClickListener(new CountryClickListener(this, 1));
        }
        if (btnSkip != null) {
            btnSkip.setOnClickListener(new CountryClickListener(this, 2));
        }
        if (btnInstall != null) {
            btnInstall.setOnClickListener(new CountryClickListener(this, 3));
        }

        // The first-start flag is cleared on every creation of this screen, including re-creation
        // after a configuration change.
        preferences.preferences.edit().putBoolean("key_first_start", false).apply();

        // On a fresh start selectedCountry stays null and the title keeps its layout text.
        if (savedInstanceState != null) {
            selectedCountry = savedInstanceState.getParcelable("ARG_COUNTRY");
            if (titleText != null && selectedCountry != null) {
                titleText.setText(selectedCountry.name);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skips dispose when the container is already disposed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public final void openNavigation() {
        Intent intent = new Intent(CountryActivity.this, NavigationActivity.class);
        // The forwarded extra is null when the launching intent has no action extra.
        if (getIntent() != null) {
            intent.putExtra("action", getIntent().getStringExtra("action"));
        }
        startActivity(intent);
        // Finishing here takes this screen off the back stack, so Back from navigation does not
        // return to it.
        finish();
    }
}
