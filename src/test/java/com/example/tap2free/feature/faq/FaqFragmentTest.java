/*
 * Checks the FAQ, about and privacy screens reached from the navigation activity's drawer or its
 * show methods. setUp resets process state, starts a local backend and launches the activity, and
 * tearDown stops the backend. The FAQ test checks the list on screen, how often the backend was
 * asked, and what was written to the settings file.
 */
package com.example.tap2free.feature.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.google.android.material.navigation.NavigationView;

import backend.BackendServer;
import backend.Host;
import net.tap2free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FAQ, about and privacy screens through the real host, screens and repository. */
@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {

    private BackendServer backend;
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        backend = Host.startBackend(0);
        Host.registerVpnService();
        activity = Host.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void questionsLoadFromTheBackendAndExpandOnTap() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Opens the FAQ through the drawer menu item, as a user would, then idles 300 ms so the
        // fragment transaction runs.
        navView.getMenu().performIdentifierAction(R.id.item_faq, 0);
        Host.idleUntil(() -> false, 300);
        RecyclerView list = activity.findViewById(R.id.faq_list);
        // The backend's FAQ holds two questions, so the list is complete once it has two rows.
        assertTrue(Host.idleUntil(() -> list.getChildCount() == 2, 5000));
        assertEquals("How do I connect?", ((TextView) list.getChildAt(0).findViewById(R.id.question)).getText().toString());
        // Answers start hidden and become visible only after their row is tapped.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.answer).getVisibility());
        list.getChildAt(0).performClick();
        assertTrue(Host.idleUntil(() -> list.getChildAt(0).findViewById(R.id.answer).getVisibility() == View.VISIBLE, 2000));
        // One hit shows the list came from a single request for the English FAQ.
        assertEquals(1, backend.hits("faq/en"));
        // The FAQ and its locale are stored in the settings file; the locale check is what ties a
        // stored copy to a language.
        SharedPreferences cache = activity.getSharedPreferences("preference_setting", Context.MODE_PRIVATE);
        assertEquals("en", cache.getString("key_faq_locale", null));
        assertTrue(cache.getString("key_faq", "").contains("How do I connect?"));
    }

    @Test
    public void aboutAndPrivacyScreens() {
        activity.showAboutFragment();
        Host.idleUntil(() -> false, 200);
        // The about text is formatted with the app name and the version string the test expects,
        // and must be the first visible text.
        assertEquals(activity.getString(R.string.about_text, activity.getString(R.string.app_name), "2.168"),
                Host.visibleTexts(activity).get(0));
        activity.showPrivacyFragment();
        Host.idleUntil(() -> false, 200);
        assertTrue(Host.visibleTexts(activity).contains(activity.getString(R.string.privacy_policy)));
    }
}
