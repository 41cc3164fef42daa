/*
 * EditText for code entry that calls a listener whenever the text length equals the
 * android:maxLength value from XML.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinEntryEditText extends AppCompatEditText {
    private final int maxLength;
    private OnPinEnteredListener onPinEnteredListener;

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:maxLength from the raw attributes and uses 5 when the attribute is absent.
        // This only sets the trigger length; the actual input limit comes from the same attribute
        // through the normal EditText handling.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 5);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        onPinEnteredListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener fires on every change that leaves the length at maxLength, not only once.
        // Replacing one digit in a full code fires it again. When no listener is set, nothing
        // happens.
        if (onPinEnteredListener != null && text.length() == maxLength) {
            onPinEnteredListener.onPinEntered(text);
        }
    }
}
