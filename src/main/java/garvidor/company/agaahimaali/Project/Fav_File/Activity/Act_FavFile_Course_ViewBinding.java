/*
 * Connects Act_FavFile_Course to its layout. The constructor looks up the list, empty-message and
 * title views by id, stores them in the activity's fields and routes clicks on the back view to
 * ivBack; unbind clears all of these again. The one-argument constructor searches the window's
 * decor view.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Act_FavFile_Course_ViewBinding implements Unbinder {
  private Act_FavFile_Course target;

  private View ivBackView;

  public Act_FavFile_Course_ViewBinding(Act_FavFile_Course target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_FavFile_Course_ViewBinding(final Act_FavFile_Course target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has a different type, so a layout change shows up here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  public void unbind() {
    Act_FavFile_Course target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
