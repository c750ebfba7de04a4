/*
 * Binds each ProjectModal to a row with title, description and date plus four buttons. Edit code
 * starts LocalFileEditorActivity with the id as a string, edit details starts
 * CreateNewOfflineProjectActivity with id, title and description, and share reads the stored code
 * from DBHandler and offers it through a send chooser. Delete asks for confirmation, removes the
 * database row at once, animates the row out and, after the animation's duration, drops the modal
 * from the list shared with the caller and rebinds. onTouch adds a press animation that shrinks a
 * view and then replays its click.
 */
package com.calraren.htmleditor.offline_editor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;

import java.util.ArrayList;

public class ProjectRVAdapter extends RecyclerView.Adapter<ProjectRVAdapter.ViewHolder> implements View.OnTouchListener {

    /**
     * Shared with the activity that created the adapter; getItemCount and every bind read it
     * directly, so it should only change alongside a notify call.
     */
    private ArrayList<ProjectModal> projectModalArrayList;
    private Context context;

    /*for button autoclick animation*/
    private final int ANIMATION_TIMEOUT = 300;

    // passing our array list in constructor class.
    public ProjectRVAdapter(ArrayList<ProjectModal> projectModalArrayList, Context context) {
        // The context starts activities and builds AlertDialogs, which need an Activity context
        // with an AppCompat theme; OpenSavedOfflineProjectsActivity passes itself.
        this.projectModalArrayList = projectModalArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ProjectRVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflating our layout file on below line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_editor_project_rv_item, parent, false);
        // Rows are inflated without attaching to the parent, since RecyclerView adds them itself.
        return new ViewHolder(view);
    }

    // below method is use to set data to item of recycler view.
    @Override
    public void onBindViewHolder(@NonNull final ProjectRVAdapter.ViewHolder holder, int position) {
        // setting data to our text views from our modal class.
        final ProjectModal modal = projectModalArrayList.get(position);
        holder.projectTitleTV.setText(modal.getProjectTitle());
        holder.projectDescriptionTV.setText(modal.getProjectDescription());
        holder.projectDateTV.setText(modal.getProjectDate());

        // A view hidden by a delete may be reused for another project, so it is shown again here.
        holder.itemView.setVisibility(View.VISIBLE);
        // Height is reset too, because the delete path collapses a row to height 0 and a reused
        // view would otherwise stay at zero height.
        ViewGroup.LayoutParams rowParams = holder.itemView.getLayoutParams();
        rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(rowParams);

        /*button to edit code*/
        holder.buttonEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pos = String.valueOf(modal.getId()); /*send id as a string*/

                // LocalFileEditorActivity parses this string back with Integer.parseInt to load
                // the project's code and title.
                Intent in = new Intent(context, LocalFileEditorActivity.class);
                in.putExtra("project_id", pos);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(in);
            }
        });

        /*button to edit details*/
        holder.buttonEditDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String project_id = String.valueOf(modal.getId()); /*send id as a string*/

                // The current title and description go along with the id so the details screen can
                // start from this row's values.
                Intent in = new Intent(context, CreateNewOfflineProjectActivity.class);
                in.putExtra("project_id", project_id);
                in.putExtra("project_title", modal.getProjectTitle());
                in.putExtra("project_description", modal.getProjectDescription());
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(in);
            }
        });

        /*add button share code*/
        holder.buttonShareCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is read from the database on click rather than from the modal, so the
                // last saved version is shared; the same text goes in both subject and body.
                DBHandler dbHandler = new DBHandler(context);
                String htmlCode = dbHandler.getProjectCode(modal.getId());

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, htmlCode);
                sendIntent.putExtra(Intent.EXTRA_TEXT, htmlCode);
                context.startActivity(Intent.createChooser(sendIntent, "Share Code Using"));
            }
        });

        /* project delete code*/
        holder.buttonDeleteProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                LayoutInflater inflater = LayoutInflater.from(context);
                View deleteLayoutView = inflater.inflate(R.layout.prompt_confirm_delete, null);

                Button buttonYes = deleteLayoutView.findViewById(R.id.prompt_button_yes);
                Button buttonNo = deleteLayoutView.findViewById(R.id.prompt_button_no);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(deleteLayoutView);
                builder.setCancelable(true);

                // Created before the Yes and No listeners so they can close it; those buttons
                // belong to the inflated layout, not to the dialog's own button bar.
                final AlertDialog confirmDeleteDialog = builder.create();
                confirmDeleteDialog.show();

                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The row is found by the modal's database id, not by adapter position, so
                        // it stays correct even if positions shift before the click.
                        int pos = modal.getId(); /*get project id from modal*/

                        DBHandler dbHandler = new DBHandler(context); /*pass context inside the ()*/
                        // The row is deleted in the database here; the steps below hide it, and
                        // once the animation ends it leaves projectModalArrayList too.
                        dbHandler.deleteProject(pos); /*call delete project from DBhandler*/

                        Toast.makeText(context, "Project has been deleted successfully.", Toast.LENGTH_SHORT).show();

                        /*hide the deleted item*/
                        /*set list animation*/
                        Animation animationDelete = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
                        animationDelete.setDuration(1000); /*define duration time*/

                        holder.itemView.startAnimation(animationDelete); /*animate onclick*/

                        /*We need to hide*/
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after getDuration(), here 1000 ms: the row is collapsed to
                                // height 0, the modal is removed from the shared list and every
                                // visible row is rebound, which through onBindViewHolder restores
                                // height and visibility for reused views.
                                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                                params.height = 0;
                                holder.itemView.setLayoutParams(params);

                                projectModalArrayList.remove(modal);
                                notifyDataSetChanged();
                            }
                        }, animationDelete.getDuration()); /*put duration of animation here*/

                        holder.itemView.setVisibility(View.GONE); /*hide*/

                        confirmDeleteDialog.cancel(); /*cancel dialog box*/
                    }
                });

                buttonNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        confirmDeleteDialog.cancel(); /*cancel dialog box*/
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // returning the size of our array list.
        return projectModalArrayList.size();
    }

    /*on button click animation*/
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // On press, the view shrinks to 80% in both axes over ANIMATION_TIMEOUT (300 ms); after
        // the same 300 ms it grows back to full size and its click listener is invoked through
        // callOnClick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Scale down animation
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f);
            scaleDownX.setDuration(ANIMATION_TIMEOUT);
            scaleDownY.setDuration(ANIMATION_TIMEOUT);

            AnimatorSet scaleDown = new AnimatorSet();
            scaleDown.play(scaleDownX).with(scaleDownY);

            scaleDown.start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                // Scale up animation
                    ObjectAnimator scaleDownX1 = ObjectAnimator.ofFloat(view, "scaleX", 1f);
                    ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(view, "scaleY", 1f);
                    scaleDownX1.setDuration(ANIMATION_TIMEOUT);
                    scaleDownY1.setDuration(ANIMATION_TIMEOUT);

                    AnimatorSet scaleDown1 = new AnimatorSet();
                    scaleDown1.play(scaleDownX1).with(scaleDownY1);

                    scaleDown1.start();
                    view.callOnClick();
                }
            }, ANIMATION_TIMEOUT);
        }

        // Returning true consumes every touch event, so the normal click path does not fire and
        // callOnClick above is the only way a touch reaches the view's click listener.
        return true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // creating variables for our views.
        private TextView projectTitleTV, projectDescriptionTV, projectDateTV;
        ImageButton buttonEditCode, buttonEditDetails, buttonShareCode, buttonDeleteProject;

        public ViewHolder(@NonNull View itemView) {
            // Each view is looked up once here and reused on every bind of this holder.
            super(itemView);

            // initializing our text views
            projectTitleTV = itemView.findViewById(R.id.project_name);
            projectDescriptionTV = itemView.findViewById(R.id.project_description);
            projectDateTV = itemView.findViewById(R.id.project_date);
            buttonEditCode = itemView.findViewById(R.id.button_edit_code);
            buttonEditDetails = itemView.findViewById(R.id.button_edit_details);
            buttonShareCode = itemView.findViewById(R.id.button_share_code);
            buttonDeleteProject = itemView.findViewById(R.id.button_delete_project);

        }
    }
}
