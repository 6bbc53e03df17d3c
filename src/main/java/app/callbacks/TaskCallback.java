/*
 * Routes many unrelated asynchronous results into app, analytics, billing and config code through
 * one callback object, where `kind` picks the branch and `target`/`payload` carry that branch's
 * objects. Each interface method reads `kind` in its own way, so the same number can mean
 * different work in `accept`, `create` or `then`. Branches cover config fetch bookkeeping and the
 * streaming config connection, future completion on jobs or executors, UI updates from ad
 * settings, FAQs and server choice, event-store reads and deletes, a one-way binder call to a
 * remote worker service, component creation, and billing price lookups. No state is shared between
 * instances; every branch works only on the objects it was built with.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.work.WorkerParameters;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;

import app.dashboard.listeners.DashboardPresenter;
import app.ui.FaqAdapter;
import app.ui.SwitchFunction;
import app.ui.SwitchRunnable;
import app.ui2.MainPresenter;
import app.ui2.MultiTask;

import billing.SubscriptionFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.example.tap2free.App;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.country.CountryActivity;
import com.example.tap2free.feature.faq.FaqFragment;
import com.example.tap2free.feature.splash.SplashActivity;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentCreator;
import components.ComponentInfo;

import configerrors.StreamException;
import configerrors.ThrottledException;

import configfetch.ConfigCache;
import configfetch.ConfigSnapshot;
import configfetch.FetchMetadata;
import configfetch.Fetcher;
import configfetch.StreamConnection;

import containers.ComponentLookup;

import crash.ExceptionRecorder;

import deferred.DeferredHandler;
import deferred.DeferredProvider;

import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.StoreFunction;
import eventstore.StoredEvent;

import functions.NoArgFunction;

import futures.FutureCompleter;
import futures.FutureResolver;
import futures.PendingFuture;

import health.DropReason;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobBase;
import jobs.JobTask;

import json.JsonMapper;

import kotlinrt.UnitValue;

import lang.LambdaBase;
import lang.NullChecks;

import logs.AppLogHolder;

import mvp.MvpView;

import parcels.WorkRequestParcel;

import prefs.PreferenceStore;

import priority.EventPriority;

import remote.RemoteCall;
import remote.ResultCallback;
import remote.WorkerService;
import remote.WorkerServiceProxy;

import reporting.CrashReporter;

import rx.ValueConsumer;

import sync.GuardedAction;

import transport.EventBuilder;
import transport.EventContext;
import transport.TransportEvent;

import upload.Uploader;

import versions.VersionInfo;

import vpn.ServerInfo;
import vpn.VpnState;

import work.CancelListener;
import work.Marshalling;
import work.SameThreadExecutor;

public final class TaskCallback implements FutureResolver, ValueConsumer, ProductDetailsResponseListener, DeferredHandler, GuardedAction, StoreFunction, RemoteCall, ComponentCreator, SuccessContinuation, Continuation {
    /**
     * Selects the branch inside whichever interface method is called; the kind values seen here
     * are 0, 1, 2, 3, 4, 6, 7, 8, 12, 14, 15 and 19, and unmatched values fall to each method's
     * default branch. `target` and `payload` are cast per branch, so pairing a kind with the wrong
     * objects fails with a ClassCastException only when the callback runs.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * On success, writes status -1 and the fetch time in millis. On failure, a ThrottledException
     * records a throttle and any other exception records a failure. A failed task with no
     * exception records nothing. The task is returned unchanged so it can be passed on in a chain.
     */
    private final Object recordFetchResult(Task task) {
        Fetcher fetchHandler = (Fetcher) this.target;
        Date fetchTime = (Date) this.payload;
        // Throws a NullPointerException here if no fetcher was supplied, before any task state is
        // read.
        fetchHandler.getClass();
        if (task.isSuccessful()) {
            FetchMetadata metadata = fetchHandler.metadata;
            // Holds the metadata lock so that both preference values are written as one step for
            // any other code that locks the same object.
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof ThrottledException) {
                    fetchHandler.metadata.recordThrottled();
                } else {
                    fetchHandler.metadata.recordFailure();
                }
            }
        }
        return task;
    }

    @Override
    public Object attach(FutureCompleter completer) {
        switch (this.kind) {
            case 0: {
                JobBase owner = (JobTask) this.target;
                owner.onCompletion(new CompletionHandler(0, completer, owner));
                return this.payload;
            }
            default: {
                // The same AtomicBoolean is handed to both the cancel listener and the task, so
                // the two share one flag. The listener runs on the direct executor, meaning it
                // runs on whichever thread completes the future.
                AtomicBoolean done = new AtomicBoolean(false);
                CancelListener cancelListener = new CancelListener(done, 1);
                SameThreadExecutor directExecutor = SameThreadExecutor.INSTANCE;
                PendingFuture future = completer.future;
                // When the completer has no future, no cancel listener is attached, but the task
                // is still submitted.
                if (future != null) {
                    future.addListener(cancelListener, directExecutor);
                }
                MultiTask runnable = new MultiTask(done, completer, (NoArgFunction) (LambdaBase) this.payload);
                ((Executor) this.target).execute(runnable);
                return UnitValue.INSTANCE;
            }
        }
    }

    @Override
    public void accept(Object value) {
        Object payloadObj = this.payload;
        Object targetObj = this.target;
        switch (this.kind) {
            case 1: {
                AdSettings settings = (AdSettings) value;
                MainPresenter holder = (MainPresenter) targetObj;
                holder.getClass();
                // The store receives the settings for the chosen server only while the VPN is
                // active. The presenter's own copy is updated in either case.
                if (VpnState.isActive()) {
                    holder.store.applyAdSettings((ServerInfo) payloadObj, settings);
                }
                holder.updateAdSettings(settings);
                return;
            }
            case 3: {
                ServerInfo info = (ServerInfo) payloadObj;
                AdSettings settings = (AdSettings) value;
                SplashActivity activity = (SplashActivity) targetObj;
                activity.getClass();
                try {
                    activity.presenter.updateAdSettings(settings);
                    activity.presenter.applyAdSettings(info, settings);
                    // A successful step advances the splash progress by 24 before the bar is
                    // redrawn. If any step throws, a toast is shown, the exception is recorded,
                    // and progress does not advance.
                    activity.progress += 24;
                    activity.updateProgress();
                } catch (Exception e1) {
                    Toast.makeText(activity, 2131951825, Toast.LENGTH_SHORT).show();
                    ExceptionRecorder.getInstance().record(e1);
                }
                return;
            }
            case 7: {
                List faqs = (List) value;
                MainPresenter holder = (MainPresenter) targetObj;
                PreferenceStore store = holder.store;
                store.getClass();
                // Caches the FAQ list with its locale and time. `key_faq_time` is written twice,
                // so the stored value is the second timestamp, taken just before the JSON is
                // saved.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences prefs = store.prefs;
                prefs.edit().putLong("key_faq_time", currentTimeMillis).apply();
                prefs.edit().putString("key_faq_locale", (String) payloadObj).apply();
                String json = new JsonMapper().toJson(faqs);
                long currentTimeMillis1 = System.currentTimeMillis();
                prefs.edit().putLong("key_faq_time", currentTimeMillis1).apply();
                prefs.edit().putString("key_faq", json).apply();
                FaqFragment fragment = (FaqFragment) ((MvpView) holder.view);
                fragment.getClass();
                // An empty list only moves focus to the empty view. The adapter below is still
                // cleared, so old questions never stay on screen.
                if (faqs.isEmpty()) {
                    View view = fragment.emptyView;
                    if (view != null) {
                        view.requestFocus();
                    }
                }
                FaqAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // Replaces the adapter's backing list in place and then refreshes. A null
                    // adapter, for example before the view exists, leaves the cache written and
                    // skips the UI.
                    ArrayList questions = adapter.items;
                    questions.clear();
                    questions.addAll(faqs);
                    adapter.refresh();
                }
                return;
            }
            case 19: {
                AdSettings settings = (AdSettings) value;
                CountryActivity activity = (CountryActivity) targetObj;
                activity.presenter.updateAdSettings(settings);
                activity.presenter.applyAdSettings((ServerInfo) payloadObj, settings);
                return;
            }
            // Here the value is a name string. The server is stored on the presenter and saved to
            // the repository before `onConnect` is called with that name.
            default: {
                String name = (String) value;
                DashboardPresenter presenter = (DashboardPresenter) targetObj;
                Server server = (Server) payloadObj;
                presenter.selectedServer = server;
                presenter.repository.saveServer(server);
                presenter.onConnect(name);
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStore helper = (EventStore) this.target;
        StoreConfig config = helper.config;
        EventContext query = (EventContext) this.payload;
        ArrayList events = helper.loadEvents(database, query, config.loadBatchSize);
        for (EventPriority source : EventPriority.values()) {
            if (source != query.priority) {
                int size = events.size();
                int remaining = helper.config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(helper.loadEvents(database, query.withPriority(source), remaining));
            }
        }
        HashMap metadataByEvent = new HashMap();
        // Builds a filter such as `event_id IN (3,7,9)` for events with ids 3, 7 and 9. A comma is
        // placed only between ids, never after the last one.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder selection1 = selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection1.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // The key is a boxed Long, the same type produced by boxing `event.id` in the
                // lookup below, so both lookups match.
                Set metadata = (Set) metadataByEvent.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet();
                    metadataByEvent.put(eventId, metadata);
                }
                metadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Events without metadata are left as they are. The others are rebuilt with their metadata
        // added and replaced through the iterator, so list order and length stay the same.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!metadataByEvent.containsKey(event.id)) {
                continue;
            }
            EventBuilder eventBuilder = event.event.toBuilder();
            long id = event.id;
            for (MetadataEntry pair : (Set<MetadataEntry>) metadataByEvent.get(id)) {
                eventBuilder.addMetadata(pair.name, pair.value);
            }
            TransportEvent built = eventBuilder.build();
            iterator.set(new StoredEvent(id, event.context, built));
        }
        return events;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 8: {
                EventStore helper = (EventStore) ((Uploader) this.target).eventStore;
                helper.getClass();
                Iterable ids = (Iterable) this.payload;
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                    helper.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                Uploader owner = (Uploader) this.target;
                owner.getClass();
                // Each entry maps a key to an Integer count, which is widened to long. Each key is
                // recorded with the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    long reason = ((Integer) entry.getValue()).intValue();
                    DropReason failure = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventStore) owner.healthStore).recordDrop(reason, failure, key);
                }
                return null;
            }
        }
    }

    @Override
    public void onAvailable(DeferredProvider listener) {
        ((DeferredHandler) this.target).onAvailable(listener);
        ((DeferredHandler) this.payload).onAvailable(listener);
    }

    @Override
    public void dispatch(IInterface binderInterface, ResultCallback callback) throws RemoteException {
        WorkerService service = (WorkerService) binderInterface;
        WorkerParameters workerParams = ((RemoteListenableDelegatingWorker) this.payload).workerParameters;
        String workerName = (String) this.target;
        WorkRequestParcel remoteWorkRequest = new WorkRequestParcel(workerName, workerParams);
        byte[] bytes = Marshalling.marshall(remoteWorkRequest);
        NullChecks.checkNotNullValue(bytes, "marshall(remoteWorkRequest)");
        WorkerServiceProxy proxy = (WorkerServiceProxy) service;
        proxy.getClass();
        Parcel parcel = Parcel.obtain();
        try {
            // The write order is interface token, request bytes, then callback binder. The
            // receiving side reads in this order, so changing it would break unmarshalling.
            parcel.writeInterfaceToken(WorkerService.DESCRIPTOR);
            parcel.writeByteArray(bytes);
            parcel.writeStrongInterface(callback);
            proxy.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public Object create(ComponentLookup container) {
        switch (this.kind) {
            case 12: {
                Context context = (Context) container.get(Context.class);
                String value;
                switch (((SwitchFunction) this.payload).kind) {
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // The target SDK as text, or an empty string when no ApplicationInfo is
                        // available.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 14: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // `minSdkVersion` is only read on API 24 and above; below that, and
                        // without ApplicationInfo, the value is empty.
                        value = applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 15: {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        // The first matching feature wins, in this order: tv, watch, auto, then
                        // embedded (checked only on API 26 and above). A device with none of these
                        // gives an empty string.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" :
                                context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" :
                                        context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" :
                                                (sdkVersion >= 26 && context.getPackageManager().hasSystemFeature(
                                                        "android.hardware.type.embedded")) ? "embedded" : "";
                        break;
                    }
                    default: {
                        // The installer package name, passed through `safeValue`, or an empty
                        // string when the platform reports no installer.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
                        break;
                    }
                }
                return new VersionInfo((String) this.target, value);
            }
            default: {
                String tag = (String) this.target;
                ComponentInfo info = (ComponentInfo) this.payload;
                try {
                    // `endSection` runs in `finally`, so every begin is paired with an end even
                    // when the creator throws.
                    Trace.beginSection(tag);
                    return info.creator.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult result1) {
        Object payloadObj = this.payload;
        Object targetObj = this.target;
        switch (this.kind) {
            case 2: {
                SubscriptionFragment fragment = (SubscriptionFragment) targetObj;
                fragment.getClass();
                // A non-zero response code is reported with its debug message, but the product
                // list is still processed.
                if (result.getResponseCode() != 0) {
                    Object[] args = {result.getDebugMessage()};
                    AppLogHolder.instance.getClass();
                    CrashReporter.report(args);
                }
                for (ProductDetails details : result1.getProductDetailsList()) {
                    // Stops the whole loop as soon as the fragment's price view is null. No
                    // further phases are posted and `productDetails` is not updated.
                    if (fragment.priceText == null) {
                        break;
                    }
                    String productId = details.getProductId();
                    if (!((String) payloadObj).equals(productId) || details.getSubscriptionOfferDetails() == null) {
                        continue;
                    }
                    Iterator<ProductDetails.SubscriptionOfferDetails> iterator = details.getSubscriptionOfferDetails().iterator();
                    while (iterator.hasNext()) {
                        for (ProductDetails.PricingPhase phase : iterator.next().getPricingPhases().getPricingPhaseList()) {
                            // Posts one runnable per pricing phase of every offer to the main
                            // looper, so the fragment is updated on the main thread. Several
                            // offers or phases mean several posts, applied in order.
                            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(1, fragment, phase));
                        }
                    }
                    // Remembers the matched product after its phases are posted. If the list held
                    // the id more than once, the last match is kept.
                    fragment.productDetails = details;
                }
                return;
            }
            case 4: {
                List<ProductDetails> productDetailsList = result1.getProductDetailsList();
                // This kind's `target` is a BillingResult, and its code, not the `result`
                // argument, decides whether the list is read.
                if (((BillingResult) targetObj).getResponseCode() == 0) {
                    for (ProductDetails details : productDetailsList) {
                        if (details.getSubscriptionOfferDetails() == null) {
                            continue;
                        }
                        String productId = details.getProductId();
                        for (ProductDetails.SubscriptionOfferDetails details1 : details.getSubscriptionOfferDetails()) {
                            List<ProductDetails.PricingPhase> pricingPhaseList = details1.getPricingPhases().getPricingPhaseList();
                            if (pricingPhaseList.isEmpty()) {
                                continue;
                            }
                            for (ProductDetails.PricingPhase phase : pricingPhaseList) {
                                if (TextUtils.isEmpty(phase.getFormattedPrice()) || !((String) payloadObj).equals(productId)) {
                                    continue;
                                }
                                String value = App.formattedPrice;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Works like kind 2, but for the banner screen: `footerText` guards the loop and
                // runnable kind 25 applies each phase.
                BannerActivity activity = (BannerActivity) targetObj;
                activity.getClass();
                if (result.getResponseCode() != 0) {
                    Object[] args = {result.getDebugMessage()};
                    AppLogHolder.instance.getClass();
                    CrashReporter.report(args);
                }
                for (ProductDetails details : result1.getProductDetailsList()) {
                    if (activity.footerText == null) {
                        break;
                    }
                    String productId = details.getProductId();
                    if (!((String) payloadObj).equals(productId) || details.getSubscriptionOfferDetails() == null) {
                        continue;
                    }
                    Iterator<ProductDetails.SubscriptionOfferDetails> iterator = details.getSubscriptionOfferDetails().iterator();
                    while (iterator.hasNext()) {
                        for (ProductDetails.PricingPhase phase : iterator.next().getPricingPhases().getPricingPhaseList()) {
                            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(25, activity, phase));
                        }
                    }
                    activity.productDetails = details;
                }
                return;
            }
        }
    }

    @Override
    public Task then(Object ignored) {
        ConfigCache owner = (ConfigCache) this.target;
        ConfigSnapshot value = (ConfigSnapshot) this.payload;
        Void nothing = (Void) ignored;
        synchronized (owner) {
            owner.cachedTask = Tasks.forResult(value);
        }
        return Tasks.forResult(value);
    }

    /**
     * Fixes kind 6, which `attach` handles in its default branch by running `callback` on
     * `executor`.
     */
    public TaskCallback(Executor executor, NoArgFunction callback) {
        this.kind = 6;
        this.target = executor;
        this.payload = (LambdaBase) callback;
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 14: {
                HashMap params = (HashMap) this.payload;
                return ((Fetcher) this.target).fetch(task, 0L, params);
            }
            case 15: {
                recordFetchResult(task);
                return task;
            }
            default: {
                Task call = (Task) this.payload;
                StreamConnection connection = (StreamConnection) this.target;
                Clock clock = connection.clock;
                InputStream stream = null;
                InputStream stream1 = null;
                Integer integer = null;
                try {
                    // Turns a failed connection task into an IOException, so it is handled by the
                    // same catch and retry logic as I/O errors.
                    if (!call.isSuccessful()) {
                        throw new IOException(call.getException());
                    }
                    connection.httpConnection = (HttpURLConnection) call.getResult();
                    stream = connection.httpConnection.getInputStream();
                    stream1 = connection.httpConnection.getErrorStream();
                    integer = connection.httpConnection.getResponseCode();
                    // On HTTP 200, the retry count is reset to 8 and the backoff is cleared before
                    // listening. `listen` runs while the streams are open; they are only closed in
                    // `finally` after it returns.
                    if (integer == 200) {
                        synchronized (connection) {
                            connection.retries = 8;
                        }
                        connection.metadata.setBackoff(0, FetchMetadata.ZERO_TIME);
                        connection.handler = connection.createHandler(connection.httpConnection);
                        connection.handler.listen();
                    }
                } catch (IOException e1) {
                    // A connection closed on purpose is handed to `handleClosed` instead of being
                    // logged as a retryable failure.
                    if (connection.closed) {
                        connection.handleClosed();
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e1);
                    }
                } finally {
                    connection.closeStreams(stream, stream1);
                    connection.setInProgress(false);

                    // If the connection is closed for a retryable error, we will try and reconnect.
                    boolean shouldRetry = !connection.closed && (integer == null || StreamConnection.isRetryable(integer));

                    if (shouldRetry) {
                        Date currentTime = new Date(clock.currentTimeMillis());
                        connection.retryAfter(currentTime);
                    }
                    // Only a non-retryable status other than 200 is reported as an error; for 403,
                    // the server's error stream replaces the generic message. In every other case,
                    // including a retry or a finished 200 attempt, `scheduleRetry` is called.
                    if (!shouldRetry && integer != null && integer.intValue() != 200) {
                        String errorDescription = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", integer);
                        if (integer.intValue() == 403) {
                            errorDescription = StreamConnection.readError(connection.httpConnection.getErrorStream());
                        }
                        connection.reportError(new StreamException(integer.intValue(), errorDescription, 0));
                    } else {
                        connection.scheduleRetry();
                    }
                }
                // Cleared after each attempt so that the next attempt starts without the old
                // connection or handler. The returned task always completes with null.
                connection.httpConnection = null;
                connection.handler = null;
                return Tasks.forResult(null);
            }
        }
    }
}
