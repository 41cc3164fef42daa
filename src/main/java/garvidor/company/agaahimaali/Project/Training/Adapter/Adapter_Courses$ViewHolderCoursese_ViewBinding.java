/*
 * Connects an Adapter_Courses.ViewHolderCoursese to the seven views of its course row and later
 * releases them. The constructor resolves each id inside source and casts where a concrete type is
 * needed. unbind nulls the same seven fields so the holder stops referencing the view tree.
 */
package garvidor.company.agaahimaali.Project.Training.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Adapter_Courses$ViewHolderCoursese_ViewBinding implements Unbinder {
  private Adapter_Courses.ViewHolderCoursese target;

  @UiThread
  public Adapter_Courses$ViewHolderCoursese_ViewBinding(
      Adapter_Courses.ViewHolderCoursese target, View source) {
    this.target = target;

    target.ivTrainImage = Utils.findRequiredViewAsType(source, R.id.iv_trainImage, "field 'ivTrainImage'", ImageView.class);
    target.tvTitleCourse = Utils.findRequiredViewAsType(source, R.id.tv_title_course, "field 'tvTitleCourse'", RichText.class);
    target.tvShowFiles = Utils.findRequiredViewAsType(source, R.id.tv_show_files, "field 'tvShowFiles'", CustomTextView.class);
    // vItem, v_top and clickItem are kept as plain View, so no class check is made on them. The
    // typed lookups also fail when the view has a different class.
    target.vItem = Utils.findRequiredView(source, R.id.v_item, "field 'vItem'");
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.clickItem = Utils.findRequiredView(source, R.id.clickItem, "field 'clickItem'");
    target.clChild = Utils.findRequiredViewAsType(source, R.id.cl_child, "field 'clChild'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Courses.ViewHolderCoursese target = this.target;
    // Clearing target first makes the binding single-use, so calling unbind again throws instead
    // of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrainImage = null;
    target.tvTitleCourse = null;
    target.tvShowFiles = null;
    target.vItem = null;
    target.v_top = null;
    target.clickItem = null;
    target.clChild = null;
  }
}
