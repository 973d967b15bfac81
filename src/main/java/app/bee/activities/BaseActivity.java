/*
 * Shared base for the screens. onCreate stores this in activity, which subclasses pass to Utils,
 * dialogs and ApiClient, so subclasses must call super.onCreate before using it. The fragment
 * helpers swap the content of R.id.container and record each swap on the back stack; onBackPressed
 * reads the same container to decide what back does. onApiFailure is the common failure path of
 * the screens' Retrofit callbacks, and rideCompleteDialog is a rating dialog any subclass can
 * raise after a booking ends.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.bee.R;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.fragments.BaseMapFragment;
import app.bee.fragments.HomeFragment;
import app.bee.network.BaseResponse;
import app.bee.network.EventBookingResult;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of most screens: keeps the activity reference, switches the fragments shown in
 * R.id.container and holds the helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs; code in a subclass that runs before super.onCreate would see null.
     */
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    public void changeFragment(Fragment fragment, String tag) {
        // Replace, not add, so one fragment sits in the container at a time. The tag names both
        // the fragment and its back-stack entry. Committing with state loss allowed means the
        // switch is not refused after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void clearFragmentStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, returning the container to
        // its state before the first changeFragment.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * From the home fragment back leaves the app; any other map fragment decides for itself.
     */
    @Override
    public void onBackPressed() {
        // HomeFragment is tested first, so it finishes even if it also extends BaseMapFragment. A
        // BaseMapFragment's own onBackPressed replaces the default pop completely.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof HomeFragment) finish();
        else if (fragment instanceof BaseMapFragment) ((BaseMapFragment) fragment).onBackPressed();
        else super.onBackPressed();
    }

    public void noInternetConnection() {
        // Called by onApiFailure for connectivity errors, and open to subclasses directly.
        Utils.showSnack(activity, getString(R.string.no_internet_connection));
    }

    /**
     * A failed API call: the loader goes, then the no-internet message or the error's own.
     */
    public void onApiFailure(Dialog progressView, Throwable t) {
        // The loader is dismissed first, so callers must pass the dialog they showed.
        progressView.dismiss();
        if (t instanceof NoConnectivityException) {
            noInternetConnection();
        } else {
            // The empty-string prefix turns a null message into the text "null"; the trace still
            // goes to the log.
            Utils.showSnack(activity, "" + t.getMessage());
            t.printStackTrace();
        }
    }

    /**
     * Shows the dim view while a bottom sheet is above its collapsed state, darker as it rises.
     */
    public void transitionBottomSheetBackgroundColor(View view, float slideOffset) {
        // An offset above zero shows the view and anything else hides it. For example, 0.5 gives
        // visible at half opacity, while -0.3 gives gone with alpha clamped to 0.
        view.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
        view.setAlpha(Math.max(slideOffset, 0));
    }

    /**
     * Asks the rider to rate the driver of the finished ride and posts it with add_rating.
     */
    public void rideCompleteDialog(EventBookingResult booking) {
        View view = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        // Not cancelable, so back or a touch outside does not close it; only a response to the
        // rating request does.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        ((TextView) view.findViewById(R.id.tvDriverName)).setText(booking.getDriver_first_name() + " " + booking.getDriver_last_name());
        RatingBar rbRating = view.findViewById(R.id.rbRating);
        EditText etComment = view.findViewById(R.id.etComment);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        // The rating request gets its own loader, separate from any loader the calling screen
        // holds.
        Dialog progressView = ProgressView.getLoader(activity);
        btnSubmit.setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("booking_id", booking.getBooking_id());
            params.put("user_id", Utils.getUserInfo().getUser_id());
            params.put("driver_id", booking.getDriver_id());
            // The bar's float rating is rounded to a whole number; for example, 3.5 stars is sent
            // as "4".
            params.put("rating", "" + Math.round(rbRating.getRating()));
            params.put("comment", etComment.getText().toString());
            progressView.show();
            ApiClient.getApiService(activity).doRating(params).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    progressView.dismiss();
                    // The dialog closes on any response, whatever its status. On failure it stays
                    // open, so the rider can press submit again.
                    dialog.dismiss();
                    Utils.showSnack(activity, response.body().getMessage());
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    onApiFailure(progressView, t);
                }
            });
        });
        dialog.show();
    }
}
