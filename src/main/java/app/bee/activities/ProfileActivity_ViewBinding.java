/*
 * Connects ProfileActivity's annotated fields and click handler to the views of a layout. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id, fails if it is absent, casts the view to the field's type and assigns it to
 * the activity. On the six clickable views it also sets a listener that forwards the click to
 * onViewClicked. It keeps those six views so that unbind can remove the listeners again; unbind
 * clears everything and may be called only once.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its guard against a second call.
   */
  private ProfileActivity target;

  /**
   * Views kept only so unbind can detach their listeners. ivSelectImage and btnSave have no field
   * in the activity, so these are the only references to them.
   */
  private View ivBackView;

  private View ivSelectImageView;

  private View tvDobView;

  private View ivMaleView;

  private View ivFemaleView;

  private View btnSaveView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, with the description naming the field that
    // needed it.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    View view;
    // The description names both the field and the handler, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    // This view is bound only for its click and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ivSelectImage, "method 'onViewClicked'");
    ivSelectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDob, "field 'tvDob' and method 'onViewClicked'");
    target.tvDob = Utils.castView(view, R.id.tvDob, "field 'tvDob'", TextView.class);
    tvDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMale, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.ivMale, "field 'ivMale'", ImageView.class);
    ivMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFemale, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
    ivFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button, like the image picker, is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind fails at once, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views.
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivProfile = null;
    target.tvPhone = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.tvDob = null;
    target.ivMale = null;
    target.ivFemale = null;

    // The listeners are removed because each anonymous listener holds the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectImageView.setOnClickListener(null);
    ivSelectImageView = null;
    tvDobView.setOnClickListener(null);
    tvDobView = null;
    ivMaleView.setOnClickListener(null);
    ivMaleView = null;
    ivFemaleView.setOnClickListener(null);
    ivFemaleView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
