/*
 * Adds colour spans to a JSON body and then posts a TaskRunnable of kind 1 to the main looper,
 * which hands the builder to the target view. The span offsets come from text, so builder is
 * expected to hold the same characters.
 */
package requests;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.tasks.TaskRunnable;

import com.calraren.htmleditor.features.http_request.HttpResponseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours a JSON body (keys, strings, numbers, true/false/null) off the main thread, then hands
 * the coloured text to the screen.
 */
public final class ResponseFormatter implements Runnable {
    /**
     * Group 1 is a quoted string that allows backslash escapes, and group 2 is an optional colon
     * after it that marks the string as a key. Group 3 is a number with an optional fraction and
     * exponent, and group 4 is true, false or null.
     */
    public static final Pattern TOKENS = Pattern.compile(
            "(\"(?:\\\\.|[^\"\\\\])*\")(\\s*:)?|(-?\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?)|\\b(true|false|null)\\b");

    public final HttpResponseActivity activity;
    public final SpannableStringBuilder builder;
    public final String text;
    public final int keyColor, stringColor, numberColor, literalColor;
    public final TextView target;

    public ResponseFormatter(HttpResponseActivity activity, SpannableStringBuilder builder, String text, int keyColor,
                             int stringColor, int numberColor, int literalColor, TextView target) {
        this.activity = activity;
        this.builder = builder;
        this.text = text;
        this.keyColor = keyColor;
        this.stringColor = stringColor;
        this.numberColor = numberColor;
        this.literalColor = literalColor;
        this.target = target;
    }

    @Override
    public final void run() {
        Matcher matcher = TOKENS.matcher(text);
        // Matching runs left to right, so digits or true inside a quoted string are consumed by
        // the string match and are not coloured separately.
        while (matcher.find()) {
            int color;
            int start;
            int end;
            // In "id": 5 the string "id" is followed by a colon, so it takes keyColor. The colon
            // itself gets no span, and 5 takes numberColor.
            if (matcher.group(1) != null) {
                color = matcher.group(2) != null ? keyColor : stringColor;
                start = matcher.start(1);
                end = matcher.end(1);
            } else if (matcher.group(3) != null) {
                color = numberColor;
                start = matcher.start(3);
                end = matcher.end(3);
            } else {
                color = literalColor;
                start = matcher.start(4);
                end = matcher.end(4);
            }
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The view is only touched from the main thread, after all spans are set.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(activity, target, builder, 1));
    }
}
