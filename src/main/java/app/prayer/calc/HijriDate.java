/*
 * Holds one date as a Julian day plus day, month and year fields whose meaning depends on
 * calendarType, and converts between the Gregorian calendar and an arithmetic Islamic calendar
 * through that Julian day. setGregorian and setHijri store the Julian day, derive the fields from
 * it, and accept the date only if it comes back unchanged. Calling fromJulianDay or computeHijri
 * on an existing object reinterprets the stored Julian day in the other calendar, overwriting the
 * fields, and nextDay steps forward in whichever calendar was set last.
 */
package app.prayer.calc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HijriDate {
    public enum CalendarType {
        NONE, HIGRI, GREGORIAN
    }

    /**
     * NONE after a failed set, which also makes nextDay leave the fields alone.
     */
    public CalendarType calendarType;
    public double julianDay;

    public int day,month,year;

    public HijriDate(HijriDate hijriDate) {
        this.calendarType = hijriDate.calendarType;
        this.julianDay = hijriDate.julianDay;
        this.day = hijriDate.day;
        this.month = hijriDate.month;
        this.year = hijriDate.year;
    }

    /**
     * Starts from the device's current date, so a new object is GREGORIAN with today's fields
     * unless setGregorian rejects it.
     */
    public HijriDate() {
        this.calendarType = CalendarType.NONE;
        this.julianDay = 0;
        this.day = 0;
        this.month = 0;
        this.year = 0;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = sdf.format(calendar.getTime());
        String[] dateParts = formattedDate.split("-");
        setGregorian(Integer.parseInt(dateParts[2].trim()), Integer.parseInt(dateParts[1].trim()), Integer.parseInt(dateParts[0].trim()));
        calendar.getTime();
    }

    /**
     * Julian day of the given Gregorian date
     */
    public final double greg2jd(int y, int m, int d) {
        // The int divisions e / 4, e / 100 and e / 400 already drop fractions. Example, 1 January
        // 2000: e = 1999, f = 499 + 729635 + 1721424.5 - 19 + 4 = 2451543.5, j = 0, k = 0, result
        // 2451544.5.
        int e = y - 1;
        double days = e * 365;
        double f = Math.floor(e / 4) + (days + 1721424.5) + -Math.floor(e / 100);
        f = Math.floor(e / 400) + f;
        int j = (m * 367 - 362) / 12;
        int k = 0;
        // The 367/12 formula counts February as 30 days, so from March on k removes one day in a
        // leap year and two otherwise.
        if (m > 2) {
            if (y % 4 == 0 && (y % 100 != 0 || y % 400 == 0)) {
                k = -1;
            } else {
                k = -2;
            }
        }
        return Math.floor(j + k + d) + f;
    }

    public final long AllDievMod(long ab, long cd) {
        // ab / cd is long division and already truncated, so for non-negative ab this equals ab %
        // cd, e.g. 10 and 7 give 3.
        double intq = Math.floor(ab / cd);
        long mod = (long) (ab - intq * cd);
        return mod;
    }

    /* from julian day to Gregorian date */
    public void fromJulianDay() {
        double y4h = 146097;
        double y100h = 36524;
        double y4 = 1461;
        double y1 = 365;

        double jd_half = 0.5;
        // Moves any time of day back to the preceding midnight, e.g. 2451545.2 becomes 2451544.5.
        double jd_all = Math.floor(julianDay - jd_half) + jd_half;
        double gregLet = jd_all - 1721425.5;

        // Example, 2451544.5: 730119 days split into 4, 3, 24 and 3 cycles, so year is 1999 and
        // becomes 2000 below.
        double Wym = Math.floor(gregLet / y4h);
        double Rest = AllDievMod((long) gregLet, (long) y4h);

        double YearW100 = Math.floor(Rest / y100h);
        Rest = AllDievMod((long) Rest, (long) y100h);

        double Year4 = Math.floor(Rest / y4);
        Rest = AllDievMod((long) Rest, (long) y4);

        double Year1 = Math.floor(Rest / y1);

        // A count of 4 occurs only on the last day of a leap cycle, which belongs to the year
        // already counted, so the increment is skipped then.
        year = (int) (Year4 * 4 + (YearW100 * 100 + Wym * 400) + Year1);
        /* weil die ersten Zehlungen von Null ausgehen * */
        if (YearW100 != 4 && Year1 != 4)
            year++;

        /* Calculation the Month, and then the concrete Day */
        Rest = (long) (jd_all - greg2jd(year, 1, 1)); // days since January 1
        // Becomes 0 before March, 1 in a leap year and 2 otherwise, matching k in greg2jd.
        double Schalttage = greg2jd(year, 3, 1);

        if (jd_all < Schalttage)
            Schalttage = 0;
        else if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
            Schalttage = 1;
        else
            Schalttage = 2;

        this.month = (int) Math.floor(((Rest + Schalttage) * 12.0 + 373) / 367);
        this.day = (int) (jd_all - greg2jd(year, month, 1) + 1);

        this.calendarType = CalendarType.GREGORIAN;
    }

    public double hijriToJulianDay(int year, int month, int day) {
        // (3 + 11 * year) / 30 is int division. Example, 1 Muharram of year 1: 0 + 0 + 1 + 0 +
        // 1948438.5 - 1 = 1948438.5.
        double ret = Math.floor((3 + (11 * year)) / 30)
                + (Math.ceil(29.5 * (month - 1)) + day + (year - 1) * 354)
                + 1948438.5
                - 1;
        return ret;
    }

    /*
     * Absolute julian date to Islamic Calendar
     */
    public void computeHijri() {
        // From 1948438.5 this gives year floor(10646 / 10631) = 1, month ceil(-29 / 29.5) + 1 = 1
        // and day 1, matching hijriToJulianDay.
        double jd = Math.floor(julianDay) + 0.5;
        this.year = (int) Math.floor(((jd - 1948438.5) * 30.0 + 10646.0) / 10631.0);
        this.month = (int) Math.min(12.0, Math.ceil((jd - (hijriToJulianDay(year, 1, 1) + 29.0)) / 29.5) + 1.0);
        this.day = (int) (jd - hijriToJulianDay(year, month, 1) + 1.0);

        this.calendarType = CalendarType.HIGRI;
    }

    public boolean setHijri(int year, int month, int day) {
        if (year < 1 || month < 1 || day < 1)
            return false;

        this.julianDay = this.hijriToJulianDay(year, month, day);
        computeHijri();
        // Day 31 lands in the next month and fails here; the normalized fields and Julian day stay
        // in the object.
        if (year != this.year || month != this.month || day != this.day) {
            this.calendarType = CalendarType.NONE;
            return false;
        }
        return true;
    }

    public boolean setGregorian(int year, int month, int day) {
        if (year < 622 || month < 1 || day < 1)
            return false;
        if (year == 622 && month < 7)
            return false;
        if (year == 622 && month == 7 && day < 18)
            return false;
        this.julianDay = this.greg2jd(year, month, day);
        fromJulianDay();
        // 31 February comes back as a March date and fails; the object keeps that March date with
        // type NONE.
        if (year != this.year || month != this.month || day != this.day) {
            this.calendarType = CalendarType.NONE;
            return false;
        }
        return true;
    }

    /**
     * get day of week
     *
     * @return 0=sunday...6=saturday
     */
    public int getDayOfWeek() {
        // 2451544.5 gives 2451546, remainder 6 mod 7, Saturday, which 1 January 2000 was.
        int result = (int) AllDievMod((long) (Math.floor(julianDay + 1.5d)), 7L);
        return result;
    }

    public void nextDay() {
        // Under NONE only the Julian day changes.
        julianDay++;
        if (calendarType == CalendarType.HIGRI) {
            computeHijri();
        } else if (calendarType == CalendarType.GREGORIAN) {
            fromJulianDay();
        }
    }

    @Override
    public String toString() {
        return "" + day + "/" + month + "/" + year;

    }
}
