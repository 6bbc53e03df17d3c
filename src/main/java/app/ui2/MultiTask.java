/*
 * Runnable that bundles unrelated deferred jobs: kind picks the branch in run(), and target, arg1
 * and arg2 are cast to what that branch expects. A mismatched combination therefore only fails,
 * with ClassCastException, when run() executes. The branches show an ad from NavigationActivity
 * and deliver a call result or failure to a callback. Others persist a non-fatal Crashlytics
 * event, complete a completer unless a flag is set, finish work in a processor, load the
 * EmojiCompat font, end a view transition, and add and start a VPN profile.
 */
package app.ui2;

import H0.z_2;

import N6.Q_2;

import O3.s_2;
import O3.u_2;

import R3.u0_2;

import T4.A_2;

import X0.I_2;
import X0.w_2;

import Y0.G_2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.tap2free.App;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.navigation.NavigationActivity;

import de.blinkt.openvpn.api.APIVpnProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.n_2;

import p0.B_2;
import p0.f0_2;
import p0.k0_2;
import p0.o_2;
import p0.q0_2;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * General constructor; nothing here checks that the objects match the branch chosen by kind.
     */
    public MultiTask(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    private final void loadEmojiFont() {
        final A_2 loader = (A_2) this.target;
        final I_2 callback = (I_2) this.arg1;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg2;
        loader.getClass();
        try {
            // A null result is thrown as a RuntimeException that the catch below turns into
            // callback.A(th), so the failure reaches the caller through the callback.
            z_2 fontConfig = u0_2.j((Context) loader.p);
            if (fontConfig == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            n_2 metadataLoader = (n_2) (k0.g_2) fontConfig.b;
            // The executor is assigned under the loader's r lock, before b() receives the new
            // k0.j.
            synchronized (metadataLoader.r) {
                metadataLoader.t = threadPoolExecutor;
            }
            ((k0.g_2) fontConfig.b).b(new k0.j(callback, threadPoolExecutor));
        } catch (Throwable th) {
            callback.A(th);
            // On any failure the executor passed in is shut down, so the caller can't reuse it
            // afterwards.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NavigationActivity navigationActivity = (NavigationActivity) this.target;
                navigationActivity.m();
                // The AdCallback is installed before show() so the outcome of this showing reaches
                // it.
                App.u.setFullScreenContentCallback((AdCallback) this.arg1);
                App.u.show(navigationActivity, (A1.c_2) this.arg2);
                return;
            case 1:
                N6.n_2 call = (N6.n_2) ((g1.k_2) this.target).q;
                boolean canceled = call.p.f();
                N6.h_2 callback = (N6.h_2) this.arg1;
                // The flag from call.p.f() decides the outcome: true reports
                // IOException("Canceled") through e(), false passes the result in arg2 to k();
                // exactly one of the two is called.
                if (canceled) {
                    callback.e(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.k(call, (Q_2) this.arg2);
                    return;
                }
            case 2:
                ((N6.h_2) this.arg1).e((N6.n_2) ((g1.k_2) this.target).q, (Throwable) this.arg2);
                return;
            case 3:
                O3.n_2 controller = ((s_2) this.target).g;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                u_2 crashHandler = controller.n;
                // Nothing is written when a u_2 exists with its e flag set; when there is no u_2,
                // the event goes ahead.
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Integer division truncates, so 12,345 ms becomes 12 s.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.e();
                    // Without an open session the event is dropped after a warning.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        Q3.c_2 event = new Q3.c_2(sessionId, timestampSeconds, (Map) this.arg2);
                        U3.c_2 reportingCoordinator = controller.m;
                        reportingCoordinator.getClass();
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // Persisted with type "error", the current thread and arg1 as the
                        // throwable.
                        reportingCoordinator.h((Throwable) this.arg1, thread, "error", event, false);
                    }
                }
                return;
            case 4:
                y.h_2 completer = (y.h_2) this.arg1;
                E5.a_2 task = (E5.a_2) this.arg2;
                // When the flag is already true the completer is left untouched; otherwise it gets
                // the task's result or the exception the task threw.
                if (((AtomicBoolean) this.target).get()) {
                    return;
                }
                try {
                    completer.a(task.a());
                    return;
                } catch (Throwable th) {
                    completer.b(th);
                    return;
                }
            case 5:
                y.h_2 completer2 = (y.h_2) this.arg1;
                F5.j task2 = (F5.j) this.arg2;
                // Same as kind 4, with the task stored as F5.j by the dedicated constructor and
                // cast back here.
                if (((AtomicBoolean) this.target).get()) {
                    return;
                }
                try {
                    completer2.a(((E5.a_2) task2).a());
                    return;
                } catch (Throwable th2) {
                    completer2.b(th2);
                    return;
                }
            case 6:
                Y0.d_2 processor = (Y0.d_2) this.target;
                y.k_2 listener = (y.k_2) this.arg1;
                G_2 workerWrapper = (G_2) this.arg2;
                processor.getClass();
                // Stays true if the future is interrupted or fails, so a missing answer is
                // reported as reschedule = true.
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) listener.p.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                    // an unavailable result keeps the default of rescheduling
                }
                synchronized (processor.k) {
                    g1.i_2 workId = A6.b_2.r(workerWrapper.a_3);
                    String workSpecId = workId.a;
                    // The entry is removed only while it still maps to this wrapper, so a newer
                    // wrapper under the same id is kept.
                    if (processor.d(workSpecId) == workerWrapper) {
                        processor.b(workSpecId);
                    }
                    w_2.e().a(Y0.d_2.l, Y0.d_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Each execution listener is told the outcome while the lock is still held.
                    for (Y0.b_2 executionListener : (ArrayList<Y0.b_2>) processor.j) {
                        executionListener.c(workId, reschedule);
                    }
                }
                return;
            case 7:
                ((Y0.d_2) ((g1.b_2) this.target).p).i((Y0.i_2) this.arg1, (g1.s_2) this.arg2);
                return;
            case 8:
                loadEmojiFont();
                return;
            case 9:
                ViewGroup container = (ViewGroup) this.target;
                F5.i_2.e(container, "$container");
                p0.f_2 effect = (p0.f_2) this.arg2;
                F5.i_2.e(effect, "this$0");
                View view = (View) this.arg1;
                // The transition is ended before c(effect) runs on the effect's owner.
                container.endViewTransition(view);
                ((q0_2) effect.c.a).c(effect);
                return;
            case 10:
                F5.i_2.e((o_2) this.arg2, "this$0");
                B_2 in = ((q0_2) this.target).c;
                B_2 out = ((q0_2) this.arg1).c;
                k0_2 transition = f0_2.a;
                F5.i_2.e(in, "inFragment");
                F5.i_2.e(out, "outFragment");
                return;
            // Adds the profile, starts it, then stores its UUID in profileUuid. A RemoteException is
            // rethrown unchecked.
            default:
                String profileName = (String) this.arg1;
                String profileConfig = (String) this.arg2;
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                dashboardFragment.getClass();
                try {
                    APIVpnProfile profile = dashboardFragment.vpnService.addNewVPNProfile(profileName, false, profileConfig);
                    dashboardFragment.vpnService.startProfile(profile.mUUID);
                    dashboardFragment.profileUuid = profile.mUUID;
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Builds a kind 5 task. The task is cast to F5.j when stored and back to E5.a_2 in run(), so
     * it must be both types.
     */
    public MultiTask(AtomicBoolean atomicBoolean, y.h_2 completer, E5.a_2 task) {
        this.kind = 5;
        this.target = atomicBoolean;
        this.arg1 = completer;
        this.arg2 = (F5.j) task;
    }
}
