/*
 * Hosts AddAddressFragment inside a screen with its own status bar spacer and back arrow.
 */
package app.bee.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;
import app.bee.fragments.AddAddressFragment;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        Utils.changeStatusBarColor(activity, fakeStatusBar);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is added to the back stack, so a default back press would only pop it and
        // leave the container empty. commitAllowingStateLoss lets the commit go through even after
        // the state has been saved.
        ft.replace(R.id.container, new AddAddressFragment(), "add_address");
        ft.addToBackStack("add_address");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
