/*
 * Plain public-field record for a name's detail, Arabic name, transliteration, meaning and
 * timestamp.
 */
package app.model;

public class Entry {
    public String detail;
    public String arabicName;
    public String transliteration;
    public String meaning;
    public double timestamp;
}
