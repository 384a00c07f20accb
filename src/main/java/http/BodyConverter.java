package http;

import java.io.IOException;

/** Converts a response body into the value the caller asked for. */
public interface BodyConverter {
    /**
     * An IOException thrown while reading the body propagates out of parseResponse.
     */
    Object convert(Object body) throws IOException;
}
