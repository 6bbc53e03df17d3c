/*
 * Robolectric tests that drive CountryActivity and CountriesActivity through the app's real launch
 * path. Each test starts a fresh process and backend through Host and builds the country screen
 * from the intent the splash would start next. Outcomes are checked through stored settings, the
 * next started activity and activity results. The pick helper chains skip, the list screen and
 * receiveResult, so the country screen receives the same result the list set.
 */
package com.example.tap2free.feature.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.naviagation.NavigationActivity;

import backend.BackendServer;
import backend.Host;
import net.tap2free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first-start country screen and the country list, from the launcher through the real DI graph. */
@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {

    private BackendServer backend;
    private CountryActivity country;

    @Before
    public void setUp() throws Exception {
        // Runs in this order before the activity is built; tearDown stops the backend afterwards.
        Host.newProcess();
        backend = Host.startBackend(0);
        Host.registerVpnService();
        // setup takes the activity through create, start and resume before any click.
        country = Robolectric.buildActivity(CountryActivity.class, splashNext()).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Fails the test at once if the splash would start nothing.
     */
    private static Intent splashNext() {
        Intent next = Host.splashNext();
        assertNotNull(next);
        return next;
    }

    /**
     * Opens the same preference file the activity writes, so assertions read its stored keys.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preference_setting", Context.MODE_PRIVATE);
    }

    private String title() {
        return ((TextView) country.findViewById(R.id.countryTitle)).getText().toString();
    }

    /**
     * Asserts that skip starts the list screen and returns that intent, so callers can build the
     * list from it or feed a result back.
     */
    private Intent skip() {
        country.findViewById(R.id.countrySkip).performClick();
        Intent open = shadowOf(country).getNextStartedActivity();
        assertEquals(CountriesActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** Skip opens the list; picking the row at the position there comes back as the list's result. */
    private Intent pick(int position) {
        Intent open = skip();
        CountriesActivity list = Robolectric.buildActivity(CountriesActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.countryList);
        // Measuring and laying out the RecyclerView makes it create its row views; without this,
        // getChildAt would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(position).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Hands the list's result to the country screen directly, because these two separately
        // built activities are not linked for results.
        shadowOf(country).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        return shadowOf(list).getResultIntent();
    }

    /**
     * With nothing picked, close stores INDIA as both the selected and the last country, starts
     * the navigation host, and finishes. After that the splash routes to the host instead of the
     * country screen.
     */
    @Test
    public void firstStartCloseKeepsIndiaAndOpensTheHostOnce() {
        assertEquals(CountryActivity.class.getName(), country.getIntent().getComponent().getClassName());
        country.findViewById(R.id.countryClose).performClick();
        assertEquals("INDIA", settings().getString("key_selected_country", null));
        assertEquals("INDIA", settings().getString("key_last_country", null));
        assertEquals(NavigationActivity.class.getName(), shadowOf(country).getNextStartedActivity().getComponent().getClassName());
        assertTrue(country.isFinishing());
        assertEquals(NavigationActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void linkShowsTheInfoDialog() {
        country.findViewById(R.id.countryLink).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(country.getString(R.string.country_info_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void pickedCountryIsStoredReturnedShownAndContinues() {
        // Row 3 is expected to be Singapore: the returned extra gives SINGAPORE, the stored
        // setting matches, and the title shows the display name.
        Intent result = pick(3);
        assertEquals("SINGAPORE", result.getExtras().getParcelable("com.example.tap2free.feature.countries.CountriesActivity.KEY_COUNTRY").toString());
        assertEquals("SINGAPORE", settings().getString("key_selected_country", null));
        assertEquals("Singapore", title());
        country.findViewById(R.id.countryInstall).performClick();
        assertEquals(NavigationActivity.class.getName(), shadowOf(country).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueNeedsACountryAndAnEmptyOrCancelledPickChangesNothing() {
        // Four empty answers: a cancel, no intent, an intent with no extras and one with an empty
        // bundle. None may change the title or the stored country.
        shadowOf(country).receiveResult(skip(), Activity.RESULT_CANCELED, null);
        shadowOf(country).receiveResult(skip(), Activity.RESULT_OK, null);
        shadowOf(country).receiveResult(skip(), Activity.RESULT_OK, new Intent());
        shadowOf(country).receiveResult(skip(), Activity.RESULT_OK, new Intent().putExtras(new Bundle()));
        assertEquals(country.getString(R.string.country_title), title());
        assertNull(settings().getString("key_selected_country", null));
        // With no country chosen, install only shows the not-chosen toast and starts nothing.
        country.findViewById(R.id.countryInstall).performClick();
        assertEquals(country.getString(R.string.country_not_chosen), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(country).getNextStartedActivity());
    }

    @Test
    public void listBackLeavesWithoutAResult() {
        // Built with no intent, so back must finish with RESULT_CANCELED.
        CountriesActivity list = Robolectric.buildActivity(CountriesActivity.class).setup().get();
        list.findViewById(R.id.backButton).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }
}
