package serial;

import java.io.IOException;
import stream.TokenReader;

/** Reads one value of its type from a JSON reader. */
public interface JsonAdapter {
    /**
     * Reads exactly one value; IO failures and malformed input surface as IOException.
     */
    Object read(TokenReader reader) throws IOException;
}
