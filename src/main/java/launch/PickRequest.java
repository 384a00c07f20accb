package launch;

import contracts.DefaultMediaType;

/**
 * The gallery picker's input: which media to offer.
 */
public final class PickRequest {
    /**
     * Null until set; nothing here gives it a default.
     */
    public DefaultMediaType mediaType;
}
