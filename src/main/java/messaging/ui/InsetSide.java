/*
 * Edges that WindowInsetsPadder pads; it switches on ordinal, so order matters.
 */
package messaging.ui;

public enum InsetSide {
    TOP,
    BOTTOM,
    HORIZONTAL
}
