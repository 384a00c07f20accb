/*
 * Builds a Date from a Clock's millisecond reading, so fixed clocks give fixed dates.
 */
package stream;

import java.time.Clock;
import java.util.Date;

/** Time helpers. */
public final class Times {
    private Times() {
    }

    public static Date now(Clock clock) {
        return new Date(clock.millis());
    }
}
