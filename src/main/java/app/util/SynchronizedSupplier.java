package app.util;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.Objects;

/**
 * Caches like MemoizingSupplier but drops delegate after the first call. delegate must be assigned
 * before get(), or requireNonNull throws.
 */
public final class SynchronizedSupplier implements Supplier {
  public volatile n0_2 delegate;
  public volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public Object value;

  @Override
  public Object get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Supplier delegate = this.delegate;
          Objects.requireNonNull(delegate);
          Object t = delegate.get();
          value = t;
          initialized = true;
          // Release the delegate to GC.
          this.delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object delegate = this.delegate;
    if (delegate == null) {
      delegate = "<supplier that returned " + value + ">";
    }
    return "Suppliers.memoize(" + delegate + ")";
  }

}
