/*
 * Abstract ClickableSpan that keeps the default link color but lets the constructor argument
 * decide whether the text is underlined. Subclasses supply onClick.
 */
package garvidor.company.agaahimaali.Component;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MySpannable extends ClickableSpan {

    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super, so it overrides the underline that ClickableSpan turns on by default.
        ds.setUnderlineText(isUnderline);
    }
}
