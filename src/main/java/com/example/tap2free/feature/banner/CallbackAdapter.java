/*
 * Implements several callback interfaces in one class. Each callback method casts target to the
 * one type it expects, so an instance must be built with a target that matches the callback it
 * will serve, or the cast throws ClassCastException. Only d() and then() branch on kind; the other
 * methods ignore it.
 */
package com.example.tap2free.feature.banner;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import b4.s_2;

import callbacks.SkuDetailsCallback;

import com.android.billingclient.api.SkuDetails;
import com.example.tap2free.data.pojo.Server;
import com.github.shadowsocks.VpnRequestActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import h4.m_2;
import h4.o_2;

import i4.d_2;

import settings.SettingsPresenterImpl;
import settings.SettingsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k8.e_2;

import l9.b_2;

import n7.e0_2;

import net.tap2free.R;

import org.json.JSONArray;
import org.json.JSONException;

import u2.f;

// Shared callback; the target object and, where several cases exist, the kind select the behaviour
public final class CallbackAdapter implements b_2, f, androidx.activity.result.b_2,
j4.b_2.a_2, d8.a_2.a_3, Continuation {

    /**
     * Read only by d() and then(); the other callbacks behave the same whatever it holds.
     */
    public final int kind;

    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The debug message appears only when the FirebaseCrashlytics tag is loggable at DEBUG; the
     * component from handler.get() is stored on the target in either case.
     */
    @Override
    public void e(d8.b_2 handler) {
        k7.c_2 _this = (k7.c_2) target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);

        k7.a_2 nativeComponent = (k7.a_2) handler.get();
        _this.b.set(nativeComponent);
    }

    /**
     * The target's server list is always replaced. The first server's name is pushed to the view
     * only when no server is selected yet, the list is non-empty and a view is attached, so an
     * empty list updates the data but not the screen.
     */
    @Override
    public void accept(Object value) {
        SettingsPresenterImpl _this = (SettingsPresenterImpl) target;
        _this.servers = (List<Server>) value;
        if (_this.selectedServer == null) {
            List<Server> servers = (List<Server>) value;
            if (!servers.isEmpty() && _this.isViewAttached()) {
                ((SettingsView) _this.view).setServerName(servers.get(0));
            }
        }
    }

    @Override
    public void b(com.android.billingclient.api.c_2 billingResult, ArrayList skuDetailsList) {

        SkuDetailsCallback _this = (SkuDetailsCallback) target;

        int responseCode = billingResult.a;

        // A response code other than 0, or a null list, returns at once and leaves the activity
        // untouched.
        if (responseCode != 0 || skuDetailsList == null) {
            return;
        }

        for (SkuDetails item : (ArrayList<SkuDetails>) skuDetailsList) {
            String skuId = item.b.optString("productId");
            String price = item.b.optString("price");

            // Each item overwrites oneMonthSkuDetails. With items A then B, where only B has the
            // one-month id, it ends as B and the text shows B's price.
            _this.activity.oneMonthSkuDetails = item;

            // When the price view is null, the loop stops after storing the current item, so no
            // price text is set.
            if (_this.activity.tvOneMonthPrice == null) {
                return;
            }

            // Items with an empty price or a different productId are skipped, and the text keeps
            // its earlier value.
            if (TextUtils.isEmpty(price) || !_this.activity.oneMonthSkuId.equals(skuId)) {
                continue;
            }

            _this.activity.tvOneMonthPrice.setText(price);
        }
    }

    /**
     * Kind 3 returns the target's a() result. Kind 4 and every other kind return null after acting
     * on the target.
     */
    @Override public Object d() {

        switch (kind) {
            case 3:
                return ((d_2) target).a();
            case 4:
                ((m_2) target).i.f();
                return null;
            default:
                o_2 _this = (o_2) target;

                // Calls c.b once for each element returned by b.y(), always passing 1 as the
                // second argument.
                for (s_2 uri : _this.b.y())
                    _this.c.b(uri, 1);

                return null;
        }
    }

    @Override
    public void c(Object result) {
        VpnRequestActivity _this = (VpnRequestActivity) target;
        Boolean it = (Boolean) result;

        // A true result shows the permission-denied toast; the activity finishes whether the
        // result is true or false.
        if (it) {
            Toast.makeText(_this, R.string.vpn_permission_denied, Toast.LENGTH_LONG).show();
        }
        _this.finish();
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // On success the report id is logged and its file deleted. The method returns true
            // even when the delete fails, which is only logged.
            case 7:
                if (task.isSuccessful()) {
                    e0_2 report = (e0_2) task.getResult();

                    m6.d_2 logger = m6.d_2.n;
                    String reportId = report.c();

                    StringBuilder info = new StringBuilder();
                    info.append("Crashlytics report successfully enqueued to DataTransport: ");
                    info.append(reportId);

                    logger.q(info.toString());
                    File reportFile = report.b();
                    boolean deleted = reportFile.delete();
                    if (deleted) {
                        StringBuilder path = new StringBuilder();
                        path.append("Deleted report file: ");
                        path.append(reportFile.getPath());
                        logger.q(path.toString());
                        return true;
                    }

                    StringBuilder path2 = new StringBuilder();
                    path2.append("Crashlytics could not delete report file: ");
                    path2.append(reportFile.getPath());
                    logger.R(path2.toString(), null);
                    return true;
                }

                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());

                return false;
            case 8:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                // The trySet calls do nothing if the source is already complete. A task that fails
                // without an exception leaves the source unset.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                }

                return null;
            default:
                e_2 _this2 = (e_2) target;

                if (task.isSuccessful()) {
                    l8.d_2 cache = _this2.c;

                    // The stored task is replaced while holding the cache's monitor, matching
                    // other code that synchronizes on the same object.
                    synchronized (cache) {
                        cache.c = Tasks.forResult(null);
                    }
                    cache.b.a();

                    // A null result is logged as an error but still returns true. A failed task
                    // returns false without touching the cache.
                    if (task.getResult() != null) {
                        JSONArray jae = ((l8.e_2) task.getResult()).d;
                        b7.c_2 analyticsConnector = _this2.a;
                        if (analyticsConnector != null) {
                            // Parse or update failures are logged and not rethrown, so the
                            // activation still counts as successful.
                            try {
                                analyticsConnector.c(e_2.b(jae));
                            } catch (JSONException e1) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e1);
                            } catch (b7.a_2 e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return true;
                } else return false;

        }
    }
}
