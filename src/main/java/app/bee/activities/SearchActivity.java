/*
 * Waits for a booking to be matched while a pulse animation runs, then finishes with the outcome.
 * Local broadcasts drive it: "request_accepted" returns RESULT_OK with the event under
 * "booking_data", and "bookingNotAccepted" returns RESULT_CANCELED with "show" set. The cancel
 * button and the back key both ask the server to cancel the booking taken from the incoming
 * "booking_data" extra, and the screen closes only when that call succeeds. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.Toast;

import app.bee.R;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BaseResponse;
import app.bee.network.BookingRequestBean;
import app.bee.network.EventBean;
import app.bee.utils.CardView;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.pulsator)
    PulsatorLayout pulsator;

    Dialog progressView;
    /**
     * Both start as null; the cancel handler clears pending work only when both have been set.
     */
    Runnable runnable = null;
    Handler handler = null;
    BroadcastReceiver receiver;
    /**
     * Booking passed in by the caller; its result supplies the id used when cancelling.
     */
    BookingRequestBean requestBean;
    boolean isBookingAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);

        Utils.changeStatusBarColor(this, null);


        btnCancel.setBackgroundDrawable(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        pulsator.start();

        // Precondition: the caller puts a BookingRequestBean under "booking_data", and cancelling
        // reads the booking id from its result.
        requestBean = (BookingRequestBean) getIntent().getSerializableExtra("booking_data");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Actions are matched without regard to case, and the filter below holds only
                // these two.
                if (intent.getAction().equalsIgnoreCase("request_accepted")) {
                    EventBean eventBean = (EventBean) intent.getSerializableExtra("booking_data");
                    bookingAccepted(eventBean);
                } else if (intent.getAction().equalsIgnoreCase("bookingNotAccepted")) {
                    notFound();
                }
            }
        };
        // Local broadcasts reach only receivers inside this app's process.
        IntentFilter filter = new IntentFilter("request_accepted");
        filter.addAction("bookingNotAccepted");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);

    }

    /**
     * Returns RESULT_CANCELED with "show" set to "yes", which sets it apart from a user cancel that
     * returns RESULT_CANCELED with an empty intent.
     */
    private void notFound() {
        Intent intent = new Intent();
        intent.putExtra("show", "yes");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void bookingAccepted(EventBean eventBean) {


        Intent intent = new Intent();
        // The accepted event goes back to the caller under the same "booking_data" key that the
        // request came in on.
        intent.putExtra("booking_data", eventBean);
        setResult(RESULT_OK, intent);
        finish();

    }

    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        // Pending callbacks are removed before the cancel call, so nothing queued runs while the
        // call is in flight.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        // No loader is shown, and the screen stays open until the server replies.
        cancelBookingApi(requestBean.getResult().getBooking_id());
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass, so it never closes the screen directly; it sends the
        // same cancel request as the button.
        onViewClicked();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }


    public void cancelBookingApi(String bookingId) {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("booking_id", bookingId);
        // The request marks the cancel with reason "auto_cancel" and type "1".
        params.put("rgn", "auto_cancel");
        params.put("type", "1");

        ApiClient.getApiService(activity).cancelBooking(params).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                // Only a "success" status shows the toast and finishes with RESULT_CANCELED; any
                // other shows the server's message and the screen stays.
                if (!response.body().getStatus().equalsIgnoreCase("success")) { Utils.showSnack(activity, response.body().getMessage()); return; }
                Toast.makeText(activity, getString(R.string.booking_cancel), Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On failure the screen stays open, so the user can press cancel again.
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }
}
