package com.lanlania.cup.components;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * The HTTP stack of the app's Volley queue: HttpURLConnection, with the characters a URL may not
 * hold as they are (spaces, Persian search text) sent percent-encoded as UTF-8, as Android's own
 * stack does.
 */
public class AppHttpStack extends HurlStack {

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        try {
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                    url.getPath(), url.getQuery(), null);
            return super.createConnection(new URL(uri.toASCIIString()));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
