package com.lanlania.cup.components;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of the app's Volley queue: plain HttpURLConnection.
 */
public class AppHttpStack extends HurlStack {
}
