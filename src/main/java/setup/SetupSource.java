package setup;

/** The source a deferred component is set up from. */
public class SetupSource {
}
