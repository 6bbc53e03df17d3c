package app.util;

import com.google.android.gms.internal.measurement.n0_2;

import java.io.Serializable;

/**
 * delegate is called at most once per instance. Later calls return the cached value, including a
 * null one.
 */
public final class MemoizingSupplier implements Supplier, Serializable {
  public final n0_2 delegate;
  /**
   * Because it is transient, initialized is false after deserialization and the value is
   * recomputed from delegate.
   */
  public transient volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  public MemoizingSupplier(n0_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object value =
        initialized ? "<supplier that returned " + this.value + ">" : delegate;
    return "Suppliers.memoize(" + value + ")";
  }
}
