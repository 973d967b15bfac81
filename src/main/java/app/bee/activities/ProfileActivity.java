/*
 * Shows the signed-in user's profile as an editable form and saves it to the server. onCreate
 * fills the form from the stored user first, then asks the server for fresh data. The refresh and
 * both kinds of save share one callback: on a "success" status it stores the reply and redraws the
 * form through showUser. Gender is kept only in the selected state of the two gender icons, and a
 * new photo only in path. updateProfile reads both, so a choice made with setGender or pickImage
 * counts only if it comes before the save.
 */
package app.bee.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.apis.ApiClient;
import app.bee.network.AuthUserBean;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the stored user, refreshed from the server, and saves edits of name, email, gender, birth
 * date and photo. Each successful reply is stored as the new user info.
 */
public class ProfileActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvDob)
    TextView tvDob;
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.ivFemale)
    ImageView ivFemale;

    /**
     * One loader dialog for every request here. It is shown before each call and dismissed in the
     * callback, either on a reply or through onApiFailure on failure.
     */
    Dialog progressView;
    /**
     * Empty means the photo is unchanged; otherwise the local file picked.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // The loader has to exist before getUserData, two lines down, calls show on it.
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        // The cached user is shown first so the form is filled while the request runs. The server
        // reply later overwrites every field, including anything typed in the meantime.
        showUser();
        getUserData();
    }

    /**
     * One handler serves all six clickable views and dispatches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.ivBack, R.id.ivSelectImage, R.id.ivMale, R.id.ivFemale, R.id.tvDob, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSelectImage:
                pickImage();
                break;
            case R.id.ivMale:
                setGender(true);
                break;
            case R.id.ivFemale:
                setGender(false);
                break;
            case R.id.tvDob:
                // The picker opens on today's date, not on the date of birth already shown.
                Calendar c = Calendar.getInstance();
                // The dialog reports the month from zero, so 1 is added. For example, 5 March 1990
                // arrives as (1990, 2, 5) and becomes "1990-03-05". Locale.US keeps the digits
                // ASCII whatever the device locale.
                new DatePickerDialog(activity, (picker, year, month, day) -> tvDob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btnSave:
                // Only the first and last names are required. Email and date of birth are sent as
                // they stand, even when empty. A name of only spaces passes this check.
                if (etFirstName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.first_name_error));
                } else if (etLastName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.last_name_error));
                } else {
                    updateProfile();
                }
                break;
        }
    }

    /**
     * The callback calls this again right after it stores a reply, so the form is redrawn from the
     * stored user each time.
     */
    private void showUser() {
        AuthUserBean.ResultBean user = Utils.getUserInfo();
        Glide.with(activity).load(user.getUser_profile()).into(ivProfile);
        // The phone is shown as country code, a space and the number. It is not editable here, and
        // updateProfile sends the stored values back unchanged.
        tvPhone.setText(user.getUser_country_code() + " " + user.getUser_mobile());
        etFirstName.setText(user.getUser_first_name());
        etLastName.setText(user.getUser_last_name());
        etEmail.setText(user.getUser_email());
        tvDob.setText(user.getUser_dob());
        // Any value other than "female" (ignoring case) selects male, including an empty or null
        // gender. Calling equalsIgnoreCase on the literal cannot throw on null.
        setGender(!"female".equalsIgnoreCase(user.getUser_gender()));
    }

    /**
     * The selected flags are what updateProfile reads; the drawables only mirror them. Both icons
     * are set on every call, so exactly one is selected.
     */
    private void setGender(boolean male) {
        ivMale.setSelected(male);
        ivMale.setImageResource(male ? R.drawable.ic_male_selected : R.drawable.ic_male_unselected);
        ivFemale.setSelected(!male);
        ivFemale.setImageResource(male ? R.drawable.ic_female_unselected : R.drawable.ic_female_selected);
    }

    /**
     * Offers a gallery pick or a camera photo, and turns the resulting Uri into a file path. The
     * picture is only kept and previewed here; it is uploaded on the next save.
     */
    private void pickImage() {
        RxMediaPicker.builder(this)
                .pick(Purpose.Pick.IMAGE)
                .take(Purpose.Take.PHOTO)
                .build()
                .compose(UriTransformer.filepath(activity))
                .subscribe(path -> {
                    // The lambda parameter shadows the field, so this.path is what records the
                    // pick.
                    this.path = path;
                    Glide.with(activity).load(new File(path)).into(ivProfile);
                });
    }

    /**
     * Sends just the user id. callback(false) keeps a successful refresh silent and leaves path
     * alone.
     */
    private void getUserData() {
        progressView.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        ApiClient.getApiService(activity).getUserData(params).enqueue(callback(false));
    }

    /**
     * Wraps one string as a plain-text request body, which updateProfile uses as one field of the
     * multipart form.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The user id, country code and mobile come from the stored user, not from the screen. Gender
     * comes from the male icon's selected state.
     */
    private void updateProfile() {
        progressView.show();
        AuthUserBean.ResultBean user = Utils.getUserInfo();
        RequestBody userId = text(user.getUser_id());
        RequestBody firstName = text(etFirstName.getText().toString());
        RequestBody lastName = text(etLastName.getText().toString());
        RequestBody email = text(etEmail.getText().toString());
        RequestBody gender = text(ivMale.isSelected() ? "male" : "female");
        RequestBody dob = text(tvDob.getText().toString());
        RequestBody countryCode = text(user.getUser_country_code());
        RequestBody mobile = text(user.getUser_mobile());
        // An empty path means no new photo, so the request goes to the endpoint without an image.
        if (path.equalsIgnoreCase("")) {
            ApiClient.getApiService(activity).updateProfileWithoutImage(userId, firstName, lastName, email, gender, dob, countryCode, mobile).enqueue(callback(true));
        } else {
            File file = new File(path);
            MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            ApiClient.getApiService(activity).updateProfileWithImage(userId, firstName, lastName, email, gender, dob, countryCode, mobile, image).enqueue(callback(true));
        }
    }

    /**
     * Shared by the refresh and both saves: a successful reply replaces the stored user.
     */
    private Callback<AuthUserBean> callback(boolean save) {
        return new Callback<AuthUserBean>() {
            @Override
            public void onResponse(Call<AuthUserBean> call, Response<AuthUserBean> response) {
                // The loader is dismissed first, so it closes whatever status the reply carries.
                progressView.dismiss();
                AuthUserBean authUserBean = response.body();
                // The status is compared with "success" ignoring case. Any other status only shows
                // the server's message.
                if (authUserBean.getStatus().equalsIgnoreCase("success")) {
                    // The whole reply is stored as JSON under the user info key, and showUser then
                    // redraws the form from it.
                    PrefManager.putString(Constants.USERINFO, new Gson().toJson(authUserBean));
                    showUser();
                    if (save) {
                        // path is cleared only after a successful save, so a later save with no
                        // new pick goes to the endpoint without an image. If the save fails, path
                        // is kept and a retry uploads the photo again.
                        path = "";
                        // Only saves report success. A refresh reports nothing on success, though
                        // failures show a message in both cases.
                        Utils.showSnack(activity, authUserBean.getMessage());
                    }
                } else {
                    Utils.showSnack(activity, authUserBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AuthUserBean> call, Throwable t) {
                // The loader is passed to BaseActivity's onApiFailure along with the error.
                onApiFailure(progressView, t);
            }
        };
    }
}
