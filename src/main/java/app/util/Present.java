/*
 * Holds one reference and always reports it present. equals and hashCode dereference it, so a null
 * reference makes them throw.
 */
package app.util;

public final class Present extends Optional {
  public final Object reference;

  public Present(Object reference) {
    this.reference = reference;
  }

  @Override
  public Object get() {
    return reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Present) {
      Present other = (Present) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Offsets the reference's hash by a constant, so equal references still give equal hashes.
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + reference + ")";
  }
}
