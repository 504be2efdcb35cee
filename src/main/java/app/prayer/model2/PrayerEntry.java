/*
 * Records one prayer's type, name and timestamp, along with an enabled flag that starts false and
 * must be set separately.
 */
package app.prayer.model2;

public class PrayerEntry {
    public boolean enabled;
    public String name;
    public int type;
    public long timestamp;

    public PrayerEntry(int type, String name, long timestamp) {
        this.enabled = false;
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
    }
}
