/*
 * Seek bar listener whose kind, set at construction, decides both the target's type and the
 * reaction. Kind 1 drives a ColorPickerDialog transparency slider and applies the new alpha to
 * every palette color, every shade panel and the dialog's current color. Kind 0 lets the user jump
 * within LearnActivity's speech chunks. Any other kind reloads a ReaderFragment on user changes.
 * Only onProgressChanged reacts; the tracking callbacks do nothing.
 */
package tutorial;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calraren.htmleditor.learn_html.LearnActivity;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.Locale;

import androidx.core.graphics.ColorUtils;
import app.colorpicker.ColorPickerDialog;
import app.colorpicker.ColorSwatchAdapter;
import app.reader.ReaderFragment;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void dimOverlay(SeekBar seekBar) {
    }

    private final void disableOverlay(SeekBar seekBar) {
    }

    private final void enableOverlay(SeekBar seekBar) {
    }

    private final void hideOverlay(SeekBar seekBar) {
    }

    private final void refreshOverlay(SeekBar seekBar) {
    }

    private final void showOverlay(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Object obj = this.target;
        if (this.kind == 1) {
            // Transparency slider of the color picker: apply the new alpha to palette and shades
            ColorPickerDialog dialog = (ColorPickerDialog) obj;
            TextView percentText = dialog.transparencyText;
            Locale locale = Locale.ENGLISH;
            // Progress is shown as a percentage of 255, truncated toward zero, and alpha is its
            // complement. Progress 51 shows "20%" and gives alpha 204, so higher progress means
            // more transparent.
            percentText.setText((int) (i * 100.0 / 255.0) + "%");
            int alpha = 255 - i;
            int childIndex = 0;
            int colorIndex = 0;
            ColorSwatchAdapter adapter;
            while (true) {
                adapter = dialog.paletteAdapter;
                int[] colors = adapter.colors;
                if (colorIndex >= colors.length) {
                    break;
                }
                int color = colors[colorIndex];
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                // The adapter's colors array is rewritten in place with each RGB kept, and
                // notifyDataSetChanged then redraws the palette once.
                dialog.paletteAdapter.colors[colorIndex] = Color.argb(alpha, red, green, blue);
                colorIndex++;
            }
            adapter.notifyDataSetChanged();
            for (; childIndex < dialog.shadesLayout.getChildCount(); childIndex++) {
                View child = (FrameLayout) dialog.shadesLayout.getChildAt(childIndex);
                ColorPanelView panel = (ColorPanelView) child.findViewById(2131362088);
                ImageView checkMark = (ImageView) child.findViewById(2131362085);
                // Each shade's original border color is saved in its tag the first time through,
                // so it can be restored once alpha rises above 165 again.
                if (child.getTag() == null) {
                    child.setTag(Integer.valueOf(panel.getBorderColor()));
                }
                int color = panel.getColor();
                int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                // At alpha 165 or below, the border uses the shade's own RGB forced to full
                // opacity by OR-ing in 0xff000000.
                if (alpha <= 165) {
                    panel.setBorderColor(argb | 0xff000000);
                } else {
                    panel.setBorderColor((Integer) child.getTag());
                }
                // A panel tagged Boolean true gets its check mark recolored. At alpha 165 or less,
                // or when the new color's luminance is at least 0.65, the first filter color is
                // used; otherwise the second is used.
                if (panel.getTag() != null && (Boolean) panel.getTag()) {
                    if (alpha <= 165) {
                        checkMark.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                    } else if (ColorUtils.calculateLuminance(argb) >= 0.65) {
                        checkMark.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                    } else {
                        checkMark.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    }
                }
                panel.setColor(argb);
            }
            // dialog.color keeps its RGB and takes the new alpha.
            dialog.color = Color.argb(alpha, Color.red(dialog.color), Color.green(dialog.color), Color.blue(dialog.color));
            return;
        }
        if (this.kind != 0) {
            // The reader reloads only on user-driven changes, and isUpdating stays true for the
            // duration of ReaderFragment.reload.
            if (z) {
                ReaderFragment readerFragment = (ReaderFragment) obj;
                readerFragment.isUpdating = true;
                ReaderFragment.reload(readerFragment);
                readerFragment.isUpdating = false;
                return;
            }
            return;
        }
        LearnActivity learnActivity = (LearnActivity) obj;
        // Programmatic progress changes are ignored, and so is an empty chunk list.
        if (z && !learnActivity.speechChunks.isEmpty()) {
            int max = learnActivity.speechChunks.size() - 1;
            // Progress is scaled to the chunk count and then clamped. With 5 chunks and max 4,
            // progress 2 gives (2/4)*5 = 2.5, which truncates to chunk 2. Progress 4 gives 5,
            // which clamps to chunk 4.
            int progress = (int) (((float) i / seekBar.getMax()) * learnActivity.speechChunks.size());
            if (progress >= learnActivity.speechChunks.size()) {
                progress = max;
            }
            if (progress < 0) {
                progress = 0;
            }
            learnActivity.chunkIndex = progress;
            // While paused, only chunkIndex moves, so resume starts at the new chunk. Otherwise
            // current speech stops and the chosen chunk plays at once.
            if (learnActivity.isPaused) {
                Toast.makeText(learnActivity, "Seeked to position. Tap Resume to continue.", Toast.LENGTH_SHORT).show();
            } else {
                learnActivity.isSpeaking = true;
                learnActivity.textToSpeech.stop();
                learnActivity.speakChunk(learnActivity.chunkIndex);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
