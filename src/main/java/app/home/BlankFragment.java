/*
 * Fragment whose A override inflates fragment_blank without attaching it to the container, and
 * returns that view with nothing else set up.
 */
package app.home;

import com.calraren.htmleditor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BlankFragment extends Fragment {
    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        return view;
    }
}
