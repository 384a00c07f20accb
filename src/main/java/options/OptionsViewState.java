package options;

import app.channel.ChannelHandler;
import conversation.ResponseOption;

/** The state of a response options view: the handler told of a picked option. */
public class OptionsViewState {
    public final Handler handler;

    /** The click handler is a kind-20 ChannelHandler. */
    public OptionsViewState(ChannelHandler onPick) {
        handler = new Handler(onPick);
    }

    /** Forwards a picked option to the click handler. */
    public static final class Handler {
        private final ChannelHandler onPick;

        Handler(ChannelHandler onPick) {
            this.onPick = onPick;
        }

        /**
         * The option goes to dispatchEvent unchanged, once per pick; picking one option again
         * forwards it again.
         */
        public void onOptionSelected(ResponseOption option) {
            onPick.dispatchEvent(option);
        }
    }
}
