package conversation;

/** The settings the conversation views are shown with. */
public class ViewSettings {
}
