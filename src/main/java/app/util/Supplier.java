/*
 * Single-method value source, implemented by this package's supplier classes.
 */
package app.util;

public interface Supplier {
Object get();
}
