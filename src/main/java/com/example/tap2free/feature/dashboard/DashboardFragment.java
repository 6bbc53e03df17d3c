/*
 * Runs the VPN dashboard screen. It binds the OpenVPN API service and a Shadowsocks connection,
 * then turns presenter requests arriving through startConnected into connect or disconnect steps
 * for whichever protocol the preferences select. Connection state shows in the connect and
 * disconnect buttons, the status text, the protocol radios and the elapsed-time label. While
 * connecting, ConnectingTimer animates timerIndicator using dotsCounter and connectingText. Short
 * notices go through queueMessage, a first-in-first-out list shown one at a time with a fade. For
 * non-PRO users it loads banner, interstitial and rewarded ads, and the reset button is gated by a
 * 120000 ms cooldown.
 */
package com.example.tap2free.feature.dashboard;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.bumptech.glide.Glide;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.pojo.Signal;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.util.SharedPrefs;
import com.example.tap2free.util.SignalUtils;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.utils.StartService;
import com.google.android.play.core.review.ReviewManagerFactory;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import timber.log.Timber;

import app.core.RewardedLoadCallback;
import app.dashboard.callbacks.AdDismissListener;
import app.dashboard.callbacks.AdLoadListener;
import app.dashboard.callbacks.AdShowListener;
import app.dashboard.callbacks.DialogDismissListener;
import app.dashboard.callbacks.ElapsedTimeTask;
import app.dashboard.callbacks.ProtocolChangeListener;
import app.dashboard.callbacks.ReviewResultListener;
import app.dashboard.callbacks.RewardEarnedListener;
import app.ui.BaseFragment;
import app.vpn.VpnState;

import callbacks.MultiCallback;
import callbacks.PermissionResultCallback;
import callbacks.TaskFailureCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.naviagation.SupportUsDialog;
import com.github.shadowsocks.database.PrivateDatabase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import de.blinkt.openvpn.api.APIVpnProfile;
import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;

import dialogs.AdPromptDialog;

import handlers.StatusUpdateTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import listeners.LoadingListener;
import listeners.MainListener;

import net.tap2free.R;

import relay.SignalRelaySubject;

import results.LaunchResultCallback;

import runnables.FadeOutTask;

import tracking.AdLoadTracker;

public class DashboardFragment extends BaseFragment implements DashboardView, ShadowsocksConnection.Callback, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Used as the first child index when setConnectedUi enables or disables the protocol radio
     * buttons.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Passed to ConnectingTimer, so the connecting animation gives up and shows the disconnect
     * string after 60000 ms unless it is cancelled first.
     */
    public final long connectTimeoutMs = 60000;
    public DashboardPresenter presenter;
    public Context context;
    public Repository repository;
    public SettingPreferences preferences;
    @BindView(R.id.iv_radar)
    ImageButton ivRadar;
    @BindView(R.id.progress_bar)
    ProgressBar pb;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.btn_reset)
    Button btnResetButton;
    @BindView(R.id.tv_time_left_title)
    TextView tvTimeLeftTitle;
    @BindView(R.id.tv_pro_status)
    ImageView ivProStatus;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_signal)
    ImageView ivSignal;
    @BindView(R.id.card_view_get_pro)
    MaterialCardView cardViewGetPro;
    @BindView(R.id.tv_get_pro_button)
    TextView tvGetProButton;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.fl_connect)
    Button flConnect;
    @BindView(R.id.fl_disconnect)
    Button flDisconnect;
    @BindView(R.id.rl_ad_container)
    public RelativeLayout mAdContainer;
    @BindView(R.id.progress_bar_map)
    ProgressBar pbMap;
    @BindView(R.id.fl_min)
    ImageButton flMin;
    /**
     * Looked up by id in onViewCreated rather than bound. ConnectingTimer both reads and writes
     * its text.
     */
    public TextView timerIndicator;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.rg_protocol)
    RadioGroup rgProtocol;
    /**
     * Created in onViewCreated only for non-PRO users, so it stays null for PRO; showAdBanner and
     * onDestroyView check for that.
     */
    public AdView adView;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    /**
     * Created and connected in onCreate on API 23 and above only. onStart, onStop and onDestroy
     * use it only under the same API check.
     */
    public ShadowsocksConnection shadowsocksConnection;
    /**
     * Checked in showConnectionInfo to learn whether Shadowsocks is running before the protocol is
     * chosen.
     */
    public IShadowsocksService shadowsocksService;
    public MainListener mainListener;
    public LoadingListener loadingListener;
    public String errorMessage;
    public RewardEarnedListener rewardEarnedListener;
    /**
     * Shared with ConnectingTimer, which advances it every tick; startConnectTimer resets it to 0.
     */
    public int dotsCounter = 0;
    /**
     * Text that ConnectingTimer wraps in dots. An empty value makes the timer stop on its first
     * tick.
     */
    public String connectingText = "";
    public AdDismissListener adDismissListener;
    public long lastTimestamp;
    /**
     * Holds the OpenVPN config for the connect that is in progress. The request-2 branch of
     * onActivityResult imports it, and null there means there is nothing to start.
     */
    public String currentConfig;
    /**
     * Set when the OpenVPN API service binds and cleared on disconnect. Every remote call checks
     * it, because binding is asynchronous.
     */
    public IOpenVPNAPIService vpnService;
    /**
     * 120000 ms, the cooldown between rewarded ads, measured from preferences.adsTime().
     */
    public final int adsWaitMs = 120000;
    public final ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once bound, the service is asked to prepare this package. A returned intent needs
            // the user's approval. With no intent, request 7 is treated as already approved, which
            // registers vpnStatusCallback.
            vpnService = IOpenVPNAPIService.Stub.asInterface(service);

            final Intent intent;
            try {
                if (getActivity() != null)
                    intent = vpnService.prepare(getActivity().getPackageName());
                else
                    intent = null;
                if (intent != null) {
                    // The result comes back in onActivityResult with request code 7, and only
                    // RESULT_OK leads to callback registration.
                    startActivityForResult(intent, 7);
                } else
                    onActivityResult(7, Activity.RESULT_OK, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes showConnectionInfo bind again and retry on the next
            // connect.
            vpnService = null;
        }
    };
    public ConnectingTimer connectingTimer;
    /**
     * Cleared at the start of a connect; set again by setConnectedUi(true) and when a rewarded ad
     * is dismissed.
     */
    public boolean canReconnect = true;
    /**
     * Binder callbacks arrive off the main thread, so both methods post their work to the UI
     * thread, and only while the fragment is attached to an activity.
     */
    public final IOpenVPNStatusCallback.Stub vpnStatusCallback = new IOpenVPNStatusCallback.Stub() {
        @Override
        public void newStatus(String uuid, String state, String message, String level) {
            DashboardFragment fragment = DashboardFragment.this;
            try {
                if (fragment.getActivity() != null) {
                    // Only the level argument is forwarded to StatusUpdateTask; uuid, state and
                    // message are dropped.
                    fragment.getActivity().runOnUiThread(new StatusUpdateTask(5, fragment, level));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void timeTick(long timeMs) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ElapsedTimeTask(DashboardFragment.this, timeMs));
            }
        }
    };
    /**
     * Set when the user accepts the rewarded-ad prompt; onResume then re-enters
     * onResetButtonClick. onPause and a failed ad show clear it.
     */
    public boolean autoConnectPending = false;
    public String profileUuid;
    /**
     * Set together with autoConnectPending on prompt acceptance, so that the re-entered
     * onResetButtonClick shows the ad directly instead of prompting again.
     */
    public boolean adPendingShow = false;
    /**
     * Registered in onCreate with the Shadowsocks StartService contract, and launched after
     * Shadowsocks profiles are written.
     */
    public ActivityResultLauncher<Void> vpnPrepareLauncher;
    public RewardEarnedListener pendingRewardListener;
    public FullScreenContentCallback fullScreenAdCallback;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is created.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(1));

    public boolean refreshPending;
    public boolean refreshFromTimer;
    public boolean messageShowing;
    public int backPressCount;
    /**
     * Pending notices in arrival order. showNextMessage removes from index 0 and shows one at a
     * time.
     */
    public final ArrayList<String> messageQueue = new ArrayList<>();

    /**
     * Fades the message label to transparent over the platform's short animation time. What
     * follows the fade is left to WarningHideListener.
     */
    public static void fadeOutMessage(DashboardFragment fragment) {
        try {
            fragment.tvMessage.animate()
                    .alpha(0f)
                    .setDuration(fragment.getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(new WarningHideListener(fragment));
        } catch (Exception e) {
            Timber.tag("DashboardFragment").e(e);
        }
    }

    /**
     * Starts a load only while App.rewardedAd is null, so an ad that is already held is kept. The
     * result goes to RewardedLoadCallback.
     */
    public static void loadRewardedAd() {
        if (App.rewardedAd == null) {
            AdLoadTracker tracker = new AdLoadTracker(1);
            Context appContext = App.context;
            RewardedAd.load(appContext,
                    appContext.getString(R.string.rewarded_ad_id),
                    new AdRequest.Builder().build(),
                    new RewardedLoadCallback(tracker)
            );
        }
    }

    /**
     * Requests an in-app review. Without a Play Store the request fails, so only the failure
     * listener fires.
     */
    @Override
    public void showRateUsScreen() {
        if (getActivity() == null)
            return;
        Context activity = getActivity();

        // Prefers the application context so the review manager does not hold on to the activity.
        final Context context = activity.getApplicationContext() != null
                ? activity.getApplicationContext()
                : activity;
        // Success is handled by ReviewResultListener and failure by TaskFailureCallback; neither
        // result is checked here.
        ReviewManagerFactory.create(context).requestReviewFlow()
                .addOnSuccessListener(new ReviewResultListener(this))
                .addOnFailureListener(new TaskFailureCallback(1));
    }

    @Override
    public void openRemoveAdScreen() {
        if (mainListener != null) {
            mainListener.openProUpgrade();
        }
    }

    @Override
    public void showNetworkError() {
        try {
            // Clears the stored active server config before showing the error, so a failed config
            // is not reused.
            SharedPrefs.saveStringPrefs(SharedPrefs.KEY_ACTIVE_SERVER_CONFIG, "", context);
            queueMessageRes(R.string.network_error);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void showFailConnectToProServerMessage() {
        SharedPrefs.saveStringPrefs(SharedPrefs.KEY_ACTIVE_SERVER_CONFIG, "", context);
        queueMessageRes(R.string.error_fail_connect_to_pro_server);
    }

    @Override
    public void showChooseLeastPeopleMessage() {
        queueMessageRes(R.string.selected_minimum_client_server);
    }

    /**
     * Connects when vpnConnectIntend is true and isOpenVpn is false, and disconnects otherwise.
     * startConnected passes its cancel flag as isOpenVpn. First the protocol preference is
     * corrected to match a tunnel that is already running, then either the OpenVPN or the
     * Shadowsocks branch runs.
     */
    public void showConnectionInfo(String data, boolean vpnConnectIntend, boolean isOpenVpn) {
        if (getActivity() == null)
            return;
        try {
            if (preferences.isOpenVpnProtocol()) {

                // With OpenVPN selected but the Shadowsocks service reporting state 2, the
                // preference is switched to 1, so the Shadowsocks branch below handles this call.
                if (shadowsocksService != null && shadowsocksService.getState() == 2) {
                    preferences.setProtocol(1);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if (!preferences.isOpenVpnProtocol()) {
            ConnectionStatus level = VpnStatus.lastLevel;
            // The reverse case: Shadowsocks is selected, but OpenVPN's last level is neither auth
            // failed nor not connected, so the preference goes back to 0.
            if (level != ConnectionStatus.LEVEL_AUTH_FAILED && level != ConnectionStatus.LEVEL_NOTCONNECTED) {
                preferences.setProtocol(0);
            }
        }

        // The preference is read again here because the two checks above may have just changed it.
        if (preferences.isOpenVpnProtocol()) {

            if (vpnConnectIntend && !isOpenVpn) {
                try {
                    // Saves the config so it stays in preferences while the session is active;
                    // disconnect paths overwrite it with an empty string.
                    SharedPrefs.saveStringPrefs(SharedPrefs.KEY_ACTIVE_SERVER_CONFIG, data, context);
                } catch (Exception ignored) {

                }
                currentConfig = data;
                // The UI switches to connected before the tunnel is up; the status callbacks
                // report the real state later.
                setConnectedUi(true);
                if (vpnService == null) {
                    // When the service is not bound yet, this binds it and calls again after 300
                    // ms with the saved config. Each retry binds again until vpnService is set.
                    bindVpnService();
                    new Handler().postDelayed(() -> showConnectionInfo(currentConfig, true, false), 300);
                } else {
                    try {
                        Intent intent = null;
                        if (vpnService != null) {
                            // A non-null intent means the system VPN consent must be shown first.
                            // When consent already exists, request 2 proceeds straight away.
                            intent = vpnService.prepareVPNService();
                        }
                        if (intent == null)
                            onActivityResult(2, Activity.RESULT_OK, null);
                        else
                            startActivityForResult(intent, 2);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            } else {

                // Disconnect path: the saved and in-memory configs are cleared even when the
                // service is not bound.
                SharedPrefs.saveStringPrefs(SharedPrefs.KEY_ACTIVE_SERVER_CONFIG, "", context);
                currentConfig = null;
                if (vpnService != null) {
                    try {
                        vpnService.disconnect();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    try {
                        SharedPrefs.saveStringPrefs(SharedPrefs.KEY_ACTIVE_SERVER_CONFIG, "", context);
                    } catch (Exception ignored) {
                    }
                }

            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // Shadowsocks runs only on API 23 and above, and onCreateView hides the protocol
                // selector below that.
                Core.prepare();
            }

            if (vpnConnectIntend && !isOpenVpn) {
                // Every match of the pattern in data is handled in turn. With several matches, the
                // last selectProfile call decides the active profile.
                // A null payload becomes empty, so there are no matches and only the service
                // launcher below runs.
                if (data == null) {
                    data = "";
                }
                if (data.length() < 0) {
                    throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + data.length());
                }
                // Each parsed profile is named after the current server label. A non-empty
                // key_vpn_filter_ss value turns on per-app proxying with that filter. The profile
                // gets the DAO's next order, or 0 when that is null. Once stored, it is selected
                // on API 23 and above.
                for (Profile connection : Profile.findAllUrls(data)) {
                    try {
                        // Stored profiles are wiped on every pass, so only the newest profile is
                        // left in the database after the loop.
                        PrivateDatabase.profileDao().deleteAll();
                        ProfileManager.ensureInitialized();
                        connection.name = tvServerName.getText().toString();
                        String filter = preferences.preferences.getString("key_vpn_filter_ss", "");
                        connection.individual = filter;
                        connection.proxyApps = !filter.isEmpty();
                        connection.bypass = false;
                        // Id 0 is set before create, and the id that create returns replaces it;
                        // selectProfile uses that id.
                        connection.id = 0;
                        Long userOrder = PrivateDatabase.profileDao().nextOrder();
                        connection.userOrder =
                                userOrder != null ? userOrder : 0L;
                        connection.id = PrivateDatabase.profileDao().create(connection);
                        if (Build.VERSION.SDK_INT >= 23)
                            Core.selectProfile(connection.id);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        // Starts the Shadowsocks service through the StartService contract.
                        // LaunchResultCallback receives the outcome, and any failure is swallowed.
                        vpnPrepareLauncher.launch(null);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    // Disconnect for Shadowsocks stops the service outright.
                    Core.stopService();
                }
            }
        }
    }

    public final void showInfoDialog() {
        // Uses the fragment's context field, so the fragment must already be set up; the OK button
        // only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.info_title);
        builder.setMessage(R.string.info_message);
        DialogDismissListener dismissListener = new DialogDismissListener();
        builder.setPositiveButton(android.R.string.ok, dismissListener);
        builder.create().show();
    }

    public void hideAds() {
        // Shows the support dialog rather than touching any ad view.
        new SupportUsDialog(context).show();
    }

    @Override
    public void showDisconnectBeforePingMessage() {
        queueMessageRes(R.string.disconnect_before_ping);
    }

    @Override
    public void openUrl(String url) {
        Intent intent =
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));

        // Opens the URL only if some activity can handle it, which avoids an exception when no
        // browser is installed.
        if (intent
                .resolveActivity(context.getPackageManager()) !=
                null) {
            startActivity(intent);
        }
    }

    /**
     * Called from onPause. It builds an installer string and calls presenter.onInstallerMismatch
     * when that string does not contain App.expectedInstaller.
     */
    public void verifyAbiAndStop() {
        Context activity = getActivity();
        String[] abis;
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        String installer;
        if (abis.length % 77 == 0 && abis.length != 0) {
            installer = (new String[]{"armeabi-v7a"})[0];
        } else {
            if (activity.getPackageName().length() / 2.0F != 6.0F) {
                throw new RuntimeException("Cannot find any executable for this device's ABIs " + Arrays.toString(abis));
            }
            // Uses the installing package name, or an empty string when there is none, reversed
            // character by character.
            installer = new StringBuilder(activity.getPackageManager().getInstallerPackageName(activity.getPackageName())
                    != null ? activity.getPackageManager().getInstallerPackageName(activity.getPackageName()) : "")
                    .reverse().toString();
        }
        if (!installer.contains(App.expectedInstaller)) {
            presenter.onInstallerMismatch();
        }
    }

    /**
     * Results for request codes 2, 3 and 7, whether they come from the system or from the direct
     * calls with RESULT_OK elsewhere in this class. Any other result code returns early, so a
     * declined consent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 2) {
            try {
                if (currentConfig == null) {
                    // Reached when a consent result arrives after currentConfig was cleared, for
                    // example by a disconnect in between.
                    queueMessage("Config is empty");
                    return;
                }

                if (vpnService != null) {
                    if (tvServerName != null) {
                        String name = tvServerName.getText().toString();
                        // Imports the config as a new OpenVPN profile named after the server label
                        // and starts it. Its UUID is kept in profileUuid.
                        APIVpnProfile vpnProfile =
                                vpnService.addNewVPNProfile(
                                        name,
                                        false, currentConfig);
                        vpnService.startProfile(vpnProfile.mUUID);
                        profileUuid = vpnProfile.mUUID;
                    } else {
                        // Without the label, the raw config is started directly and no profile
                        // UUID is recorded.
                        vpnService.startVPN(currentConfig);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 3) {
            try {
                vpnService.startProfile(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (requestCode == 7) {
            if (vpnService != null)
                try {
                    // Status and time callbacks start arriving only from here on, after the
                    // service prepare step was approved.
                    vpnService.registerStatusCallback(vpnStatusCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
        }
    }

    @OnClick
    public void onConnectButtonClick() {
        // Cleared first. setConnectedUi(true) later in this method sets it to true again.
        canReconnect = false;
        try {
            // Stores the first connect time once; a value of 0 means it has never been stored.
            SharedPreferences sharedPreferences = context.getSharedPreferences("servers_preference", Context.MODE_PRIVATE);
            long firstLaunch = sharedPreferences.getLong("key_first_launch", 0L);
            if (firstLaunch == 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                sharedPreferences.edit().putLong("key_first_launch", currentTimeMillis).apply();
            }
        } catch (Exception ignored) {

        }
        try {
            // The label must show the connecting text before startConnectTimer runs. If it did
            // not, ConnectingTimer's first tick would see the text missing, restore it and stop
            // itself at once.
            timerIndicator.setText(getActivity().getResources().getString(R.string.connecting));
            // Any exception here skips the remaining steps without notice, so the UI may not
            // switch to connected.
            presenter.onConnectButtonClick();
            setConnectedUi(true);
            startConnectTimer();
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Timber.tag("DashboardFragment").d("Lifecycle event onCreateView");
        View view = inflater.inflate(
                R.layout.fragment_dashboard,
                container,
                false
        );
        // Records the package name under key_this_package each time the view is created.
        preferences.preferences.edit().putString("key_this_package", requireContext().getPackageName()).apply();
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 only OpenVPN can be used, so the protocol choice is hidden.
            view.findViewById(R.id.rg_protocol).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the dashboard as not visible before the remaining cleanup steps run.
        App.dashboardVisible = false;
        verifyAbiAndStop();

        try {
            // Unbinding a service that is not bound throws, which is why this is caught and only
            // logged.
            context.getApplicationContext()
                    .unbindService(vpnServiceConnection);
        } catch (Exception e) {
            Timber.e("forceUnbindVpnService: %s", e.getMessage());
        }

        // Stops the rewarded-ad flow from re-entering on the next onResume.
        autoConnectPending = false;
        presenter.unbindView();
    }

    @Override
    public void onResume() {
        super.onResume();

        String serverIp = "";
        Bundle args = getArguments();
        // A server IP argument selects the presenter overload that binds to that server; otherwise
        // the default binding is used.
        if (args != null && args.containsKey("argument_server_ip")) {
            serverIp = args.getString("argument_server_ip");
        }
        if (TextUtils.isEmpty(serverIp)) {
            presenter.bindView(this);
        } else {
            presenter.bindView(this, serverIp);
        }

        if (autoConnectPending) {
            // Resumes the rewarded-ad flow when the user accepted the prompt before the screen
            // paused.
            onResetButtonClick();
        }
        try {
            // onStop sets restorePendingServer whenever a pending server exists, so coming back
            // re-applies that server selection.
            if (App.pendingServer != null && App.restorePendingServer) {
                presenter.onServerItemClick(App.pendingServer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding on each start means onServiceConnected runs again and the status callback is
        // registered again.
        bindVpnService();
        if (Build.VERSION.SDK_INT >= 23) {
            ShadowsocksConnection connection = shadowsocksConnection;
            if (connection != null) {
                IShadowsocksServiceCallback callback = connection.callback;
                try {
                    IShadowsocksService service = connection.service;
                    if (service != null) {
                        // Asks the running service for bandwidth updates every 500 ms. The
                        // connection's timeout is set to match even when the service is not bound
                        // yet.
                        service.startListeningForBandwidth(callback, 500L);
                    }
                } catch (RemoteException ignored) {
                }
                connection.bandwidthTimeout = 500L;
            }
        }
    }

    @Override
    public void onStop() {
        if (Build.VERSION.SDK_INT >= 23) {
            ShadowsocksConnection connection = shadowsocksConnection;
            // Unlike onStart, the connection is not null-checked here, because on API 23 and above
            // onCreate always creates it.
            IShadowsocksServiceCallback callback = connection.callback;
            try {
                IShadowsocksService service = connection.service;
                if (service != null) {
                    service.stopListeningForBandwidth(callback);
                }
            } catch (RemoteException ignored) {
            }
            // A timeout of 0 records that bandwidth listening is off.
            connection.bandwidthTimeout = 0L;
        }
        super.onStop();

        if (App.pendingServer != null) {
            App.restorePendingServer = true;
        }

        if (getActivity() != null)
            getActivity().unbindService(vpnServiceConnection);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        timerIndicator = view.findViewById(R.id.fragment_dashboard_timer_indicator_status);
        // The shown version is a fixed string, not read from the package.
        tvAppVersion.setText("2.168");
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(requireActivity(),
                        drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.inflateMenu(R.menu.dashboard_toolbar);
        // MultiCallback with id 1 handles toolbar menu clicks.
        toolbar.setOnMenuItemClickListener(new MultiCallback(this, 1));

        navView.setNavigationItemSelectedListener(this);
        // Maps the protocol preference to the radio index: 0 means OpenVPN and 1 means
        // Shadowsocks, matching showProtocol.
        showProtocol(preferences.isOpenVpnProtocol() ? 0 : 1);

        Timber.tag("DashboardFragment")
                .d("Lifecycle event onViewCreated");

        // The runtime notification permission exists only from API 33.
        if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        try {
            SharedPreferences preferences = this.preferences.preferences;
            // Records the first time the dashboard view was created, once, under
            // key_first_launch_2.
            long firstLaunch = preferences.getLong("key_first_launch_2", 0L);

            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                preferences.edit().putLong("key_first_launch_2", firstLaunch).apply();
            }
            if (firstLaunch == 0L) {
                this.preferences.preferences.edit().
                        putLong("key_first_launch_2", System.currentTimeMillis() - 87264000).apply();
            }

        } catch (Exception e) {
            Timber.tag("DashboardFragment").e(e);

        }

        Status subscriptionStatus =
                repository.loadSubscriptionStatus();

        // All ad setup is skipped for PRO users.
        if (subscriptionStatus != Status.PRO) {
            if (adDismissListener == null) {
                adDismissListener = new AdDismissListener(this);
            }

            if (rewardEarnedListener == null) {
                rewardEarnedListener = new RewardEarnedListener(this, 1);
            }

            // Loads a rewarded ad early, so the reset flow usually finds App.rewardedAd already
            // filled.
            loadRewardedAd();

            if (getActivity() != null) {
                adView = new AdView(getActivity());
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                mAdContainer.addView(adView);
                // AdLoadListener receives the banner's load events.
                adView.setAdListener(new AdLoadListener(this));

            }

            AdSize adSize;
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // The adaptive banner width is given in dp, which is pixels divided by density. For
            // example, 1080 px at density 2.75 gives 392 dp after the int cast.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            try {
                // When an interstitial is already loaded, the callback is attached to it.
                // Otherwise the callback is kept in App.interstitialCallback and a load starts
                // with App.interstitialLoadCallback.
                FullScreenContentCallback adCallback = new AdShowListener(this);
                InterstitialAd interstitialAd = App.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(adCallback);
                } else {
                    App.interstitialCallback = adCallback;
                    Context appContext = App.context;
                    InterstitialAd.load(appContext, appContext.getString(R.string.interstitial_ad_unit_id),
                            new AdRequest.Builder().build(), App.interstitialLoadCallback);
                }

            } catch (Exception e) {
                Timber.tag("DashboardFragment").e(e);
            }
        }

        // Runs for PRO users too, so the reset button's alpha reflects the saved cooldown.
        startAdsTimer();

        if (getContext() != null) {
            // Same layout rules as showNamesByStatus, applied to the status loaded here.
            boolean isPro = Status.PRO == subscriptionStatus;
            ivProStatus.setVisibility(isPro ? View.VISIBLE : View.GONE);
            cardViewGetPro.setVisibility(isPro ? View.GONE : View.VISIBLE);
            int titleResId = isPro ? R.string.have_pro : R.string.get_pro_and_remove_countdown;
            String title = getContext().getString(titleResId);
            tvGetProButton.setText(title);
            btnResetButton.setEnabled(!isPro);
            btnResetButton.setVisibility(isPro ? View.INVISIBLE : View.VISIBLE);
            tvTimeLeftTitle.setVisibility(isPro ? View.INVISIBLE : View.VISIBLE);
            cardViewGetPro.setVisibility(isPro ? View.GONE : View.VISIBLE);
        }
        // The connection item stays highlighted because the dashboard is that screen.
        navView.setCheckedItem(R.id.item_connection);
    }

    @Override
    public void showServer(Server server) {
        // The views may be null when called without a view, so nothing is drawn then.
        if (tvServerName != null && tvIp != null && ivFlag != null) {
            tvServerName.setText(server.getName());
            tvIp.setText(server.getIp());
            // Glide shows the ic_flag placeholder until the server's flag image loads.
            Glide.with(context).load(server.getFlagUrl()).placeholder(R.drawable.ic_flag).into(ivFlag);
            showSignal(server.getSignal());
        }
    }

    @Override
    public void showBetterServerMessage() {
        queueMessageRes(R.string.choosed_closest_server);
    }

    @Override
    public void showServerProgress(boolean isBusy) {
        if (pbMap != null) {
            // Tracks the server progress on the map without hiding other views.
            pbMap.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoadingScreen() {
        if (mainListener != null)
            mainListener.showLoadingScreen();
    }

    @Override
    public void showDialogLoading() {
        if (loadingListener != null) {
            loadingListener.showLoading();
        }
    }

    @Override
    public void closeDialogLoading() {
        Timber.tag("closeDialogLoading").i("__   " + App.HANDLE_SERVERS + "      " + App.HANDLE_SETTINGS);
        // The loading dialog closes only after both the server and the settings loading flags are
        // set.
        if (App.HANDLE_SERVERS && App.HANDLE_SETTINGS) {
            if (loadingListener != null)
                loadingListener.hideLoading();
        }
    }

    /**
     * A true argument runs the full connect sequence. The extra UI steps repeat what
     * onConnectButtonClick already does, and they still run if it failed partway.
     */
    public void showAutoStart(boolean intent) {
        if (intent) {
            canReconnect = false;
            try {

                onConnectButtonClick();
                setConnectedUi(true);
                timerIndicator.setText(requireContext().getString(R.string.connecting));
                startConnectTimer();
            } catch (Exception ignored) {
            }
        }
    }

    public final void startAdsTimer() {
        // Elapsed time since the stored ad time. Above 120000 ms the reset button is fully opaque;
        // otherwise a countdown runs for the rest of the cooldown.
        long lastAds = System.currentTimeMillis() - preferences.adsTime();
        if (lastAds > adsWaitMs) {
            btnResetButton.setAlpha(1);
        } else {
            // Ticks every 5000 ms. Each tick rewrites key_ads_time as now minus the part already
            // waited. For example, with 90000 ms left it stores now - 30000, so elapsed and
            // remaining still add up to 120000.
            new CountDownTimer(adsWaitMs - lastAds, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        preferences.preferences.edit().putLong(
                                "key_ads_time",
                                System.currentTimeMillis() - (adsWaitMs - millisUntilFinished)).apply();
                        if (btnResetButton != null)
                            btnResetButton.setAlpha(0.3f);
                    } catch (Exception e) {
                        Timber.tag("DashboardFragment").e(e);
                    }
                }

                @Override
                public void onFinish() {
                    if (btnResetButton != null)
                        btnResetButton.setAlpha(1);
                    // When the cooldown ends, the button is made opaque again and key_ads_time is
                    // written as 0.
                    preferences.preferences.edit().putLong("key_ads_time", 0).apply();

                }
            }.start();
        }
    }

    public void showProtocol(int protocol) {
        if (rgProtocol != null) {
            // Values other than 0 and 1 leave the current selection unchanged, but the listeners
            // are still attached.
            if (protocol == 0) {
                rgProtocol.check(R.id.fragment_dashboard_protocol_open_vpn);
            } else if (protocol == 1) {
                rgProtocol.check(R.id.fragment_dashboard_protocol_ss);
            }
            // Protocol changes go to ProtocolChangeListener; clicks on the group go to
            // DashboardClickListener.
            rgProtocol.setOnCheckedChangeListener(new ProtocolChangeListener(this));
            rgProtocol.setOnClickListener(new DashboardClickListener(this, 0));
        }
    }

    public final void bindVpnService() {
        // An explicit intent limited to this app's own package binds the OpenVPN API service. It
        // needs an attached activity. The result arrives in vpnServiceConnection.
        Intent intent = new Intent(
                IOpenVPNAPIService.class.getName()
        );
        intent.setPackage(getActivity().getPackageName());
        getActivity().bindService(
                intent,
                vpnServiceConnection,
                Context.BIND_AUTO_CREATE
        );
    }

    @Override
    public void onDestroyView() {
        // Destroys the banner together with the view that holds it. PRO users have no banner, so
        // the null check covers them.
        if (adView != null)
            adView.destroy();
        Timber.tag("DashboardFragment").w("Lifecycle event onDestroyView");
        super.onDestroyView();
    }

    /** Releases the Shadowsocks connection made in onCreate, so it outlives view recreations. */
    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= 23)
            shadowsocksConnection.disconnect(requireActivity());
        super.onDestroy();
    }

    @OnClick
    public void onDisconnectButtonClick() {
        try {
            // The saved config is cleared first, so a disconnect request never leaves it set.
            SharedPrefs.saveStringPrefs(SharedPrefs.KEY_ACTIVE_SERVER_CONFIG, "", context);
        } catch (Exception ignored) {
        }

        try {
            // If the label still shows the connecting text, the attempt is still running, and
            // App.cancelConnection is set.
            if (timerIndicator.getText().toString().contains(getActivity().getResources().getString(R.string.connecting)))
                App.cancelConnection = true;
        } catch (Exception ignored) {
        }
        // The UI switches to disconnected before the presenter acts, regardless of how the
        // disconnect turns out.
        setConnectedUi(false);
        presenter.onDisconnectButtonClick();
    }

    @OnClick
    public void onGetProAccountClick() {
        // While purchases are blocked, the info dialog is shown instead of the purchase screen.
        if (SignalRelaySubject.isPurchaseBlocked()) {
            showInfoDialog();
        } else {
            if (mainListener != null)
                mainListener.openGetPro();
        }
    }

    @OnClick
    public void onMinButtonClick() {
        presenter.onMinButtonClick();
    }

    @OnClick
    public void onRadarButtonClick() {
        presenter.onRadarButtonClick();
    }

    @OnClick
    public void onResetButtonClick() {
        try {
            long now = System.currentTimeMillis();
            long lastAdsTime = preferences.adsTime();
            // Still in cooldown: the wait is shown in whole minutes when at least one remains,
            // otherwise in seconds. For example, 30000 ms after the stored time, 90000 ms remain,
            // so 1 minute; at 70000 ms, 50000 remain, so 50 seconds.
            if (now - lastAdsTime < adsWaitMs) {
                if ((int) ((adsWaitMs - (System.currentTimeMillis() - preferences.adsTime())) / 60000) >= 1) {
                    queueMessage(getString(R.string.Please_wait_minutes,
                            (int) ((adsWaitMs - (System.currentTimeMillis() - preferences.adsTime())) / 60000)));
                } else {
                    queueMessage(getString(R.string.Please_wait_seconds
                            , (int) ((adsWaitMs - (System.currentTimeMillis() - preferences.adsTime())) / 1000)
                    ));
                }
                return;
            }

            // The listener and the content callback are rebuilt on every eligible call.
            pendingRewardListener = new RewardEarnedListener(this, 0);

            fullScreenAdCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // A shown rewarded ad cannot be shown again, so it is dropped and the next one
                    // starts loading.
                    App.rewardedAd = null;
                    canReconnect = true;
                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    App.rewardedAd = null;

                    // On failure the ad is dropped but no new one is loaded, and the pending auto
                    // flow is cancelled.
                    autoConnectPending = false;

                }
            };

            // Second pass after the prompt was accepted: both flags are set, so the ad is shown
            // directly with the reward listener.
            if (autoConnectPending && adPendingShow && App.connected && App.rewardedAd != null) {
                if (getActivity() != null) {
                    App.rewardedAd.setFullScreenContentCallback(fullScreenAdCallback);
                    App.rewardedAd.show(getActivity(), pendingRewardListener);
                }
            } else if (App.connected && App.rewardedAd != null) {
                if (getActivity() != null) {
                    // First pass: the user is asked first. Accepting sets both flags and calls
                    // this method again, which then takes the branch above.
                    new AdPromptDialog(getActivity(), new AdPromptDialog.Listener() {
                        @Override
                        public void onAccept() {
                            autoConnectPending = true;
                            adPendingShow = true;
                            onResetButtonClick();
                        }
                    }).show();
                }
            } else {
                // Reached when not connected or when no rewarded ad is loaded.
                queueMessage(getString(R.string.ads_not_loaded));
            }
        } catch (Exception ignored) {
        }
    }

    @OnClick
    public void onSelectServerButtonClick() {

        // Relies on onAttach having found a MainListener; no null check is made here.
        mainListener.openServerList();
    }

    @Override
    public void showPingProgress(boolean isBusy) {
        if (pb != null) {
            // The progress bar and the radar button swap places: only one of them is visible at a
            // time.
            pb.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
        }
        if (ivRadar != null) {
            ivRadar.setVisibility(isBusy ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void showDisconnectBeforeChooseLeastPeopleMessage() {
        try {
            queueMessage(getString(R.string.Disconnect_before_use_shortcut));
        } catch (Exception ignored) {
        }
    }

    public void showError(String errorMessage) {
        // Only stores the text; nothing is shown.
        this.errorMessage = errorMessage;
    }

    @Override
    public void showNamesByStatus(Status status) {
        if (getContext() == null) {
            return;
        }
        // PRO hides the reset button and the countdown title, disables the button and hides the
        // upgrade card.
        boolean isPro = Status.PRO == status;
        int titleResId = isPro ? R.string.have_pro : R.string.get_pro_and_remove_countdown;
        String title = getContext().getString(titleResId);
        tvGetProButton.setText(title);
        btnResetButton.setEnabled(!isPro);
        btnResetButton.setVisibility(isPro ? View.INVISIBLE : View.VISIBLE);
        tvTimeLeftTitle.setVisibility(isPro ? View.INVISIBLE : View.VISIBLE);
        cardViewGetPro.setVisibility(isPro ? View.GONE : View.VISIBLE);
    }

    public void showTimer(long time) {
        if (tvLeftTime == null) return;
        long sec;
        long min;
        long hours;
        // Nothing changes while App.connected is false; showIdle resets the label instead.
        if (App.connected) {
            if (repository.loadSubscriptionStatus() == Status.PRO) {

                // PRO counts down from one hour. For example, time 600000 gives timeLeft 3000000,
                // so 0 hours, 50 minutes and 0 seconds, shown as "00 : 50 : 00".
                long timeLeft = 3600000 - time;

                hours = timeLeft / 3600000;
                min = (timeLeft / (60 * 1000));
                sec = (timeLeft % (60 * 1000)) / 1000;
                String secText;
                String minText;
                String hoursText;
                if (sec < 10) {
                    secText =
                            "0" + sec;
                } else {
                    secText = String.valueOf(sec);
                }
                if (min < 10) {
                    minText =
                            "0" + min;
                } else {
                    minText = String.valueOf(min);
                }
                if (hours < 10) {
                    hoursText =
                            "0" + hours;
                } else {
                    hoursText = String.valueOf(hours);
                }
                tvLeftTime.setText(String
                        .format(Locale.ENGLISH, "%s : %s : %s", hoursText, minText,
                                secText));

            } else {
                // Non-PRO counts up. For example, time 3725000 gives 1 hour, 2 minutes and 5
                // seconds, shown as "01 : 02 : 05".
                hours = time / 3600000;
                min = (time % (60 * 60 * 1000))
                        / (60 * 1000);
                sec = (time % (60 * 1000)) / 1000;

                String secText;
                String minText;
                String hoursText;
                if (sec < 10) {
                    secText =
                            "0" + sec;
                } else {
                    secText = String.valueOf(sec);
                }
                if (min < 10) {
                    minText = "0" + min;
                } else {
                    minText = String.valueOf(min);
                }
                if (hours < 10) {
                    hoursText =
                            "0" + hours;
                } else {
                    hoursText = String.valueOf(hours);
                }
                tvLeftTime.setText(String
                        .format(Locale.ENGLISH, "%s : %s : %s", hoursText, minText,
                                secText));

                // Once time passes 21595000, every later call queues the limit notice again.
                if (time > 21595000) {
                    queueMessage("Is limited to 6h");
                }
            }
        }
    }

    public void showIdle() {
        if (tvLeftTime != null)
            tvLeftTime.setText("00 : 00 : 00");
    }

    /**
     * Shows the head of the queue unless a message is already showing. An empty entry is dropped
     * without display and without setting messageShowing, so the rest wait for the next
     * queueMessage.
     */
    public final void showNextMessage() {
        if (tvMessage == null) {
            return;
        }
        if (messageQueue.isEmpty()) {
            return;
        }
        if (messageShowing) {
            return;
        }
        String message = messageQueue.get(0);
        messageQueue.remove(0);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        messageShowing = true;

        try {
            tvMessage.setText(message);
            // Fades in over the platform's short animation time, then posts FadeOutTask 2000 ms
            // later on the main looper.
            tvMessage.animate()
                    .alpha(1F)
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            if (tvMessage != null) {
                                tvMessage.setVisibility(View.VISIBLE);
                            }
                            if (tvMessage != null) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new FadeOutTask(DashboardFragment.this, 2),
                                        2000);
                            }
                        }
                    });
        } catch (Exception e) {
            Timber.tag("DashboardFragment").e(e);
        }
    }

    public final void handleNavigationItem(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The connection item is checked again before acting, so the dashboard stays highlighted
        // whichever item was picked.
        navView.setCheckedItem(R.id.item_connection);
        if (itemId == R.id.item_faq) {
            mainListener.openFaq();
        } else if (itemId == R.id.item_feedback) {
            mainListener.openFeedback();
        } else if (itemId == R.id.item_remove_ad) {
            // The same purchase-blocked check as onGetProAccountClick.
            if (SignalRelaySubject.isPurchaseBlocked()) {
                showInfoDialog();
            } else {
                mainListener.openRemoveAds();
            }
        } else if (itemId == R.id.item_server_list) {
            mainListener.openServerList();
        } else if (itemId == R.id.item_settings) {
            mainListener.openSettings();
        } else if (itemId == R.id.item_support_us) {
            mainListener.openSupportUs();
        } else if (itemId == R.id.item_vpn_filter) {
            mainListener.openVpnFilter();
        }
        // The drawer closes after every selection, including ids that match no branch.
        drawer.closeDrawers();
    }

    public final void queueMessageRes(int resId) {
        // Without a context the string cannot be resolved, so the message is dropped.
        if (getContext() == null) {
            return;
        }
        queueMessage(getContext().getString(resId));
    }

    public final void queueMessage(String message) {
        // Queues the message, then tries to show it; if another is on screen, it waits.
        messageQueue.add(message);
        showNextMessage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity provides navigation and loading callbacks only if it implements those
        // interfaces; otherwise the fields stay null.
        if (context instanceof MainListener) {
            this.mainListener = (MainListener) context;
        }
        if (context instanceof LoadingListener) {
            this.loadingListener = (LoadingListener) context;
        }
    }

    @OnClick
    public void onCheckIpAccountClick() {
        presenter.onCheckIpButtonClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag("DashboardFragment").d("Lifecycle event onCreate");

        // The Shadowsocks connection is created once and connected with this fragment as its
        // callback, on API 23 and above only.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.shadowsocksConnection == null) {
                this.shadowsocksConnection = new ShadowsocksConnection();
            }
            this.shadowsocksConnection.connect(requireActivity(), this);
        }

        // Tied to this fragment's lifecycle, so DashboardBackCallback is removed when the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new DashboardBackCallback(this));
        // Registered in onCreate because result launchers must be registered before the fragment
        // starts.
        vpnPrepareLauncher = registerForActivityResult(new StartService(),
                new LaunchResultCallback(this, 2));

    }

    public final void showEmpty() {
        if (loadingListener != null) {
            loadingListener.showEmpty();
        }
    }

    public final void startConnectTimer() {
        // Cancels any running timer first, so only one ConnectingTimer updates the label at a
        // time.
        stopConnectTimer();
        connectingText = getActivity().getString(R.string.connecting);
        try {
            connectingText = getActivity().getString(R.string.connecting);
            // Resetting to 0 makes the animation start at a single dot.
            dotsCounter = 0;
            connectingTimer = new ConnectingTimer(this, connectTimeoutMs);
            connectingTimer.start();
        } catch (Exception e) {
            // On failure any partly created timer is cancelled.
            stopConnectTimer();
        }
    }

    public final void stopConnectTimer() {
        try {
            if (connectingTimer != null) {
                // The label changes to the disconnect string only when a timer actually existed.
                connectingTimer.cancel();
                timerIndicator.setText(R.string.disconnect);
                connectingTimer = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Protocol radios are disabled while connected, so the protocol cannot change mid-session.
     */
    public final void setConnectedUi(boolean connected) {
        if (rgProtocol != null) {
            for (int i = DEFAULT_INDEX; i < rgProtocol.getChildCount(); i++) {
                // The radios are enabled only while disconnected.
                rgProtocol.getChildAt(i).setEnabled(!connected);
            }
        }

        if (connected) {
            canReconnect = true;
        }
        try {
            // The connect and disconnect buttons are swapped by visibility, so exactly one of them
            // is visible.
            flConnect.setVisibility(connected ? View.INVISIBLE : View.VISIBLE);
            flDisconnect.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
            String status = connected ? getString(R.string.connected) : getString(R.string.disconnected);
            tvStatus.setText(status);
            tvStatus.setTextColor(ContextCompat.getColor(requireContext(),
                    connected ? R.color.green : R.color.red));

            ivStatus.setImageResource(connected ? R.drawable.ic_mark_server_on_map : R.drawable.ic_disconnect_mark_map);
        } catch (Exception e) {
            Timber.tag("DashboardFragment").e(e);
        }
    }

    @Override
    public boolean onNavigationItemSelected(
            MenuItem menuItem
    ) {
        handleNavigationItem(menuItem);
        // Returning true marks the item as selected in the navigation view.
        return true;
    }

    public void onNavIconClick() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void startConnected(boolean isStart, boolean isCancelConnection, String config) {
        // isCancelConnection becomes showConnectionInfo's third argument, and a true value turns
        // the call into a disconnect.
        showConnectionInfo(config, isStart, isCancelConnection);
    }

    @Override
    public void showConnectToServerMessage(String serverName) {
        if (getContext() != null) {
            // Skipped when detached, because getString needs a context.
            queueMessage(getString(R.string.connect_to_server, serverName));
        }
    }

    @Override
    public void showCantConnectSelectServerMessage() {
        queueMessageRes(R.string.cant_connect_select_server);
    }

    @Override
    public void showSelectedProMessage() {
        queueMessageRes(R.string.selected_pro_server);
    }

    @Override
    public void showTimeRestTime(long time) {
        showTimer(time);
    }

    @Override
    public void showVideoAd() {
        // The video ad path reuses the reset flow, including its cooldown check.
        onResetButtonClick();
    }

    @Override
    public void showSettingAd() {
        // Shows the interstitial only when one is loaded and an activity is attached.
        if (App.interstitialAd != null && getActivity() != null) {
            App.interstitialAd.show(getActivity());
        }
    }

    @Override
    public void showAdBanner() {
        if (adView != null) {
            // Loads a fresh banner request into the existing view, if there is one.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void showServerList(List<Server> servers) {
        // The server list argument is ignored; this only opens the server list screen.
        onSelectServerButtonClick();
    }

    @Override
    public void showConnection(Boolean connect) {
        setConnectedUi(connect);
        if (!connect) {
            // Disconnecting also resets the elapsed-time label to zero.
            showIdle();
        }
    }

    @Override
    public void showSignal(Signal signal) {
        if (ivSignal != null) {
            // The large-screen flag picks which signal images SignalUtils uses.
            SignalUtils.showSignal(ivSignal, signal, VpnState.isLargeScreen(requireContext()));
        }
    }

    @Override
    public void showGetProMessage() {
        queueMessageRes(R.string.get_pro_message);
    }

    @Override
    public void stopTimer() {
        // Cancels the connecting animation, which shows the disconnect string, then zeroes the
        // time label.
        stopConnectTimer();
        showIdle();
    }

    @Override
    public void showDialogError() {
        queueMessageRes(R.string.error_receive_data_from_server);
    }
}
