package platform;

import java.nio.ByteBuffer;

/** Turns the values of a message channel into bytes and back. */
public interface Codec {
    /**
     * Decode must read what encode wrote; the tests round-trip maps, lists, numbers and null.
     */
    Object decode(ByteBuffer message);

    ByteBuffer encode(Object value);
}
