/*
 * Data holder for one surah, with its name, transliteration, meaning, ayah count and number.
 */
package app.quran.model;

public class SurahEntry {

    public String name;
    public String transliteration;
    public String meaning;
    public String translation;
    public int ayahCount;
    public int number;

    public SurahEntry(int id, String name, String trans, String meaning, int ayahCount, int surahNumber) {
        // The translation is not a constructor argument, so it starts as an empty string rather
        // than null.
        this.translation = "";
        this.name = name;
        this.transliteration = trans;
        this.meaning = meaning;
        this.ayahCount = ayahCount;
        this.number = surahNumber;
    }
}
