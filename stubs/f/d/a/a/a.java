package f.d.a.a;

/** Stand-in for a permission helper's pending action: a() runs once the permissions are granted. */
public abstract class a {
    public abstract void a();
}
