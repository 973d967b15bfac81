/*
 * Connects InviteFriendsActivity's annotated fields to views in its layout and routes clicks on
 * the four share rows to onViewClicked. The constructor looks up each view by id and stores it on
 * the activity. It also keeps the four clickable views in private fields so that unbind can detach
 * their listeners. unbind then clears every field it set and may be called only once.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private InviteFriendsActivity target;

  private View whatsappView;

  private View facebookView;

  private View twitterView;

  private View contactView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the layout, so a missing view fails at bind time
    // instead of later as a null field.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clWhatsapp, "field 'clWhatsapp' and method 'onViewClicked'");
    target.clWhatsapp = Utils.castView(view, R.id.clWhatsapp, "field 'clWhatsapp'", ConstraintLayout.class);
    whatsappView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // onViewClicked; all four rows share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clFacebook, "field 'clFacebook' and method 'onViewClicked'");
    target.clFacebook = Utils.castView(view, R.id.clFacebook, "field 'clFacebook'", ConstraintLayout.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clTwitter, "field 'clTwitter' and method 'onViewClicked'");
    target.clTwitter = Utils.castView(view, R.id.clTwitter, "field 'clTwitter'", ConstraintLayout.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clContact, "field 'clContact' and method 'onViewClicked'");
    target.clContact = Utils.castView(view, R.id.clContact, "field 'clContact'", ConstraintLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Guards against a second unbind, when the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.clWhatsapp = null;
    target.clFacebook = null;
    target.clTwitter = null;
    target.clContact = null;
    target.tvCode = null;

    // Removing the listeners drops the references they hold to the activity.
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
