/*
 * Tests conversation parts wired through ChannelHandler. Picking a response option creates an
 * OptionClickedEvent and shows the pick in the strip or stacked view. Provider kinds build the
 * dispatcher, attachment resolver and context helper from their inputs, and SingleEvent delivers a
 * pending value to one observer. Events collect in the instance's shared list.
 */
package conversation;

import static org.junit.Assert.*;

import android.content.Context;
import app.channel.ChannelHandler;
import callbacks.DeferredValue;
import di.ValueProvider;
import holder.ValueHolder;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import module.ContextHolder;
import options.OptionsViewState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import setup.SetupSource;
import zendesk.classic.messaging.ui.ResponseOptionsView;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;
import zendesk.core.MediaFileResolver;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private final EventFactory factory = new EventFactory(Clock.systemUTC());
    private final ResponseOption yes = new ResponseOption("yes"), no = new ResponseOption("no");

    @Test
    public void pickedOptionsBecomeEventsAndShowAsPicked() {
        // The state's handler turns each click into an event via the factory and adds it to
        // events.
        OptionsViewState state = new OptionsViewState(new ChannelHandler(events::add, factory, new ResponseOptionsModel()));
        ResponseOptionsView strip = new ResponseOptionsView(context);
        strip.adapter.submitOptions(List.of(yes, no));
        // After the click, the strip's list holds only the picked option.
        new ChannelHandler(state, 21, strip).dispatchEvent(no);
        assertEquals(List.of(no), strip.adapter.differ.currentList);

        StackedResponseOptionsView stack = new StackedResponseOptionsView(context);
        stack.adapter.submitOptions(List.of(yes, no));
        // A new option with the same text still selects the second child, so the match is not by
        // identity.
        new ChannelHandler(state, 22, stack).dispatchEvent(new ResponseOption("no"));
        assertFalse(stack.getChildAt(0).isSelected());
        assertTrue(stack.getChildAt(1).isSelected());

        // Two clicks give two events, and the first carries the very no instance.
        assertEquals(2, events.size());
        assertSame(no, ((OptionClickedEvent) events.get(0)).option);
    }

    @Test
    public void providersBuildTheirComponents() {
        ValueHolder holder = new ValueHolder();
        EventListener listener = events::add;
        holder.target = () -> listener;
        // The dispatcher takes its listener from the holder's target at build time.
        Object dispatcher = new ChannelHandler(holder, 12, (ValueProvider) () -> factory).get();
        assertSame(listener, ((EventDispatcher) dispatcher).listener);

        MediaFileResolver resolver = new MediaFileResolver();
        Object attachments = new ChannelHandler((ResolverProvider) () -> resolver, 13,
                (ValueProvider) ForkJoinPool::commonPool).get();
        assertSame(resolver, ((AttachmentResolver) attachments).resolver);

        ViewSettings settings = new ViewSettings();
        // The helper is given the settings that the deferred value supplies.
        Object helper = new ChannelHandler(new ContextHolder(context), 14, new DeferredValue(() -> settings, 25)).get();
        assertSame(settings, ((ContextHelper) helper).settings);

        // Kind 11 wires a holder to a deferred value over the new handler.
        ValueHolder wired = new ValueHolder();
        new ChannelHandler(new SetupSource(), wired);
        assertTrue(wired.target instanceof DeferredValue);
    }

    @Test
    public void pendingEventIsDeliveredOnce() {
        SingleEvent event = new SingleEvent();
        // Two observers are registered, yet "shown" is recorded only once.
        event.observe(events::add);
        event.observe(events::add);
        event.setValue("shown");
        assertEquals(List.of("shown"), events);
    }
}
