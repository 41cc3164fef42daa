/*
 * Grows or shrinks the inflated text size by a fixed step chosen from a stored font-size
 * preference. Each constructor reads the preference once. It applies the step to the size already
 * resolved from the theme or XML attributes. Views created before the preference changes keep
 * their old size.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    /**
     * Helper used only during construction to read the font-size setting.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the preference string matched below; values other than "Medium", "Large" or "Small"
     * fall through the switch and leave the size untouched.
     */
    private String FontSize;

    public CustomTextView(Context context) {
        super(context);
        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();
        // getTextSize returns pixels, so sizes are set back with COMPLEX_UNIT_PX to avoid
        // rescaling them as scaled pixels; "Medium" reapplies the same value.
        switch (FontSize) {
            case "Medium":
                float SizeDefaultMedium = this.getTextSize();
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultMedium);
                break;
            case "Large":
                // Adds a fixed 8 pixels regardless of screen density, e.g. a 42px default becomes
                // 50px.
                float SizeDefaultLarge = this.getTextSize() + 8;
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultLarge);
                break;
            case "Small":
                // Subtracts 8 pixels, e.g. 42px becomes 34px; a default of 8px or less would reach
                // zero or below.
                float SizeDefaultSmall = this.getTextSize() - 8;
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultSmall);
                break;
        }
    }

    /**
     * Constructor used for XML inflation, so attributes are applied by super before the adjustment
     * reads the size.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();
        switch (FontSize) {
            case "Medium":
                float SizeDefaultMedium = this.getTextSize();
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultMedium);
                break;
            case "Large":
                float SizeDefaultLarge = this.getTextSize() + 8;
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultLarge);
                break;
            case "Small":
                float SizeDefaultSmall = this.getTextSize() - 8;
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultSmall);
                break;
        }
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();
        switch (FontSize) {
            case "Medium":
                float SizeDefaultMedium = this.getTextSize();
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultMedium);
                break;
            case "Large":
                float SizeDefaultLarge = this.getTextSize() + 8;
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultLarge);
                break;
            case "Small":
                float SizeDefaultSmall = this.getTextSize() - 8;
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeDefaultSmall);
                break;
        }
    }
}
