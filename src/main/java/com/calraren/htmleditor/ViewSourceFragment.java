/*
 * Takes a website address typed by the user and opens WebViewActivity with page code 10, which
 * that activity turns into its view-source page URL with the address encoded as a query parameter.
 * Right after starting that activity, the fragment replaces itself in fragment_container with
 * HomeFragment, so returning from the web view lands on the home screen.
 */
package com.calraren.htmleditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ViewSourceFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    EditText edittextWebsiteAddress;
    Button buttonViewSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_view_source, container, false);

        //initialize variables
        edittextWebsiteAddress = v.findViewById(R.id.edittext_website_address);
        buttonViewSource = v.findViewById(R.id.button_view_source);

        buttonViewSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is passed exactly as typed, with no trimming or validation;
                // WebViewActivity encodes it when it builds the URL.
                String websiteAddress = edittextWebsiteAddress.getText().toString();
                //open webview with the source of the entered address
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("page_link", "10");
                intent.putExtra("website_address_string", websiteAddress);
                // With these flags, an existing WebViewActivity in the task has the activities
                // above it cleared, and if it is already on top it is reused instead of a new one
                // being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                //open home fragment
                HomeFragment destFragment = new HomeFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The commit is asynchronous, so the fragment swap happens after this click
                // handler returns.
                fragmentTransaction.replace(R.id.fragment_container, destFragment).commit();
            }
        });

        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
