/*
 * Binds the work_reminder_activity_work_reminder layout, a LinearLayout root, to typed references
 * for three buttons and a text view. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves every view by id before building the instance, so an instance never lacks
 * one of the four. Any absent view stops binding with a NullPointerException naming that view's
 * resource.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class WorkReminderActivityWorkReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelRemainder;

  @NonNull
  public final Button buttonSetRemainder;

  @NonNull
  public final Button buttonSetTime;

  @NonNull
  public final TextView selectedTime;

  /**
   * Private, so instances come only from bind, with all four views found.
   */
  private WorkReminderActivityWorkReminderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelRemainder, @NonNull Button buttonSetRemainder,
      @NonNull Button buttonSetTime, @NonNull TextView selectedTime) {
    this.rootView = rootView;
    this.buttonCancelRemainder = buttonCancelRemainder;
    this.buttonSetRemainder = buttonSetRemainder;
    this.buttonSetTime = buttonSetTime;
    this.selectedTime = selectedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkReminderActivityWorkReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkReminderActivityWorkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout parameters. Attaching happens just
    // after, and only when the flag is true.
    View root = inflater.inflate(R.layout.work_reminder_activity_work_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkReminderActivityWorkReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The lookup order is cancel, set, set-time, then selected time, and id always holds the
    // current lookup. After a break it therefore names the first view not found, for example
    // button_set_time when the cancel and set buttons both resolve.
    missingId: {
      id = R.id.button_cancel_remainder;
      Button buttonCancelRemainder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRemainder == null) {
        break missingId;
      }

      id = R.id.button_set_remainder;
      Button buttonSetRemainder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetRemainder == null) {
        break missingId;
      }

      id = R.id.button_set_time;
      Button buttonSetTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetTime == null) {
        break missingId;
      }

      id = R.id.selected_time;
      TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      // Because of the root cast, a layout whose root is not a LinearLayout fails here with a
      // ClassCastException even if every child was found.
      return new WorkReminderActivityWorkReminderBinding((LinearLayout) rootView,
          buttonCancelRemainder, buttonSetRemainder, buttonSetTime, selectedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
