package app.ui;

import I0.D_2;
import I0.K;
import I0.s_2;
import I0.v_2;
import I0.z_2;

import I3.q_2;

import R3.u0_2;

import a2.r_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import app.ui.billing.ServerFragment;

import com.android.billingclient.api.ProductDetails;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.filter.FilterAdapter;
import com.example.tap2free.feature.filter.FilterFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.util.BiConsumer;

import d.H_2;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import p.i1_2;

import p0.m0_2;
import p0.q0_2;

// Runs one of several small tasks, chosen by switchingField, on its two arguments.
public final class SwitchRunnable implements Runnable {
    /**
     * switchingField picks the case in run(). target and argument are cast to the types that case
     * expects, so a mismatched pair throws ClassCastException only when run() executes.
     */
    public final int switchingField;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.switchingField = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * This constructor always selects case 22. The controller parameter is not stored.
     */
    public SwitchRunnable(m0_2 controller, View view, Rect rect) {
        this.switchingField = 22;
        this.target = view;
        this.argument = rect;
    }

    @Override
    public final void run() {
        switch (this.switchingField) {
            case 0:
                // FilterFragment posts this case as its debounced search task. It rebuilds
                // visibleApps from allApps for the typed text. Empty text restores the full list,
                // sorted so apps already in the filter come first.
                FilterAdapter appsAdapter = ((FilterFragment) ((SearchTextWatcher) this.target).fragment).appsAdapter;
                String valueOf = String.valueOf((CharSequence) this.argument);
                ArrayList arrayList = appsAdapter.visibleApps;
                arrayList.clear();
                ArrayList arrayList2 = appsAdapter.allApps;
                if (valueOf.isEmpty()) {
                    arrayList.clear();
                    arrayList.addAll(arrayList2);
                    Collections.sort(appsAdapter.visibleApps, new AppComparator(0, appsAdapter));
                    appsAdapter.d();
                } else {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ApplicationInfo applicationInfo = (ApplicationInfo) it.next();
                        Context adapterContext;
                        // The label falls back to "" when the info, the context or the package
                        // manager is null. An empty label is then replaced by the package name, so
                        // the app can still be matched.
                        String string = (applicationInfo == null || (adapterContext = appsAdapter.context) == null || adapterContext.getPackageManager() == null) ? "" : String.valueOf(applicationInfo.loadLabel(adapterContext.getPackageManager()));
                        if (string.isEmpty()) {
                            string = applicationInfo.packageName;
                        }
                        // The match is a case-insensitive substring test. toLowerCase() with no
                        // argument uses the default locale.
                        if (string.toLowerCase().contains(valueOf.toLowerCase())) {
                            arrayList.add(applicationInfo);
                        }
                    }
                    // Matches are not re-sorted here, so they keep the order of allApps.
                    appsAdapter.d();
                }
                break;
            case 1:
                ServerFragment serverFragment = (ServerFragment) this.target;
                TextView textView = serverFragment.priceText;
                // The price is only shown while priceText is non-null.
                if (textView != null) {
                    textView.setText(serverFragment.getString(2131952193, ((ProductDetails.PricingPhase) this.argument).getFormattedPrice()));
                }
                break;
            case 2:
                v_2 client = (v_2) this.target;
                String[] tables = (String[]) this.argument;
                F5.i_2.e(client, "this$0");
                F5.i_2.e(tables, "$tables");
                I0.q_2 tracker = client.b;
                // Observers receive a copy of the table array, not the caller's array.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                F5.i_2.e(tablesCopy, "tables");
                // The observer map is walked while holding its own lock. Observers of type s_2 are
                // skipped.
                synchronized (tracker.j) {
                    r.b_2 entries = (r.b_2) tracker.j.iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        F5.i_2.d(entry, "(observer, wrapper)");
                        I0.o_2 observer = (I0.o_2) entry.getKey();
                        I0.p_2 wrapper = (I0.p_2) entry.getValue();
                        observer.getClass();
                        if (!(observer instanceof s_2)) {
                            wrapper.b(tablesCopy);
                        }
                    }
                }
                break;
            case 3:
                Runnable command = (Runnable) this.target;
                F5.i_2.e(command, "$command");
                K executor = (K) this.argument;
                F5.i_2.e(executor, "this$0");
                // finally calls d() even when the command throws. The exception still propagates
                // afterwards.
                try {
                    command.run();
                } finally {
                    executor.d();
                }
                break;
            case 4:
                q_2 optionalProvider = (q_2) this.target;
                h4.b_2 delegate = (h4.b_2) this.argument;
                // provide() may succeed only once. b must still hold the q_2.d marker. The handler
                // is taken and cleared under the lock, then called outside it.
                if (optionalProvider.b != q_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                h4.a_2 handler;
                synchronized (optionalProvider) {
                    handler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = delegate;
                }
                handler.c(delegate);
                break;
            case 5:
                I3.p_2 lazySet = (I3.p_2) this.target;
                h4.b_2 provider = (h4.b_2) this.argument;
                // While b is null, providers are queued in a. Once b exists, each new provider is
                // resolved at once with get() and its value is added to b.
                synchronized (lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                break;
            case 6:
                J3.a_2 threadSettings = (J3.a_2) this.target;
                // The priority and an optional StrictMode policy are applied to the current thread
                // before the wrapped runnable runs.
                android.os.Process.setThreadPriority(threadSettings.q);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.r;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                break;
            case 7:
                Callable callable = (Callable) this.target;
                y.g_2 future = (J3.i_2) ((g1.f_2) this.argument).p;
                try {
                    // A result or any Exception from the callable completes the future. Errors are
                    // not caught.
                    future.i(callable.call());
                } catch (Exception e2) {
                    future.j(e2);
                }
                break;
            case 8:
                ((L.b_2) this.target).k((Typeface) this.argument);
                break;
            case 9:
                Boolean bool = Boolean.FALSE;
                ((O3.n_2) this.target).c((String) this.argument, bool);
                break;
            case 10:
                i1_2 holder = (i1_2) this.target;
                ((Q3.h_2) holder.a).i((String) holder.c, (List) this.argument);
                break;
            case 11:
                ((S4.e_2) this.target).k((Context) this.argument, 5);
                break;
            case 12:
                OpenVPNService openVPNService = (OpenVPNService) this.target;
                // The previous toast is cancelled so messages replace each other. The prefix is
                // the profile's p field, or "OpenVPN" when there is no profile. Duration 0 is
                // Toast.LENGTH_SHORT.
                Toast toast = openVPNService.K;
                if (toast != null) {
                    toast.cancel();
                }
                S4.e_2 profile = openVPNService.w;
                String name = profile != null ? profile.p : "OpenVPN";
                Locale.getDefault();
                String message = name + " - " + ((String) this.argument);
                openVPNService.K = Toast.makeText(openVPNService.getBaseContext(), message, 0);
                openVPNService.K.show();
                break;
            case 13:
                V3.c_2 sender = (V3.c_2) this.target;
                sender.getClass();
                // Failures are swallowed, so countDown() always runs and a waiting thread is
                // released.
                try {
                    Q1.m_2 transport = sender.h;
                    X1.c_2 priority = X1.c_2.HIGHEST;
                    a2.j j1 = ((a2.j) transport.o).b(priority);
                    r_2.a().d.a(j1, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.argument).countDown();
                break;
            case 14:
                Y0.d_2 processor = (Y0.d_2) this.target;
                g1.i_2 workId = (g1.i_2) this.argument;
                // Under processor.k, every listener is told the work id with false.
                synchronized (processor.k) {
                    for (Y0.b_2 listener : (ArrayList<Y0.b_2>) processor.j) {
                        listener.c(workId, false);
                    }
                }
                break;
            case 15:
                ((Z0.d_2) this.target).b.F((Y0.i_2) this.argument, 3);
                break;
            case 16:
                d.m_2._access$addObserverForBackInvoker((d.m_2) this.target, (H_2) this.argument);
                break;
            case 17:
                Iterator listeners = ((List) this.target).iterator();
                while (listeners.hasNext()) {
                    ((d1.b_2) listeners.next()).a(((e1.f_2) this.argument).e);
                }
                break;
            case 18:
                int initMarker = JobInfoSchedulerService.o;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                break;
            case 19:
                WorkDatabase workDatabase = (WorkDatabase) this.target;
                g1.q_2 workSpecDao = workDatabase.w();
                workSpecDao.getClass();
                // Work in states 2, 3 and 5 is excluded. The cursor and the query are released in
                // finally even if reading fails.
                D_2 query = D_2.c(0, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)");
                z_2 database = workSpecDao.a_3;
                database.b();
                Cursor cursor = u0_2.y(database, query, false);
                ArrayList ids;
                try {
                    ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // Every collected id is cancelled. Then the current time is stored under
                // "last_cancel_all_time_ms".
                Y0.q_2 workManager = (Y0.q_2) this.argument;
                Iterator it2 = ids.iterator();
                while (it2.hasNext()) {
                    h1.i_2.b(workManager, (String) it2.next());
                }
                workManager.f.d.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                g1.c_2 preference = new g1.c_2("last_cancel_all_time_ms", currentTimeMillis);
                workDatabase.r().k(preference);
                break;
            case 20:
                String str7 = ((UUID) this.argument).toString();
                F5.i_2.d(str7, "id.toString()");
                h1.i_2.b((Y0.q_2) this.target, str7);
                break;
            case 21:
                Runnable runnable2 = (Runnable) this.argument;
                K k2 = (K) this.target;
                k2.getClass();
                try {
                    runnable2.run();
                } finally {
                    k2.d();
                }
                break;
            case 22:
                m0_2.j((View) this.target, (Rect) this.argument);
                break;
            case 23:
                p0.o_2 controller = (p0.o_2) this.target;
                F5.i_2.e(controller, "this$0");
                ViewGroup viewGroup = (ViewGroup) this.argument;
                F5.i_2.e(viewGroup, "$container");
                for (p0.p_2 effect : (ArrayList<p0.p_2>) controller.c) {
                    q0_2 operation = (q0_2) effect.a;
                    View view = operation.c.getView();
                    // Effects whose fragment has no view are skipped.
                    if (view != null) {
                        o.D_2.a(operation.a, view, viewGroup);
                    }
                }
                break;
            case 24:
                p4.d_2 configContainer = (p4.d_2) this.argument;
                ((BiConsumer) this.target).accept("reserve_urls", configContainer);
                break;
            default:
                // Any value outside 0–24 ends up here. target must be a BannerActivity, and its
                // footerText must already be set.
                BannerActivity bannerActivity = (BannerActivity) this.target;
                bannerActivity.footerText.setText(bannerActivity.getString(2131952193, ((ProductDetails.PricingPhase) this.argument).getFormattedPrice()));
                break;
        }
    }
}
