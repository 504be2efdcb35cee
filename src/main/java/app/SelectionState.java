package app;

/**
 * The hadith collection, book and chapter last chosen; set by the list adapters before the next
 * screen starts and read by that screen.
 */
public class SelectionState {
	public static int collectionId;
	public static String collectionName;
	public static String bookId;
	public static String bookName;
	public static String chapterNumber;
	public static String chapterName;
}
