package app.chat;

import app.provide.ValueProvider;

/**
 * The DI module that holds the ChatService provider.
 */
public class ChatModule {
    /**
     * Supplies the ChatService the component hands out.
     */
    public final ValueProvider serviceProvider;

    public ChatModule(ValueProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
