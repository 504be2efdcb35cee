package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in for Glide's RequestBuilder: into sets the drawable resource on the view at once. */
public class RequestBuilder {
    private int resourceId;

    public RequestBuilder apply(RequestOptions options) {
        return this;
    }

    public RequestBuilder load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(resourceId);
    }
}
