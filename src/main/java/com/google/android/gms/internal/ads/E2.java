package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import java.util.Objects;

public final class E2 implements DialogInterface.OnClickListener {
    // 0: report a canceled download to the host; 1: cancel the JavaScript prompt.
    public final int o;
    public final Object p;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any value other than 0 takes the prompt branch, and p is cast to match.
        switch (o) {
            case 0:
                ((zzbsr) p).zzh("User canceled the download.");
                return;
            default:
                ((JsPromptResult) p).cancel();
                return;
        }
    }

    public E2(JsPromptResult jsPromptResult) {
        this.o = 1;
        this.p = jsPromptResult;
    }

    public E2(zzbsr host) {
        this.o = 0;
        // Fails fast on a null host, so case 0 never calls zzh on null.
        Objects.requireNonNull(host);
        this.p = host;
    }
}
