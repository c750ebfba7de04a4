/*
 * Declares an amount and a type string, plus one shared EmojiConfigFactory constant.
 */
package model.item;

import config.EmojiConfigFactory;

public interface ItemInfo {

    EmojiConfigFactory FACTORY = new EmojiConfigFactory(21);

    int getAmount();

    String getType();
}
