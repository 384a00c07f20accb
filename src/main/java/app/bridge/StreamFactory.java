package app.bridge;

/**
 * Makes the data sources that a stream reads from.
 */
public interface StreamFactory {
}
