/*
 * Wires the five views of a saved-address row into a SavedAddressAdapter.ProductViewHolder and
 * later clears them. The constructor looks up each id in the source view and assigns the view to
 * the matching holder field. It throws if a view is absent or has another type. unbind drops those
 * references and can run only once per binding.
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

public class SavedAddressAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private SavedAddressAdapter.ProductViewHolder target;

  @UiThread
  public SavedAddressAdapter$ProductViewHolder_ViewBinding(SavedAddressAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.icMark = Utils.findRequiredViewAsType(source, R.id.icMark, "field 'icMark'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.etPick = Utils.findRequiredViewAsType(source, R.id.etPick, "field 'etPick'", TextView.class);
    target.icNav = Utils.findRequiredViewAsType(source, R.id.icNav, "field 'icNav'", ImageView.class);
    target.etDrop = Utils.findRequiredViewAsType(source, R.id.etDrop, "field 'etDrop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedAddressAdapter.ProductViewHolder target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icMark = null;
    target.ivDelete = null;
    target.etPick = null;
    target.icNav = null;
    target.etDrop = null;
  }
}
