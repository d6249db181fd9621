// Stand-in for com.zhy.http.okhttp.builder.PostStringBuilder (okhttputils, not served): a POST of one string body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String url;
    private Object tag;
    private String content;
    private MediaType mediaType;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * Without a media type the content goes as plain UTF-8 text.
     */
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        if (content == null) {
            throw new IllegalArgumentException("the content can not be null !");
        }
        MediaType type = mediaType == null ? MEDIA_TYPE_PLAIN : mediaType;
        // Unlike the library's builder, this one takes no headers or id, so callbacks of this call
        // always see id 0.
        return new RequestCall(url, tag, RequestBody.create(type, content), false);
    }
}
