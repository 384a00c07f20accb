package toast;

import android.widget.Toast;
import app.channel.ChannelHandler;

/** Releases the toast a toast handler stores once that toast is hidden. */
public class HiddenCallback extends Toast.Callback {
    private final ChannelHandler handler;

    public HiddenCallback(ChannelHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onToastHidden() {
        // Clearing second drops the handler's reference once the toast is hidden.
        handler.second = null;
    }
}
