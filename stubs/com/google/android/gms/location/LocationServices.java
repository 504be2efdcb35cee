package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' LocationServices: its API. */
public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();
}
