/*
 * Listens for a banner ad's load result. When loading fails, it hides the layout around the banner
 * so the empty slot takes no space. A successful load changes nothing here.
 */
package muslimguide.shared.core.app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;


/**
 * Hides the banner's container when no banner loads, so it takes no room.
 */
public class BannerAdListener extends AdListener {

    public final RelativeLayout container;
    public final AdView adView;
    public final AdRequest request;

    public BannerAdListener(RelativeLayout container, AdView adView, AdRequest request) {
        this.container = container;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing in this listener shows the container again, so after a failure it stays hidden
        // unless other code changes it.
        container.setVisibility(View.GONE);
    }
}
