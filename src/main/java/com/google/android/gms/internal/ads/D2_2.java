package com.google.android.gms.internal.ads;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.ads.internal.zzv;

import java.util.Objects;

public final class D2_2 implements DialogInterface.OnClickListener {
    public final String o;
    public final String p;
    public final zzbsr q;

    public D2_2(zzbsr host, String url, String fileName) {
        this.o = url;
        this.p = fileName;
        this.q = Objects.requireNonNull(host);
    }

    /**
     * Enqueues a download of the picture at the URL into the public Pictures directory and
     * reports to the host if it cannot be stored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // "download" is the value of Context.DOWNLOAD_SERVICE.
        DownloadManager manager = (DownloadManager) this.q.d.getSystemService("download");
        try {
            String url = this.o;
            String fileName = this.p;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // This call throws IllegalStateException when the external directory cannot be used;
            // the catch below handles that case.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            zzv.zzr();
            request.allowScanningByMediaScanner();
            // 1 shows the notification while downloading and after completion.
            request.setNotificationVisibility(1);
            manager.enqueue(request);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is reported to the host; other exceptions propagate to
            // the caller.
            this.q.zzh("Could not store picture.");
        }
    }
}
