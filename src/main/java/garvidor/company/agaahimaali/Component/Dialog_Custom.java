/*
 * A title-less dialog built from the comp_dialog_custom layout, with a title, a message, an OK
 * button and a Cancel button. Each constructor inflates the layout and then binds the views
 * through ButterKnife, in that order, because binding looks the views up in the content just set.
 * Callers may pass listeners up front or through setListener, and can change texts afterwards. A
 * null cancel listener is replaced by one that dismisses the dialog through the shared field d.
 */
package garvidor.company.agaahimaali.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.company.agaahimaali.R;

public class Dialog_Custom extends Dialog {
    /**
     * Icon codes callers can hand to setIcon.
     */
    public static final int ICON_WARNING = 1;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_INFO = 4;
    /**
     * Points back to this dialog once a constructor has run, so closeListener can dismiss it.
     */
    public Dialog d;
    @BindView(R.id.btn_dialog_ok)
    Button btnOk;
    @BindView(R.id.btn_dialog_cancel)
    Button btnCancel;
    @BindView(R.id.tvDialogc_desc)
    TextView tvMessage;
    @BindView(R.id.tvDialogc_title)
    TextView tvTitle;

    String strMessage, strTitle;
    int intIcon;

    /**
     * Lets callers implement only onclick_ok; the default onClick forwards to it, so the object
     * still works as a plain View.OnClickListener.
     */
    public interface OnClickListener extends View.OnClickListener {
        void onclick_ok(View v);

        default void onClick(View v) {
            onclick_ok(v);
        }
    }

    /**
     * Default handler for a missing listener; it needs d to be set first, which every constructor
     * does right after binding.
     */
    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            d.dismiss();
        }
    };

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        // Must follow setContentView, otherwise the bound view fields cannot be found.
        ButterKnife.bind(this);
        d = this;
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());
        btnOk.setOnClickListener(okListener);
        // Null means "just close", so Cancel always has a handler.
        if (cancelListener == null) {
            btnCancel.setOnClickListener(closeListener);
        } else {
            btnCancel.setOnClickListener(cancelListener);
        }
    }

    public Dialog_Custom(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        d = this;
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());
    }


    /**
     * Variant that reshapes the OK button; it sets only the message, not the title, and never
     * wires Cancel.
     */
    public Dialog_Custom(Context context, View.OnClickListener okListener, int intIcon) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        d = this;


        // The cast requires the button's parent in the layout to be a LinearLayout; weight 1 lets
        // OK take the free width of its row.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.btnOk.getLayoutParams();
        params.weight = 1.0f;
        params.gravity = 80;
        this.btnOk.setLayoutParams(params);


        tvMessage.setText(getMessage());
        // With no OK listener, OK simply closes the dialog.
        if (okListener == null) {
            btnOk.setOnClickListener(closeListener);
        } else {
            btnOk.setOnClickListener(okListener);
        }
    }

    public void init() {

    }


    /**
     * Replaces whatever listeners a constructor installed; the same null rule for Cancel applies.
     */
    public void setListener(View.OnClickListener okListener, View.OnClickListener cancelListener) {
        btnOk.setOnClickListener(okListener);
        if (cancelListener == null) {
            btnCancel.setOnClickListener(closeListener);
        } else {
            btnCancel.setOnClickListener(cancelListener);
        }
    }

    public void setOkText(String text) {
        btnOk.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setMessag(String text) {
        tvMessage.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setIcon(int intIcon) {
        this.intIcon = intIcon;
    }

    /**
     * Reads the text currently shown, so it reflects any later setMessag call.
     */
    public String getMessage() {
        return tvMessage.getText().toString();
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

}
