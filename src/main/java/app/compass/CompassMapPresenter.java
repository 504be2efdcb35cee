package app.compass;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.brarenex.muslimguide.R;

import app.ui.dialogs.ParcelableCompass;
import app.ui.hud.AppUtils;
import app.util.AppPrefs;

import f.e.b.a.i.g.f_2;
import f.e.b.a.i.g.g_2;
import f.e.b.a.i.g.k_2;

/**
 * Keeps one marker for the user's location; its options are built up front and the marker is added
 * on the first location update.
 */
public class CompassMapPresenter extends ParcelableCompass
{
  public Activity activity;
  public g_2 markerOptions;

  public f_2 marker;

  public f.e.b.a.i.a map;

  public SensorManager sensorManager;
  public SensorEventListener sensorListener;

  public CompassMapPresenter(Activity activity)
  {
    g_2 options = new g_2();
    this.markerOptions = options;
    this.activity = activity;
    options.l = true;
    options.e = "Your Location";
    // The starting position comes from saved preferences, not a live fix.
    options.b_3 = new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude());
    options = this.markerOptions;
    options.h = 0.5F;
    options.i = 0.5F;
    options.g = AppUtils.bitmapDescriptorFromResource(this.activity, R.drawable.ic_navigation);
  }

  public void updateLocation(Location location)
  {
    // Without a map the update is dropped; no marker is created until a later call.
    if (this.map != null)
    {
      f_2 currentMarker = this.marker;
      if (currentMarker != null)
      {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        try
        {
          // Moves the existing marker instead of adding a second one.
          currentMarker.a.K2(position);
          return;
        }
        catch (RemoteException e)
        {
          throw new k_2(e);
        }
      }
      // no marker yet: add it to the map from the prepared options, at this location
      this.markerOptions.b_3 = new LatLng(location.getLatitude(), location.getLongitude());
      this.marker = this.map.a(this.markerOptions);
    }
  }
}
