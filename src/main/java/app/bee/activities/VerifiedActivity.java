/*
 * Shows a confirmation screen whose one action forwards the sign-up details from its Intent to
 * PersonalInformationActivity and then closes itself. The back icon is hidden, so the login button
 * is the only way forward. Social-login extras are copied only when type is "social".
 */
package app.bee.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.bee.R;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VerifiedActivity extends AppCompatActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.ccMain)
    CardView ccMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
        Utils.changeStatusBarColor(this, fakeStatusBar);
        // Hidden with GONE, so the ivBack case in onViewClicked cannot be reached by a tap while
        // it stays hidden.
        ivBack.setVisibility(View.GONE);

        btnLogin.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));

    }

    @OnClick({R.id.ivBack, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnLogin:
                Intent intent = new Intent(this, PersonalInformationActivity.class);
                // Extras are copied key for key; country_code_ is an int that defaults to 0, while
                // country_code is a string.
                intent.putExtra("for",getIntent().getStringExtra("for"));
                intent.putExtra("type",getIntent().getStringExtra("type"));
                intent.putExtra("country_code_",getIntent().getIntExtra("country_code_",0));
                intent.putExtra("country_code",getIntent().getStringExtra("country_code"));
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                // Empty by default and replaced below for social sign-ups.
                intent.putExtra("social_id","");
                if(getIntent().getStringExtra("type").equalsIgnoreCase("social")){
                    intent.putExtra("social_id",getIntent().getStringExtra("social_id"));
                    intent.putExtra("name",getIntent().getStringExtra("name"));
                    intent.putExtra("email",getIntent().getStringExtra("email"));
                    intent.putExtra("image",getIntent().getStringExtra("image"));
                }
                startActivity(intent);
                // Finishing removes this screen, so pressing Back on the next one does not return
                // here.
                finish();
                break;
        }
    }
}
