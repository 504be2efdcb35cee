/*
 * Data holder for one chapter row: its title, its content, and a translation taken from the arabic
 * argument.
 */
package app.model2;

public class Chapter {

	public String title;
	public String content;
	public String translation;

	public Chapter() {
	}

	public Chapter(int cid, String bno, String title, String content,
			String arabic) {
		this.title = title;
		this.content = content;
		this.translation = arabic;
	}

}
