package app.prayer.calc;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

/**
 * Tone names, icons and raw sounds by tone index (the row order of the tone list).
 */
public class ToneRepository {
    private static final ToneRepository instance = new ToneRepository();
    private static final int[] tones = {R.raw.adhan_madina, R.raw.adhan_fajr_madina, R.raw.adhan_popular,
            R.raw.adhan_qatami, R.raw.adhan_zahrani, R.raw.adhan_alafasy, R.raw.adhan_egypt};

    public static ToneRepository getInstance() {
        return instance;
    }

    public String getToneName(int index) {
        return App.instance.getResources().getStringArray(R.array.arr_tone_names)[index];
    }

    /**
     * Raw sound of tone index 3 and above.
     */
    public int getToneResource(int index) {
        return tones[index - 3];
    }

    public int getToneResId(int index) {
        return getToneResource(index);
    }

    /**
     * Icon of the tone chosen for the prayer: none, mute or a sound.
     */
    public int getToneIcon(String prayerName) {
        int tone = PrayerSettings.getInstance().getToneIndex(prayerName);
        return tone == 0 ? R.drawable.ic_none : tone == 1 ? R.drawable.ic_mute : R.drawable.ic_muusic;
    }

    public int getNotificationIcon(String prayerName) {
        return getToneIcon(prayerName);
    }

    public int getToneFor(String prayerName) {
        return getToneIcon(prayerName);
    }
}
