package app.http;

import okhttp3.Response;

/**
 * A finished HTTP response: the raw response and its converted body.
 */
public class HttpResponse {
    public final Response raw;
    public final Object body;

    public HttpResponse(Response raw, Object body) {
        this.raw = raw;
        // The body is already converted; raw still holds the status and headers.
        this.body = body;
    }
}
