package f.e.b.a.i;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import f.e.b.a.i.g.f_2;
import f.e.b.a.i.g.g_2;

/** Stand-in for Google Maps' GoogleMap (obfuscated): no renderer, it records the camera target and the markers. */
public class a {
    public LatLng camera;
    public final List<f_2> markers = new ArrayList<>();

    /** addMarker */
    public f_2 a(g_2 options) {
        f_2 marker = new f_2(new f_2.Delegate(options.b_3));
        markers.add(marker);
        return marker;
    }
}
