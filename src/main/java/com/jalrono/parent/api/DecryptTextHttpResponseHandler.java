package com.jalrono.parent.api;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

/**
 * Response handler that passes callers a decoded string instead of raw bytes. The charset defaults
 * to UTF-8 unless another is given.
 */
public abstract class DecryptTextHttpResponseHandler extends AsyncHttpResponseHandler {

    private static final String LOG_TAG = "DecryptTextHttpRH";

    public DecryptTextHttpResponseHandler() {
        this("UTF-8");
    }

    public DecryptTextHttpResponseHandler(String encoding) {
        super();
        setCharset(encoding);
    }

    /**
     * Attempts to encode response bytes as string of set encoding
     *
     * @param charset          charset to create string with
     * @param stringBytes      response bytes
     * @return String of set encoding or null
     */
    public static String getResponseString(byte[] stringBytes, String charset) {

        try {
            // A null body gives a null string rather than an exception.
            String toReturn = (stringBytes == null) ? null : new String(stringBytes, charset);
            // Drops a leading byte order mark (U+FEFF), so parsers see the first real character.
            if (toReturn != null && toReturn.startsWith("\ufeff")) {
                toReturn = toReturn.substring(1);
            }
            return toReturn;
        } catch (UnsupportedEncodingException e) {
            AsyncHttpClient.log.e(LOG_TAG, "Encoding response into string failed", e);
            return null;
        }
    }

    /**
     * Fired when a request returns successfully, override to handle in your own code
     *
     * @param statusCode     the status code of the response
     * @param headers        return headers, if any
     * @param responseString the response string
     */
    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    /**
     * Fired when a request fails, override to handle in your own code
     *
     * @param statusCode     the status code of the response
     * @param headers        return headers, if any
     * @param responseString the response string
     * @param throwable      throwable describing the way request failed
     */
    public abstract void onFailure(int statusCode, Header[] headers, String responseString,
                                   Throwable throwable);

    /**
     * Converts the response bytes to a string and passes it to
     * {@link #onSuccess(int, Header[], String)}.
     *
     * @param statusCode   the status code of the response
     * @param headers      return headers, if any
     * @param responseBody the response bytes
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes with the handler's current charset, so callbacks may receive null for an empty
        // body or an unknown charset.
        onSuccess(statusCode, headers, getResponseString(responseBody, getCharset()));
    }

    /**
     * Converts the response bytes to a string and passes it to
     * {@link #onFailure(int, Header[], String, Throwable)}.
     *
     * @param statusCode   the status code of the response
     * @param headers      return headers, if any
     * @param responseBody the response bytes
     * @param error        the underlying cause of the failure
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        // Error bodies are decoded the same way, so the failure callback may also get a null
        // string.
        onFailure(statusCode, headers, getResponseString(responseBody, getCharset()), error);
    }

}
