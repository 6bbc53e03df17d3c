package app.util;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier, Serializable {
  public final Object instance;

  public InstanceSupplier(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof InstanceSupplier) {
      InstanceSupplier other = (InstanceSupplier) obj;
      // The identity check lets two null instances compare equal. A null instance compared with a
      // different one is not equal.
      return this.instance == other.instance
          || (this.instance != null && this.instance.equals(other.instance));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode accepts a null element, so this works for a null instance.
    return Arrays.hashCode(new Object[]{instance});
  }

  @Override
  public String toString() {
    return "Suppliers.ofInstance(" + instance + ")";
  }
}
