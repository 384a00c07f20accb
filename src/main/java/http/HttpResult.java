package http;

import app.http.HttpResponse;
import okhttp3.Response;

/** A response and its converted body; an error status, 204 and 205 have none. */
public class HttpResult extends HttpResponse {
    public HttpResult(Response raw, Object body) {
        // body is null for error statuses, 204 and 205.
        super(raw, body);
    }
}
