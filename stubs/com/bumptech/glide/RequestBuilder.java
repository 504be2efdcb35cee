package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in for Glide's RequestBuilder (real and obfuscated names): into/t set the drawable resource on the view at once. */
public class RequestBuilder {
    private int resourceId;

    public RequestBuilder a(RequestOptions options) {
        return this;
    }

    public RequestBuilder load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public RequestBuilder u(int resourceId) {
        return load(resourceId);
    }

    public void into(ImageView view) {
        view.setImageResource(resourceId);
    }

    public void t(ImageView view) {
        into(view);
    }
}
