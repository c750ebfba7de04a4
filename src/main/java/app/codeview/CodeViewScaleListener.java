/*
 * Builds a script that sets the page body's font size while a pinch is in progress and hands it to
 * the code view, then stores the last size in the view's e field when the gesture ends.
 */
package app.codeview;

import android.view.ScaleGestureDetector;

import br.tiagohm.codeview.CodeView;

/**
 * Pinch font-size changes scale listener.
 */
public final class CodeViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public float lastFontSize;
    public final CodeView codeView;

    public CodeViewScaleListener(CodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastFontSize = codeView.getFontSize();
        return super.onScaleBegin(detector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float fontSize = codeView.getFontSize();

        lastFontSize = fontSize * detector.getScaleFactor();

        // Sizes below 8 are never sent: with getFontSize 14 and a factor of 1.5 the script sets
        // 21px, but with a factor of 0.5 the result is 7, so lastFontSize becomes 8 and the page
        // keeps its previous size.
        if (lastFontSize >= 8.0F)
            codeView.a("document.body.style" + ".fontSize = '" + (int) lastFontSize + "px'");
        else
            lastFontSize = 8.0F;

        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        float lastFontSize = this.lastFontSize;
        codeView.e = lastFontSize;

        super.onScaleEnd(detector);
    }
}
