package app.database;

import android.database.Cursor;

/**
 * Holds a mutable reference to a {@link Cursor}.
 *
 */
public final class CursorHolder {
    /**
     * Null until assigned and replaceable at any time, so readers must check it.
     */
    public Cursor cursor;
}
