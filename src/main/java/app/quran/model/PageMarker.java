/*
 * Mutable holder for a single page number, with no behaviour of its own.
 */
package app.quran.model;

public class PageMarker {
    
    public int page;
    
}
