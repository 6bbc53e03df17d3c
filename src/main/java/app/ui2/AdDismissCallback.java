/*
 * Dismissal callback that runs the superclass handler and then App.c().
 */
package app.ui2;

import com.example.tap2free.App;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final int kind;

    public AdDismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                App.c();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                // Every kind other than 0 clears App.r first, so App.c() already sees it as null.
                App.r = null;
                App.c();
                return;
        }
    }
}
