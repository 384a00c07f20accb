package bridge;

/** A named channel and the codec its messages use. */
public class ChannelInfo {
    public final String name;
    /**
     * The codec is kept as Object, so any codec type fits.
     */
    public final Object codec;

    public ChannelInfo(String name, Object codec) {
        this.name = name;
        this.codec = codec;
    }
}
