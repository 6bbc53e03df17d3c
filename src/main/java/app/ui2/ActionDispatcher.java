package app.ui2;

import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;
import com.example.tap2free.feature.navigation.NavigationActivity;
import com.example.tap2free.feature.splash.SplashActivity;

/**
 * One listener class serves several activities. The kind value picks the cast, so it must match
 * the host's real type or a ClassCastException is thrown.
 */
public final class ActionDispatcher implements e.b_2 {
    public final int kind;
    public final i.i_2 host;

    public ActionDispatcher(i.i_2 host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void a(d.m_2 action) {
        switch (this.kind) {
            case 0:
                ((NavigationActivity) this.host).i();
                return;
            case 1:
                ((SplashActivity) this.host).i();
                return;
            // Kind 2 needs no subclass cast. The two delegate calls bracket the
            // "androidx:appcompat" registry lookup and keep that order.
            case 2:
                i.i_2 appCompatActivity = this.host;
                i.m_2 delegate = appCompatActivity.g();
                delegate.a();
                appCompatActivity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.e();
                return;
            case 3:
                ((BannerActivity) this.host).i();
                return;
            case 4:
                ((w1.a_2) this.host).i();
                return;
            case 5:
                ((CountriesActivity) this.host).i();
                return;
            // Every kind outside 0 to 5 lands here, so the host must be a CountryActivity.
            default:
                ((CountryActivity) this.host).i();
                return;
        }
    }
}
