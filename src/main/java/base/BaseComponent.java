package base;

/**
 * Base of the app's plain components.
 */
public class BaseComponent {
}
