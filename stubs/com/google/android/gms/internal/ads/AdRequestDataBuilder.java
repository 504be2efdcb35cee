package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Google Mobile Ads' internal ad-request builder: the test device ids. */
public class AdRequestDataBuilder {
    public final Collection<String> testDevices = new ArrayList<>();
}
