/*
 * Binds the list, empty-message and title views of Act_FavFile_File into its fields and routes
 * clicks on the back view to ivBack; unbind nulls those fields and removes the listener. The
 * single-argument constructor uses the activity window's decor view as the root to search.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Act_FavFile_File_ViewBinding implements Unbinder {
  private Act_FavFile_File target;

  private View ivBackView;

  public Act_FavFile_File_ViewBinding(Act_FavFile_File target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_FavFile_File_ViewBinding(final Act_FavFile_File target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap calls ivBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  public void unbind() {
    Act_FavFile_File target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above.
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
