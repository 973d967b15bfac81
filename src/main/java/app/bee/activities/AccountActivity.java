/*
 * Account menu screen: each row opens another screen, and sign-out asks for confirmation first.
 * ButterKnife routes taps on the back arrow, the three menu rows and the sign-out row into
 * onViewClicked, which switches on the view id. Sign-out goes through logout, which builds a
 * yes/no dialog. Confirming clears stored preferences, disconnects the application-wide socket,
 * opens AuthActivity and closes this task's activities. Field injection has to run after the
 * layout is set, before any bound view is used.
 */
package app.bee.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.Bee;
import app.bee.utils.PrefManager;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.tvSaveLocation)
    TextView tvSaveLocation;

    @BindView(R.id.tvAddEmergency)
    TextView tvAddEmergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the ids up in
        // the content view.
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // fakeStatusBar is null until bind has run, so this call must come after it.
        Utils.changeStatusBarColor(activity, fakeStatusBar);
    }

    /**
     * tvSignOut has no field but is still listed here, so its taps reach the same switch.
     */
    @OnClick({R.id.ivBack, R.id.tvProfile, R.id.tvSaveLocation, R.id.tvAddEmergency, R.id.tvSignOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddEmergency:
                startActivity(new Intent(activity, MyContactActivity.class));
                break;
            case R.id.tvProfile:
                startActivity(new Intent(activity, ProfileActivity.class));
                break;
            case R.id.tvSaveLocation:
                startActivity(new Intent(activity, MyAddressActivity.class));
                break;
            case R.id.tvSignOut:

                logout();
                break;
        }
    }


    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // With cancel disabled, a back press or an outside tap cannot close the dialog; only the
        // yes or no button can.
        builder.setCancelable(false);
        builder.setTitle(R.string.logut);
        builder.setMessage(R.string.alert_logout);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Stored data is cleared and the socket is dropped before AuthActivity starts, so
                // the next screen begins with no saved session.
                PrefManager.clear();

                ((Bee) getApplicationContext()).disconnectSocket();
                startActivity(new Intent(activity, AuthActivity.class));
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from AuthActivity cannot return to signed-in screens.
                finishAffinity();

            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
