package com.example.tap2free.feature.banner;

import app.base.BaseActivity;
import app.billing.BannerClickListener;
import app.billing.PurchaseListener;
import app.callbacks.SharedCallbacks;
import app.compat.ViewHelper;
import app.connection.BillingConnectionListener;
import app.core.AppContext;
import app.data.BannerViewModel;
import app.inject.AndroidInjector;
import app.rx.DisposableBag;
import app.rx.android.AndroidSchedulers;
import app.rx.core.RxSingle;
import app.rx.error.ErrorHandlers;
import app.rx.observers.CallbackObserver;
import app.rx.ops.SingleMapper;
import app.rx.ops.SingleOperator;
import app.rx.schedulers.Schedulers;
import app.screen.ScreenInfo;
import app.server.ServerRepository;
import app.ui2.ActionDispatcher;
import app.ui2.FocusHighlighter;
import app.vpn.VpnState;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.example.tap2free.R;
import com.example.tap2free.data.pojo.Status;
import com.google.android.material.button.MaterialButton;

/**
 * Banner screen. On creation it opens a billing connection, loads a banner in the background and
 * wires the install, banner, close and link clicks.
 */
public class BannerActivity extends BaseActivity {
    public BannerViewModel viewModel;
    public TextView titleText;
    public TextView linkText;
    public TextView footerText;
    public View bannerView;
    public View bannerLayout;

    public BillingClient billingClient;
    public ProductDetails productDetails;
    public ServerRepository billingRepository;
    public final DisposableBag disposables;

    public final BillingConnectionListener billingListener;
    public final PurchaseListener purchaseListener;

    public BannerActivity() {
        super(1);
        injected = false;
        addOnContextAvailableListener(new ActionDispatcher(this, 3));
        disposables = new DisposableBag(0);
        billingListener = new BillingConnectionListener(this);
        purchaseListener = new PurchaseListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjector.inject(this);
        setContentView(R.layout.activity_banner);

        this.bannerView = findViewById(R.id.bannerView);
        this.bannerLayout = findViewById(R.id.bannerLayout);
        this.titleText = findViewById(R.id.titleText);
        this.linkText = findViewById(R.id.linkText);
        this.footerText = findViewById(R.id.footerText);

        // Insets are applied only on screens that are not large. Landscape and portrait use
        // different callbacks and pad different views.
        if (!VpnState.isLargeScreen(BannerActivity.this)) {
            if (ScreenInfo.getOrientation(AppContext.get()) == Configuration.ORIENTATION_LANDSCAPE) {
                if (bannerView != null) {
                    ViewHelper.applyInsets(bannerView, new SharedCallbacks(25));
                }
                if (linkText != null) {
                    ViewHelper.applyInsets(linkText, new SharedCallbacks(18));
                }
            } else {
                if (bannerView != null) {
                    ViewHelper.applyInsets(bannerView, new SharedCallbacks(19));
                }
                if (bannerLayout != null) {
                    ViewHelper.applyInsets(bannerLayout, new SharedCallbacks(20));
                }
            }
        }

        if (footerText != null) {
            footerText.setText(getString(R.string.order_details, ""));
        }

        // Purchase updates go to purchaseListener. Pending purchases are enabled for one-time
        // products only.
        this.billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        // The connection result is reported to billingListener, so billing calls must wait for it
        // rather than run straight after this line.
        billingClient.startConnection(billingListener);

        // This reads billingRepository and viewModel, which this class never assigns. Both must be
        // set by the injection above, or this throws a NullPointerException. The flag is true only
        // when the status is FREE.
        RxSingle banner = billingRepository.loadBanner(viewModel.getStatus() == Status.FREE)
                .map(new SharedCallbacks(17));
        SingleMapper mapped = new SingleMapper(banner, new SharedCallbacks(22), 0);
        // Loading runs on the io scheduler, and results arrive on the main thread so the callbacks
        // can touch views.
        RxSingle scheduled = new SingleOperator(mapped, new SharedCallbacks(23), 0)
                .subscribeOn(Schedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(new PurchaseListener(this),
                new SharedCallbacks(24),
                ErrorHandlers.DEFAULT);
        scheduled.subscribe(observer);
        // The observer goes into the bag so onDestroy disposes it, and no result is delivered
        // after the activity is gone.
        disposables.add(observer);

        if (linkText != null) {
            linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        MaterialButton btnInstall = findViewById(R.id.btnInstall);
        if (btnInstall != null) {
            btnInstall.setOnClickListener(new BannerClickListener(this, 0));
            btnInstall.setOnFocusChangeListener(new FocusHighlighter(3));
            // The install button takes the initial focus. Its focus listener is set before this,
            // so it reacts to this first focus too.
            btnInstall.requestFocus();
        }

        if (bannerView != null) {
            bannerView.setOnClickListener(new BannerClickListener(this, 1));
        }

        View btnClose = findViewById(R.id.btnClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(new BannerClickListener(this, 2));
        }

        if (linkText != null) {
            linkText.setOnClickListener(new BannerClickListener(this, 3));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
