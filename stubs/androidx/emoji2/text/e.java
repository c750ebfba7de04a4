package androidx.emoji2.text;

import android.content.Context;

/**
 * An R8-renamed config builder that MainActivity and SubscriptionActivity make with a context, fill
 * through its fields {@link #a} and {@link #c}, and build with {@link #a()}. LIBRARIES.md reads it
 * as the EmojiCompat config (with {@code a()} = EmojiCompat.init); that is how it works here: the
 * result is an {@link EmojiCompat} whose init callbacks hear that initialisation succeeded.
 * (SubscriptionActivity then uses the result as a Play Billing client, startConnection and
 * acknowledgePurchase: see the report.)
 */
public class e {
    public final Context context;
    public Object a;
    public Object c;

    public e(Context context) {
        this.context = context;
    }

    public EmojiCompat a() {
        return EmojiCompat.init(this);
    }
}
