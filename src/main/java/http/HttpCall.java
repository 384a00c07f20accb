package http;

import app.channel.ChannelHandler;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

/** An OkHttp call whose successful body is converted by the call's converter. */
public class HttpCall implements CallHandle {
    private final Call rawCall;
    private final BodyConverter converter;

    public HttpCall(Call rawCall, BodyConverter converter) {
        this.rawCall = rawCall;
        this.converter = converter;
    }

    @Override
    public void enqueue(CallCallback callback) {
        rawCall.enqueue(new ChannelHandler(callback, 0, this));
    }

    /** A status outside 2xx, 204 and 205 give no body; any other body is converted. */
    public HttpResult parseResponse(Response response) throws IOException {
        int code = response.code();
        // For example, 200 converts the body, while 204, 205 and 404 give null.
        if (code < 200 || code >= 300 || code == 204 || code == 205) {
            // The response is closed here because no converter will read its body.
            response.close();
            return new HttpResult(response, null);
        }
        // Conversion errors propagate to the caller as IOException.
        return new HttpResult(response, converter.convert(response.body()));
    }
}
