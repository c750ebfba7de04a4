/*
 * Gives typed access to the eight game tiles of the list_row_game layout, one CardView per game,
 * beneath a RelativeLayout root. The inflate methods produce the view tree and pass it to bind.
 * bind finds each tile by id in a fixed order and either constructs the binding or throws, naming
 * the first tile it could not find. The fields are final, set once in the private constructor, and
 * refer to views inside the tree that getRoot returns.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ListRowGameBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it so callers can attach the row and receive the tiles with it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewGame2048;

  @NonNull
  public final CardView cardViewGameCube;

  @NonNull
  public final CardView cardViewGameFlipcard;

  @NonNull
  public final CardView cardViewGameHextris;

  @NonNull
  public final CardView cardViewGameRockpaperscissors;

  @NonNull
  public final CardView cardViewGameSudoku;

  @NonNull
  public final CardView cardViewGameTictactoe;

  @NonNull
  public final CardView cardViewGameTowerblocks;

  private ListRowGameBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewGame2048,
      @NonNull CardView cardViewGameCube, @NonNull CardView cardViewGameFlipcard,
      @NonNull CardView cardViewGameHextris, @NonNull CardView cardViewGameRockpaperscissors,
      @NonNull CardView cardViewGameSudoku, @NonNull CardView cardViewGameTictactoe,
      @NonNull CardView cardViewGameTowerblocks) {
    this.rootView = rootView;
    this.cardViewGame2048 = cardViewGame2048;
    this.cardViewGameCube = cardViewGameCube;
    this.cardViewGameFlipcard = cardViewGameFlipcard;
    this.cardViewGameHextris = cardViewGameHextris;
    this.cardViewGameRockpaperscissors = cardViewGameRockpaperscissors;
    this.cardViewGameSudoku = cardViewGameSudoku;
    this.cardViewGameTictactoe = cardViewGameTictactoe;
    this.cardViewGameTowerblocks = cardViewGameTowerblocks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, not a copy, so changes to it show up in the displayed row.
    return rootView;
  }

  @NonNull
  public static ListRowGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the caller gets an unattached row without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here; a non-null parent only influences the layout parameters of
    // the inflated root.
    View root = inflater.inflate(R.layout.list_row_game, parent, false);
    // When this is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first, so a break leaves id naming the tile that was not found; reaching
    // the end of the block means all eight exist.
    missingId: {
      // Lookup order decides which tile is reported. If the 2048 and sudoku tiles were both
      // missing, the message would name card_view_game_2048 because it is checked first.
      id = R.id.card_view_game_2048;
      CardView cardViewGame2048 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGame2048 == null) {
        break missingId;
      }

      id = R.id.card_view_game_cube;
      CardView cardViewGameCube = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameCube == null) {
        break missingId;
      }

      id = R.id.card_view_game_flipcard;
      CardView cardViewGameFlipcard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameFlipcard == null) {
        break missingId;
      }

      id = R.id.card_view_game_hextris;
      CardView cardViewGameHextris = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameHextris == null) {
        break missingId;
      }

      id = R.id.card_view_game_rockpaperscissors;
      CardView cardViewGameRockpaperscissors = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameRockpaperscissors == null) {
        break missingId;
      }

      id = R.id.card_view_game_sudoku;
      CardView cardViewGameSudoku = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameSudoku == null) {
        break missingId;
      }

      id = R.id.card_view_game_tictactoe;
      CardView cardViewGameTictactoe = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameTictactoe == null) {
        break missingId;
      }

      id = R.id.card_view_game_towerblocks;
      CardView cardViewGameTowerblocks = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameTowerblocks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails
      // here, even with all tiles present.
      return new ListRowGameBinding((RelativeLayout) rootView, cardViewGame2048, cardViewGameCube,
          cardViewGameFlipcard, cardViewGameHextris, cardViewGameRockpaperscissors, cardViewGameSudoku,
          cardViewGameTictactoe, cardViewGameTowerblocks);
    }
    // Builds a readable package:type/entry name from the stored id so the error names the missing
    // tile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
