/*
 * Holds one dua_group row (key, title and translation) and is serializable so it can travel in a
 * fragment argument Bundle.
 */
package app.dua.model;

public class DuaGroup implements java.io.Serializable
{
    public int groupKey;
    public String title;
    public String translation;

    public DuaGroup()
    {
    }

    public DuaGroup(int groupKey, String title, String translation)
    {
        this.groupKey = groupKey;
        this.title = title;
        this.translation = translation;
    }
}
