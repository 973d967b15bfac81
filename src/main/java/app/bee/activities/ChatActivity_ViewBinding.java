/*
 * Connects ChatActivity's @BindView fields and its onViewClicked handler to views in the
 * activity's layout. The constructor finds each view by id in the given root, checks its type and
 * assigns it to the target's field. It also sets click listeners on the emoji and send views.
 * unbind clears those fields and listeners, and it can run only once.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View ivEmojiView;
  private View ivSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent. castView does
    // the same when the view has an unexpected type.
    view = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rvHistory, "field 'rvChat'");
    target.rvChat = Utils.castView(view, R.id.rvHistory, "field 'rvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etMsg, "field 'etMsg'");
    target.etMsg = Utils.castView(view, R.id.etMsg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivEmoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
    ivEmojiView = view;
    // Both icons forward to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener drops a click that comes right after another, which limits repeated
    // sends from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSend, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.ivSend, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
    target.tvDriverName = Utils.castView(view, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChatBox, "field 'llChatBox'");
    target.llChatBox = Utils.castView(view, R.id.llChatBox, "field 'llChatBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.rvChat = null;
    target.etMsg = null;
    target.ivEmoji = null;
    target.ivSend = null;
    target.tvDriverName = null;
    target.llChatBox = null;
    target.rootLayout = null;

    // The views are kept in their own fields so their listeners can be removed after the target's
    // fields are already null.
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
