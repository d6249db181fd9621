/*
 * Builds the server URLs from the kaixin.server system property, falling back to a built-in host,
 * and gives one helper that POSTs a JSON string to the main endpoint.
 */
package com.torrozo.kaixin.server;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;

public class Router {


    public static final String BURL = System.getProperty("kaixin.server", "https://www.lockservice.example/");

    public static final String URL = BURL + "Main";

    public static final String App_update = BURL + "app_update.jsp";
    public static final String URLuploadPIC = BURL + "FileUpload";


    /**
     * Tagging with the Context lets callers cancel all requests for that screen; a null prm throws
     * NullPointerException.
     */
    public static RequestCall Common(String prm, Context con) {
        return OkHttpUtils.postString().mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(prm.toString())
                .url(Router.URL).tag(con)
                .build();
    }
}
