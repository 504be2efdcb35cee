/*
 * Plain data holder for a book's title and content shown in lists.
 */
package app.model2;

public class Book {

	public String title;
	public String content;

	public Book() {
	}

	public Book(int id, String title, String content, String aNo) {
		this.title = title;
		this.content = content;
	}

}
