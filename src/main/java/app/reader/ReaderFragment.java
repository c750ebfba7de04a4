package app.reader;

import androidx.fragment.app.Fragment;

/** Reader page whose text follows a seek bar; nothing in the current screens shows it. */
public class ReaderFragment extends Fragment {
    public boolean isUpdating;

    /** Shows the page again for the current seek position. */
    public static void reload(ReaderFragment fragment) {
        // getView is null before the view exists and after it is destroyed; then nothing is
        // redrawn.
        if (fragment.getView() != null) {
            fragment.getView().invalidate();
        }
    }
}
