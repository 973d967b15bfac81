/*
 * Binds the six views of one chat row to the fields of a ChatAdapter.ProductViewHolder, and later
 * releases them. The constructor finds each view by id in the source view and casts it to the
 * field's type. unbind clears the holder reference and every field, so it can succeed only once
 * for each binding.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private ChatAdapter.ProductViewHolder target;

  @UiThread
  public ChatAdapter$ProductViewHolder_ViewBinding(ChatAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if chat_item lacks the id or the view has another
    // type.
    target.ivLeftChatIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftChatIcon, "field 'ivLeftChatIcon'", CircleImageView.class);
    target.tvLeftChatContent = Utils.findRequiredViewAsType(source, R.id.tvLeftChatContent, "field 'tvLeftChatContent'", TextView.class);
    target.clLeft = Utils.findRequiredViewAsType(source, R.id.clLeft, "field 'clLeft'", LinearLayout.class);
    target.ivRightChatIcon = Utils.findRequiredViewAsType(source, R.id.ivRightChatIcon, "field 'ivRightChatIcon'", CircleImageView.class);
    target.tvLeftRightContent = Utils.findRequiredViewAsType(source, R.id.tvLeftRightContent, "field 'tvLeftRightContent'", TextView.class);
    target.clRight = Utils.findRequiredViewAsType(source, R.id.clRight, "field 'clRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ProductViewHolder target = this.target;
    // A second unbind reaches this point with null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftChatIcon = null;
    target.tvLeftChatContent = null;
    target.clLeft = null;
    target.ivRightChatIcon = null;
    target.tvLeftRightContent = null;
    target.clRight = null;
  }
}
