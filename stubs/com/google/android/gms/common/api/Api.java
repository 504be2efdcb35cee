package com.google.android.gms.common.api;

/** Stand-in for Play services' Api. */
public class Api<O> {

    /** Stand-in for Api.ApiOptions. */
    public interface ApiOptions {

        /** Stand-in for Api.ApiOptions.NoOptions. */
        final class NoOptions implements ApiOptions {
        }
    }
}
