package result;

import app.channel.ChannelHandler;
import app.platformview.CallResult;
import bridge.ChannelInfo;
import engine.ReplySink;
import platform.CallCodec;

/** Answers one incoming method call through its reply sink, encoded with the channel's codec. */
public class ResultHandler implements CallResult {
    private final ChannelHandler parent;
    private final ReplySink sink;

    /** The parent is the method channel's handler; kind 1 is the only kind. */
    public ResultHandler(ChannelHandler parent, int kind, ReplySink sink) {
        this.parent = parent;
        this.sink = sink;
    }

    /**
     * Read again on each reply from the parent's ChannelInfo, which the parent's second field must
     * hold.
     */
    private CallCodec codec() {
        return (CallCodec) ((ChannelInfo) parent.second).codec;
    }

    @Override
    public void success(Object result) {
        sink.send(codec().encodeSuccess(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        sink.send(codec().encodeError(code, message, details));
    }

    @Override
    public void notImplemented() {
        // A null reply means no handler implements the method; ChannelTest expects null for an
        // unknown method.
        sink.send(null);
    }
}
