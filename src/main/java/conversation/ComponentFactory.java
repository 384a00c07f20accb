package conversation;

/** Marks a factory of conversation components. */
public interface ComponentFactory {
}
