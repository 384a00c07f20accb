package sheet;

/**
 * Listens to the content of a bottom sheet.
 */
public interface SheetContentListener {
}
