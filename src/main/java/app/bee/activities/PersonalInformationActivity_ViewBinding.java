/*
 * Binds nine fields of PersonalInformationActivity from its layout and routes clicks on four of
 * them, the male and female images, the done button and the back image, to one onViewClicked,
 * which has to tell them apart by view id. The profile picture, the select-image icon and the two
 * name fields get no listener here. Each required lookup throws at bind time when an id is missing
 * or the view is of another type. unbind clears every field and the four listeners, and throws if
 * run twice.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.bee.R;
import app.bee.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null and refuses to run when it already is.
     */
    private PersonalInformationActivity target;

    /**
     * The four clickable views, kept only so unbind can remove their listeners.
     */
    private View ivMaleView;
    private View ivFemaleView;
    private View btnDoneView;
    private View ivBackView;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // The window's decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the view under ivProfile is not a CircleImageView.
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
        // Bound with no listener, so taps on it are not routed through this binding.
        target.ivSelectImage = Utils.findRequiredViewAsType(source, R.id.ivSelectImage, "field 'ivSelectImage'", ImageView.class);
        // The two name fields are type-checked as EditText.
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        // Both gender images share onViewClicked with the done and back controls, so that method
        // must switch on the id.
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
        // The done button is bound the same way, with a debounced listener that passes the clicked
        // view on.
        view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so any view type under that id is accepted.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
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
        PersonalInformationActivity target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProfile = null;
        target.ivSelectImage = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.ivMale = null;
        target.ivFemale = null;
        target.btnDone = null;
        target.fakeStatusBar = null;
        target.ivBack = null;

        // Each listener holds the target, so removing them stops clicks from reaching an activity
        // whose fields are now null.
        ivMaleView.setOnClickListener(null);
        ivMaleView = null;
        ivFemaleView.setOnClickListener(null);
        ivFemaleView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
