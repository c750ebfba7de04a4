package androidx.core.view;

import android.view.View;

/** Receives a view's window insets ({@code Q.m_2} in the other app version). */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
