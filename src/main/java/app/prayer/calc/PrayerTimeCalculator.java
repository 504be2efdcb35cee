/*
 * Computes one day's prayer times for a location and returns them as six formatted strings. Each
 * call rereads the time zone from shared preferences and takes method, Asr rule and per-prayer
 * minute offsets either from automatic CalcSettings or from the user's PrayerSettings, writing
 * them into the PrayerTimes helper held in settings. It then derives a longitude-corrected Julian
 * date, refines seven times (fajr, sunrise, dhuhr, asr, sunset, maghrib, isha) through repeated
 * computeTime passes, shifts them to local time, applies the method's minute rules, the
 * high-latitude limits and the offsets, formats them and drops sunset.
 */
package app.prayer.calc;

import android.content.Context;

import app.prayer.model2.CalcSettings;
import app.util.AppPrefs;
import com.brarenex.muslimguide.app.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class PrayerTimeCalculator {
    public Context context;
    /**
     * One-based Asr rule; settings.asrJuristic gets this minus one, and the Asr shadow factor adds
     * the one back.
     */
    public int juristic = 1;
    public int calculationMethod = 1;
    public double timeZoneOffset;
    /**
     * Reused across calls; each call overwrites its location, zone, method and adjustments before
     * computing.
     */
    public PrayerTimes settings = new PrayerTimes();

    public PrayerTimeCalculator(Context context) {
        this.context = context;
    }

    /**
     * Computes the prayer times (fajr, sunrise, dhuhr, asr, maghrib, isha) of the given date
     * at the given location, formatted with the current time format.
     *
     * @param time The date to compute the prayer times for.
     * @param latitude The latitude of the location.
     * @param longitude The longitude of the location.
     * @return The six prayer times as strings.
     */
    public ArrayList<String> getPrayerTimes(HijriDate time, double latitude, double longitude) {
        // Falls back to the device zone's current offset in hours, +5:30 as 5.5. A stored value
        // that is not numeric makes parseDouble throw.
        timeZoneOffset = Double.parseDouble(App.context.getSharedPreferences(AppPrefs.class.getSimpleName(),
                Context.MODE_PRIVATE).getString("timeZone",
                String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60 / 60.0)));

        HashMap<String, Integer> stringHashMap = PrayerSettings.getInstance().getSettingsMap();
        // Fixes the format that the output loop at the end branches on.
        settings.timeFormat = settings.time24;

        if (PrayerSettings.getInstance().isAutoCalculation()) {
            CalcSettings calcSettings = new PrayerSettingsDefaults()
                    .getCalcSettings(context);

            // The automatic path takes step as the juristic and count as the method, fixes
            // highLatMethod to highLatAngle and stores the method back into PrayerSettings.
            juristic = calcSettings.step;
            calculationMethod = calcSettings.count;
            settings.asrJuristic = juristic - 1;
            settings.calcMethod = calculationMethod;
            settings.highLatMethod = settings.highLatAngle;
            PrayerSettings.getInstance().setCalculationMethod(calculationMethod);

            // daylight saving offset in minutes
            int timeDiff = TimeZone.getDefault().getDSTSavings() / 1000 / 60;
            int asr = calcSettings.offsets[3];


            if (PrayerSettings.getInstance().isDstEnabled()) {
                // The six stored offsets (fajr, sunrise, dhuhr, asr, maghrib, isha) fill seven
                // slots by using offsets[4] for both sunset and maghrib; with DST enabled every
                // slot also gains timeDiff.
                settings.setAdjustments(new int[]{calcSettings.offsets[0] + timeDiff, calcSettings.offsets[1] + timeDiff, calcSettings.offsets[2] + timeDiff, asr + timeDiff, calcSettings.offsets[4] + timeDiff, calcSettings.offsets[4] + timeDiff, calcSettings.offsets[5] + timeDiff});
            } else {
                settings.setAdjustments(new int[]{calcSettings.offsets[0], calcSettings.offsets[1], calcSettings.offsets[2], asr, calcSettings.offsets[4], calcSettings.offsets[4], calcSettings.offsets[5]});
            }

        } else {
            // The map values are unboxed, so a missing key throws NullPointerException.
            juristic = stringHashMap
                    .get("Juristic");
            calculationMethod = stringHashMap
                    .get("CalculationMethod");
            int latitudeAdjustment = stringHashMap
                    .get("LatitudeAdjustment");
            int fajr = PrayerSettings.getInstance().getFajrOffset();
            int sunrise = PrayerSettings.getInstance().getSunriseOffset();
            int dhuhr = PrayerSettings.getInstance().getDhuhrOffset();
            int asr = PrayerSettings.getInstance().getAsrOffset();
            int maghrib = PrayerSettings.getInstance().getMaghribOffset();
            int isha = PrayerSettings.getInstance().getIshaOffset();

            settings.asrJuristic = juristic - 1;
            settings.calcMethod = calculationMethod;
            // LatitudeAdjustment 1..4 is highLatNone, highLatMiddle, highLatOneSeventh, highLatAngle.
            settings.highLatMethod = latitudeAdjustment - 1;
            if (PrayerSettings.getInstance().isDstEnabled()) {
                // Here DST adds a fixed 60 minutes to every slot, not the zone's own DST amount.
                settings.setAdjustments(new int[]{fajr + 60, sunrise + 60, dhuhr + 60, asr + 60, maghrib + 60, maghrib + 60, isha + 60});
            } else {
                settings.setAdjustments(new int[]{fajr, sunrise, dhuhr, asr, maghrib, maghrib, isha});
            }
        }

        // The HijriDate fields are read as a Gregorian date, with months shifted to Calendar's
        // zero base; the lenient Calendar normalizes out-of-range values on the reads below, e.g.
        // 31 April becomes 1 May.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, time.year);
        calendar.set(Calendar.MONTH, time.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, time.day);

        //get the date from the calendar
        double timeZone = timeZoneOffset;
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        settings.latitude = latitude;
        settings.longitude = longitude;
        settings.timeZone = timeZone;

        // julian date of the day, corrected by the longitude
        if (month <= 2) {
            year--;
            month += 12;
        }
        double century = Math.floor(year / 100.0);
        double gregorianCorrection = Math.floor(century / 4.0) + (2.0 - century);
        settings.julianDate = Math.floor((month + 1) * 30.6001) + Math.floor((year + 4716) * 365.25)
                + day + gregorianCorrection - 1524.5;
        // Subtracts the longitude's fraction of a day, e.g. 0.25 at 90 degrees east.
        settings.julianDate = settings.julianDate - longitude / 360.0;

        // fajr, sunrise, dhuhr, asr, sunset, maghrib, isha in hours
        double[] prayerTimes = new double[]{5.0, 6.0, 12.0, 13.0, 18.0, 18.0, 18.0};

        // Each pass turns the previous hours into fractions of a day and recomputes all seven from
        // them, so numIterations passes refine the estimates; the new values are treated as hours
        // again afterwards.
        for (int iteration = 1; iteration <= settings.numIterations; iteration++) {
            for (int i = 0; i < 7; i++) {
                prayerTimes[i] /= 24.0;
            }

            double[] computedTimes = new double[7];
            // Morning times pass 180 minus an angle, mirroring the evening side as sunrise 179.167
            // mirrors sunset 0.833; methodParams index 0 is the fajr angle.
            computedTimes[0] = settings.computeTime(180.0 - settings.methodParams.get(settings.calcMethod)[0], prayerTimes[0]);
            computedTimes[1] = settings.computeTime(179.167, prayerTimes[1]);
            computedTimes[2] = settings.noonTime(prayerTimes[2]);
            double asrFactor = settings.asrJuristic + 1;
            double asrTime = prayerTimes[3];
            // The factor is 1 or 2. If latitude equals the first sunPosition value, tan is 0 and
            // factor 1 gives atan2(1, 1) = 45 degrees, so computeTime gets -45.
            double tan = Math.tan(settings.toRadians(Math.abs(settings.latitude - settings.sunPosition(settings.julianDate + asrTime)[0])));
            computedTimes[3] = settings.computeTime(-settings.toDegrees(Math.atan2(1.0, tan + asrFactor)), asrTime);
            computedTimes[4] = settings.computeTime(0.833, prayerTimes[4]);
            // When index 1 or 3 is 1.0 these values are minutes, not angles, and the results are
            // replaced after the loop.
            computedTimes[5] = settings.computeTime(settings.methodParams.get(settings.calcMethod)[2], prayerTimes[5]);
            computedTimes[6] = settings.computeTime(settings.methodParams.get(settings.calcMethod)[4], prayerTimes[6]);

            prayerTimes = computedTimes;
        }

        // Converts to local clock hours, e.g. zone 3 at longitude 45 east adds 3 - 3 = 0.
        for (int i = 0; i < prayerTimes.length; i++) {
            prayerTimes[i] = settings.timeZone - settings.longitude / 15.0 + prayerTimes[i];
        }

        prayerTimes[2] += settings.dhuhrMinutes / 60;

        // maghrib as minutes after sunset
        if (settings.methodParams.get(settings.calcMethod)[1] == 1.0) {
            // Example: 3 at index 2 puts maghrib 0.05 hours after sunset.
            prayerTimes[5] = settings.methodParams.get(settings.calcMethod)[2] / 60.0 + prayerTimes[4];
        }

        // isha as minutes after maghrib
        if (settings.methodParams.get(settings.calcMethod)[3] == 1.0) {
            // Reads the already adjusted maghrib, so it must follow that step; e.g. 90 puts isha
            // 1.5 hours after maghrib.
            prayerTimes[6] = settings.methodParams.get(settings.calcMethod)[4] / 60.0 + prayerTimes[5];
        }

        // adjustment for higher latitudes
        // Fajr, isha and maghrib are capped to a portion of this night, except under highLatNone. A
        // NaN, where the sun never reaches the angle, is replaced the same way under every rule.
        double nightTime = settings.timeDiff(prayerTimes[4], prayerTimes[1]); // sunset to sunrise
        boolean capped = settings.highLatMethod != settings.highLatNone;

        double fajrPortion = settings.nightPortion(settings.methodParams.get(settings.calcMethod)[0]) * nightTime;
        // Read as NaN || (capped && ...): fajr moves to sunrise minus the portion when missing or
        // earlier than that.
        if (Double.isNaN(prayerTimes[0]) || capped && settings.timeDiff(prayerTimes[0], prayerTimes[1]) > fajrPortion) {
            prayerTimes[0] = prayerTimes[1] - fajrPortion;
        }

        // When isha is given in minutes the portion uses a fixed 18; maghrib below likewise falls
        // back to 4.
        double ishaPortion = settings.nightPortion(settings.methodParams.get(settings.calcMethod)[3] == 0.0
                ? settings.methodParams.get(settings.calcMethod)[4] : 18.0) * nightTime;
        if (Double.isNaN(prayerTimes[6]) || capped && settings.timeDiff(prayerTimes[4], prayerTimes[6]) > ishaPortion) {
            prayerTimes[6] = prayerTimes[4] + ishaPortion;
        }

        double maghribPortion = settings.nightPortion(settings.methodParams.get(settings.calcMethod)[1] == 0.0
                ? settings.methodParams.get(settings.calcMethod)[2] : 4.0) * nightTime;
        if (Double.isNaN(prayerTimes[5]) || capped && settings.timeDiff(prayerTimes[4], prayerTimes[5]) > maghribPortion) {
            prayerTimes[5] = prayerTimes[4] + maghribPortion;
        }

        // tuning offsets in minutes
        for (int i = 0; i < prayerTimes.length; i++) {
            // Example: 60 adds 1.0 hour; index 4 shifts sunset, which is dropped at the end.
            prayerTimes[i] = settings.adjustments[i] / 60.0 + prayerTimes[i];
        }

        ArrayList<String> times = new ArrayList<>();
        // The floating format keeps raw decimal hours, NaN included.
        if (settings.timeFormat == settings.floating) {
            for (double time2 : prayerTimes) {
                times.add(String.valueOf(time2));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int format = settings.timeFormat;
                String str;
                if (format == settings.time12) {
                    str = settings.formatTime(prayerTimes[i], false);
                } else if (format != settings.time12NoSuffix) {
                    double time2 = prayerTimes[i];
                    if (Double.isNaN(time2)) {
                        str = settings.invalidTime;
                    } else {
                        // 24-hour format, rounded to the nearest minute
                        double fixedTime = settings.fixHour(time2 + 0.008333333333333333);
                        int hours = (int) Math.floor(fixedTime);
                        double minutes = Math.floor((fixedTime - hours) * 60.0);

                        // Pads whichever part has one digit: 5 and 7 give 05:07, 13 and 3 give
                        // 13:03, 5 and 42 give 05:42.
                        if (hours < 0 || hours > 9 || !(minutes >= 0.0) || !(minutes <= 9.0)) {
                            if (hours >= 0 && hours <= 9) {
                                str = "0" + hours + ":";
                            } else if (!(minutes < 0.0) && !(minutes > 9.0)) {
                                str = hours + ":0";
                            } else {
                                str = hours + ":";
                            }
                        } else {
                            str = "0" + hours + ":0";
                        }
                        // minutes is already whole; Math.round makes it print without a trailing
                        // .0.
                        str = str + Math.round(minutes);
                    }
                } else {
                    str = settings.formatTime(prayerTimes[i], true);
                }
                times.add(str);
            }
        }
        // drop sunset
        times.remove(4);

        // Removal follows formatting, so either branch returns fajr, sunrise, dhuhr, asr, maghrib
        // and isha.
        return times;
    }
}
