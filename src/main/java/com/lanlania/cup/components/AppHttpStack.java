package com.lanlania.cup.components;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.HttpUrl;

/**
 * The HTTP stack of the app's Volley queue: HttpURLConnection, with the characters a URL may not
 * hold as they are (spaces, Persian search text) sent percent-encoded as UTF-8 and the escapes it
 * already has kept, as Android's own stack does.
 */
public class AppHttpStack extends HurlStack {

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        return super.createConnection(HttpUrl.get(url).url());
    }
}
