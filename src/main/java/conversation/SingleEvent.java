/*
 * Holds observers wrapped in channel handlers, and for each value set it raises the pending flag
 * and passes the value to every wrapper.
 */
package conversation;

import androidx.lifecycle.Observer;
import app.channel.ChannelHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** An event that is delivered once, to one observer, for each value set. */
public class SingleEvent {
    public final AtomicBoolean pending = new AtomicBoolean();
    private final List<Observer<Object>> observers = new ArrayList<>();

    public void observe(Observer<Object> observer) {
        observers.add(new ChannelHandler(observer, 0, this));
    }

    public void setValue(Object value) {
        // Set before any observer is called, so it is already true during delivery.
        pending.set(true);
        for (Observer<Object> observer : observers) {
            observer.onChanged(value);
        }
    }
}
