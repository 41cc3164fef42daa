// Stand-in for the melnykov FloatingActionButton library (its served build takes only the old support RecyclerView): a round accent-coloured ImageButton that slides away on scroll down and back on scroll up.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends ImageButton {

    private boolean shown = true;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(accent.data);
            setBackground(circle);
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy != 0 && shown != dy < 0) {
                    shown = dy < 0;
                    animate().translationY(shown ? 0 : ((View) getParent()).getHeight() - getTop()).start();
                }
            }
        });
    }
}
