package com.google.android.gms.internal.ads;

public final class t9 {
    /**
     * Shared instance made with the int constructor, so no thread is passed to u9.u.
     */
    public static final t9 c = new t9(0);
    public volatile t9 next;
    public volatile Thread thread;

    public t9() {
        u9.u.J(this, Thread.currentThread());
    }

    // Builds a node without recording the current thread.
    public t9(int i) {
    }
}
