/*
 * A bare Dialog subclass that only passes the context up; d stays null.
 */
package garvidor.company.agaahimaali.Component;

import android.app.Dialog;
import android.content.Context;

public class Dialog_Custom_one extends Dialog {
    public Dialog d;

    public Dialog_Custom_one(Context context) {
        super(context);
    }


}
