/*
 * Turns each sensor reading into the rotation of the presenter's location marker, using the first
 * value of the event as the heading. Readings are ignored until the presenter has both a map and a
 * marker, so no heading is shown before the first location update.
 */
package app.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;


public class CompassSensorListener
  implements SensorEventListener
{
  public final CompassMapPresenter owner;

  public CompassSensorListener(CompassMapPresenter presenter)
  {
    this.owner = presenter;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  @Override
  public void onSensorChanged(SensorEvent event)
  {
    CompassMapPresenter presenter = this.owner;
    Float azimuth = Float.valueOf(event.values[0]);
    if (presenter.map != null)
    {
      Marker currentMarker = presenter.marker;
      if (currentMarker != null)
      {
        float heading = azimuth.floatValue();
        try
        {
          // The raw value goes straight to setRotation, which takes degrees, with no smoothing or
          // offset for the map's bearing.
          currentMarker.delegate.setRotation(heading);
          return;
        }
        catch (RemoteException e)
        {
          throw new RuntimeRemoteException(e);
        }
      }
    }
  }
}
