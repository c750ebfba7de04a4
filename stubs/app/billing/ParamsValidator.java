package app.billing;

import java.util.function.Consumer;

/**
 * The check Play Billing runs over each ProductDetailsParams while building BillingFlowParams
 * (renamed; no public name known): every entry must be present.
 */
public final class ParamsValidator implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
