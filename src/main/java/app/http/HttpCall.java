package app.http;

/**
 * The call a response callback is told about.
 */
public interface HttpCall {
}
