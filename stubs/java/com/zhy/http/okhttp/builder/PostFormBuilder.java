// Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder (okhttputils, not served): a multipart form POST of files.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder {

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }

    private String url;
    private final List<FileInput> files = new ArrayList<>();

    /**
     * file goes as the form part name, under filename.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * The upload reports its progress to the callback's inProgress.
     */
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        RequestBody body;
        if (files.isEmpty()) {
            body = new FormBody.Builder().build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (FileInput input : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(input.filename)), input.file);
                builder.addFormDataPart(input.key, input.filename, fileBody);
            }
            body = builder.build();
        }
        // Unlike the library's builder, this one takes no params, headers, tag or id, so the form
        // holds only file parts and goes with a null tag.
        return new RequestCall(url, null, body, true);
    }

    private static String guessMimeType(String path) {
        String type = null;
        try {
            type = URLConnection.getFileNameMap().getContentTypeFor(path);
        } catch (Exception e) {
            // an unreadable name has no known type
        }
        return type == null ? "application/octet-stream" : type;
    }
}
