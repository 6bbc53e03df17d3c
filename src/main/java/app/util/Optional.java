package app.util;

import java.io.Serializable;

/** Holder that may contain an instance. */
public abstract class Optional implements Serializable {
  /**
   * Returns {@code true} if this holder contains an instance.
   */
  public abstract boolean isPresent();

  /**
   * Returns the contained instance.
   */
  public abstract Object get();
}
