package f.b.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/** Stand-in for Glide's RequestManager (obfuscated): i is as(Class), p the GIF decode options. */
public class h_2 {
    public static final RequestOptions p = new RequestOptions();

    public RequestBuilder i(Class<?> type) {
        return new RequestBuilder();
    }

    public RequestBuilder load(int resourceId) {
        return new RequestBuilder().load(resourceId);
    }
}
