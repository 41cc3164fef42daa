/*
 * An EditText that reads the stored font-size choice in each of its three constructors and shifts
 * its text size by 8 pixels. "Small" shrinks the text, "Large" enlarges it, and "Medium" or any
 * other value leaves it as it is.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText  extends AppCompatEditText {
    private String FontSize;
    private ClsSharedPreference sharedPreference;

    public CustomEditText(Context context) {
        super(context);
        sharedPreference=new ClsSharedPreference(context);
        FontSize=sharedPreference.get_font_size();
        // A stored size that was never set reads as "", which matches no case, so the size set by
        // super stays.
        switch (FontSize) {
            case "Small":
                // getTextSize is in pixels, so the size is reapplied in COMPLEX_UNIT_PX; for
                // example, 42px becomes 34px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize()-8);
                break;
            case "Medium":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                break;
            case "Large":
                // 42px becomes 50px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize()+8);
                break;
        }
    }

    /**
     * This constructor is used by layout inflation; super applies any textSize from the XML before
     * the adjustment here.
     */
    public CustomEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        sharedPreference=new ClsSharedPreference(context);
        FontSize=sharedPreference.get_font_size();
        switch (FontSize) {
            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize()-8);
                break;
            case "Medium":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                break;
            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize()+8);
                break;
        }
    }

    /**
     * Same adjustment, applied after the style-aware super constructor.
     */
    public CustomEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sharedPreference=new ClsSharedPreference(context);
        FontSize=sharedPreference.get_font_size();
        switch (FontSize) {
            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize()-8);
                break;
            case "Medium":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                break;
            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize()+8);
                break;
        }
    }



}
