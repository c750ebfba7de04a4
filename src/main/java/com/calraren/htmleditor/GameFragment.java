/*
 * Shows a list of game cards and opens the chosen game in GameWebViewActivity, with some games
 * gated behind a subscription flag. onCreateView reads "subscribed_or_not" once from the
 * "MyUserPrefs" preferences and points every card at openWebView. openWebView checks connectivity,
 * then maps the clicked card id to a relative page path and a pro flag. It then either starts the
 * web view with the full URL or shows subscribeProDialog, whose positive button leads to
 * SubscriptionActivity.
 */
package com.calraren.htmleditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

public class GameFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game, container, false);

        // Mode 0 is Context.MODE_PRIVATE. The flag is read only here, so a subscription bought
        // while this view exists takes effect the next time the fragment's view is created.
        SharedPreferences sharedPreferences = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs", 0);
        subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "0");

        cardViewGame2048 = view.findViewById(R.id.card_view_game_2048);
        // All eight cards share one handler, and openWebView tells them apart by view id.
        cardViewGame2048.setOnClickListener(this::openWebView);

        cardViewGameFlipcard = view.findViewById(R.id.card_view_game_flipcard);
        cardViewGameFlipcard.setOnClickListener(this::openWebView);

        cardViewGameHextris = view.findViewById(R.id.card_view_game_hextris);
        cardViewGameHextris.setOnClickListener(this::openWebView);

        cardViewGameMagicCube = view.findViewById(R.id.card_view_game_cube);
        cardViewGameMagicCube.setOnClickListener(this::openWebView);

        cardViewGameRockpaperscissors = view.findViewById(R.id.card_view_game_rockpaperscissors);
        cardViewGameRockpaperscissors.setOnClickListener(this::openWebView);

        cardViewGameSudoku = view.findViewById(R.id.card_view_game_sudoku);
        cardViewGameSudoku.setOnClickListener(this::openWebView);

        cardViewGameTictactoe = view.findViewById(R.id.card_view_game_tictactoe);
        cardViewGameTictactoe.setOnClickListener(this::openWebView);

        cardViewGameTowerblocks = view.findViewById(R.id.card_view_game_towerblocks);
        cardViewGameTowerblocks.setOnClickListener(this::openWebView);

        return view;
    }

    private boolean isNetworkConnected() {
        // Returns true only when an active network exists and reports itself connected; it does
        // not test whether the game site can be reached.
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @SuppressLint("NonConstantResourceId")
    public void openWebView(View view) {

        String page_link = "";
        boolean pro_version_required = false;

        // This check runs before anything else, so offline users get a toast and no dialog, even
        // for pro games.
        if (!isNetworkConnected()) {
            Toast.makeText(requireActivity(), getResources().getString(R.string.string_no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        // Page paths have no leading slash and are joined to this prefix as they are, so the
        // prefix needs a trailing slash for the join to form a path.
        String website_address = getResources().getString(R.string.website_address);

        // For example, the Sudoku card sets page_link to "html_games/sudoku/index.html" with no
        // pro requirement. If no case matches, page_link stays "" and pro_version_required stays
        // false, so only the base address is opened.
        switch (view.getId()) {
            case R.id.card_view_game_2048:
                page_link = "html_games/2048/index.html";
                pro_version_required = true;
                break;
            case R.id.card_view_game_cube:
                page_link = "html_games/rubikscube/index.html";
                pro_version_required = true;
                break;
            case R.id.card_view_game_flipcard:
                page_link = "html_games/flipcard/index.html";
                pro_version_required = false;
                break;
            case R.id.card_view_game_hextris:
                page_link = "html_games/hextris/index.html";
                pro_version_required = false;
                break;
            case R.id.card_view_game_rockpaperscissors:
                page_link = "html_games/rockpaperscissors/index.html";
                pro_version_required = false;
                break;
            case R.id.card_view_game_sudoku:
                page_link = "html_games/sudoku/index.html";
                pro_version_required = false;
                break;
            case R.id.card_view_game_tictactoe:
                page_link = "html_games/tictactoe/index.html";
                pro_version_required = true;
                break;
            case R.id.card_view_game_towerblocks:
                page_link = "html_games/towerblocks/index.html";
                pro_version_required = true;
                break;


        }

        // A pro game opens only when the stored flag is exactly "1"; the default "0" or any other
        // value shows the dialog instead.
        if (pro_version_required) {
            if (!subscribed_or_not.equals("1")) {
                subscribeProDialog();
            } else {
                String openLinkWebViewUrl = website_address + page_link;
                // The full URL travels as the "page_link" extra, which GameWebViewActivity loads.
                Intent intent = new Intent(requireActivity(), GameWebViewActivity.class);
                intent.putExtra("page_link", openLinkWebViewUrl);
                // SINGLE_TOP plus CLEAR_TOP reuse an existing game activity instead of stacking
                // another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            String openLinkWebViewUrl = website_address + page_link;
            Intent intent = new Intent(requireActivity(), GameWebViewActivity.class);
            intent.putExtra("page_link", openLinkWebViewUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Cached subscription flag where "1" means subscribed. It starts at "0" and is overwritten in
     * onCreateView.
     */
    String subscribed_or_not = "0";

    CardView cardViewGame2048, cardViewGameFlipcard, cardViewGameHextris, cardViewGameMagicCube, cardViewGameRockpaperscissors,
            cardViewGameSudoku, cardViewGameTictactoe, cardViewGameTowerblocks;

    public void subscribeProDialog() {
        // Inflated with a null parent because AlertDialog attaches the view itself through
        // setView.
        View promptsView = LayoutInflater.from(requireActivity()).inflate(R.layout.prompt_subscription, null);
        TextView privacy_policy_textview = promptsView.findViewById(R.id.prompt_textview);
        String prompt_text = "You can't able to view or play this game in the FREE version. You need to subscribe to the PRO version to view and play this game.";
        privacy_policy_textview.setText(prompt_text);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(true)
                .setPositiveButton("Subscribe PRO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("No Thanks",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // cancel closes the dialog and fires any cancel listener, though
                                // none is set here.
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The dialog's buttons exist only after show(), so the styling must follow it. exit_button
        // is the positive "Subscribe PRO" button and continue_button is the negative "No Thanks"
        // button.
        Button exit_button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button continue_button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        exit_button.setTextColor(getResources().getColor(R.color.white));
        exit_button.setBackgroundColor(getResources().getColor(R.color.dodgerblue));
        continue_button.setTextColor(getResources().getColor(R.color.dodgerblue));
    }

}
