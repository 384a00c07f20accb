package conversation;

import java.util.Date;

/** The user picked a response option at the given time. */
public class OptionClickedEvent {
    public final ResponseOption option;
    /**
     * Date is mutable and held as given, so changing it later changes this event.
     */
    public final Date time;

    public OptionClickedEvent(ResponseOption option, Date time) {
        this.option = option;
        this.time = time;
    }
}
