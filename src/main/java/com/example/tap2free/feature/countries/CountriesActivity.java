/*
 * Shows a vertical list of countries with a back button. onCreate looks up its three views by id.
 * On screens that VpnState does not report as large, each found view gets its own window-insets
 * listener; the back button gets its click listener whatever the screen size. The list adapter
 * receives a CountryPickerCallback that holds this activity.
 */
package com.example.tap2free.feature.countries;

import app.callbacks.SharedCallbacks;
import androidx.core.view.ViewCompat;
import app.country.CountryPickerCallback;
import com.example.tap2free.SettingPreferences;
import app.list.CountryAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.ActivityClickListener;
import app.ui2.ActionDispatcher;
import app.vpn.VpnState;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.R;

public class CountriesActivity extends AppCompatActivity {
    /**
     * Not assigned or read anywhere in this class.
     */
    public SettingPreferences settingPreferences;

    public TextView titleView;
    public RecyclerView countryList;
    public View backButton;

    public CountriesActivity() {
        super();
        // Registered in the constructor so it runs once the context becomes available, ahead of
        // the body of onCreate.
        addOnContextAvailableListener(
                new ActionDispatcher(CountriesActivity.this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countries);

        // Any lookup returns null if the layout lacks that id, which is why every use below is
        // guarded.
        this.backButton = findViewById(R.id.backButton);
        this.titleView = findViewById(R.id.titleView);
        this.countryList = findViewById(R.id.countryList);

        // On large screens no insets listener is set on any of the three views.
        if (!VpnState.isLargeScreen(CountriesActivity.this)) {
            if (backButton != null) {
                ViewCompat.setOnApplyWindowInsetsListener(backButton, new SharedCallbacks(26));
            }
            if (titleView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(titleView, new SharedCallbacks(27));
            }
            if (countryList != null) {
                ViewCompat.setOnApplyWindowInsetsListener(countryList, new SharedCallbacks(28));
            }
        }

        if (backButton != null) {
            backButton.setOnClickListener(new ActivityClickListener(11, CountriesActivity.this));
        }

        // The adapter is built even when the list view is missing; it is then simply never
        // attached.
        CountryAdapter adapter = new CountryAdapter(new CountryPickerCallback(CountriesActivity.this));
        if (countryList != null) {
            countryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            countryList.setAdapter(adapter);
        }
    }
}
