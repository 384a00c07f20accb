package conversation;

/** The response options a conversation offers. */
public class ResponseOptionsModel {
}
