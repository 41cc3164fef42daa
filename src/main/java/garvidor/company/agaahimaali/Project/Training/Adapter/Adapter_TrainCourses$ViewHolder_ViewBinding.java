/*
 * Connects an Adapter_TrainCourses.ViewHolder to the ten views of a training section row: title,
 * price label, arrow, background, nested course list, buy button, discount views and the tap area.
 * It releases them again later. Each id is looked up inside source, and the typed lookups also
 * check the class. unbind nulls the same ten fields and clears target, and a second call throws
 * IllegalStateException.
 */
package garvidor.company.agaahimaali.Project.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Adapter_TrainCourses$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_TrainCourses.ViewHolder target;

  @UiThread
  public Adapter_TrainCourses$ViewHolder_ViewBinding(Adapter_TrainCourses.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichText.class);
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_payed, "field 'tvPayed'", CustomTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    // This is the nested list that Adapter_TrainCourses fills with an Adapter_Courses when the
    // section is expanded.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recycler_courses, "field 'recyclerCourses'", RecyclerView.class);
    target.tvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'tvBuyCourse'", CustomTextView.class);
    target.tv_discuss_price = Utils.findRequiredViewAsType(source, R.id.tv_discuss_price, "field 'tv_discuss_price'", CustomTextView.class);
    target.ll_discuss_price = Utils.findRequiredViewAsType(source, R.id.ll_discuss_price, "field 'll_discuss_price'", LinearLayout.class);
    // reject and clickItem are kept as plain View, so a view of any class with these ids is
    // accepted.
    target.reject = Utils.findRequiredView(source, R.id.reject, "field 'reject'");
    target.clickItem = Utils.findRequiredView(source, R.id.clickItem, "field 'clickItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TrainCourses.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayed = null;
    target.ivArrow = null;
    target.clParent = null;
    target.recyclerCourses = null;
    target.tvBuyCourse = null;
    target.tv_discuss_price = null;
    target.ll_discuss_price = null;
    target.reject = null;
    target.clickItem = null;
  }
}
