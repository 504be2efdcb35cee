/*
 * Mutable holder pairing a collection's numeric id with its display name.
 */
package app.model2;

public class CollectionItem {
	public int id;
	public String name;
}
