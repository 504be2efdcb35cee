package f.e.b.a.h;

import com.google.android.gms.location.LocationResult;

/** Stand-in for Play services' LocationCallback (obfuscated); a is onLocationResult. */
public abstract class b {
    public abstract void a(LocationResult result);
}
