/*
 * Holds a rectangle's four edges and a padding value, plus a visibility flag that starts false.
 */
package app.data.model;

public class Bounds {
    public boolean visible = false;
    public int left, top, right, bottom, padding;

    public Bounds(int left, int top, int right, int bottom, int start, int padding) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.padding = padding;
    }
}
