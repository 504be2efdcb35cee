package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in for Glide's RequestManager: DECODE_TYPE_GIF is the GIF decode options. */
public class RequestManager {
    public static final RequestOptions DECODE_TYPE_GIF = new RequestOptions();

    public RequestBuilder as(Class<?> type) {
        return new RequestBuilder();
    }

    public RequestBuilder load(int resourceId) {
        return new RequestBuilder().load(resourceId);
    }
}
