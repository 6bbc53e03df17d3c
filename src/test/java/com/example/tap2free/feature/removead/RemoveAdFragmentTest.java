/*
 * Checks the remove ads screen and the try-PRO banner with billing answers set per test.
 * BillingClient.store is a static function that gives each product its purchase; returning null
 * means no purchase is made. setUp and tearDown both reset it to null, because a static value set
 * in one test would otherwise carry into the next. Subscription status is read straight from
 * Preferences, so each test checks what the app saved, not only what it showed.
 */
package com.example.tap2free.feature.removead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.google.android.material.navigation.NavigationView;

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
import org.robolectric.shadows.ShadowToast;

/** Remove ads and the try-PRO banner through the real screens, presenter and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdFragmentTest {

    private BackendServer backend;
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        // Set before the backend and the activity start, so every price query and purchase in the
        // test sees no purchase unless a test sets its own.
        BillingClient.store = product -> null;
        backend = Host.startBackend(0);
        Host.registerVpnService();
    }

    @After
    public void tearDown() {
        BillingClient.store = product -> null;
        backend.stop();
    }

    private void openRemoveAds() {
        activity = Host.launch();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        navView.getMenu().performIdentifierAction(R.id.item_remove_ad, 0);
        Host.idleUntil(() -> false, 300);
        assertTrue(screen() instanceof RemoveAdFragment);
        // Waits until both the six-month price and the PRO server count are shown, so offers and
        // the server list are loaded.
        assertTrue(Host.idleUntil(() -> text(R.id.tvSixMonthPrice).length() > 0 && text(R.id.tvPrivateServers).length() > 0, 5000));
    }

    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Status status() {
        return new Preferences(RuntimeEnvironment.getApplication()).loadSubscriptionStatus();
    }

    @Test
    public void offersShowTheirPricesAndTheProServersCount() {
        openRemoveAds();
        assertEquals("4.99 USD", text(R.id.tvOneMonthPrice));
        assertEquals(activity.getString(R.string.order_details, "4.99 USD"), text(R.id.tvOneMonthPrice2));
        assertEquals("23.99 USD", text(R.id.tvSixMonthPrice));
        // The per-month text divides the six-month price by 6: 23.99 / 6 is about 3.998, shown as
        // (4.00 USD/month).
        assertEquals(String.format("(%.2f USD/month)", 23.99 / 6), text(R.id.tvMonthPriceText));
        // Three is the number of PRO servers in the backend's data.
        assertEquals(activity.getString(R.string.private_servers_amount, 3), text(R.id.tvPrivateServers));
    }

    @Test
    public void unpaidPurchasesLeaveTheUserFree() {
        openRemoveAds();
        // Each of the three buttons is tapped with no purchase made, so the status must stay FREE.
        for (int button : new int[]{R.id.btnMonth, R.id.btnSixMonths, R.id.btnTrial}) {
            activity.findViewById(button).performClick();
            Host.idleUntil(() -> false, 300);
        }
        assertEquals(Status.FREE, status());
    }

    @Test
    public void proUserIsRefused() {
        openRemoveAds();
        // Status is saved as PRO after the screen opened, so the refusal shows the check reads the
        // stored status at click time.
        new Preferences(RuntimeEnvironment.getApplication()).saveSubscriptionStatus(Status.PRO);
        activity.findViewById(R.id.btnMonth).performClick();
        assertEquals(activity.getString(R.string.already_pro), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToUnsubscribeOpensItsPageAndBackReturns() {
        openRemoveAds();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.tvHowUnsubscribe).performClick();
        assertEquals(activity.getString(R.string.how_to_unsubscribe_url), shadowOf(activity).getNextStartedActivity().getDataString());
        Host.idleUntil(() -> false, 50);
        activity.findViewById(R.id.btnBack).performClick();
        Host.idleUntil(() -> false, 300);
        assertTrue(screen() instanceof DashboardFragment);
    }

    @Test
    public void anAcknowledgedPurchaseMakesTheUserProAndOpensProServers() {
        // Every product now returns a purchased purchase whose token is token- plus the product
        // id.
        BillingClient.store = product -> new Purchase("token-" + product.getProductId(), Purchase.PurchaseState.PURCHASED, false);
        openRemoveAds();
        activity.findViewById(R.id.btnMonth).performClick();
        assertTrue(Host.idleUntil(() -> status() == Status.PRO, 3000));
        Host.idleUntil(() -> false, 50);
        activity.findViewById(R.id.btnBack).performClick();
        Host.idleUntil(() -> false, 300);
        DashboardFragment dashboard = (DashboardFragment) screen();
        Server pro = new Server();
        pro.setName("Germany, Berlin");
        pro.setIp("127.0.0.3");
        pro.setStatus(Status.PRO);
        // The same PRO server that a free user cannot use now connects, and its address is shown.
        dashboard.presenter.onServerItemClick(pro);
        activity.findViewById(R.id.fl_connect).performClick();
        assertTrue(Host.idleUntil(() -> App.connected, 8000));
        assertEquals("127.0.0.3", text(R.id.tv_ip));
    }

    @Test
    public void bannerShowsItsPriceAndItsButtonsWork() {
        activity = Host.launch();
        // The banner is built on its own after the host activity launched; its price must match
        // the monthly price text of the remove ads screen.
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class).setup().get();
        TextView price = banner.findViewById(R.id.activity_banner_one_month_price_text);
        assertTrue(Host.idleUntil(() -> price.getText().toString().equals(banner.getString(R.string.order_details, "4.99 USD")), 3000));
        banner.findViewById(R.id.activity_banner_get_pro_acc_button).performClick();
        Host.idleUntil(() -> false, 300);
        // With no purchase made, the get-PRO button leaves the user FREE and keeps the banner
        // open.
        assertEquals(Status.FREE, status());
        assertFalse(banner.isFinishing());
        banner.findViewById(R.id.activity_banner_how_to_unsubscribe).performClick();
        assertEquals(banner.getString(R.string.how_to_unsubscribe_url), shadowOf(banner).getNextStartedActivity().getDataString());
        Host.idleUntil(() -> false, 50);
        banner.findViewById(R.id.activity_banner_ad_close_btn).performClick();
        assertTrue(banner.isFinishing());
    }
}
