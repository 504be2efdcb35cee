/*
 * Static helpers used across the app: Arabic-aware text formatting, durations, month names and
 * localized digits, bounded parsing of system properties, positions for a slider's page indicator,
 * map bitmaps from drawables, intents for maps, sharing and the store, and small Kotlin-runtime
 * helpers for sequences, suppressed exceptions and Result. formatArabicText depends on
 * isArabicLetter and isAllArabicLetters, which both read ArabicText tables. getIntProperty and
 * getLongPropertyOrDefault feed into getLongProperty, which uses getSystemProperty and checkRadix.
 * getPosition picks the horizontal or vertical helper, and both share getEntryOffset.
 */
package app.ui.hud;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.IBitmapDescriptorFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import app.quran.data.ArabicText;
import app.util.AppPrefs;
import app.util.GeocoderThread;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import org.xmlpull.v1.XmlPullParser;

/**
 * General Utility class
 */
public final class AppUtils {
    /**
     * Splits on single whitespace characters and rebuilds the text word by word, appending one
     * space after each word, so the result always ends in a space and null gives an empty string.
     * Words with no Arabic character pass through untouched. All-Arabic words go through
     * ArabicText whole, and mixed words are first cut into runs. Consecutive spaces produce empty
     * words, which add only their trailing space, so the original spacing is kept.
     */
    public static String formatArabicText(String text) {
        String words[];
        if (text != null)
            words = text.split("\\s");
        else
            words = new String[0];
        StringBuffer string = new StringBuffer("");
        for (int i = 0; i < words.length; i++) {
            boolean arabic = false;

            for (int j = 0; j < words[i].length(); ++j) {
                if (isArabicLetter(words[i].charAt(j))) {
                    arabic = true;
                    break;
                }
            }

            if (!arabic)
                string.append(words[i]);
            else {
                if (!isAllArabicLetters(words[i])) {
                    String s = words[i];
                    ArrayList<String> sl = new ArrayList<String>();
                    {
                        // Split the word into runs of Arabic and non-Arabic characters
                        String temp = "";
                        // Each run closes when the next character changes class. For example, two
                        // Latin letters, then Arabic letters, then a digit give three runs.
                        for (int j = 0; j < s.length(); ++j) {
                            if (isArabicLetter(s.charAt(j))) {
                                if (temp.equals("") || isAllArabicLetters(temp))
                                    temp += s.charAt(j);
                                else {
                                    sl.add(temp);
                                    temp = "" + s.charAt(j);
                                }
                            } else {
                                // The empty check matters here: isAllArabicLetters("") is true, so
                                // without it the first non-Arabic character would close an empty
                                // run and add "" to sl.
                                if (temp.equals("") || !isAllArabicLetters(temp))
                                    temp += s.charAt(j);
                                else {
                                    sl.add(temp);
                                    temp = "" + s.charAt(j);
                                }
                            }
                        }
                        // The last run is never closed inside the loop, so it is added here. s
                        // holds an Arabic character, so this run is never empty.
                        sl.add(temp);
                    }
                    // Every run, Arabic or not, passes through ArabicText, and its text field is
                    // appended with no separator between runs.
                    for (String str : sl) {
                        ArabicText at = new ArabicText(str);
                        str = at.text;
                        string.append(str);
                    }

                } else {
                    String s = new ArabicText(words[i]).text;
                    string.append(s);

                }
            }
            string.append(" ");
        }


        return string.toString();
    }

    /**
     * Returns defaultValue only when the property is absent or unreadable, and the default itself
     * is not range-checked. A value that is not a valid decimal long, or that parses outside
     * min..max, throws IllegalStateException naming the key.
     */
    public static final long getLongProperty(String key, long defaultValue, long min, long max) {
        String str = getSystemProperty(key);
        Long value = null;
        if (str != null) {
            // Parse the value as a decimal long; stays null when malformed or out of the long range
            checkRadix(10);
            int length = str.length();
            parse:
            if (length != 0) {
                int start = 0;
                boolean negative = false;
                // Digits are accumulated as a negative number because the negative range reaches
                // one further. limit is -Long.MAX_VALUE for positive input and Long.MIN_VALUE
                // after a minus sign.
                long limit = -Long.MAX_VALUE;
                char first = str.charAt(0);
                // A first character below '0' is treated as a sign. A lone sign, or any other such
                // character such as a space, fails the parse.
                if (first < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    start = 1;
                    if (first == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                    } else if (first != '+') {
                        break parse;
                    }
                }
                // Long.MIN_VALUE / 36
                long limitForMaxRadix = -256204778801521550L;
                long limitBeforeMul = limitForMaxRadix;
                long result = 0L;
                for (int i = start; i < length; i++) {
                    int digit = Character.digit(str.charAt(i), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // Before multiplying, result must stay at or above limit / 10. The first time
                    // it falls below the coarse bound, the exact limit / 10 is computed and
                    // checked; any later drop below it fails.
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != limitForMaxRadix) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    result *= 10;
                    // Compares result - digit against limit without overflowing.
                    // '9223372036854775807' parses and '9223372036854775808' breaks here, while
                    // '-9223372036854775808' passes because its limit is Long.MIN_VALUE.
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                }
                // result is zero or negative, so it is negated for unsigned or plus-signed input;
                // "0" and "-0" both give 0.
                value = negative ? result : -result;
            }
        }
        // Example with min 1 and max 100: "50" returns 50, "0" throws the range error, "5x" throws
        // the unrecognized-value error, and an unset key returns defaultValue.
        if (value != null) {
            long parsed = value.longValue();
            Long it = parsed;
            if (min <= it && max >= it) {
                return parsed;
            } else {
                String message = "System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + it + '\'';
                throw new IllegalStateException(message.toString());
            }
        } else if (str == null) {
            return defaultValue;
        } else {
            String message2 = "System property '" + key + "' has unrecognized value '" + str + '\'';
            throw new IllegalStateException(message2.toString());
        }
    }

    /**
     * Returns null both when the property is unset and when a SecurityManager denies access;
     * getLongProperty treats either case as absent.
     */
    public static final String getSystemProperty(String str) {

        try {
            return System.getProperty(str);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Bit 4 of mask replaces min with 1, and bit 8 replaces max with Integer.MAX_VALUE. Because
     * min, max and defaultValue all fit in an int, the range check keeps the final cast lossless.
     */
    public static int getIntProperty(String str, int defaultValue, int min, int max, int mask, Object obj) {

        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(str, (long) defaultValue, (long) min, (long) max);
    }

    /**
     * Uses the same mask bits as getIntProperty, except that bit 8 widens max to Long.MAX_VALUE.
     * Mask 12 therefore accepts any positive long.
     */
    public static long getLongPropertyOrDefault(String str, long defaultValue, long min, long max, int mask, Object obj) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return getLongProperty(str, defaultValue, min, max);
    }

    /**
     * Drains the sequence once into an ArrayList in iteration order and returns it through
     * CollectionsKt.optimizeReadOnlyList. The null checks reject a null sequence before any
     * iteration.
     */
    public static final <T> List<T> sequenceToList(Sequence<? extends T> sequence) {


        Intrinsics.checkParameterIsNotNull(sequence, "$this$toList");
        Intrinsics.checkParameterIsNotNull(sequence, "$this$toMutableList");
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkParameterIsNotNull(sequence, "$this$toCollection");
        Intrinsics.checkParameterIsNotNull(arrayList, "destination");
        // The argument must actually be a ConstrainedOnceSequence, or this cast throws ClassCastException.
        Iterator it = ((ConstrainedOnceSequence) sequence).iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }


    /**
     * Vibrate the device
     */
    public static void vibrateDevice() {
        // Uses the application instance rather than a caller's context. A missing service or a
        // device without a vibrator makes this a no-op; otherwise the pulse lasts 250 ms.
        Vibrator v = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null && v.hasVibrator()) {
            v.vibrate(250);
        }
    }


    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkParameterIsNotNull(throwable, "$this$addSuppressed");
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            // A throwable cannot suppress itself, so passing the same object twice adds nothing.
            // When PlatformImplementations.ReflectAddSuppressedMethod.method is null, nothing is added either.
            if (throwable != exception) {
                // The reflected addSuppressed method is called on throwable with exception as its
                // argument.
                Method addSuppressed = PlatformImplementations.ReflectAddSuppressedMethod.method;
                if (addSuppressed != null) {
                    addSuppressed.invoke(throwable, exception);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown here, including from the null checks or the reflective call, is
            // rethrown as caught through sneakyThrow, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> Sequence<T> iteratorToSequence(Iterator<? extends T> iterator) {

        Intrinsics.checkParameterIsNotNull(iterator, "$this$asSequence");



        // The iterator is passed to h.j.c_2, and the result is made single-use below. An existing
        // ConstrainedOnceSequence is returned as is; anything else is wrapped in one, which is the
        // exact type sequenceToList casts to.
        h.j.c_2 sequence = new h.j.c_2(iterator);
        Intrinsics.checkParameterIsNotNull(sequence, "$this$constrainOnce");
        return (Object) sequence instanceof ConstrainedOnceSequence ? (ConstrainedOnceSequence) (Object) sequence : new ConstrainedOnceSequence<>(sequence);
    }

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap and turns it into a
     * Maps BitmapDescriptor, usable for map objects such as markers. The Maps factory must already
     * be initialized, or Preconditions.checkNotNull throws.
     */
    public static BitmapDescriptor bitmapDescriptorFromResource(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Below API 21 the drawable goes through DrawableCompat.wrap and is mutated, so drawing does not
        // alter state shared with other drawables from the same resource.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Bounds must cover the canvas; otherwise the drawable would draw within its default
        // bounds, which start empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        try {
            IBitmapDescriptorFactory factory = BitmapDescriptorFactory.factory;
            Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            IObjectWrapper wrapper = factory.fromBitmap(createBitmap);
            return new BitmapDescriptor(wrapper);
        } catch (RemoteException e) {
            // A failed remote call to the factory surfaces as the unchecked
            // RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Get saved compass
     *
     * @return current compass.
     */
    public static int getSavedCompassIcon() {
        // Reads the int under "compass" from the preferences file named after AppPrefs. Any stored
        // value other than the five compass drawables resolves to compass_1, and so does a missing
        // key.
        SharedPreferences prefs = App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE);
        int compass = prefs.getInt("compass", R.drawable.compass_1);
        if (compass != R.drawable.compass_1
                && compass != R.drawable.compass_2
                && compass != R.drawable.compass_3
                && compass != R.drawable.compass_4
                && compass != R.drawable.compass_5)
            compass = R.drawable.compass_1;
        return compass;
    }

    /**
     * Get saved compass
     *
     * @return current compass.
     */
    public static int getSavedCompassDarkIcon() {
        // The dark set follows the same rule under "compass_k", and unknown values fall back to
        // compass_1_k.
        SharedPreferences prefs = App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE);
        int compass = prefs.getInt("compass_k", R.drawable.compass_1_k);
        if (compass != R.drawable.compass_1_k
                && compass != R.drawable.compass_2_k
                && compass != R.drawable.compass_3_k
                && compass != R.drawable.compass_4_k
                && compass != R.drawable.compass_5_k)
            compass = R.drawable.compass_1_k;
        return compass;
    }

    /**
     * Helper method to return the position for a given index.
     */
    public static int getEntryOffset(Indicator helper, int index) {
        // Each entry occupies its radius plus half the stroke on both sides, with padding between
        // entries. Example: radius 10, stroke 6 and padding 2 give 13 for index 0 and 41 for
        // index 1. An odd stroke loses its remainder.
        int position = 0;
        int radius = helper.radius;
        int stroke = helper.stroke;
        int padding = helper.padding;
        int halfStroke = stroke / 2;
        for (int i = 0; i < helper.count; i++) {
            position += radius + halfStroke;
            if (i == index) {
                return position;
            }
            position += radius + padding + halfStroke;
        }
        // An index not below helper.count yields the full length, extended by two radii in DROP mode.
        if (helper.getAnimationType() == IndicatorAnimationType.DROP) {
            position += radius * 2;
        }
        return position;
    }

    /**
     * Helper method to return the position for a given index.
     */
    public static int getHorizontalPosition(Indicator helper, int index) {
        // A null helper yields 0 with no padding. For horizontal indicators this is the x of entry
        // index. For vertical ones it is the fixed x of the column: for example, radius 10 in DROP
        // mode gives 30 plus paddingLeft.
        int position = 0;
        if (helper == null) {
            return position;
        }
        if (helper.getOrientation() == Orientation.HORIZONTAL) {
            position = getEntryOffset(helper, index);
        } else {
            // Across the layout direction only the radius counts, tripled in DROP mode.
            position = helper.radius;
            if (helper.getAnimationType() == IndicatorAnimationType.DROP) {
                position *= 3;
            }
        }

        return helper.paddingLeft + position;
    }

    /**
     * Helper method to return the position for a given index.
     */
    public static int getVerticalPosition(Indicator helper, int index) {
        // Mirrors getHorizontalPosition along y. Vertical indicators use getEntryOffset,
        // horizontal ones use the fixed radius (tripled in DROP mode), and paddingTop is added
        // either way.
        int position = 0;
        if (helper == null) {
            return position;
        }
        if (helper.getOrientation() == Orientation.HORIZONTAL) {
            position = helper.radius;
            if (helper.getAnimationType() == IndicatorAnimationType.DROP) {
                position *= 3;
            }
        } else {
            position = getEntryOffset(helper, index);
        }
        return position + helper.paddingTop;
    }



    /**
     * Minutes and hours are unpadded, seconds are padded to two digits, hours appear only when
     * non-zero, and leftover milliseconds are dropped. Example: 3,725,000 ms gives 1 h with
     * 125,000 ms left, then 2 min and 5 s, so "1:2:05"; 59,000 ms gives "0:59".
     */
    public static String formatShortDuration(long milliseconds) {
        int hours = (int) (milliseconds / (60 * 60 * 1000));
        int rem_minutes = (int) (milliseconds % (60 * 60 * 1000));
        int minutes = rem_minutes / (60 * 1000);
        int rem_seconds = (int) (rem_minutes % (60 * 1000));
        int seconds = rem_seconds / 1000;

        StringBuilder elapsed_time = new StringBuilder();

        if (hours > 0) {
            elapsed_time.append(hours);
            elapsed_time.append(":");
        }

        elapsed_time.append(minutes);
        elapsed_time.append(":");
        elapsed_time.append((seconds >= 10) ? "" + seconds : "0" + seconds);

        return elapsed_time.toString();
    }

    /**
     * Format time duration
     *
     * @param milliseconds : time in Millis
     * @return time in this format : [00:]00:00
     */
    public static String formatDuration(long milliseconds) {
        // Pads minutes, seconds and, when shown, hours to at least two digits. Example: 3,725,000
        // ms gives "01:02:05", 59,500 ms gives "00:59" because partial seconds are truncated, and
        // 36,000,000 ms gives "10:00:00".
        int hours = (int) (milliseconds / (60 * 60 * 1000));
        int rem_minutes = (int) (milliseconds % (60 * 60 * 1000));
        int minutes = rem_minutes / (60 * 1000);
        int rem_seconds = (int) ((rem_minutes % (60 * 1000)) / 1000);

        StringBuilder elapsed_time = new StringBuilder();

        if (hours > 0) {
            if (hours < 10) elapsed_time.append("0"); else elapsed_time.append("");
            elapsed_time.append(hours);
            elapsed_time.append(":");
        }

        if (minutes < 10) elapsed_time.append("0"); else elapsed_time.append("");
        elapsed_time.append(minutes);
        elapsed_time.append(":");
        if (rem_seconds < 10) elapsed_time.append("0" + rem_seconds); else elapsed_time.append(rem_seconds);

        return elapsed_time.toString();

    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is shifted up by modulus.
     * positiveModulo(-7, 3) is -1 + 3 = 2, while positiveModulo(7, 3) stays 1. A zero modulus
     * throws ArithmeticException.
     */
    public static final int positiveModulo(int value, int modulus) {


        int remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    /**
     * Builds a geo URI with 0,0 coordinates and the encoded location as its query, and targets the
     * Maps app by package. If no such activity exists, or anything else throws, a short toast is
     * shown instead.
     */
    public static void openMapsLocation(Context c, String location) {
        try {
            Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)));
            map.setPackage("com.google.android.apps.maps");
            c.startActivity(map);
        } catch (Exception e) {
            Toast.makeText(c, "Google Maps not install!", Toast.LENGTH_SHORT).show();
        }
    }



    /*
     * SHARE APP */

    public static void shareApp(Context context, String packageName) {
        // Sends a plain-text store link for packageName through ACTION_SEND. No chooser is built
        // and nothing is caught, so an ActivityNotFoundException from startActivity reaches the
        // caller.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + packageName);
        i.setType("text/plain");
        context.startActivity(i);
    }

    /**
     * Accepts radix values 2 through 36 inclusive and returns them unchanged; any other value
     * throws IllegalArgumentException naming the range.
     */
    public static final int checkRadix(int i) {
        if (2 > i || 36 < i) {
            throw new IllegalArgumentException("radix ".toString() + i + " was not in valid range " + new IntRange(2, 36));
        }
        return i;
    }

    /**
     * Digits are replaced only when the display language of the resources' locale equals the
     * escaped string. Each ASCII digit is then swapped for its escaped counterpart, one digit at a
     * time. Single-digit patterns hold no regex metacharacters, so replaceAll acts as plain
     * replacement. On an exception, the text converted so far is returned.
     */
    public static String localizeDigits(Context c, String s) {
        String f = s;
        try {
            if (c.getResources().getConfiguration().locale.getDisplayLanguage().equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) {
                f = f.replaceAll("0", "\u0660");
                f = f.replaceAll("1", "\u0661");
                f = f.replaceAll("2", "\u0662");
                f = f.replaceAll("3", "\u0663");
                f = f.replaceAll("4", "\u0664");
                f = f.replaceAll("5", "\u0665");
                f = f.replaceAll("6", "\u0666");
                f = f.replaceAll("7", "\u0667");
                f = f.replaceAll("8", "\u0668");
                f = f.replaceAll("9", "\u0669");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public static final Object failureResult(Throwable exception) {


        // Wraps the exception in the Failure object that kotlin.Result uses to carry an error,
        // returned as Object.
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        return new Result.Failure(exception);
    }


    /**
     * Converts with the system display metrics rather than an activity's, and truncates: at
     * density 1.5, 3 dp is 4.5 px and returns 4.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Identical chars match at once. With ignoreCase, both the uppercase and the lowercase forms
     * are compared, because a pair can differ under one case mapping yet match under the other.
     */
    public static final boolean charEqualsIgnoreCase(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(c) == Character.toUpperCase(c2)) {
            return true;
        }
        return Character.toLowerCase(c) == Character.toLowerCase(c2);
    }

    /**
     * Start Geocoder Thread
     *
     * @param latitude
     * @param longitude
     */
    public static void startTracking(double latitude, double longitude) {
        // Each call starts a new GeocoderThread with the given coordinates and returns without
        // waiting for it.
        GeocoderThread thread = new GeocoderThread(latitude, longitude);
        thread.start();
    }

    public static final String getSimpleClassName(Object obj) {


        // Uses the runtime class, so a subclass reports its own name. A null obj throws
        // NullPointerException, and an anonymous class gives an empty string.
        return obj.getClass().getSimpleName();
    }


    /**
     * Helper method to return the position for a given index.
     */
    public static int getPosition(Indicator helper, int index) {
        // Returns only the coordinate along the indicator's own axis, padding included: x for
        // HORIZONTAL through getHorizontalPosition, and y otherwise through getVerticalPosition. A
        // null helper gives 0.
        int position = 0;
        if (helper == null) {
            return position;
        }
        if (helper.getOrientation() == Orientation.HORIZONTAL) {
            position = getHorizontalPosition(helper, index);
        } else {
            position = getVerticalPosition(helper, index);
        }

        return position;
    }

    public static final String identityHexString(Object obj) {


        // Uses the identity hash, ignoring any overridden hashCode, in lowercase hex without
        // leading zeros; null gives "0".
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Returns a list whose first element is title, followed by the trimmed second attribute of
     * each aya tag inside the sura whose first attribute equals suraId. Parsing stops at the next
     * sura start tag after the target, or at the end of the document.
     */
    public static ArrayList readSuraVerses(org.xmlpull.v1.XmlPullParser parser,
                                           int suraId,
                                           String title) {
        boolean insideTargetSura = false;
        boolean stopParsing = false;
        ArrayList<String> verses = new ArrayList<>();

        try {
            verses.add(title);

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

                if (parser.getEventType() == XmlPullParser.START_TAG) {

                    if (parser.getName().equals("sura")) {

                        if (parser.getAttributeValue(0).equals(suraId + "")) {
                            // After nextTag the parser sits on the sura's first child tag, and the
                            // aya check below runs on it in this same pass; without that, the
                            // following next() would skip the first verse.
                            parser.nextTag();
                            insideTargetSura = true;
                            stopParsing = false;
                        } else if (insideTargetSura) {
                            // A later sura ends the read only when the target sura has already
                            // been seen; suras before it are passed over.
                            stopParsing = true;
                        }
                    }

                    if (stopParsing)
                        break;

                    if (parser.getName().equals("aya") && insideTargetSura) {
                        String verse = parser.getAttributeValue(1).toString();
                        verse = verse.trim();
                        verses.add(verse);
                    }

                }

                parser.next();
            }

        } catch (Exception e) {
            // return the verses read so far
        }
        return verses;
    }

    public static void openPlayStore(Context context, String packagename) {
        try {
            // Tries the market scheme first. If no app handles it, the web store page is opened
            // instead, and a failure there is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + packagename)));
        }
    }

    public static String getMonthNameGenitive(Context context, int month) {
        Resources r = context.getResources();
        // month is zero-based: 0 maps to month1g and 10 to month11g. 11, and every value outside
        // 0..10 including negatives, falls to month12g.
        switch (month) {
            case 0:
                return r.getString(R.string.month1g);
            case 1:
                return r.getString(R.string.month2g);
            case 2:
                return r.getString(R.string.month3g);
            case 3:
                return r.getString(R.string.month4g);
            case 4:
                return r.getString(R.string.month5g);
            case 5:
                return r.getString(R.string.month6g);
            case 6:
                return r.getString(R.string.month7g);
            case 7:
                return r.getString(R.string.month8g);
            case 8:
                return r.getString(R.string.month9g);
            case 9:
                return r.getString(R.string.month10g);
            case 10:
                return r.getString(R.string.month11g);
            default:
                return r.getString(R.string.month12g);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Hides the soft keyboard using the window token of the activity's content view; if that
        // view is not found, nothing happens.
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
        }
    }

    public static Boolean isPackageInstalled(Context c, String name) {
        PackageManager packageManager = c.getPackageManager();

        boolean found = false;
        // Scans every package returned by getInstalledPackages(0) for an exact name match. The
        // boxed result is never null.
        List<PackageInfo> l = packageManager.getInstalledPackages(0);
        for (PackageInfo pi : l) {
            if (pi.packageName.equals(name)) {
                found = true;
                break;
            }
        }

        if (found) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isArabicLetter(char letter) {
        // A char counts as Arabic when it is the first char of some ArabicText.letterGroups entry
        // or equals any ArabicText.diacritics entry. Other chars inside a letter group are not
        // matched.
        for (char[] c : ArabicText.letterGroups) {
            if (c[0] == letter)
                return true;
        }

        for (char c : ArabicText.diacritics) {
            if (c == letter)
                return true;
        }

        return false;
    }

    /**
     * An empty string yields true, which formatArabicText relies on when it starts a new run.
     */
    public static boolean isAllArabicLetters(String s) {
        for (int i = 0; i < s.length(); ++i)
            if (!isArabicLetter(s.charAt(i)))
                return false;
        return true;
    }

    public static String getMonthName(Context context, int month) {
        Resources r = context.getResources();
        // Uses the same zero-based mapping as getMonthNameGenitive with the non-genitive strings,
        // so any value outside 0..10 returns month12.
        switch (month) {
            case 0:
                return r.getString(R.string.month1);
            case 1:
                return r.getString(R.string.month2);
            case 2:
                return r.getString(R.string.month3);
            case 3:
                return r.getString(R.string.month4);
            case 4:
                return r.getString(R.string.month5);
            case 5:
                return r.getString(R.string.month6);
            case 6:
                return r.getString(R.string.month7);
            case 7:
                return r.getString(R.string.month8);
            case 8:
                return r.getString(R.string.month9);
            case 9:
                return r.getString(R.string.month10);
            case 10:
                return r.getString(R.string.month11);
            default:
                return r.getString(R.string.month12);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
