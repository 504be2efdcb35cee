package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal singleton holder: its client factory. */
public class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final ClientFactory clientFactory = new ClientFactory();
}
