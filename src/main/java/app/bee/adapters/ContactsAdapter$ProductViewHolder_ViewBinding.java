/*
 * Fills the three TextView fields of a ContactsAdapter.ProductViewHolder from one
 * item_phone_contacts row, and clears them on unbind. ivProfile is looked up as a TextView, so the
 * layout must declare that view as a TextView or a subclass of it.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactsAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ProductViewHolder target;

  @UiThread
  public ContactsAdapter$ProductViewHolder_ViewBinding(ContactsAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMes = Utils.findRequiredViewAsType(source, R.id.tvMes, "field 'tvMes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ProductViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvMes = null;
  }
}
