package app.quran.data;

import android.content.Context;

/**
 * Fixed Quran tables (juz bounds from the npm package quran-meta).
 */
public class QuranData {

    /**
     * First and last surah of each juz; the reader opens a juz at its first surah.
     */
    public static int[][] pageRanges = {{1, 2}, {2, 2}, {2, 3}, {3, 4}, {4, 4}, {4, 5}, {5, 6}, {6, 7}, {7, 8}, {8, 9},
            {9, 11}, {11, 12}, {12, 14}, {15, 16}, {17, 18}, {18, 20}, {21, 22}, {23, 25}, {25, 27}, {27, 29},
            {29, 33}, {33, 36}, {36, 39}, {39, 41}, {41, 45}, {46, 51}, {51, 57}, {58, 66}, {67, 77}, {78, 114}};

    /**
     * The juz each surah starts in, indexed by surah number minus one.
     */
    public static String[] translations = {"1", "1", "3", "4", "6", "7", "8", "9", "10", "11", "11", "12", "13", "13",
            "14", "14", "15", "15", "16", "16", "17", "17", "18", "18", "18", "19", "19", "20", "20", "21", "21", "21",
            "21", "22", "22", "22", "23", "23", "23", "24", "24", "25", "25", "25", "25", "26", "26", "26", "26", "26",
            "26", "27", "27", "27", "27", "27", "27", "28", "28", "28", "28", "28", "28", "28", "28", "28", "29", "29",
            "29", "29", "29", "29", "29", "29", "29", "29", "29", "30", "30", "30", "30", "30", "30", "30", "30", "30",
            "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30",
            "30", "30", "30", "30", "30", "30", "30", "30", "30", "30"};

    /**
     * Numbers 0..286 in Arabic-Indic digits, indexed by the number (ayah and juz markers).
     */
    public static String[] arabicSurahNames = new String[287];

    static {
        for (int i = 0; i < arabicSurahNames.length; i++) {
            StringBuilder digits = new StringBuilder();
            for (char c : String.valueOf(i).toCharArray()) {
                digits.append((char) ('\u0660' + c - '0'));
            }
            arabicSurahNames[i] = digits.toString();
        }
    }

    /**
     * Names the preferences file ("a") that holds translation_index.
     */
    public static class a {
    }

    public static class Selection {
        /**
         * The translation list position chosen in the Quran settings; English (1) until one is chosen.
         */
        public static int getSelectedIndex(Context context) {
            return context.getSharedPreferences(a.class.getSimpleName(), Context.MODE_PRIVATE).getInt("translation_index", 1);
        }
    }
}
