package androidx.lifecycle;

/** Only its {@link Factory} is used by the app. */
public class ViewModelProvider {

    /**
     * Makes view models; the copied code calls it {@code androidx.lifecycle.T_2} and implements
     * {@link #a(Class)}, the obfuscated name of create.
     */
    public interface Factory {
        ViewModel a(Class modelClass);

        @SuppressWarnings("unchecked")
        default <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) a(modelClass);
        }
    }
}
