/*
 * Captures the paint, text direction, break strategy and hyphenation frequency of a
 * PrecomputedText.Params so that two layouts can be compared and hashed by value. equals and
 * hashCode read paint attributes from mPaint on every call instead of copying them in the
 * constructor. toString prints the same attributes plus the font variation settings.
 */
package app.bidi;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    public final TextPaint mPaint;
    public final TextDirectionHeuristic mTextDir;
    public final int mBreakStrategy;
    public final int mHyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        mPaint = params.getTextPaint();
        mTextDir = params.getTextDirection();
        mBreakStrategy = params.getBreakStrategy();
        mHyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // The pattern binds p only after the type check, so null and objects of other types return
        // false.
        if (!(o instanceof TextLayoutParams p)) return false;

        // The paint is compared attribute by attribute rather than with Paint.equals. Two null
        // typefaces count as equal, and mTextDir is compared by reference, so two distinct
        // heuristic objects count as different even if they behave alike.
        return mBreakStrategy == p.mBreakStrategy
                && mHyphenationFrequency == p.mHyphenationFrequency
                && (mPaint.getTextSize() == p.mPaint.getTextSize())
                && (mPaint.getTextScaleX() == p.mPaint.getTextScaleX())
                && (mPaint.getTextSkewX() == p.mPaint.getTextSkewX())
                && (mPaint.getLetterSpacing() == p.mPaint.getLetterSpacing())
                && (mPaint.isElegantTextHeight() == p.mPaint.isElegantTextHeight())
                && TextUtils.equals(mPaint.getFontFeatureSettings(), p.mPaint.getFontFeatureSettings())
                && (mPaint.getFlags() == p.mPaint.getFlags())
                && mPaint.getTextLocales().equals(p.mPaint.getTextLocales())
                && (mPaint.getTypeface() == null ? p.mPaint.getTypeface() == null : mPaint.getTypeface().equals(p.mPaint.getTypeface()))
                && mTextDir == p.mTextDir;
    }

    @Override
    public final int hashCode() {

        // Hashes only values that equals also compares, which keeps hash codes equal for equal
        // objects; font feature settings are compared but not hashed. A field added here must also
        // be added to equals.
        return Objects.hash(mPaint.getTextSize(), mPaint.getTextScaleX(), mPaint.getTextSkewX(), mPaint.getLetterSpacing(), mPaint.getFlags(), mPaint.getTextLocales(), mPaint.getTypeface(), mPaint.isElegantTextHeight(), mTextDir, mBreakStrategy, mHyphenationFrequency);
    }

    @Override
    public final String toString() {
        Paint paint = mPaint;
        String sb = "textSize=" + paint.getTextSize() +
                ", textScaleX=" + paint.getTextScaleX() +
                ", textSkewX=" + paint.getTextSkewX() +
                ", letterSpacing=" + paint.getLetterSpacing() +
                ", elegantTextHeight=" + paint.isElegantTextHeight() +
                ", textLocale=" + paint.getTextLocales() +
                ", typeface=" + paint.getTypeface() +
                ", variationSettings=" + paint.getFontVariationSettings() +
                ", textDir=" + mTextDir +
                ", breakStrategy=" + mBreakStrategy +
                ", hyphenationFrequency=" + mHyphenationFrequency;

        return "{" + sb + "}";
    }
}
