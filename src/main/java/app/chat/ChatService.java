package app.chat;

/**
 * The chat service the DI component hands to its consumers.
 */
public class ChatService {
}
