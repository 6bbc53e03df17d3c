/*
 * Memberless interface that only inherits what w1.d_2 declares.
 */
package app.ui2;

public interface ActivityHook extends w1.d_2 {
}
