package app.util;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

import java.util.ArrayList;
import java.util.Locale;

import app.model.Entry;

/**
 * The cities of the first-run list, from the string-array "cities" (name|country|lat|lon|tz).
 * An Entry holds a city as detail=name, arabicName=country, transliteration=lat, meaning=lon,
 * timestamp=UTC offset in hours.
 */
public class CityRepository {

    private static CityRepository instance;

    public final ArrayList<Entry> cities = new ArrayList<>();

    public static CityRepository getInstance() {
        if (instance == null) {
            instance = new CityRepository();
        }
        return instance;
    }

    public CityRepository() {
        for (String row : App.instance.getResources().getStringArray(R.array.cities)) {
            String[] fields = row.split("\\|");
            Entry city = new Entry();
            city.detail = fields[0];
            city.arabicName = fields[1];
            city.transliteration = fields[2];
            city.meaning = fields[3];
            city.timestamp = Double.parseDouble(fields[4]);
            cities.add(city);
        }
    }

    public ArrayList<Entry> getAllCities() {
        return new ArrayList<>(cities);
    }

    /**
     * Cities whose name or country contains the query, ignoring case.
     */
    public ArrayList<Entry> searchCities(String query) {
        String text = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<Entry> found = new ArrayList<>();
        for (Entry city : cities) {
            if (city.detail.toLowerCase(Locale.ROOT).contains(text) || city.arabicName.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(city);
            }
        }
        return found;
    }
}
