/*
 * Data holder for one verse in Arabic, English and romanized text.
 */
package app.quran.model;

public class VerseEntry {

    public String arabic;
    public String english;
    public String romanized;

    public int ayahNumber;

    public VerseEntry(int id, String arabic, String english, String romanized) {
        this.arabic = "";
        this.english = "";
        this.romanized = "";
        // The constructor never sets ayahNumber, so it stays -1 until assigned. The empty-string
        // defaults are replaced by the arguments right after.
        this.ayahNumber = -1;
        this.arabic = arabic;
        this.english = english;
        this.romanized = romanized;
    }
}
