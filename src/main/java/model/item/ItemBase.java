/*
 * An abstract base that adds nothing to LoadCallback; subclasses inherit it unchanged.
 */
package model.item;

import callbacks.LoadCallback;

public abstract class ItemBase extends LoadCallback {

}
