package app.dua.model;

public class Dua
{
    public int duaKey;
    public int groupKey;
    public String text;
    public String duaTitle;
    public String reference;

    public Dua()
    {
    }

    // The fav column is kept in groupKey, where the adapters read the favourite flag
    public Dua(int duaKey, int fav, int groupKey, String text, String duaTitle, String reference)
    {
        this.duaKey = duaKey;
        this.groupKey = fav;
        this.text = text;
        this.duaTitle = duaTitle;
        this.reference = reference;
    }
}
