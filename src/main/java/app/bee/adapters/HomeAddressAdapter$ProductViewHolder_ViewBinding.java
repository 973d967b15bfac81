/*
 * Finds viewOne as a plain View, and tvHome, tvType and llHome as typed views, in one
 * item_home_address row, and stores them in a HomeAddressAdapter.ProductViewHolder. unbind nulls
 * all four and throws if it is run a second time.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAddressAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private HomeAddressAdapter.ProductViewHolder target;

  @UiThread
  public HomeAddressAdapter$ProductViewHolder_ViewBinding(HomeAddressAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns the view without a cast, so any View type fits. It still throws if
    // the id is absent.
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.llHome, "field 'llHome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOne = null;
    target.tvHome = null;
    target.tvType = null;
    target.llHome = null;
  }
}
