/*
 * Shows a Google Maps search for halal places around the stored location inside a WebView with
 * JavaScript on; location is granted only to the map's own host, and a button passes the query
 * "Halal places" to AppUtils.openMapsLocation.
 */
package app.host;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarenex.muslimguide.R;

import app.ui.hud.AppUtils;
import app.util.AppPrefs;

public class HalaPlacesFragment extends BaseFragment
{
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_hala_places;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.bt_map).setOnClickListener(view1 -> AppUtils.openMapsLocation(activity, "Halal places"));
		WebView web = view.findViewById(R.id.web_view);
		web.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
			{
				// Only the map page's own origin is granted location; the false flag means the
				// grant is not remembered, so the prompt can come again.
				callback.invoke(origin, "www.google.com".equals(Uri.parse(origin).getHost()), false);
			}
		});
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		web.setWebViewClient(new WebViewClient());
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Latitude 21.42 and longitude 39.83 give .../Halal+places/@21.42,39.83,17z, where 17z
		// sets the map zoom.
		String url = "https://www.google.com/maps/search/Halal+places/@" + AppPrefs.getLatitude() + "," + AppPrefs.getLongitude() + ",17z";
		web.loadUrl(url);
	}
}
