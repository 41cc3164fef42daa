/*
 * CircleIndicator subclass that adds nothing. It only exposes the constructor that layout
 * inflation calls with XML attributes.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

public class CirclePageIndicatorr extends CircleIndicator {

    public CirclePageIndicatorr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
