/*
 * Static helpers plus a set of abstract layout and drag hooks. The helpers cover saturating
 * request counters on an AtomicLong, overflow-checked long arithmetic, precondition checks, window
 * fullscreen flags, reflection and proxy creation, and futures. Profile database helpers read,
 * insert, delete or clear rows through DatabaseProvider.dao(). Each write calls the database
 * object's b and c, then o only if the work succeeded, and j in a finally block, so j runs even
 * when the write throws.
 */
package app.support;

import H0.g0_2;

import I0.D_2;
import I0.I_2;
import I0.z_2;

import L5.h_2;

import O5.F_2;

import R3.u0_2;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;

import com.github.shadowsocks.BootReceiver;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.PrivateDatabase_Impl;

import core.AppContext;

import crash.CrashReporter;

import g1.p_2;

import g6.K;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import profiles.Profile;
import profiles.ProfileDao;
import profiles.ProfileDeleter;
import profiles.ProfileInserter;
import profiles.ProfileStatements;

import provider.DatabaseProvider;

import scheduling.Scheduler;

import sync.DatabaseLock;

import validation.Describable;
import validation.ValueOutOfRangeException;

import y.k_2;

public abstract class AppUtils {

    /**
     * Callers never receive null: a missing key, or a value that is not a Bundle, makes getBundle
     * yield null and ends in IllegalArgumentException.
     */
    public static final Bundle requireSavedState(Bundle bundle, String key) {
        Bundle saved = bundle.getBundle(key);
        if (saved == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                    + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
        }
        return saved;
    }

    /**
     * Has no effect on the EditorInfo or the connection in any case; the loop only runs when a
     * connection exists and no hint text is set, and it stops at the first parent that is not a
     * View.
     */
    public static void onCreateInputConnection(EditorInfo info, InputConnection connection, TextView view) {
        if (connection != null && info.hintText == null) {
            // walks up the view parents without applying anything
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Compare-and-set loop that adds n with saturation and returns the value seen before the add.
     * If another thread changes the counter between get and compareAndSet, the loop retries with
     * the fresh value. Example: counter 5, n 3 stores 8 and returns 5. Long.MAX_VALUE means
     * unbounded: it is left unchanged and returned.
     */
    public static long incrementRequested(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, saturatedAdd(current, n)));
        return current;
    }

    /**
     * A negative sum is returned as Long.MAX_VALUE; for two non-negative inputs a negative sum can
     * only mean the addition wrapped, e.g. MAX_VALUE - 1 plus 5 gives MAX_VALUE.
     */
    public static long saturatedAdd(long a, long b) {
        long result = a + b;
        return result < 0L ? Long.MAX_VALUE : result;
    }

    /**
     * Unbounded counters at Long.MAX_VALUE are never decreased. Going below zero is reported
     * through DatabaseProvider.report and clamped. Example: counter 2, n 5 gives -3, which is
     * reported, and 0 is stored.
     */
    public static void decrementRequested(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            next = current - n;
            if (next < 0L) {
                DatabaseProvider.report(new IllegalStateException("More produced than requested: " + next));
                next = 0L;
            }
        } while (!requested.compareAndSet(current, next));
    }

    /**
     * Overflow is only possible when a and b share a sign, and it shows as the result's sign
     * differing from a's. Example: MAX_VALUE + 1 wraps to MIN_VALUE, so a^result is negative while
     * a^b is not, and the method throws.
     */
    public static long addExact(long a, long b) {
        long result = a + b;
        if (((a ^ result) >= 0L) || ((a ^ b) < 0L)) {
            return result;
        }
        throw new ArithmeticException("The calculation caused an overflow: ".concat(Long.toString(a)).concat(" + ").concat(Long.toString(b)));
    }

    /**
     * Subtraction can only overflow when a and b differ in sign. Example: MIN_VALUE - 1 wraps to
     * MAX_VALUE; both a^result and a^b are negative, so the method throws.
     */
    public static long subtractExact(long a, long b) {
        long result = a - b;
        if (((a ^ result) >= 0L) || ((a ^ b) >= 0L)) {
            return result;
        }
        throw new ArithmeticException("The calculation caused an overflow: ".concat(Long.toString(a)).concat(" - ").concat(Long.toString(b)));
    }

    /**
     * Narrowing then widening gives back v only when v is in int range. Example: 2^31 narrows to
     * -2^31, the difference is -2^32, and the method throws.
     */
    public static int toIntExact(long v) {
        if ((((long) ((int) v)) - v) == 0L) {
            return (int) v;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + v);
    }

    /**
     * API 30 and later go through J.d_2, with a separate call for 35 and up. Older versions edit
     * the decor view's system UI flags. There, true clears the three layout flags and false sets
     * them, and all other flags are kept.
     */
    public static void setFullscreen(Window window, boolean fullscreen) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            J.d_2.h(window, fullscreen);
            return;
        }

        if (sdk >= 30) {
            J.d_2.g(window, fullscreen);
            return;
        }

        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        int layoutBars = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullscreen) {
            decorView.setSystemUiVisibility(flags & ~layoutBars);
        } else {
            decorView.setSystemUiVisibility(flags | layoutBars);
        }
    }

    /**
     * DONT_KILL_APP keeps the running process alive while the boot receiver's enabled state is
     * switched.
     */
    public static void setBootReceiverEnabled(boolean enabled) {
        AppContext.get().getPackageManager().setComponentEnabledSetting(
                (ComponentName) BootReceiver.componentName.getValue(),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns null after notifying CrashReporter when the lookup throws an SQLException. A
     * database that cannot be opened surfaces as an undeclared IOException wrapping the cause, and
     * any other exception propagates unchanged.
     */
    public static Profile getProfile(long id) {
        Profile profile = null;
        try {
            DatabaseLock lock = PrivateDatabase.lock;
            return DatabaseProvider.dao().get(id);
        } catch (SQLiteCantOpenDatabaseException ex) {
            throw sneakyThrow(new IOException(ex));
        } catch (Exception ex) {
            // the DAO does not declare the checked SQLException, so it is matched by type here
            if (!(ex instanceof SQLException)) {
                throw sneakyThrow(ex);
            }
            CrashReporter.onDatabaseError();
            return profile;
        }
    }

    /**
     * The deletion adapter's return value is compared with 1 only after j has run, so a mismatch
     * throws IllegalStateException outside the transaction calls.
     */
    public static void deleteProfile(Profile profile) {
        DatabaseLock lock = PrivateDatabase.lock;
        ProfileDao dao = DatabaseProvider.dao();
        z_2 db = (PrivateDatabase_Impl) dao.__db;
        db.b();
        db.c();
        int _result;
        try {
            _result = ((ProfileDeleter) dao.__deletionAdapterOfProfile).h(profile);
            db.o();
        } finally {
            db.j();
        }
        if (_result != 1) throw new IllegalStateException("Check failed.");
    }

    /**
     * Passes only when to <= from <= of. Example: from 5, to 0, of 10 passes, while from 11 throws
     * with describe()'s text and all three values.
     */
    public static void checkInRange(Describable message, int from, int to, int of) {
        if (from < to || from > of) {
            throw new ValueOutOfRangeException(message.describe(), Integer.valueOf(from), Integer.valueOf(to), Integer.valueOf(of));
        }
    }

    /**
     * Signed bytes above -65 are 0x00-0x7F and 0xC0-0xFF, so only the 0x80-0xBF continuation range
     * returns false.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * Same test as isUtf8LeadByte: false only for 0x80-0xBF.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    public static final h_2 asSequence(g0_2 source) {
        return new h_2(1, source);
    }

    public static k_2 asListenableFuture(F_2 deferred) {
        return createFuture(new A0.a_2(0, deferred, "Deferred.asListenableFuture"));
    }

    /**
     * Returns null for a null handler. Otherwise every call on the returned object goes to
     * handler. Proxy requires type to be an interface visible to AppUtils' class loader.
     */
    public static Object createProxy(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(AppUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    public static void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        throw new IllegalArgumentException(message);
    }

    public static void checkNonNegative(int i) {

        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String message) {
        Objects.requireNonNull(obj, message);
    }

    /**
     * Checks that {@code fromIndex} and {@code toIndex} are in the range and throws an exception if
     * they aren't.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // Bounds are checked first, so from -1 gives IndexOutOfBoundsException even when reversed.
        // Only in-range pairs such as from 3, to 2, size 5 reach IllegalArgumentException. The
        // StringBuilder sizes are only capacity hints.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(
                    new StringBuilder(String.valueOf("fromIndex: ").length() + 4 + String.valueOf(", toIndex: ").length() + String.valueOf(", size: ")
                            .length()).append("fromIndex: ").append(fromIndex).append(", toIndex: ").append(toIndex).append(", size: ").append(size)
                            .toString());
        } else if (fromIndex > toIndex) {
            int length = "fromIndex: ".length();
            int length2 = " > toIndex: ".length();
            throw new IllegalArgumentException(new StringBuilder(length + 4 + length2 + 13).append("fromIndex: ")
                    .append(fromIndex).append(" > toIndex: ").append(toIndex).toString());
        }
    }

    /**
     * The reset statement is acquired before the transaction calls and handed back through e in
     * the outer finally, after j, even when execution throws. Scheduler.run runs only after the
     * reset succeeds.
     */
    public static void clearDatabase() {
        DatabaseLock lock = PrivateDatabase.lock;
        ProfileDao dao = DatabaseProvider.dao();
        z_2 db = (PrivateDatabase_Impl) dao.__db;
        db.b();
        I_2 statements = (ProfileStatements) dao.__preparedStmtOfReset;
        O0.j statement = statements.a();
        try {
            db.c();
            try {
                statement.c();
                db.o();
            } finally {
                db.j();
            }
        } finally {
            statements.e(statement);
        }
        Scheduler.run();
    }

    /**
     * TimeUnit.convert truncates and saturates. Example: 1500 milliseconds to seconds gives 1.
     */
    public static final long convertTime(long sourceDuration, N5.c_2 sourceUnit, N5.c_2 targetUnit) {
        java.util.concurrent.TimeUnit sourceTimeUnit = sourceUnit.o;
        java.util.concurrent.TimeUnit targetTimeUnit = targetUnit.o;
        return targetTimeUnit.convert(sourceDuration, sourceTimeUnit);
    }

    /**
     * id is zeroed before the insert and replaced by the adapter's returned id. userOrder is one
     * past the current maximum, e.g. existing orders 0, 1, 4 give 5. An empty table makes MAX
     * return NULL, which falls back to 0.
     */
    public static void insertProfile(final Profile profile) {
        long defaultOrder = 0L;
        profile.id = 0L;
        DatabaseLock lock = PrivateDatabase.lock;
        ProfileDao dao = DatabaseProvider.dao();
        final String _sql = "SELECT MAX(`userOrder`) + 1 FROM `Profile`";
        final D_2 _statement = D_2.c(0, _sql);
        z_2 db = (PrivateDatabase_Impl) dao.__db;
        db.b();
        // The cursor and statement are released in the finally block before the insert begins,
        // whether or not a row was read.
        final Cursor _cursor = u0_2.y(db, _statement, false);
        final Long _result;
        try {
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        profile.userOrder = _result != null ? _result.longValue() : defaultOrder;
        ProfileDao insertDao = DatabaseProvider.dao();
        z_2 insertDb = (PrivateDatabase_Impl) insertDao.__db;
        insertDb.b();
        insertDb.c();
        long _id;
        try {
            _id = ((ProfileInserter) insertDao.__insertionAdapterOfProfile).j(profile);
            insertDb.o();
        } finally {
            insertDb.j();
        }
        profile.id = _id;
    }

    /**
     * Requires a public no-argument constructor; a missing or non-public one becomes
     * RuntimeException. A constructor that throws surfaces as the InvocationTargetException
     * itself, undeclared, not its cause.
     */
    public static ViewModel createInstance(final Class<?> clazz) {
        final Constructor<?> declaredConstructor;
        try {
            declaredConstructor = clazz.getDeclaredConstructor();
        } catch (final NoSuchMethodException ex) {
            throw new RuntimeException("Cannot create an instance of " + clazz, ex);
        }
        final boolean public1 = Modifier.isPublic(declaredConstructor.getModifiers());
        if (!public1) {
            throw new RuntimeException("Cannot create an instance of " + clazz);
        }
        Object instance;
        try {
            instance = declaredConstructor.newInstance();
        } catch (final InstantiationException ex3) {
            throw new RuntimeException("Cannot create an instance of " + clazz, ex3);
        } catch (final IllegalAccessException ex4) {
            throw new RuntimeException("Cannot create an instance of " + clazz, ex4);
        } catch (final InvocationTargetException ex5) {
            throw sneakyThrow(ex5);
        }
        return (ViewModel) instance;
    }

    /**
     * Matching is exact and case-sensitive, so "tlsv1.2" throws IllegalArgumentException. A null
     * string throws NullPointerException from the switch.
     */
    public static K parseTlsVersion(String tlsString) {
        switch (tlsString) {
            case "SSLv3":
                return K.SSL_3_0;
            case "TLSv1":
                return K.TLS_1_0;
            case "TLSv1.1":
                return K.TLS_1_1;
            case "TLSv1.2":
                return K.TLS_1_2;
            case "TLSv1.3":
                return K.TLS_1_3;
            default:
                throw new IllegalArgumentException("Unexpected TLS version: " + tlsString);
        }
    }

    public static final g1.i_2 toSnapshot(p_2 entry) {
        return new g1.i_2(entry.a, entry.t);
    }

    /**
     * Unwraps Q4.b_2 holders through d() recursively until a Q4.a_2 is reached. Any other holder
     * throws IllegalStateException naming its class.
     */
    public static Object resolveComponent(Class<?> type, Object holder) {
        if (holder instanceof Q4.a_2) {
            return type.cast(holder);
        }
        if (!(holder instanceof Q4.b_2)) {
            throw new IllegalStateException("Given component holder " + String.valueOf(holder.getClass())
                    + " does not implement " + String.valueOf(Q4.a_2.class) + " or " + String.valueOf(Q4.b_2.class));
        }
        return resolveComponent(type, ((Q4.b_2) holder).d());
    }

    /**
     * Completer and future are linked both ways before the resolver runs, so the resolver can
     * complete the future synchronously. The resolver's class is the default tag; a non-null
     * return replaces it. A thrown exception is routed into the future through p.j, not thrown to
     * the caller.
     */
    public static k_2 createFuture(y.i_2 resolver) {
        y.h_2 completer = new y.h_2();
        completer.c = new y.m_2();
        k_2 future = new k_2(completer);
        completer.b = future;
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.a(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.p.j(e);
        }
        return future;
    }

    /**
     * A key mapped to null cannot be told apart from a missing key; both return defaultValue.
     */
    public static final Object getOrDefault(g0.b_2 store, g0.e_2 key, Serializable defaultValue) {
        Object value = store.a.get(key);
        if (value instanceof byte[]) {
            // byte arrays are handed out as copies
            byte[] bytes = (byte[]) value;
            value = Arrays.copyOf(bytes, bytes.length);
        }
        return value != null ? value : defaultValue;
    }

    /**
     * Every member below is left to subclasses except onWindowInit, whose default does nothing.
     */
    public abstract int getNestedOffset(View child);

    public abstract int getBehaviorHeight(CoordinatorLayout parent);

    public abstract int getStateCount();

    public void onWindowInit(Window window) {
    }

    public abstract int getPeekOffset();

    public abstract int getExpandedOffset();

    public abstract int getHalfExpandedOffset();

    public abstract int getCollapsedHeight();

    public abstract boolean shouldStartDrag(View touchedView, float initialY);

    public abstract boolean isViewDraggable(View target);

    public abstract boolean shouldFling(float yVelocity);

    public abstract boolean shouldBlockFling(float yVelocity, float slideOffset);

    public abstract void setMarginTop(ViewGroup.MarginLayoutParams lp, int offset);

    public abstract void setMarginAndOffset(ViewGroup.MarginLayoutParams lp, int offset, int height);

    public abstract int getMarginBottom(ViewGroup.MarginLayoutParams lp);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams lp);

    public abstract void animateStateChange(d.K newState, d.K oldState, Window window, View bottomSheet, boolean state, boolean isExpanding);

    public abstract float getScaleForState(int state);

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
