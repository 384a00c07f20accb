/*
 * Converts channel values, method calls and call answers to and from byte buffers. Each value is a
 * type byte from the constants below followed by its payload, and writeValue and readValue recurse
 * through lists and maps. Every encoder builds its bytes through write, and the decoders read from
 * the buffer's current position onward.
 */
package app.messaging;

import app.channel.ChannelHandler;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import platform.CallCodec;
import platform.Codec;

/**
 * The typed binary encoding of channel values: a type byte, then the value. A call is its method
 * name followed by its arguments; an answer is 0 and the result, or 1 and [code, message, details,
 * stack trace].
 */
public final class StandardCodec implements Codec, CallCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    /**
     * readValue rejects any tag outside these.
     */
    private static final int NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 5, STRING = 6,
            BYTES = 7, LIST = 8, MAP = 9;

    @Override
    public ByteBuffer encode(Object value) {
        return write(out -> writeValue(out, value));
    }

    @Override
    public Object decode(ByteBuffer message) {
        // A null message, which is an empty reply, decodes to null instead of failing.
        return message == null ? null : readValue(message);
    }

    @Override
    public ChannelHandler decodeCall(ByteBuffer message) {
        // Arguments evaluate left to right, so the method name is read before the arguments.
        return new ChannelHandler(readValue(message), 8, readValue(message));
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return write(out -> {
            // A leading 0 marks success: a result of 7 gives 00 03 00 00 00 07.
            out.write(0);
            writeValue(out, result);
        });
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        return envelope(code, message, details, null);
    }

    @Override
    public ByteBuffer encodeError(String message, String stackTrace) {
        // Sends the fixed code "error" and null details, along with the stack trace.
        return envelope("error", message, null, stackTrace);
    }

    private ByteBuffer envelope(String code, String message, Object details, String stackTrace) {
        return write(out -> {
            out.write(1);
            // A leading 1 marks an error, followed by one list of code, message, details and stack
            // trace in that order.
            writeValue(out, Arrays.asList(code, message, details, stackTrace));
        });
    }

    private interface Writer {
        void to(DataOutputStream out) throws IOException;
    }

    private static ByteBuffer write(Writer writer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writer.to(new DataOutputStream(bytes));
        } catch (IOException e) {
            // The bytes go to an in-memory stream, but DataOutputStream declares IOException, so
            // it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.write(INT);
            // Written big-endian, which is the order a ByteBuffer reads by default: 5 becomes 03
            // 00 00 00 05.
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.write(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Double || value instanceof Float) {
            out.write(DOUBLE);
            // A Float is widened here, so it decodes as a Double.
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            // Strings go as UTF-8 bytes after a four-byte length: "hi" becomes 06 00 00 00 02 68
            // 69.
            writeBytes(out, STRING, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            writeBytes(out, BYTES, (byte[]) value);
        } else if (value instanceof List) {
            out.write(LIST);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // This is thrown inside write, so no buffer is returned if an unsupported type appears
            // anywhere in the value.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeBytes(DataOutputStream out, int type, byte[] data) throws IOException {
        out.write(type);
        out.writeInt(data.length);
        out.write(data);
    }

    private static Object readValue(ByteBuffer in) {
        // get returns a signed byte, so a tag of 128 or more reads as negative and falls to the
        // default case.
        int type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
            case FALSE:
                return type == TRUE;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case DOUBLE:
                return in.getDouble();
            case STRING:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(in);
            case LIST: {
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case MAP: {
                int size = in.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // The key is read before its value. A repeated key keeps the last value, and
                    // the HashMap does not keep the encoded order.
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }

    private static byte[] readBytes(ByteBuffer in) {
        // A negative length makes the array allocation throw, and a length beyond the remaining
        // bytes makes get throw.
        byte[] data = new byte[in.getInt()];
        in.get(data);
        return data;
    }
}
