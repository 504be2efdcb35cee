package app.util;

import android.location.Address;
import android.location.Geocoder;

import com.brarenex.muslimguide.app.App;

import java.util.List;
import java.util.Locale;

/**
 * Geocoder lookups can block on the network, so this runs on its own thread.
 */
public final class GeocoderThread extends Thread {

    public final double lat;

    public final double lon;

    public GeocoderThread(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    // Stores the locality of the given coordinates as the city name
    @Override
    public void run() {
        super.run();
        try {
            List<Address> addressList = new Geocoder(App.instance, Locale.getDefault()).getFromLocation(this.lat, this.lon, 1);
            if (addressList.size() > 0 && addressList.get(0).getLocality() != null) {
                // Only the first match is used; a failing lookup, or a match with no locality, is
                // swallowed and leaves the stored city unchanged.
                AppPrefs.saveCity(addressList.get(0).getLocality());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
