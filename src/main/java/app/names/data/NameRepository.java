/*
 * Reads five parallel resource string arrays: one array of track timings and four text columns.
 * The timing strings are turned into millisecond offsets. Callers index all five arrays by the
 * same name position.
 */
package app.names.data;

import android.content.Context;
import android.widget.Toast;

import com.brarenex.muslimguide.R;

/**
 * Loads the 99-Names track timings and text columns from resources.
 */
public class NameRepository {

    public int[] timings;
    public String[] transliterations;
    public String[] arabicNames;
    public String[] detailsEnglish;
    public String[] namesEnglish;
    public Context context;

    /**
     * Parses the {@code R.array.allah_name_time} string array ("minutes:seconds.millis")
     * into millisecond offsets per name and loads the four text columns.
     */
    public NameRepository(Context activity) {
        this.context = activity;
        String[] array = activity.getResources().getStringArray(R.array.allah_name_time);
        int[] timings = new int[array.length];


        for (int i = 0; i < array.length; i++) {
            try {
                String singleTime = array[i].trim();
                String[] time = singleTime.split(":");

                int h = Integer.parseInt(time[0].trim());
                String[] time2 = time[1].split("\\.");

                int m = Integer.parseInt(time2[0].trim());
                int s = Integer.parseInt(time2[1].trim());
                // The first part counts minutes and the second seconds, and the part after the dot
                // is added as a plain millisecond count, e.g. "1:05.250" gives 60000 + 5000 + 250
                // = 65250.
                timings[i] = h * 60 * 1000 + m * 1000 + s;
            } catch (Exception e) {
                // A malformed entry shows a toast with its index and leaves that slot at the int
                // array's default of 0, and parsing then continues.
                Toast.makeText(activity, "Exception occured at ayat = " + i, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
        this.timings = timings;
        this.transliterations = activity.getResources().getStringArray(R.array.allah_names_transliteration);
        this.arabicNames = activity.getResources().getStringArray(R.array.allah_names);
        this.detailsEnglish = activity.getResources().getStringArray(R.array.allah_names_detail_english);
        this.namesEnglish = activity.getResources().getStringArray(R.array.allah_names_english);
    }

}
