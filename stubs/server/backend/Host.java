/*
 * The host's part of a run under Robolectric, for the start command and the tests: it starts the
 * backend stand-in and points the app's stored API address at it, lets bindService reach the
 * OpenVPN stand-in as the system would, launches the app from its launcher activity, and reads
 * what the screen shows.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.VpnStatusProvider;
import com.example.tap2free.feature.country.CountryActivity;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.feature.splash.SplashActivity;
import com.github.shadowsocks.Core;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public final class Host {

    private Host() {
    }

    /**
     * Like a new process of the app: Robolectric makes a new App for each run, but the static
     * state of the one before stays in this JVM, so it goes back to its starting values.
     */
    public static void newProcess() {
        App.retried = false;
        App.remoteRequested = false;
        App.useCachedAds = false;
        App.isRetry = false;
        App.connected = false;
        App.cancelConnection = false;
        App.resumeServer = null;
        App.showResumeServer = false;
        App.pendingServer = null;
        App.restorePendingServer = false;
        App.HANDLE_SETTINGS = false;
        App.HANDLE_SERVERS = false;
        App.SHOW_TRY_PRO = true;
        App.FIRST_DASHBOARD_VIEW = true;
        App.isActivityVisible = false;
        App.wasStopped = false;
        App.bannerOpened = false;
        App.dashboardVisible = false;
        App.rewardedAd = null;
        App.interstitialAd = null;
        App.interstitialCallback = null;
        App.lastAdTime = 0;
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
        VpnStatusProvider.connect(false);
        Core.stopService();
        Core.prepare();
    }

    /** Starts the backend stand-in on the port (0: any free one) and stores its address in the app. */
    public static BackendServer startBackend(int port) throws IOException {
        BackendServer backend = new BackendServer(port).start();
        new Preferences(RuntimeEnvironment.getApplication()).setLastUrl(backend.url());
        return backend;
    }

    /** Binding the OpenVPN API reaches the service stand-in, as the system would route it. */
    public static OpenVPNService registerVpnService() {
        Application app = RuntimeEnvironment.getApplication();
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        Intent bind = new Intent(IOpenVPNAPIService.class.getName()).setPackage(app.getPackageName());
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, OpenVPNService.class), binder);
        return service;
    }

    /**
     * Launches the splash screen and follows it into the host screen once it has loaded, on the
     * first start through the country screen, closed with its default country. Like a
     * new process, it starts with clicks enabled: a debounced click of an earlier run in this JVM
     * would have left them off, its re-enabling gone with that run's looper.
     */
    public static NavigationActivity launch() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent next = splashNext();
        if (next.getComponent().getClassName().equals(CountryActivity.class.getName())) {
            CountryActivity country = Robolectric.buildActivity(CountryActivity.class, next).setup().get();
            country.findViewById(net.tap2free.R.id.countryClose).performClick();
            next = shadowOf(country).getNextStartedActivity();
        }
        ActivityController<NavigationActivity> host = Robolectric.buildActivity(NavigationActivity.class, next).setup();
        idleUntil(() -> false, 300);
        return host.get();
    }

    /** Launches the splash screen and returns the screen it starts once it has loaded (null if none). */
    public static Intent splashNext() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /**
     * Runs the main looper, its clock moving with the wall clock, until the condition holds or the
     * time is up; says whether it held.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The texts of the visible text views on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
