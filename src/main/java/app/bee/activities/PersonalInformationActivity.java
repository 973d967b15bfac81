/*
 * Collects a new user's first and last name, gender and an optional photo, then registers through
 * a multipart Retrofit call and opens home on success. Phone, dial code, social id and type come
 * from the launching intent. For the "social" type the name and image URL are filled in up front
 * and path starts as that URL. path decides the request shape: empty sends no image, a local file
 * is uploaded, and the unchanged social URL is sent as text. Male starts selected, and the two
 * gender icons work as a pair with exactly one selected.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.bee.R;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.AuthUserBean;
import app.bee.utils.CardView;
import app.bee.utils.CircleImageView;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import iam.thevoid.mediapicker.rxmediapicker.Purpose;
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker;
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalInformationActivity extends AppCompatActivity {

    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.ivSelectImage)
    ImageView ivSelectImage;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.ivFemale)
    ImageView ivFemale;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    Activity activity;
    Dialog progressDialog;
    /**
     * Empty until a photo is picked or a social image URL is copied in; a pick replaces it with a
     * local file path.
     */
    String path = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        activity = PersonalInformationActivity.this;
        // Only the selection state is set here; the icon images change only when a gender is
        // tapped.
        ivMale.setSelected(true);
        ivFemale.setSelected(false);
        Utils.changeStatusBarColor(PersonalInformationActivity.this, fakeStatusBar);
        btnDone.setBackgroundDrawable(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        progressDialog = ProgressView.getLoader(activity);
        ivSelectImage.setOnClickListener(v -> pickImage());
        // The "type" extra is read unconditionally; types other than "social" skip the prefill.
        if(getIntent().getStringExtra("type").equalsIgnoreCase("social")){
            Glide.with(activity).load(getIntent().getStringExtra("image")).into(ivProfile);
            // Splits on runs of whitespace: "Ann Marie Lee" gives first "Ann" and last "Marie"
            // with "Lee" dropped, and a single word fills only the first name.
            String[] text = getIntent().getStringExtra("name").split("\\s+");
            path = getIntent().getStringExtra("image");
            if(text.length>1){
                etFirstName.setText(text[0]);
                etLastName.setText(text[1]);
            }else{
                etFirstName.setText(text[0]);
            }
        }
    }
    /**
     * Offers a gallery pick or a camera photo, and UriTransformer turns the result into a file
     * path that replaces path and is previewed. Once picked, path no longer equals the social URL,
     * so apiRegister uploads the file.
     */
    private void pickImage() {
        RxMediaPicker.builder(this)
                .pick(Purpose.Pick.IMAGE)
                .take(Purpose.Take.PHOTO)
                .build()
                .compose(UriTransformer.filepath(activity))
                .subscribe(path -> {
                    this.path = path;
                    Glide.with(activity).load(new File(path)).into(ivProfile);
                });
    }

    @OnClick({R.id.ivMale, R.id.ivFemale, R.id.btnDone, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMale:
                ivMale.setSelected(true);
                ivMale.setImageResource(R.drawable.ic_male_selected);
                ivFemale.setSelected(false);
                ivFemale.setImageResource(R.drawable.ic_female_unselected);
                break;
            case R.id.ivFemale:
                ivFemale.setSelected(true);
                ivFemale.setImageResource(R.drawable.ic_female_selected);
                ivMale.setSelected(false);
                ivMale.setImageResource(R.drawable.ic_male_unselected);
                break;
            case R.id.btnDone:
                // Both names must be non-empty, and only the first missing one is reported.
                if (etFirstName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.first_name_error));
                } else if (etLastName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.last_name_error));
                } else {
                    apiRegister();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    //call api for register
    public void apiRegister() {
        // Every field is sent as a text/plain part; latitude and longitude are fixed at "0.0" and
        // gender follows ivMale's selected state.
        progressDialog.show();
        RequestBody country_code = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("country_code"));
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("phone"));
        RequestBody social_id = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("social_id"));
        RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), etFirstName.getText().toString());
        RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), etLastName.getText().toString());
        // The inviter id and device token are read from PrefManager.
        RequestBody invite_by_id = RequestBody.create(MediaType.parse("text/plain"), PrefManager.getString("invite_by"));
        RequestBody latitude = RequestBody.create(MediaType.parse("text/plain"), "0.0");
        RequestBody longitude = RequestBody.create(MediaType.parse("text/plain"), "0.0");
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), ivMale.isSelected() ? "male" : "female");
        RequestBody device_token = RequestBody.create(MediaType.parse("text/plain"), PrefManager.getString("token"));
        RequestBody device_type = RequestBody.create(MediaType.parse("text/plain"), Constants.DEVICE_TYPE);
        Call<AuthUserBean> userBeanCall = null;
        // Three signUpApi overloads are used: a picked photo as a file part named "file", non-social
        // without an image, and social with its image URL. The social overload takes image before
        // invite_by_id, so argument order differs between them.
        if(!getIntent().getStringExtra("type").equalsIgnoreCase("social") || !path.equals(getIntent().getStringExtra("image"))){

            // Trace: a non-social user with no photo has path "" and gets the image-less overload,
            // while any user who picked a photo has a file path and reaches the upload.
            if (!path.equalsIgnoreCase("")) {
                File file = new File(path);
                // create RequestBody instance from file
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("image/*"),
                                file);

                MultipartBody.Part image =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                userBeanCall = ApiClient.getApiService(activity).signUpApi(first_name, last_name, gender, country_code, mobile, social_id, latitude, longitude, device_type, device_token, invite_by_id, image);
            }else{
                userBeanCall = ApiClient.getApiService(activity).signUpApi(first_name, last_name, gender, country_code, mobile, social_id, latitude, longitude, device_type, device_token, invite_by_id);
            }


        }else{
            // The unchanged social image URL is sent as a text part rather than uploaded.
            RequestBody image = RequestBody.create(MediaType.parse("text/plain"), path);
            userBeanCall = ApiClient.getApiService(activity).signUpApi(first_name, last_name, gender, country_code, mobile, social_id, latitude, longitude, device_type, device_token, image, invite_by_id);

        }
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // so they can touch views.
        userBeanCall.enqueue(new Callback<AuthUserBean>() {
            @Override
            public void onResponse(Call<AuthUserBean> call, Response<AuthUserBean> response) {
                // Wrapping the response in HttpException gives onFailure a message with the HTTP
                // code, e.g. "HTTP 500 ...".
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressDialog.dismiss();
                // A missing body goes to onFailure. A "success" status in any case saves
                // the user as JSON under "userInfo", marks the session, and clears the back stack
                // into home.
                AuthUserBean authUserBean = response.body();
                // Status is compared ignoring case, so "Success" also counts.
                if (authUserBean.getStatus().equalsIgnoreCase("success")) {
                    PrefManager.putString("userInfo", new Gson().toJson(authUserBean));
                    PrefManager.putBoolean("loginSession", true);
                    startActivity(new Intent(activity, HomeActivity.class));
                    finishAffinity();
                } else {
                    // The server's own message explains the rejection.
                    Utils.showSnack(activity, authUserBean.getMessage());

                }

            }

            @Override
            public void onFailure(Call<AuthUserBean> call, Throwable t) {
                progressDialog.dismiss();
                // Connectivity failures get no snack here. For any other failure, appending ""
                // turns a null message into the text "null".
                if (!(t instanceof NoConnectivityException)) {
                    Utils.showSnack(activity, t.getMessage() + "");
                    t.printStackTrace();
                }
            }
        });
    }


}
