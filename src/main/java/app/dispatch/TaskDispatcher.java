/*
 * One class implements many callback interfaces and picks its behaviour in each by the selector
 * fixed at construction, so each instance acts as a different callback depending on that number.
 * accept classifies and reports errors. apply turns work records into statuses, reads transport
 * contexts from SQLite, unwraps a config, filters servers or counts a list. create builds
 * components from a dependency container, onApplyInsets copies system insets into view margins,
 * and test filters servers or non-zero counts. apply case 17 builds a second instance with
 * selector 21 and uses its test as the filter, so those two cases must change together.
 */
package app.dispatch;

import callbacks.FailureCallback;

import checks.NullChecks;

import collections.CollectionUtils;

import containers.DependencyContainer;

import continuations.ResultMapper;

import crash.ErrorRecorder;

import errors.WrappedErrorException;

import factories.ComponentCreator;

import functions.ItemConsumer;
import functions.ItemFilter;
import functions.ItemMapper;

import graphics.InsetValues;

import logging.AppLogHolder;

import mappers.ValueFunction;

import operators.FilterStream;
import operators.ItemStream;
import operators.ListCollector;

import platform.VersionInfo;
import platform.VersionPublisher;
import platform.VersionRegistry;

import priorities.PriorityCodec;

import records.ContextBuilder;
import records.WorkInfoRecord;
import records.WorkSpecRecord;

import reporting.CrashReporter;

import scheduling.ScheduleMath;

import sources.StreamSources;

import storage.DatabaseFunction;

import transport.ContextFactory;

import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

import work.PeriodInfo;
import work.WorkConstraints;
import work.WorkData;
import work.WorkState;
import work.WorkStatus;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

import com.example.tap2free.App;
import com.example.tap2free.data.api.ConfigResponse;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class TaskDispatcher implements ComponentCreator, FailureCallback, InsetsListener, ValueFunction, DatabaseFunction, ResultMapper, SuccessContinuation, ItemConsumer, ItemMapper, ItemFilter {

    /**
     * Set once in the constructor; every switch reads it, and a value with no case of its own
     * falls to that method's default branch.
     */
    public final int selector;

    public TaskDispatcher(final int selector) {
        this.selector = selector;
    }

    /**
     * Ignores the provider and returns a task already completed with a null result, so a chained
     * step runs at once.
     */
    @Override
    public Task then(final Object provider) {
        return Tasks.forResult(null);
    }

    /**
     * Every failure is dropped here; nothing is logged, recorded or rethrown.
     */
    @Override
    public void onFailure(final Exception ex) {
    }

    @Override
    public void accept(final Object value) {
        // The cast happens before the switch, so a non-Throwable argument throws
        // ClassCastException whatever the selector is.
        final Throwable throwable = (Throwable) value;
        switch (selector) {
            case 12:
                final String appTag = App.TAG;

                Throwable error = throwable;
                // The wrapper is unwrapped and only its cause is classified. A null cause matches
                // none of the checks below.
                if (error instanceof WrappedErrorException) {
                    // Only one level is unwrapped, so a wrapper inside a wrapper is judged as the
                    // inner wrapper, which lands in none of the branches below unless it is a
                    // RuntimeException.
                    error = error.getCause();
                }

                // I/O, socket and interruption errors end here with nothing recorded.
                if (error instanceof IOException || error instanceof SocketException || error instanceof InterruptedException) {
                    return;
                }

                // These checks must stay ahead of the RuntimeException branch, which would
                // otherwise catch all three types. Null-pointer and illegal-argument errors are
                // both recorded and passed to the current thread's uncaught-exception handler,
                // while illegal-state errors go only to the handler. For example, a wrapped
                // NullPointerException is unwrapped above, then recorded and handed on.
                if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
                    final ErrorRecorder recorder = ErrorRecorder.getInstance();
                    recorder.record((Throwable)error);
                    final Thread current = Thread.currentThread();
                    current.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), (Throwable)error);
                }
                else if (error instanceof IllegalStateException) {
                    Thread current = Thread.currentThread();
                    current.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), (Throwable)error);
                }
                else if (error instanceof RuntimeException) {
                    final ErrorRecorder recorder = ErrorRecorder.getInstance();
                    recorder.record((Throwable)error);
                }
                break;
            case 24:
                AppLogHolder.log();
                break;
            default:
                // Only the localized message, which may be null, is passed on in a one-element
                // array; the stack trace is not reported.
                final Object[] errorMessage = {throwable.getLocalizedMessage()};
                CrashReporter.report(errorMessage);
                break;
        }
    }

    @Override
    public Object apply(final Object iterable) {
        switch (selector) {
            case 5:
                // Case 5 converts each work-info record into a WorkStatus in input order. A null
                // list gives null, not an empty list.
                final Iterable infos = (List) iterable;
                ArrayList<WorkStatus> values;
                if (infos != null) {
                    values = new ArrayList<>(CollectionUtils.sizeOrDefault(infos, 10));

                    for (WorkInfoRecord jInfo : (Iterable<WorkInfoRecord>) infos) {
                        ArrayList jList = jInfo.outputs;
                        // Only the first output entry is used. With no outputs, the status gets
                        // WorkData.EMPTY.
                        boolean outputsEmpty = ((ArrayList) jList).isEmpty();
                        WorkData outputData = null;
                        if (!outputsEmpty) {
                            outputData = (WorkData) jList.get(0);
                        }

                        if (outputsEmpty) {
                            outputData = WorkData.EMPTY;
                        }

                        // A malformed id makes UUID.fromString throw IllegalArgumentException,
                        // which aborts the whole conversion and not just that one record.
                        UUID uuid = UUID.fromString(jInfo.id);
                        NullChecks.checkNotNullValue(uuid, "fromString(id)");

                        WorkState state = jInfo.state;

                        WorkData inputData = jInfo.inputData;

                        ArrayList tagList = jInfo.tags;
                        // Copying into a hash set collapses duplicate tags and drops their order.
                        Set<String> tags = new HashSet<>(tagList);
                        long periodStartTime = jInfo.interval;
                        PeriodInfo progress;
                        // A zero interval marks one-time work, so no PeriodInfo is built and the
                        // flex value is ignored. For example, interval 900000 with flex 300000
                        // gives PeriodInfo(900000, 300000).
                        if (periodStartTime != 0L) {
                            long periodFlexTime = jInfo.flex;
                            progress = new PeriodInfo(periodStartTime, periodFlexTime);
                        } else {
                            progress = null;
                        }

                        int runAttemptCount = jInfo.runAttemptCount;
                        WorkConstraints constraints = jInfo.constraints;
                        long initialDelay = jInfo.initialDelay;
                        long nextScheduleTime;
                        // Only enqueued work gets a computed next run time. Every other state
                        // reports Long.MAX_VALUE.
                        if (jInfo.state == WorkState.ENQUEUED) {
                            final TaskDispatcher mapper = WorkSpecRecord.MAPPER;
                            // The state is already known to be ENQUEUED here, so this reduces to
                            // runAttemptCount > 0: two attempts count as retrying, zero does not.
                            boolean isRetrying = state == WorkState.ENQUEUED && runAttemptCount > 0;
                            boolean isPeriodic = periodStartTime != 0L;

                            nextScheduleTime = ScheduleMath.nextRunTime(isRetrying, runAttemptCount, jInfo.backoffPolicy, jInfo.backoffDelay, jInfo.lastEnqueueTime, jInfo.periodCount, isPeriodic, initialDelay, jInfo.flex, periodStartTime, jInfo.scheduleOverride);
                        } else {
                            nextScheduleTime = Long.MAX_VALUE;
                        }
                        final long nextScheduleTimeOverride = nextScheduleTime;
                        int generation = jInfo.generation;
                        final int stopReason = jInfo.stopReason;
                        values.add(new WorkStatus(uuid, state, tags, inputData, outputData, runAttemptCount, generation, constraints, initialDelay, progress, nextScheduleTimeOverride, stopReason));
                    }
                } else {
                    values = null;
                }
                return values;
            case 6:
                final SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) iterable;
                // The join keeps only contexts that have at least one event row. DISTINCT runs
                // over all four columns, so a context with many events appears once, and _id keeps
                // separate contexts apart even when their other columns match. Column 0 is
                // selected but never read.
                String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                String[] selectionArgs = new String[0];
                Cursor rawQuery = sQLiteDatabase.rawQuery(query, selectionArgs);

                List contexts;
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        ContextBuilder builder = ContextFactory.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        // Columns are read by position, so the indexes must match the SELECT
                        // order: 1 backend_name, 2 priority, 3 extras.
                        builder.priority = PriorityCodec.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // Extras are stored as Base64 text with default flags (0). A NULL column
                        // gives null extras rather than an empty array.
                        builder.extras = (string == null ? null : Base64.decode(string, 0));
                        arrayList.add(builder.build());
                    }
                    contexts = arrayList;
                } finally {
                    // The finally block closes the cursor even if decoding or building a row
                    // throws.
                    rawQuery.close();
                }
                return contexts;
            case 13:
                return ((ConfigResponse) iterable).getConfig();
            case 17:
                // Case 17 sends the server list through a FilterStream whose predicate is a
                // selector-21 instance (test is true for servers whose status is not FREE), then
                // collects the stream into a list.
                final List<Server> servers = (List<Server>)iterable;
                final ItemStream source = StreamSources.fromList(servers);

                final TaskDispatcher filter = new TaskDispatcher(21);

                final FilterStream sequence = new FilterStream(source, filter, 0);
                return (new ListCollector(sequence)).collect();
            default:
                // Any other selector returns the list size boxed as an Integer, the type test's
                // default branch expects.
                final List items = (List)iterable;
                return items.size();
        }
    }

    @Override
    public Object create(final DependencyContainer service) {
        switch (selector) {
            case 0:
                // Cases 0, 8 and 15 and the default pass the container unchanged to static
                // factories on the named registrars and return whatever they build.
                return TransportRegistrar.a(service);
            case 8:
                return FirebaseInstallationsRegistrar.a(service);
            case 10:
                // Case 10 gathers every VersionInfo instance in the container and publishes them
                // with the shared registry.
                final Set libraries = service.instancesOf(VersionInfo.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Lazy creation with a double check: the first read skips the lock once the
                // registry exists, and the second read under the class lock keeps two threads from
                // each installing their own registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher((Set)libraries, registry);
            case 15:
                return FirebaseSessionsRegistrar.b(service);
            default:
                return FirebaseSessionsRegistrar.a(service);
        }
    }

    // 647 and 519 select which insets are applied as margins
    @Override
    public InsetsSnapshot onApplyInsets(final View view, final InsetsSnapshot insets) {
        switch (selector) {
            case 2: {
                final InsetValues values = insets.impl.getInsets(647);
                // The cast needs layout params that extend MarginLayoutParams; any other params
                // type throws ClassCastException.
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.topMargin = values.top;
                // Setting the params back on the view makes it request a new layout; changing the
                // fields alone does not. Margins not assigned in a case keep their previous
                // values.
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 3 sets left, top and right. For example, insets of left 0, top 63 and right 24
            // give margins of 0, 63 and 24, with the bottom margin left as it was.
            case 3: {
                final InsetValues values = insets.impl.getInsets(519);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.topMargin = values.top;
                params.rightMargin = values.right;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 4 sets left, right and bottom from set 647; the default branch does the same.
            case 4: {
                final InsetValues values = insets.impl.getInsets(647);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.rightMargin = values.right;
                params.bottomMargin = values.bottom;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 18 sets left, bottom and right from set 519.
            case 18: {
                final InsetValues values = insets.impl.getInsets(519);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.bottomMargin = values.bottom;
                params.rightMargin = values.right;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 19 sets only top and right.
            case 19: {
                final InsetValues values = insets.impl.getInsets(647);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.topMargin = values.top;
                params.rightMargin = values.right;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 20 sets only the left margin.
            case 20: {
                final InsetValues values = insets.impl.getInsets(647);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 25 does exactly what case 3 does.
            case 25: {
                final InsetValues values = insets.impl.getInsets(519);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.topMargin = values.top;
                params.rightMargin = values.right;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            // Case 26 sets the same sides as case 3, but reads set 647 instead of 519; case 27 is
            // identical to this one.
            case 26: {
                final InsetValues values = insets.impl.getInsets(647);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.topMargin = values.top;
                params.rightMargin = values.right;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            case 27: {
                final InsetValues values = insets.impl.getInsets(647);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.topMargin = values.top;
                params.rightMargin = values.right;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
            default: {
                final InsetValues values = insets.impl.getInsets(647);
                final MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = values.left;
                params.rightMargin = values.right;
                params.bottomMargin = values.bottom;
                view.setLayoutParams((LayoutParams)params);
                return InsetsSnapshot.CONSUMED;
            }
        }
    }

    @Override
    public boolean test(final Object value) {
        switch (selector) {
            // Case 21 is the predicate that apply case 17 builds. It is true for any status other
            // than FREE, including a null status.
            case 21: {
                final Server server = (Server) value;
                return server.getStatus() != Status.FREE;
            }
            default: {
                // The default expects an Integer, such as the size from apply's default branch: 3
                // gives true and 0 gives false, while null throws NullPointerException on
                // unboxing.
                final Integer count = (Integer) value;
                return count.intValue() != 0;
            }
        }
    }
}
