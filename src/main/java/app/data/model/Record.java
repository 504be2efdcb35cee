/*
 * Plain holder for three strings, a label, a detail and a link, filled in by its constructor.
 */
package app.data.model;

public class Record {

    public String label, detail, link;

    public Record(String label, String detail, String link) {
        this.label = label;
        this.detail = detail;
        this.link = link;
    }

}
