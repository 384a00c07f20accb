/*
 * Parses JSON from a Reader one character at a time, keeping one character of lookahead in next,
 * where -2 means none is buffered. peekToken classifies the next token without consuming it.
 * nextValue consumes one whole value, recursing into objects and arrays, passing strings to string
 * and everything else to word.
 */
package stream;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A streaming JSON reader. peekToken names the next token (1 [, 2 ], 3 {, 4 }, 6 string, 7 number,
 * 8 boolean, 9 null, 10 end of document) and nextValue reads one whole value. A lenient reader also
 * takes bare words as strings; a strict one fails on them as malformed.
 */
public class TokenReader {
    /**
     * JSON number grammar: optional minus, an integer part with no leading zeros, then an optional
     * fraction and exponent; "01" fails it, "-2.5e3" matches.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");

    public boolean lenient = true;
    private final Reader in;
    private int next = -2;

    public TokenReader(Reader in) {
        this.in = in;
    }

    public int peekToken() throws IOException {
        int c = skipSpace();
        switch (c) {
            case -1: return 10;
            case '[': return 1;
            case ']': return 2;
            case '{': return 3;
            case '}': return 4;
            case '"': return 6;
            case 't': case 'f': return 8;
            case 'n': return 9;
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return 7;
                }
                // Bare words count as strings only when lenient; otherwise they fall through to
                // the error.
                if (lenient && isWordChar(c)) {
                    return 6;
                }
                throw malformed(c);
        }
    }

    /** Reads one value: an object as a Map, an array as a List, a number as a Double. */
    public Object nextValue() throws IOException {
        int c = skipSpace();
        next = -2;
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            if (skipSpace() == '}') {
                next = -2;
                return map;
            }
            do {
                // Keys are read as values, so a quoted key passes, and so does a bare word when
                // lenient; a numeric key becomes a Double and throws.
                Object name = nextValue();
                if (!(name instanceof String) || skipSpace() != ':') {
                    throw malformed(next);
                }
                next = -2;
                // A repeated key keeps its first position in the LinkedHashMap but takes its last
                // value.
                map.put((String) name, nextValue());
            } while (separator('}'));
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            if (skipSpace() == ']') {
                next = -2;
                return list;
            }
            do {
                list.add(nextValue());
            } while (separator(']'));
            return list;
        }
        return c == '"' ? string() : word(c);
    }

    /**
     * Consumes a comma or the closing bracket and returns true only for the comma. For "[1,]" it
     * reads the comma, then nextValue meets ']' as an empty word and throws.
     */
    private boolean separator(int close) throws IOException {
        int c = skipSpace();
        next = -2;
        if (c == ',' || c == close) {
            return c == ',';
        }
        throw malformed(c);
    }

    private String string() throws IOException {
        StringBuilder text = new StringBuilder();
        // Reads straight from the Reader because the opening quote is already consumed and nothing
        // is buffered; input that ends before the closing quote throws.
        for (int c = in.read(); c != '"'; c = in.read()) {
            if (c == -1) {
                throw malformed(c);
            }
            if (c == '\\') {
                c = in.read();
                switch (c) {
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            hex[i] = (char) in.read();
                        }
                        c = Integer.parseInt(new String(hex), 16);
                        break;
                    case '"': case '\\': case '/': break;
                    default: throw malformed(c);
                }
            }
            text.append((char) c);
        }
        return text.toString();
    }

    private Object word(int first) throws IOException {
        StringBuilder word = new StringBuilder();
        // The caller already consumed first. Each later character is peeked and cleared only if it
        // belongs to the word, so the character that ends the word stays buffered for the caller.
        for (int c = first; isWordChar(c); c = peekChar()) {
            word.append((char) c);
            next = -2;
        }
        String text = word.toString();
        switch (text) {
            case "true": return true;
            case "false": return false;
            case "null": return null;
            default:
                if (NUMBER.matcher(text).matches()) {
                    // Every number becomes a Double: 7 reads as 7.0 and "12.5e3" as 12500.0.
                    return Double.valueOf(text);
                }
                // A non-number such as "01" or "+1" is a string only when lenient. An empty word,
                // from a stray ']' where a value was due, always throws.
                if (lenient && !text.isEmpty()) {
                    return text;
                }
                throw malformed(first);
        }
    }

    private static boolean isWordChar(int c) {
        return Character.isLetterOrDigit(c) || c == '-' || c == '+' || c == '.' || c == '_';
    }

    private int peekChar() throws IOException {
        if (next == -2) {
            next = in.read();
        }
        return next;
    }

    private int skipSpace() throws IOException {
        // Whitespace is dropped by clearing next; the first other character, or -1 at the end,
        // stays buffered.
        while (Character.isWhitespace(peekChar())) {
            next = -2;
        }
        return next;
    }

    private static IOException malformed(int c) {
        return new IOException(c == -1 ? "Malformed JSON: unexpected end" : "Malformed JSON at '" + (char) c + "'");
    }
}
