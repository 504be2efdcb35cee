package f.e.b.a.i.g;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' MarkerOptions (obfuscated). */
public class g_2 {
    public LatLng b_3;
    public String e;
    public a g;
    public float h;
    public float i;
    public boolean l;
}
