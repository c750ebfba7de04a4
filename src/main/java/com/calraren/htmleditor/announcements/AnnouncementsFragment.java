/*
 * Inflates the announcements screen, puts a fixed version string in its text view, and wires the
 * explore button to swap a new HomeFragment into the activity's fragment_container.
 */
package com.calraren.htmleditor.announcements;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.HomeFragment;
import com.calraren.htmleditor.R;

public class AnnouncementsFragment extends Fragment {
    TextView textViewVersion;
    Button buttonExplore;
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_announcements, container, false);
        textViewVersion=view.findViewById(R.id.textview_version);
        // The version is a hard-coded literal, so it must be edited by hand to match the build;
        // the SetTextI18n suppression above covers this literal.
        textViewVersion.setText("App version: 4.0.1");
        buttonExplore=view.findViewById(R.id.button_explore);
        buttonExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment fragment2 = new HomeFragment();
                // requireActivity throws if the fragment is detached; a click can only arrive
                // while this view is shown, so the activity is present then.
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment occupies fragment_container, and
                // addToBackStack(null) lets Back return here; commit schedules the transaction
                // rather than running it at once.
                fragmentTransaction.replace(R.id.fragment_container, fragment2).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
            }
        });
        return view;
    }
}
