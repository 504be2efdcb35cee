/*
 * Holds a count, six offsets, a level and a step; the constructor sets defaults, and level stays
 * 0.
 */
package app.prayer.model2;

public class CalcSettings {
    public int count;
    public int[] offsets;
    public int level;
    public int step;

    public CalcSettings() {
        count = 3;
        offsets = new int[]{-2, -1, 0, 0, 0, 4};
        step = 1;
    }
}
