/*
 * Two tests: ActionRunnable with code 0 must hand its payload to Callback.onSuccess, and with code
 * 1 and a RequestKey it must reach the ActiveHandler stored under that key through ServiceSession,
 * ServiceState and HandlerRegistry. LocaleUtils.getPrimaryLocale must give the first locale of a
 * list, or null for an empty one.
 */
package zendesk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.LocaleList;

import A0.ActiveHandler;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y2.ServiceState;
import z0.HandlerRegistry;
import z0.RequestKey;
import z0.ServiceSession;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    @Test
    public void actionRunnableDeliversOrFinishes() {
        // A one-element array lets the anonymous callback record its result, since captured locals
        // must be effectively final.
        Object[] got = new Object[1];
        new ActionRunnable(new Callback() {
            @Override
            public void onSuccess(Object result) {
                got[0] = result;
            }
        }, 0, "payload").run();
        assertEquals("payload", got[0]);

        HandlerRegistry registry = new HandlerRegistry();
        ActiveHandler handler = new ActiveHandler();
        // The key 7 matches RequestKey(7) below, which is how the run finds this handler.
        registry.store.handlers.put(7, handler);
        new ActionRunnable(new ServiceSession(new ServiceState(registry)), 1, new RequestKey(7)).run();
        assertEquals(Boolean.TRUE, handler.outcome);
    }

    @Test
    public void primaryLocaleIsFirstOrNull() {
        assertEquals(Locale.FRANCE, LocaleUtils.getPrimaryLocale(new LocaleList(Locale.FRANCE, Locale.US)));
        assertNull(LocaleUtils.getPrimaryLocale(LocaleList.getEmptyLocaleList()));
    }
}
