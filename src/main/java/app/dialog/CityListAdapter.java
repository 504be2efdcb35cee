/*
 * City adapter for CityDialog: a tap stores the city's name, coordinates and time zone in
 * AppPrefs, then dismisses the dialog.
 */
package app.dialog;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.CityAdapter;
import app.model.Entry;
import app.util.AppPrefs;

public class CityListAdapter extends CityAdapter {

    public final CityDialog dialog;

    @Override
    public void onCitySelected(Entry city) {
        AppPrefs.saveCity(city.detail);
        // Latitude is parsed from transliteration and longitude from meaning, so both must hold
        // numeric text or parseDouble throws.
        AppPrefs.saveLocation(Double.parseDouble(city.transliteration), Double.parseDouble(city.meaning));
        AppPrefs.saveTimeZone("" + city.timestamp);
        this.dialog.dismiss();
    }

    public CityListAdapter(CityDialog cityDialog, Context context, ArrayList<Entry> cities) {
        super(context, cities);
        this.dialog = cityDialog;
    }

}
