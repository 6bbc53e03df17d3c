package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import java.util.Objects;

public final class E2 implements DialogInterface.OnClickListener {
    // 0: report a canceled download to the host; 1: cancel the JavaScript prompt.
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any value other than 0 takes the prompt branch, and target is cast to match.
        switch (kind) {
            case 0:
                ((zzbsr) target).zzh("User canceled the download.");
                return;
            default:
                ((JsPromptResult) target).cancel();
                return;
        }
    }

    public E2(JsPromptResult jsPromptResult) {
        this.kind = 1;
        this.target = jsPromptResult;
    }

    public E2(zzbsr host) {
        this.kind = 0;
        // Fails fast on a null host, so case 0 never calls zzh on null.
        Objects.requireNonNull(host);
        this.target = host;
    }
}
