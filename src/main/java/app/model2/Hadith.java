/*
 * Data holder for one hadith; the constructor keeps only the arabic, title and narrator arguments,
 * and stores title as translation.
 */
package app.model2;

public class Hadith {

	public String arabicText;
	public String translation;
	public String narrator;

	public Hadith() {
	}

	public Hadith(int id, String aNo, String bNo, String atxt, String url,
			String arabic, String title, String tid, String grade, String btxt,
			String burl, String narrator) {
		this.arabicText = arabic;
		this.translation = title;
		this.narrator = narrator;
	}

}
