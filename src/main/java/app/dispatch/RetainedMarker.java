/*
 * Empty marker annotation; without a retention declaration it is not visible to reflection at
 * runtime.
 */
package app.dispatch;

public @interface RetainedMarker {
}
