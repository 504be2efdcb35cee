/*
 * Plain holder of four string fields with no behaviour; all start null.
 */
package app.prayer.model;

public class TextRecord {
    public String primary;
    public String secondary;
    public String tertiary;
    public String quaternary;
}
