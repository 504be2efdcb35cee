package f.e.b.a.g.a;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for a Google Mobile Ads internal ad-request builder (obfuscated); d holds test device ids. */
public class fn2 {
    public final Collection<String> d = new ArrayList<>();
}
