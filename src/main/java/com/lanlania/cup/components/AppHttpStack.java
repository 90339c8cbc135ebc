package com.lanlania.cup.components;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * The HTTP stack of the app's Volley queue: HttpURLConnection, with non-ASCII URL text (a Persian
 * search) sent percent-encoded as UTF-8.
 */
public class AppHttpStack extends HurlStack {

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        try {
            return super.createConnection(new URL(new URI(url.toString()).toASCIIString()));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
