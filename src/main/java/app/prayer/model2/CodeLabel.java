/*
 * Pairs an integer code with a text label; the constructor sets both.
 */
package app.prayer.model2;

public class CodeLabel {
    public String label;
    public int code;

    public CodeLabel(int n, String s) {
        code = n;
        label = s;
    }
}
