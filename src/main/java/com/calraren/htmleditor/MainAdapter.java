/*
 * Adapter over the caller's list. onCreateViewHolder inflates a row, and the ViewHolder looks up
 * its five text views once. onBindViewHolder then copies one MainData's fields into those views
 * each time a row is shown or reused. The list is kept by reference rather than copied, so changes
 * the fragment makes appear only after it notifies the adapter.
 */
package com.calraren.htmleditor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds each MainData to one list_row_projects row of the project fragments. The row's View and
 * Share buttons get no action: nothing in the tree says what they opened.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private ArrayList<MainData> dataArrayList;

    /**
     * The fragment argument is not stored; only the list is kept.
     */
    public MainAdapter(Fragment activity, ArrayList<MainData> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position always lies between 0 and getItemCount() minus one, so get does not go out of
        // range while the list and count agree.
        MainData data = dataArrayList.get(position);
        // Id 12 is shown as #12; a null id is shown as #null, because string concatenation turns
        // null into the text null.
        holder.projectId.setText("#" + data.getProject_id());
        holder.projectDate.setText(data.getProject_date());
        holder.projectName.setText(data.getProject_name());
        holder.projectDescription.setText(data.getProject_description());
        holder.projectCreator.setText(data.getProject_creator());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still applies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_projects, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView projectId;
        TextView projectDate;
        TextView projectName;
        TextView projectDescription;
        TextView projectCreator;

        public ViewHolder(View view) {
            super(view);
            projectId = view.findViewById(R.id.project_id);
            projectDate = view.findViewById(R.id.project_date);
            projectName = view.findViewById(R.id.project_name);
            projectDescription = view.findViewById(R.id.project_description);
            projectCreator = view.findViewById(R.id.project_creator);
        }
    }
}
