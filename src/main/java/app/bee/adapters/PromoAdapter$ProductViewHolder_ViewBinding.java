/*
 * Assigns the five text views of a PromoAdapter row holder and clears them on unbind.
 * ButterKnife.bind in the holder constructor finds this class by the holder's class name plus
 * _ViewBinding. Each lookup is required, so a layout that lacks one of the ids, or has a view of
 * another type there, makes binding fail with an exception when the holder is created instead of
 * leaving a null field.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromoAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private PromoAdapter.ProductViewHolder target;

  @UiThread
  public PromoAdapter$ProductViewHolder_ViewBinding(PromoAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.tvCode = null;
    target.tvTitle = null;
    target.tvDiscount = null;
    target.tvValidity = null;
    target.tvTerms = null;
  }
}
