package muslimguide.shared.core.app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import f.e.b.a.a.c_2;
import f.e.b.a.a.e_2;
import f.e.b.a.a.l;

/**
 * Hides the banner's container when no banner loads, so it takes no room.
 */
public class BannerAdListener extends c_2 {

    public final RelativeLayout container;
    public final AdView adView;
    public final e_2 request;

    public BannerAdListener(RelativeLayout container, AdView adView, e_2 request) {
        this.container = container;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public void s(l error) {
        container.setVisibility(View.GONE);
    }
}
