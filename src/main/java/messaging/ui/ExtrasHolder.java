/*
 * Gives each BaseComponent instance its own mutable HashMap of extras.
 */
package messaging.ui;

import base.BaseComponent;

import java.util.HashMap;

public class ExtrasHolder extends BaseComponent {
    public final HashMap extras = new HashMap();
}
