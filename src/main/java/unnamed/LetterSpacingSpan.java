package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that modifies the letter-spacing of a {@code Spannable}.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {

    /**
     * Letter-spacing to apply.
     */
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setLetterSpacing(letterSpacing);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setLetterSpacing(letterSpacing);
    }
}
