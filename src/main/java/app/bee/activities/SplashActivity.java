package app.bee.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.bee.R;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;

/**
 * Launcher. Keeps the referral code of an invite link for sign-up, then opens Home for a
 * signed-in rider (passing on a push's extras) or the sign-in screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Uri data = getIntent().getData();
        if (data != null && data.getQueryParameter("invitedby") != null)
            PrefManager.putString(Constants.INVITEBY, data.getQueryParameter("invitedby"));

        Intent intent;
        if (PrefManager.getBoolean(Constants.LOGINSESSION)) {
            intent = new Intent(this, HomeActivity.class);
            if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        } else {
            intent = new Intent(this, AuthActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
