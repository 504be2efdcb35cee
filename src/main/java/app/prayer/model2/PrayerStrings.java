/*
 * Holds one display string for each of fajr, sunrise, dhuhr, asr, sunset, maghrib and isha; the
 * empty constructor leaves all of them null.
 */
package app.prayer.model2;

public class PrayerStrings {
    public String sunrise;
    public String fajr;
    public String asr;
    public String isha;
    public String dhuhr;
    public String maghrib;
    public String sunset;

    public PrayerStrings() {
    }

    /**
     * Arguments come sunrise first, then fajr, asr, isha, dhuhr, maghrib and sunset, which is not
     * the order of the day, so callers must match this order.
     */
    public PrayerStrings(String sunrise, String fajr, String asr, String isha, String dhuhr, String maghrib, String sunset) {
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
        this.sunset = sunset;
    }


}
