/*
 * Handles a dialog click by asking the system DownloadManager, reached through host.d, to fetch
 * url into the public Pictures directory as fileName, notifying on completion. If storing fails,
 * host.zzh gets an error message instead. The dialog and button arguments are ignored.
 */
package com.google.android.gms.internal.ads;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.ads.internal.zzv;

import java.util.Objects;

public final class D2_2 implements DialogInterface.OnClickListener {
    public final String url;
    public final String fileName;
    public final zzbsr host;

    public D2_2(zzbsr host, String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
        this.host = Objects.requireNonNull(host);
    }

    /**
     * Enqueues a download of the picture at the URL into the public Pictures directory and
     * reports to the host if it cannot be stored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager manager = (DownloadManager) this.host.d.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // This throws IllegalStateException when the external Pictures directory cannot be
            // used; the catch below turns that into the host message.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            zzv.zzr();
            // Lets the media scanner index the finished file.
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            manager.enqueue(request);
        } catch (IllegalStateException e) {
            this.host.zzh("Could not store picture.");
        }
    }
}
