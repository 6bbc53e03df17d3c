/*
 * Adapts one object to many callback interfaces. Each constructor fixes kind and target, and each
 * interface method casts target to the type it needs and forwards the call. Five methods switch on
 * kind to pick their behaviour: zzb(), zzc(), zza(Throwable), zzb(Object) and zza_3. Every other
 * method assumes a single target type whatever kind is, so calling a method that doesn't match the
 * kind throws ClassCastException. For kind 0, zzb(Object) installs a session on the loader and
 * zza_3 clears it, both under the loader's lock.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.Surface;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import org.json.JSONObject;

// Forwards each callback to the object held in target, choosing the behaviour by its kind.
public final class t6_2 implements zzeln, zzacl, zzahu, Z0_2, zzaqy, zzfpj, zzfqb, zzgdj, InitializationCompleteCallback, SignalCallbacks, MediationBannerAdCallback, MediationInterstitialAdCallback, MediationRewardedAdCallback, MediationNativeAdCallback, MediationAppOpenAdCallback, zzbgd, com.google.android.gms.ads.internal.zzn, zzbsv, zzdgn {
    /**
     * A shared W9 entry; the no-argument constructor puts it second in the b6 it builds, after
     * W9.q.
     */
    public static final W9 q = new W9(24);
    /**
     * Chooses the behaviour of the shared callback methods. Each constructor fixes it, and target
     * must have the type that kind expects.
     */
    public final int kind;
    /**
     * The runtime type depends on kind. If the two disagree, the casts below throw
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes kind and target as given, with no check that they match; the typed constructors below
     * fix each pairing.
     */
    public t6_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Hashes the i bytes that start at offset j of the shared buffer into every digest. For
     * example, j = 10 and i = 4 give position 10 and limit 14, so each digest receives bytes 10
     * through 13. The buffer keeps that position and limit afterwards.
     */
    @Override
    public final void a(MessageDigest[] messageDigestArr, long j, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Setting position and limit and then slicing must happen together under the buffer's
        // lock, so that two concurrent callers can't mix up each other's bounds.
        synchronized (byteBuffer) {
            int i2 = (int) j;
            ((Buffer) byteBuffer).position(i2);
            ((Buffer) byteBuffer).limit(i2 + i);
            // The slice shares the bytes but has its own position and limit, so the digests can
            // read it after the lock is released without touching the shared buffer.
            byteBuffer = byteBuffer.slice();
        }
        // MessageDigest.update consumes the buffer up to its limit. Rewinding to 0 before each
        // digest makes every digest see the full range, not an empty remainder.
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }

    @Override
    public final void zzb() {
        Object obj = this.target;
        // Kind 2 notifies the renderer's callback only when one is set. Every other kind treats
        // target as zzdpi.
        switch (this.kind) {
            case 2:
                zzlz callback = ((zzaba) obj).zzaE();
                if (callback != null) {
                    callback.zza();
                    return;
                }
                return;
            default:
                ((zzdpi) obj).c.zza();
                return;
        }
    }

    @Override
    public final void zzc() {
        // Kind 2 acts only while the renderer has a surface, and kind 21 only while a native ad is
        // attached. Other kinds treat target as zzdpi.
        switch (this.kind) {
            case 2:
                zzaba renderer = (zzaba) this.target;
                if (renderer.f1 != null) {
                    renderer.zzba(0, 1);
                    return;
                }
                return;
            case 21:
                zzdio nativeAd = ((zzdng) this.target).r;
                if (nativeAd != null) {
                    nativeAd.zzG("_videoMediaView");
                    return;
                }
                return;
            default:
                ((zzdpi) this.target).m.zza();
                return;
        }
    }

    @Override
    public final void zzd(MotionEvent motionEvent) {
    }

    private final void b(Throwable th) {
    }

    private final void c(Throwable th) {
    }

    private final void d(Throwable th) {
    }

    private final void e(Throwable th) {
    }

    /**
     * This and the other zzbpw callbacks below drop a RemoteException from the remote side, so the
     * mediation adapter's call always returns normally.
     */
    @Override
    public final void onAdClosed() {
        try {
            ((zzbpw) this.target).zzf();
        } catch (RemoteException unused) {
        }
    }

    /**
     * Logs the error's code, message and domain, then forwards the converted error from
     * adError.zza().
     */
    @Override
    public final void onAdFailedToShow(AdError adError) {
        try {
            zzo.zzj("Mediated ad failed to show: Error Code = " + adError.getCode() + ". Error Message = " + adError.getMessage() + " Error Domain = " + adError.getDomain());
            ((zzbpw) this.target).zzk(adError.zza());
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onAdFailedToShow(String str) {
        try {
            zzo.zzj("Mediated ad failed to show: " + str);
            ((zzbpw) this.target).zzl(str);
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onAdLeftApplication() {
        try {
            ((zzbpw) this.target).zzn();
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onAdOpened() {
        try {
            ((zzbpw) this.target).zzp();
        } catch (RemoteException unused) {
        }
    }

    /**
     * Signal callbacks go to zzbrs. Unlike the zzbpw callbacks, a RemoteException here is logged
     * through zzo.zzh rather than dropped.
     */
    @Override
    public final void onFailure(AdError adError) {
        try {
            ((zzbrs) this.target).zzg(adError.zza());
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public final void onFailure(String str) {
        try {
            ((zzbrs) this.target).zzf(str);
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    /**
     * Initialization results go to zzbmh and log a RemoteException the same way.
     */
    @Override
    public final void onInitializationFailed(String str) {
        try {
            ((zzbmh) this.target).zze(str);
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public final void onInitializationSucceeded() {
        try {
            ((zzbmh) this.target).zzf();
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public final void onSuccess(String str) {
        try {
            ((zzbrs) this.target).zze(str);
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public final void onUserEarnedReward() {
        try {
            ((zzbpw) this.target).zzu();
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onVideoComplete() {
        try {
            ((zzbpw) this.target).zzw();
        } catch (RemoteException unused) {
        }
    }

    /**
     * Mute and unmute are not forwarded; this method and onVideoUnmute do nothing.
     */
    @Override
    public final void onVideoMute() {
    }

    @Override
    public final void onVideoPause() {
        try {
            ((zzbpw) this.target).zzx();
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onVideoPlay() {
        try {
            ((zzbpw) this.target).zzy();
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onVideoStart() {
        try {
            ((zzbpw) this.target).zzz();
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void onVideoUnmute() {
    }

    @Override
    public final void reportAdClicked() {
        try {
            ((zzbpw) this.target).zze();
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void reportAdImpression() {
        try {
            ((zzbpw) this.target).zzm();
        } catch (RemoteException unused) {
        }
    }

    private final void f(Throwable th) {
    }

    /**
     * Failure path for futures, chosen by kind. Kinds 16, 17, 22 and 26 ignore the failure, as
     * does any kind without a case.
     */
    @Override
    public final void zza(Throwable th) {
        Object obj = this.target;
        switch (this.kind) {
            case 10:
                com.google.android.gms.ads.internal.zzv.zzp().zzw(th, "DefaultGmsgHandlers.attributionReportingManager");
                return;
            // Kind 14 removes the same entry from zzbxv.l as the success path does, so the entry
            // leaves the set whichever way the future ends.
            case 14:
                zzbxv.l.remove((A3.b_2) obj);
                return;
            // Kind 15 stores -1 here and 1 on success, so b ends up recording how the future
            // finished.
            case 15:
                ((zzcar) obj).b.set(-1);
                return;
            case 16:
            case 17:
                return;
            // Kinds 18 and 19 report only when flag zzfH is on. Kind 18 reports through zzv and
            // kind 19 through zzw.
            case 18:
                zzbcv flag = zzbde.zzfH;
                if (((Boolean) zzbd.zzc().zzb(flag)).booleanValue()) {
                    com.google.android.gms.ads.internal.zzv.zzp().zzv(th, "omid native display exp");
                    return;
                }
                return;
            case 19:
                zzbcv flag2 = zzbde.zzfH;
                if (((Boolean) zzbd.zzc().zzb(flag2)).booleanValue()) {
                    com.google.android.gms.ads.internal.zzv.zzp().zzw(th, "omid native display exp");
                    return;
                }
                return;
            // Logs the video view failure, then fails the media future with the same throwable.
            case 20:
                int logLevel = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzg("Failed to load media data due to video view load failure.");
                ((zzcak) obj).zzd(th);
                return;
            case 22:
                return;
            // Only when flag zzgv is on and the whole message matches zzdxt.h: the first captured
            // group is parsed as a decimal int and passed to e.zzi.
            case 25:
                zzbcv flag3 = zzbde.zzgv;
                if (!((Boolean) zzbd.zzc().zzb(flag3)).booleanValue()) {
                    return;
                }
                Matcher matcher = zzdxt.h.matcher(th.getMessage());
                if (!matcher.matches()) {
                    return;
                }
                String group = matcher.group(1);
                ((zzdxt) obj).e.zzi(Integer.parseInt(group));
                return;
            // Calls zzbco.zze only when flag zzh is on and the failure is a zzba. It then falls
            // into case 26, which just returns.
            case 27:
                if (((Boolean) zzbew.zzh.zze()).booleanValue() && (th instanceof com.google.android.gms.ads.internal.util.zzba)) {
                    zzbco.zze((Context) obj);
                }
            case 26:
                return;
            default:
                return;
        }
    }

    /**
     * Success path for futures, chosen by kind. Each case casts obj to the result type it expects.
     */
    @Override
    public final void zzb(Object obj) {
        switch (this.kind) {
            case 0:
                // Swaps the loader's session. The previous session gets zzb() before the new one
                // is stored. The new session is then linked to the loader, a zzcon is registered
                // with loader.t, and zzk() starts it last. Holding the loader's lock keeps zza_3
                // from clearing zza partway through.
                zzcom session = (zzcom) obj;
                zzeyg loader = (zzeyg) this.target;
                synchronized (loader) {
                    zzcom previous = loader.zza;
                    if (previous != null) {
                        previous.zzb();
                    }
                    loader.zza = session;
                    session.zzc(loader);
                    loader.t.zzk(new zzcon(session, loader, loader.t, loader.v));
                    session.zzk();
                }
                return;
            case 10:
                // The result string goes into a zzbw together with the view's context and
                // afmaVersion. Config comes from zzD().zzax, or stays null when zzD() returns
                // null.
                String str = (String) obj;
                zzcfg webView = (zzcfg) this.target;
                com.google.android.gms.ads.internal.util.client.zzv config = null;
                if (webView.zzD() != null) {
                    config = webView.zzD().zzax;
                }
                new zzbw(webView.getContext(), webView.zzm().afmaVersion, str, null, config).zzb();
                return;
            case 14:
                zzbxv.l.remove((A3.b_2) this.target);
                return;
            case 15:
                ((zzcar) this.target).b.set(1);
                return;
            case 16:
                // The second argument to zzc is 2 when zzA(reporter.o) is true and 1 otherwise.
                // For example, zzA returning false gives 1.
                String str2 = (String) obj;
                zzcnc reporter = (zzcnc) this.target;
                zzfdi pinger = reporter.v;
                zzfca adConfig = reporter.t;
                pinger.zzc(reporter.u.zze(reporter.s, adConfig, false, "", str2, adConfig.zzc, null), true != com.google.android.gms.ads.internal.zzv.zzp().zzA(reporter.o) ? 1 : 2);
                return;
            case 17:
                // The Boolean result is not used; any success triggers o.zza().
                Boolean bool = (Boolean) obj;
                ((zzcur) this.target).o.zza();
                return;
            // Attaches the loaded view to j and fetches its future. If zzf gives a display
            // session, the future completes with it. If there is no session, the future is
            // cancelled without interruption. If there is no future, nothing more happens.
            case 18:
                zzdio adManager = (zzdio) this.target;
                zzcfg loadedView = (zzcfg) obj;
                adManager.j.zzT(loadedView);
                zzcak future = adManager.j.zzp();
                zzedh displaySession = adManager.zzf("Google", true);
                if (displaySession != null && future != null) {
                    future.zzc(displaySession);
                    return;
                } else if (future != null) {
                    future.cancel(false);
                    return;
                } else {
                    return;
                }
            case 19:
                // Uses only the first element of the list. A null first element is skipped without
                // a report. An empty list or a wrong element type is caught, and it is reported
                // under flag zzfH just like the kind 19 failure path.
                List list = (List) obj;
                RuntimeException e = null;
                try {
                    zzcfg firstView = (zzcfg) list.get(0);
                    if (firstView != null) {
                        zzdku display = (zzdku) this.target;
                        zzdks task = new zzdks(firstView);
                        display.q.execute(task);
                    }
                    return;
                } catch (IndexOutOfBoundsException indexError) {
                    e = indexError;
                } catch (ClassCastException castError) {
                    e = castError;
                }
                zzbcv flag = zzbde.zzfH;
                if (((Boolean) zzbd.zzc().zzb(flag)).booleanValue()) {
                    com.google.android.gms.ads.internal.zzv.zzp().zzw(e, "omid native display exp");
                    return;
                }
                return;
            case 20:
                // A non-null view gets a "/video" handler that wraps the media future, and then
                // zzaa() is called. A null view fails the future with a zzehf of code 1.
                zzcfg videoView = (zzcfg) obj;
                zzcak mediaFuture = (zzcak) this.target;
                if (videoView != null) {
                    videoView.zzag("/video", new zzccz(new zzdma(mediaFuture)));
                    videoView.zzaa();
                    return;
                }
                mediaFuture.zzd(new zzehf(1, "Missing webview from video view future."));
                return;
            case 22:
                ((zzcfg) obj).zzd("sendMessageToNativeJs", (Map) this.target);
                return;
            case 25:
                // Only when flag zzgv is on: records zzf and zzg from response.zzb.zzb through
                // e.zzi and e.zzj.
                zzdxt requestLogger = (zzdxt) this.target;
                zzfcn response = (zzfcn) obj;
                zzbcv flag2 = zzbde.zzgv;
                if (((Boolean) zzbd.zzc().zzb(flag2)).booleanValue()) {
                    zzeaw eventTracker = requestLogger.e;
                    zzfcd responseInfo = response.zzb.zzb;
                    eventTracker.zzi(responseInfo.zzf);
                    long responseValue = responseInfo.zzg;
                    requestLogger.e.zzj(responseValue);
                    return;
                }
                return;
            case 26:
                // Forwards the response only when flag zzcv is on.
                zzdyb listener = (zzdyb) this.target;
                zzfcn response2 = (zzfcn) obj;
                zzbcv flag3 = zzbde.zzcv;
                if (((Boolean) zzbd.zzc().zzb(flag3)).booleanValue()) {
                    listener.k.zzdo(response2);
                    return;
                }
                return;
            // Kind 27 uses flag zzj on success but flag zzh on failure; both paths call the same
            // zzbco.zze.
            case 27:
                if (((Boolean) zzbew.zzj.zze()).booleanValue()) {
                    zzbco.zze((Context) this.target);
                    return;
                }
                return;
            // Kind 28, and any kind without a case, forwards the response to target's c.
            default:
                ((zzdyu) this.target).c.zzdo((zzfcn) obj);
                return;
        }
    }

    @Override
    public final void zzb(boolean z, Context context, zzcwl callback) {
    }

    /**
     * Kind 1 keeps a b6 in target instead of a callback target.
     */
    public t6_2() {
        this.kind = 1;
        // The static reads make sure these classes are initialized before the signal list is built.
        fb defaults = fb.c;
        W9 defaultEntry = W9.q;
        b6 signals = new b6(12, new Za[]{defaultEntry, q});
        Charset charset = zzgzu.a;
        this.target = signals;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        try {
            ((zzbpw) this.target).zzt(new zzbxm(rewardItem));
        } catch (RemoteException unused) {
        }
    }

    /**
     * This and every other two-argument constructor only null-check owner and do not keep it;
     * target holds the second argument alone.
     */
    public t6_2(zzaqz owner, File file) {
        this.kind = 7;
        this.target = file;
        Objects.requireNonNull(owner);
    }

    public t6_2(zzbsc owner, zzbrs target) {
        this.kind = 12;
        this.target = target;
        Objects.requireNonNull(owner);
    }

    public t6_2(zzbxv owner, A3.b_2 target) {
        this.kind = 14;
        this.target = target;
        Objects.requireNonNull(owner);
    }

    /**
     * getClass() is used here as a null check: a null target throws NullPointerException before
     * anything is stored.
     */
    public t6_2(zzcar target) {
        this.kind = 15;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzcnc target) {
        this.kind = 16;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzcur target) {
        this.kind = 17;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdio target) {
        this.kind = 18;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdku target) {
        this.kind = 19;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdmc owner, zzcak target) {
        this.kind = 20;
        this.target = target;
        Objects.requireNonNull(owner);
    }

    public t6_2(zzdng target) {
        this.kind = 21;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdny owner, Map map) {
        this.kind = 22;
        this.target = map;
        Objects.requireNonNull(owner);
    }

    /**
     * Stores a slice, so index 0 of target is the caller's current position, and the caller's
     * later position or limit changes don't affect it. zza() then reports the bytes remaining at
     * construction: position 100 and limit 300 give a capacity of 200.
     */
    public t6_2(ByteBuffer byteBuffer) {
        this.kind = 6;
        this.target = byteBuffer.slice();
    }

    public t6_2(zzdpi target) {
        this.kind = 24;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdpj target) {
        this.kind = 23;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdxt target) {
        this.kind = 25;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdyb target) {
        this.kind = 26;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzdyu target) {
        this.kind = 28;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzejo owner, zzfca target) {
        this.kind = 29;
        this.target = target;
        Objects.requireNonNull(owner);
    }

    public t6_2(zzeyg target) {
        this.kind = 0;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzaba target) {
        this.kind = 2;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzahy target) {
        this.kind = 3;
        target.getClass();
        this.target = target;
    }

    public t6_2(zzbqr owner, zzbmh target) {
        this.kind = 11;
        this.target = target;
        Objects.requireNonNull(owner);
    }

    /**
     * Matches kind 29, whose constructor stores a zzfca.
     */
    @Override
    public final zzfca zza_5() {
        return (zzfca) this.target;
    }

    /**
     * Meaningful only for kind 7, where target is the file.
     */
    @Override
    public final File zza_6() {
        return (File) this.target;
    }

    /**
     * Kind 0 clears loader.zza under the loader's lock. Any other kind treats target as zzaba.
     */
    @Override
    public final void zza_3() {
        switch (this.kind) {
            case 0:
                zzeyg loader = (zzeyg) this.target;
                synchronized (loader) {
                    loader.zza = null;
                }
                return;
            default:
                zzaba renderer = (zzaba) this.target;
                // Hands an existing surface to T0.zzq and sets i1. Without a surface, nothing
                // changes.
                Surface surface = renderer.f1;
                if (surface != null) {
                    renderer.T0.zzq(surface);
                    renderer.i1 = true;
                }
                return;
        }
    }

    /**
     * The four ints are ignored; every call just triggers c.zzc() on the zzdpi.
     */
    @Override
    public final void zza(int i, int i2, int i3, int i4) {
        ((zzdpi) this.target).c.zzc();
    }

    /**
     * Reports the milliseconds elapsed since timestamp j. For example, j taken 250 ms ago gives
     * zzd(i, 250).
     */
    @Override
    public final void zza(int i, long j) {
        ((zzfoi) this.target).zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public final JSONObject zza_4() {
        return null;
    }

    @Override
    public final long zza() {
        return ((ByteBuffer) this.target).capacity();
    }

    @Override
    public final JSONObject zzb_3() {
        return null;
    }

    /**
     * Same elapsed-time calculation as zza(int, long), with the extra string passed along.
     */
    @Override
    public final void zzb(int i, long j, String str) {
        ((zzfoi) this.target).zze(i, System.currentTimeMillis() - j, str);
    }

    @Override
    public final void zzd(zzcd event) {
    }

    /**
     * zzdg and zzdh both expect the zzdpj of kind 23 and call g's zzb and zzc respectively.
     */
    @Override
    public final void zzdg() {
        ((zzdpj) this.target).g.zzb();
    }

    @Override
    public final void zzdh() {
        ((zzdpj) this.target).g.zzc();
    }

    /**
     * A GeneralSecurityException is reported as false, so callers can't tell a failed check from a
     * negative result.
     */
    @Override
    public final boolean zza(File file) {
        try {
            return ((zzfod) this.target).zza(file);
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }
}
