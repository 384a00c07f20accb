package platform;

import app.channel.ChannelHandler;
import java.nio.ByteBuffer;

/** Turns method calls and their answers into bytes and back. */
public interface CallCodec {
    /** Reads a call: first is the method name, second the arguments. */
    ChannelHandler decodeCall(ByteBuffer message);

    /**
     * Used by ResultHandler.success; a null reply instead means the method is not implemented.
     */
    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);

    /** Encodes the error of a failed handler: code "error", its message and its stack trace. */
    ByteBuffer encodeError(String message, String stackTrace);
}
