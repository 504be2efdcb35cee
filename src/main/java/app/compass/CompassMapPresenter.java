/*
 * Keeps the map marker that shows the user's own position and heading. The constructor prepares
 * flat, centered marker options at the saved coordinates. updateLocation adds the marker on its
 * first call once map is set and only moves it afterwards, while CompassSensorListener rotates
 * that same marker. map is public and is never assigned in this class, so updateLocation does
 * nothing until code outside sets it.
 */
package app.compass;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.brarenex.muslimguide.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.ui.dialogs.ParcelableCompass;
import app.ui.hud.AppUtils;
import app.util.AppPrefs;


public class CompassMapPresenter extends ParcelableCompass
{
  public Activity activity;
  public MarkerOptions markerOptions;

  public Marker marker;

  public GoogleMap map;

  public SensorManager sensorManager;
  public SensorEventListener sensorListener;

  public CompassMapPresenter(Activity activity)
  {
    MarkerOptions options = new MarkerOptions();
    this.markerOptions = options;
    this.activity = activity;
    // Flat keeps the icon lying on the map surface, so its rotation is relative to the map rather
    // than to the screen.
    options.flat = true;
    options.title = "Your Location";
    options.position = new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude());
    options = this.markerOptions;
    // Anchor 0.5, 0.5 centers the icon on the position, so a rotation spins it about its middle
    // instead of the default bottom tip.
    options.anchorU = 0.5F;
    options.anchorV = 0.5F;
    options.icon = AppUtils.bitmapDescriptorFromResource(this.activity, R.drawable.ic_navigation);
  }

  public void updateLocation(Location location)
  {
    if (this.map != null)
    {
      Marker currentMarker = this.marker;
      if (currentMarker != null)
      {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        try
        {
          // A RemoteException from the marker delegate is rethrown unchecked as
          // RuntimeRemoteException, which is what the public Marker API does.
          currentMarker.delegate.setPosition(position);
          return;
        }
        catch (RemoteException e)
        {
          throw new RuntimeRemoteException(e);
        }
      }
      // no marker yet: add it to the map from the prepared options, at this location
      this.markerOptions.position = new LatLng(location.getLatitude(), location.getLongitude());
      // The returned marker is kept, so later calls only move it instead of adding duplicate
      // markers.
      this.marker = this.map.addMarker(this.markerOptions);
    }
  }
}
