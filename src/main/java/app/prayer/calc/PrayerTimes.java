/*
 * Computes sun declination and the equation of time from a Julian date, then turns a sun
 * depression angle into a clock hour measured from solar noon. noonTime and computeTime add their
 * day fraction to the julianDate field, so it must be set before either is called. The constructor
 * fills the method, high-latitude and format codes, seven prayer names, seven zeroed adjustments
 * and one five-value parameter array per method code. fixAngle and fixHour wrap values into range,
 * and formatTime prints an hour value, showing invalidTime when the value is NaN.
 */
package app.prayer.calc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sun-position prayer-time calculator. Times are fractional hours, angles are degrees, and
 * julianDate is the base date that each day fraction is added to.
 */
public class PrayerTimes {
    public double longitude;
    public double latitude;
    public int calcMethod;
    public int asrJuristic;
    public int dhuhrMinutes;
    public int methodIsna;
    public int methodKarachi;
    public int methodQatar;
    public double timeZone;
    public int highLatAngle;
    public ArrayList<String> prayerNames;
    public int timeFormat;
    public int methodShia;
    public int methodMwl;
    public int methodMakkah;
    public int methodEgypt;
    public int methodJafari;
    public int methodKuwait;
    public int methodFrance;
    public double julianDate;
    public int floating;
    public int time24;
    public int highLatMethod;
    public int methodTehran;
    public int methodGulf;
    public int methodSingapore;
    public int methodTurkey;
    public int highLatNone;
    public int highLatMiddle;
    public int highLatOneSeventh;
    public int time12;
    public int time12NoSuffix;
    public String invalidTime;
    public int numIterations;
    public int[] adjustments;
    /**
     * Keyed by the method code fields, each value holds five numbers; several keys share one array
     * instance.
     */
    public HashMap<Integer, double[]> methodParams;

    public PrayerTimes() {
        prayerNames = new ArrayList<>();
        calcMethod = 0;
        asrJuristic = 0;
        dhuhrMinutes = 0;
        // Matches highLatMiddle, so nightPortion returns one half unless this is changed.
        highLatMethod = 1;
        timeFormat = 0;
        methodShia = 0;
        methodMwl = 1;
        methodIsna = 2;
        methodKarachi = 3;
        methodMakkah = 4;
        methodEgypt = 5;
        methodTehran = 6;
        methodJafari = 7;
        methodGulf = 8;
        methodKuwait = 9;
        methodQatar = 10;
        methodSingapore = 11;
        methodFrance = 12;
        methodTurkey = 13;
        highLatNone = 0;
        highLatMiddle = 1;
        highLatOneSeventh = 2;
        highLatAngle = 3;
        time24 = 0;
        time12 = 1;
        time12NoSuffix = 2;
        floating = 3;
        prayerNames.add("Fajr");
        prayerNames.add("Sunrise");
        prayerNames.add("Dhuhr");
        prayerNames.add("Asr");
        prayerNames.add("Sunset");
        prayerNames.add("Maghrib");
        prayerNames.add("Isha");
        invalidTime = "-----";
        numIterations = 1;
        // Seven slots, one per entry of prayerNames; setAdjustments overwrites them from index 0.
        adjustments = new int[7];
        adjustments[0] = 0;
        adjustments[1] = 0;
        adjustments[2] = 0;
        adjustments[3] = 0;
        adjustments[4] = 0;
        adjustments[5] = 0;
        adjustments[6] = 0;
        methodParams = new HashMap<>();
        methodParams.put(Integer.valueOf(methodShia), new double[]{16, 0.0, 4, 0.0, 14});
        methodParams.put(Integer.valueOf(methodMwl), new double[]{18, 1.0, 0.0, 0.0, 18});
        methodParams.put(Integer.valueOf(methodIsna), new double[]{15, 1.0, 0.0, 0.0, 15});
        methodParams.put(Integer.valueOf(methodKarachi), new double[]{18, 1.0, 0.0, 0.0, 17});
        methodParams.put(Integer.valueOf(methodMakkah), new double[]{18.5, 1.0, 0.0, 1.0, 90});
        methodParams.put(Integer.valueOf(methodEgypt), new double[]{19.5, 1.0, 0.0, 0.0, 17.5});
        methodParams.put(Integer.valueOf(methodTehran), new double[]{17.7, 0.0, 4.5, 0.0, 14});
        // This one array is stored under six keys, Jafari through France, so changing an element
        // through any of those keys changes it for all six.
        double params[] = new double[]{20, 1.0, 0.0, 0.0, 18};
        methodParams.put(Integer.valueOf(methodJafari), params);
        methodParams.put(Integer.valueOf(methodGulf), params);
        methodParams.put(Integer.valueOf(methodKuwait), params);
        methodParams.put(Integer.valueOf(methodQatar), params);
        methodParams.put(Integer.valueOf(methodSingapore), params);
        methodParams.put(Integer.valueOf(methodFrance), params);
        methodParams.put(Integer.valueOf(methodTurkey), new double[]{18, 1.0, 0.0, 0.0, 17});
    }

    /**
     * Solar noon is 12 minus the equation of time, wrapped into 0 to 24; for example an equation
     * of 0.2 gives 11.8.
     */
    public final double noonTime(double d) {
        return fixHour(12 - sunPosition(julianDate + d)[1]);
    }

    public final double computeTime(double d, double time) {
        double[] pos = sunPosition(julianDate + time);
        double noon = noonTime(time);
        // Cosine of the hour angle at which the sun sits d degrees below the horizon, using
        // declination pos[0]; if the result falls outside -1 to 1, acos returns NaN and formatTime
        // prints invalidTime.
        double t = (-sinDeg(d) - sinDeg(latitude) * sinDeg(pos[0])) / (cosDeg(latitude) * cosDeg(pos[0]));
        // The hour angle in degrees divided by 15 gives hours; at latitude 0, declination 0 and d
        // 0.833, t is about -0.0145, acos gives about 90.83 degrees, and this gives about 6.06
        // hours.
        t = toDegrees(Math.acos(t)) / 15;
        // Angles above 90 place the time before noon, and all other angles place it after.
        return noon + (d > 90 ? -t : t);
    }

    public final double[] sunPosition(double d) {
        // Days since the Julian date 2451545, from which the mean anomaly g, mean longitude q and
        // ecliptic longitude l are derived.
        double dd = d - 2451545;
        double g = fixAngle(357.529 + 0.98560028 * dd);
        double q = fixAngle(280.459 + 0.98564736 * dd);
        double l = fixAngle(q + 1.915 * sinDeg(g) + 0.020 * sinDeg(2 * g));

        double e = 23.439 - 0.00000036 * dd;
        double ra = toDegrees(Math.atan2(cosDeg(e) * sinDeg(l), cosDeg(l))) / 15;
        // Mean longitude in hours minus right ascension in hours; the difference is not wrapped
        // here, so noonTime wraps the result.
        double equation = q / 15 - fixHour(ra);
        double declination = toDegrees(Math.asin(sinDeg(e) * sinDeg(l)));

        return new double[]{declination, equation};
    }

    public final double toRadians(double d) {
        return d * 3.1415926535897932384626433832795 / 180;
    }

    public final double cosDeg(double d) {
        return Math.cos(toRadians(d));
    }

    public final double sinDeg(double d) {
        return Math.sin(toRadians(d));
    }

    public final double fixAngle(double a) {
        // Subtracting whole turns maps any angle into 0 to 360; for example -30 becomes -30 + 360
        // = 330.
        a = a - 360 * (Math.floor(a / 360.0));
        a = a < 0 ? a + 360 : a;
        return a;
    }

    public final double fixHour(double a) {
        // Same wrapping with 24 hours: 25.5 becomes 1.5 and -1 becomes 23.
        a = a - 24.0 * Math.floor(a / 24.0);
        a = a < 0 ? a + 24 : a;
        return a;
    }

    public String formatTime(double time, boolean is24) {

        if (Double.isNaN(time)) {
            return invalidTime;
        }
        double hours = fixHour(time + 0.5 / 60); // add 0.5 minutes to round
        int h = (int) Math.floor(hours);
        double m = Math.floor((hours - h) * 60);

        String suffix = h >= 12 ? "pm" : "am";
        // h is mapped to 1 to 12 before either branch runs: 0 gives 12, 12 gives 12, and 13 gives
        // 1.
        h = (h + 12 - 1) % 12 + 1;
        if (!is24) {
            // m is a whole minute from 0 to 59, so these checks only decide where a leading zero
            // goes, as in 07:05.
            if (h >= 0 && h <= 9 && m >= 0 && m <= 9) {
                return "0" + h + ":0" + Math.round(m) + " " + suffix;
            }
            if (h >= 0 && h <= 9) {
                return "0" + h + ":" + Math.round(m) + " " + suffix;
            }
            if (!(m < 0) && !(m > 9)) {
                return h + ":0" + Math.round(m) + " " + suffix;
            }
            return h + ":" + Math.round(m) + " " + suffix;
        }
        if (h >= 0 && h <= 9 && m >= 0 && m <= 9) {
            return "0" + h + ":0" + Math.round(m);
        }
        if (h >= 0 && h <= 9) {
            return "0" + h + ":" + Math.round(m);
        }
        if (!(m < 0) && !(m > 9)) {
            return h + ":0" + Math.round(m);
        }
        return h + ":" + Math.round(m);
    }

    public final double nightPortion(double angle) {
        if (highLatMethod == highLatAngle || highLatMethod == highLatNone) {
            // Degrees divided by 60, so 18 gives 0.3; highLatNone uses it only where the sun never
            // reaches the angle.
            return angle / 60;
        } else if (highLatMethod == highLatMiddle) {
            return 1.0 / 2;
        } else if (highLatMethod == highLatOneSeventh) {
            // This is roughly 1/7.
            return 0.14286;
        } else {
            // Any highLatMethod value outside the four codes gives no night portion.
            return 0;
        }
    }

    public final double toDegrees(double d) {
        return d * 180 / 3.1415926535897932384626433832795;
    }

    public final double timeDiff(double t1, double t2) {
        return fixHour(t2 - t1);
    }

    public void setAdjustments(int[] values) {
        // Copies from index 0; more than seven values overruns adjustments and throws, and fewer
        // leaves the remaining slots unchanged.
        for (int i = 0; i < values.length; i++) {
            adjustments[i] = values[i];
        }
    }
}
