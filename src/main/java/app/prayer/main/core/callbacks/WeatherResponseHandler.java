/*
 * Fills the weather views of WeatherActivity from a JSON current-weather reply and shows a short
 * toast when the reply can't be used. onSuccess reads the condition, the temperature and the city
 * name. A JSONException from any missing field is passed on to onFailure.
 */
package app.prayer.main.core.callbacks;

import android.widget.Toast;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.activities.WeatherActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an OpenWeatherMap current-weather answer on WeatherActivity; the temperature comes in
 * kelvin, since the request names no units.
 */
public class WeatherResponseHandler extends JsonHttpResponseHandler {
    public final WeatherActivity activity;

    public WeatherResponseHandler(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        try {
            activity.weatherConditionText.setText(response.getJSONArray("weather").getJSONObject(0).getString("main"));
            // Kelvin is turned into whole degrees Celsius by subtracting 273.15 and rounding. For
            // example, 293.4 gives 20.25, which is shown as 20°C.
            activity.temperatureText.setText(Math.round(response.getJSONObject("main").getDouble("temp") - 273.15) + "°C");
            activity.cityNameText.setText(response.getString("name"));
            activity.weatherIcon.setImageResource(R.drawable.ic_weather);
        } catch (JSONException e) {
            // A reply missing any of these fields ends up in the same toast as a failed request.
            // Views set before the failing field keep their new text.
            onFailure(statusCode, e, response);
        }
    }

    @Override
    public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
        Toast.makeText(activity, "Weather not available", Toast.LENGTH_SHORT).show();
    }
}
