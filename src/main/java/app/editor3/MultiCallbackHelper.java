/*
 * Gathers several unrelated callbacks in one shared instance. The factory method ignores the
 * requested class and returns a new LoaderViewModel. get supplies a fresh executor wrapper. The
 * result callbacks do nothing. The list-preference summary comes from a string resource.
 * updatePadding brings a rounded background's elevation and padding flags in line with its
 * CardView, then sets the card padding to match.
 */
package app.editor3;

import android.text.TextUtils;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.cardview.widget.RoundRectDrawable;
import androidx.cardview.widget.RoundRectDrawableWithShadow;
import app.concurrent.ExecutorWrapper;
import app.editor.EmojiInitListener;
import androidx.cardview.widget.CardViewImpl;
import androidx.preference.Preference.SummaryProvider;
import app.profile.ResultCallback;
import androidx.loader.app.LoaderManagerImpl.LoaderViewModel;

import java.io.Serializable;
import java.util.concurrent.Executors;

public final class MultiCallbackHelper implements ModelFactory, ViewModelProvider.Factory, SummaryProvider, CardViewImpl, ResultCallback {
   public static MultiCallbackHelper INSTANCE;

   @Override
   public ViewModel a(Class modelClass) {
      return new LoaderViewModel();
   }

   @Override
   public Object get() {
      // Each call creates a new single-thread executor, so every caller gets its own worker
      // thread; it is wrapped with kind 3.
      return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 3);
   }

   @Override
   public void onFinished() {
   }

   @Override
   public void onMessage(int code, Serializable data) {
   }

   @Override
   public CharSequence provideSummary(Preference preference) {
      ListPreference listPreference = (ListPreference)preference;
      // isEmpty is true for null, so the summary is taken from the string resource.
      if (TextUtils.isEmpty(null)) {
         return listPreference.a.getString(2131951856);
      }

      return null;
   }

   public void updatePadding(EmojiInitListener delegate, float elevation) {
      RoundRectDrawable background = (RoundRectDrawable)delegate.background;
      CardView cardView = (CardView)delegate.cardView;
      boolean useCompatPadding = cardView.getUseCompatPadding();
      boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
      // The background is changed, and its bounds update and invalidation run, only when the
      // elevation or either flag differs from what it already holds.
      if (elevation != background.elevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
         background.elevation = elevation;
         background.useCompatPadding = useCompatPadding;
         background.preventCornerOverlap = preventCornerOverlap;
         background.updateBounds(null);
         background.invalidateSelf();
      }

      // Without compat padding the card gets zero padding on all sides.
      if (!cardView.getUseCompatPadding()) {
         delegate.setPadding(0, 0, 0, 0);
      } else {
         // Reads the elevation and radius back from the background that was just brought up to
         // date.
         background = (RoundRectDrawable)delegate.background;
         float currentElevation = background.elevation;
         float radius = background.radius;
         // Shadow padding is rounded up to whole pixels, e.g. 3.2 becomes 4; the left and right
         // sides share one value, and the top and bottom share another.
         int horizontalPadding = (int)Math.ceil((double)RoundRectDrawableWithShadow.horizontalPadding(currentElevation, radius, cardView.getPreventCornerOverlap()));
         int verticalPadding = (int)Math.ceil((double)RoundRectDrawableWithShadow.verticalPadding(currentElevation, radius, cardView.getPreventCornerOverlap()));
         delegate.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      }

   }
}
