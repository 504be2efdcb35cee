package com.bumptech.glide.request;

/** Stand-in for Glide's RequestOptions (no options take effect). */
public class RequestOptions {
}
