/*
 * Plain data holder for a juz: its title and its ayah range from startAyah to endAyah.
 */
package app.quran.model;

public class JuzEntry {

    public String title;
    public int startAyah;
    public int endAyah;


    public JuzEntry(int id, String title, int startAyah, int endAyah) {
        this.title = title;
        this.startAyah = startAyah;
        this.endAyah = endAyah;
    }
}
