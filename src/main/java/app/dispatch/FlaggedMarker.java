/*
 * Empty marker annotation; with no retention declared, it stays in class files only.
 */
package app.dispatch;

public @interface FlaggedMarker {
}
