package async;

/** State shared by every channel handler of the process. */
public class GlobalState {
}
