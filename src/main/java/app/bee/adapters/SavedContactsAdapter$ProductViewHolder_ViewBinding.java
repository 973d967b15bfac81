/*
 * Connects the four views of a saved-contact row to a SavedContactsAdapter.ProductViewHolder and
 * releases them again. The constructor finds each id in the source view and assigns it to the
 * holder field, including the profile image as a CircleImageView. It throws if a view is missing
 * or has the wrong type.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavedContactsAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private SavedContactsAdapter.ProductViewHolder target;

  @UiThread
  public SavedContactsAdapter$ProductViewHolder_ViewBinding(SavedContactsAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedContactsAdapter.ProductViewHolder target = this.target;
    // unbind works once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserProfile = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivChecked = null;
  }
}
