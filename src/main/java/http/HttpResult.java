package http;

/** The converted body of a successful response. */
public class HttpResult {
    public final Object body;

    public HttpResult(Object body) {
        this.body = body;
    }
}
