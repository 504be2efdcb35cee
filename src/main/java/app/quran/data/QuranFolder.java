/*
 * Holds the one directory under external storage where Quran files are kept.
 */
package app.quran.data;

import android.os.Environment;

import java.io.File;

public class QuranFolder {

    public static final File dir = new File(Environment.getExternalStorageDirectory(), "Muslim/Quran/");

}
