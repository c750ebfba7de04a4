package androidx.databinding;

/** Supplies binding adapters to generated bindings; the app has none of its own. */
public interface DataBindingComponent {
}
