/*
 * Another final ViewWrapper subtype without members, separate from PrimaryViewWrapper as a type.
 */
package app.ui.views;

import widget.ViewWrapper;

public final class SecondaryViewWrapper extends ViewWrapper {
}
