/*
 * Connects Act_FavFile_Train's annotated view fields to the views in its layout and routes clicks
 * on ivBack to Back(). The constructor resolves each id under the source view and throws when a
 * view is missing or has another type. unbind undoes this exactly once, nulling the fields and
 * removing the click listener.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Act_FavFile_Train_ViewBinding implements Unbinder {
  private Act_FavFile_Train target;

  private View backView;

  public Act_FavFile_Train_ViewBinding(Act_FavFile_Train target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Act_FavFile_Train_ViewBinding(final Act_FavFile_Train target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so Back() is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  public void unbind() {
    Act_FavFile_Train target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
