package app.http;

/**
 * A response whose status is outside the 2xx range; it keeps the response.
 */
public class HttpStatusException extends RuntimeException {
    public final HttpResponse response;

    public HttpStatusException(HttpResponse response) {
        // Needs raw set; e.g. code 404 with message "Not Found" reads "HTTP 404 Not Found".
        super("HTTP " + response.raw.code() + " " + response.raw.message());
        this.response = response;
    }
}
