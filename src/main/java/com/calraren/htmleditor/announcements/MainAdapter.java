/*
 * Displays announcement records in a RecyclerView: each MainData at a position is bound into a row
 * inflated from announcements_list_row, with the row's child views looked up once per holder. The
 * adapter holds the caller's list by reference, so the item count and rows follow that list once
 * the adapter is notified of changes. Rows for versions below 77 are dimmed, and rows flagged for
 * update show a button that opens the app's store page through the hosting Fragment.
 */
package com.calraren.htmleditor.announcements;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
	private ArrayList<MainData> dataArrayList;
    private Fragment activity;
    public MainAdapter(Fragment activity, ArrayList<MainData> dataArrayList) {
        this.activity = activity;
        this.dataArrayList = dataArrayList;
    }
    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainData data = dataArrayList.get(position);
        // Announcements for older versions are shown dimmed
        if (Integer.parseInt( data.getAnnouncement_version() ) < 77) holder.itemView.setAlpha((float)0.8);
        holder.announcementDate.setText("~ " + data.getAnnouncement_date());
        holder.announcementTitle.setText(data.getAnnouncement_title());
        holder.announcementText.setText(data.getAnnouncement_text());
        holder.announcementVersion.setText("Version: " +data.getAnnouncement_version());
        // Only "1" shows the update button; any other value, including null via
        // getAnnouncement_update, hides it, so recycled rows are reset.
        if (data.getAnnouncement_update().equals("1")) {
            holder.updateAppButton.setVisibility(View.VISIBLE);
            holder.updateAppButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.calraren.htmleditor"));
                    // Starting the activity through the Fragment needs it to be attached to an
                    // activity when the button is tapped.
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.updateAppButton.setVisibility(View.GONE);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout parameters, and attachToRoot false leaves adding the row
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcements_list_row, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Caches the row's views so that binding only sets text, visibility and the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView announcementDate;
        TextView announcementTitle;
        TextView announcementText;
		TextView announcementVersion;
		Button updateAppButton;
        public ViewHolder(View view) {
            super(view);
            announcementDate = view.findViewById(R.id.announcement_date);
            announcementTitle = view.findViewById(R.id.announcement_title);
            announcementText = view.findViewById(R.id.announcement_text);
            announcementVersion = view.findViewById(R.id.announcement_version);
            updateAppButton = view.findViewById(R.id.update_app_button);
        }
    }
}
