/*
 * Shows current weather from the OpenWeatherMap current-weather endpoint, and
 * WeatherResponseHandler receives each response. On every resume, a "City" intent extra leads to a
 * single query by city name. Without that extra, startLocationUpdates registers a listener that
 * sends a latitude/longitude query for each location fix. onPause removes that listener, so
 * location queries run only while the screen is in front. The permission callback starts updates
 * once access is granted.
 */
package com.brarenex.muslimguide.app.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.brarenex.muslimguide.R;

import app.prayer.main.core.callbacks.WeatherResponseHandler;

public class WeatherActivity extends AppCompatActivity {
    public TextView weatherConditionText;
    public TextView temperatureText;
    public ImageView weatherIcon;
    public TextView cityNameText;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Provider used when fine location is granted. With only coarse access, the network provider
     * is used instead.
     */
    public String provider = "gps";
    public LocationManager locationManager;
    public LocationListener locationListener;
    /**
     * Set the first time permission is requested. Nothing in this class resets it, so later
     * resumes do not prompt again.
     */
    public boolean permissionAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        weatherConditionText = findViewById(R.id.weatherCondition);
        temperatureText = findViewById(R.id.temperature);
        weatherIcon = findViewById(R.id.weatherIcon);
        cityNameText = findViewById(R.id.cityName);
    }

    @Override
    public void onResume() {
        super.onResume();


        // With a city extra, each resume sends exactly one request and registers no location
        // listener.
        String city = getIntent().getStringExtra("City");
        if (city != null) {
            RequestParams params = new RequestParams();
            params.put("q", city);
            params.put("appid", "YOUR_OPENWEATHERMAP_API_KEY");
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("https://api.openweathermap.org/data/2.5/weather", params, new WeatherResponseHandler(this));
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // locationManager is still null when only city queries have run, since it is created only
        // in startLocationUpdates.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 is the request code used in startLocationUpdates. An empty result array, which is
        // what a cancelled request gives, counts as not granted, and denial starts nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Locationget Succesffully", Toast.LENGTH_SHORT).show();
                startLocationUpdates();
            }
        }
    }

    public final void startLocationUpdates() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A listener from an earlier call is removed first, so only one receives fixes.
        if (locationListener != null) locationManager.removeUpdates(locationListener);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The coordinates are sent as decimal strings in the lat and lon query parameters.
                String LATITUDE = String.valueOf(location.getLatitude());
                String LONGITUDE = String.valueOf(location.getLongitude());

                RequestParams params = new RequestParams();
                params.put("lat", LATITUDE);
                params.put("lon", LONGITUDE);
                params.put("appid", "YOUR_OPENWEATHERMAP_API_KEY");
                AsyncHttpClient client = new AsyncHttpClient();
                // Every fix sends a fresh request, limited by the 5000 ms and 1000 m thresholds
                // given when updates are registered.
                client.get("https://api.openweathermap.org/data/2.5/weather", params, new WeatherResponseHandler(WeatherActivity.this));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        // Either fine or coarse permission is enough to continue. When both are missing, only fine
        // location is requested, once per screen, and the answer arrives in
        // onRequestPermissionsResult; after a denial the resume that follows asks no more.
        boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionAsked) {
                permissionAsked = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
            return;
        }

        // Fixes come from the "gps" provider, which needs fine location, or from the network
        // provider when only coarse location is granted, at least 5000 ms and 1000 m apart.
        locationManager.requestLocationUpdates(fine ? provider : LocationManager.NETWORK_PROVIDER, 5000, 1000, locationListener);
    }

}
