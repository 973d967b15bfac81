/*
 * Finds the icon and title views inside one menu row and assigns them to the holder. It sets no
 * listeners, and unbind only nulls the two fields after guarding against a second call.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private NavAdapter.ProductViewHolder target;

  @UiThread
  public NavAdapter$ProductViewHolder_ViewBinding(NavAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no view with this id or the view is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavAdapter.ProductViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
