/*
 * Lists the signed-in user's rides, first for today and then for any date range picked in a
 * dialog. Each fetch shows a loader, posts the user id and dates to getHistoryByDate, and on a
 * "success" status stores the results in resultBeans and puts them in a new HistoryAdapter. Taps
 * read resultBeans by position. A ride judged pending by isPendingRide is returned to the calling
 * screen as JSON through setResult; any other ride opens TripDetailsActivity. The loader dialog
 * and resultBeans are shared by both fetch methods and the tap handler.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.adapters.HistoryAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.HistoryBean;
import app.bee.utils.DateRangePicker;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llDatePicker)
    RelativeLayout llDatePicker;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * One loader dialog reused by every request; it is shown before each call and dismissed in its
     * callbacks.
     */
    Dialog progressView;
    /**
     * Replaced on each successful fetch; the tap handler indexes into it by adapter position, so
     * it must match the list on screen.
     */
    List<HistoryBean.ResultBean> resultBeans;
    String startDate;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Created before showHistory runs, because showHistory calls progressView.show() straight
        // away.
        progressView = ProgressView.getLoader(this);

        Utils.changeStatusBarColor(this, fakeStatusBar);

        // The same current-date string labels the header and is sent as the request's single
        // "date" value.
        String todayDate = Utils.getCurrentDate();
        tvDate.setText(Utils.formatDate(todayDate));
        showHistory(todayDate);

        rvHistory.addOnItemTouchListener(new RecyclerTouchListener(activity, rvHistory, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // isPendingRide decides the branch; for example a booking_status of "2" goes back
                // to the caller, while "4" opens the trip details.
                if (isPendingRide(resultBeans.get(position).getBooking_status(), resultBeans.get(position).getBooking_type())) {
                    // This intent is not started. It carries the ride, serialised by Gson into the
                    // "data" extra with "from" set to "history", back to whichever activity is
                    // waiting for this result, and finish() then closes the history screen.
                    Intent i = new Intent(activity, HomeActivity.class);
                    String json = new Gson().toJson(resultBeans.get(position));
                    i.putExtra("data", json);
                    i.putExtra("from", "history");
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    // Non-pending rides pass the bean object itself under "tripData" rather than
                    // as JSON.
                    startActivity(new Intent(activity, TripDetailsActivity.class).putExtra("tripData", resultBeans.get(position)));
                }
            }

            // Long presses are accepted by the listener but ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Invoked through the click listeners that HistoryActivity_ViewBinding attaches to these two
     * ids.
     */
    @OnClick({R.id.ivBack, R.id.llDatePicker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDatePicker:
                initDateRangePicker();
                break;
        }
    }

    private void initDateRangePicker() {
        // The listener receives the chosen start and end strings; the header shows them as "start
        // To end", and the range request then replaces the list.
        DateRangePicker dateRangePicker = new DateRangePicker(this, new DateRangePicker.OnCalenderClickListener() {
            @Override
            public void onDateSelected(String startDate, String endDate) {
                tvDate.setText(Utils.formatDate(startDate) + " To " + Utils.formatDate(endDate));
                showHistory(startDate, endDate);
            }
        });
        dateRangePicker.show();
        // Button labels are set after show(), on the dialog that is already displayed.
        dateRangePicker.setBtnPositiveText("Apply");
        dateRangePicker.setBtnNegativeText("Cancel");
    }

    /**
     * Single-day request: only user_id and date are sent, with no "edate", to the same endpoint
     * the range request uses.
     */
    private void showHistory(String startDate) {
        progressView.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("date", startDate);
        ApiClient.getApiService(activity).getHistoryByDate(params).enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // A missing body is treated as a failure and passed to onFailure as an
                // HttpException, so the snack shows that exception's message.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                // The loader is dismissed here and in onFailure, so it closes on every response.
                progressView.dismiss();
                HistoryBean historyBean = response.body();
                // The status is matched to "success" ignoring case; any other status shows the
                // server's message and leaves the current list and resultBeans unchanged.
                if (historyBean.getStatus().equalsIgnoreCase("success")) {
                    // Layout manager and adapter are both replaced on every successful fetch
                    // rather than the old adapter being updated.
                    rvHistory.setLayoutManager(new LinearLayoutManager(activity));
                    resultBeans = historyBean.getResult();
                    rvHistory.setAdapter(new HistoryAdapter(activity, resultBeans));
                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                progressView.dismiss();
                // Connectivity errors go to BaseActivity's noInternetConnection; others show their
                // message, where the "" + prefix turns a null message into the text "null" instead
                // of passing null.
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Range request: same as the single-day version but also sends "edate", and its callbacks
     * handle the results the same way.
     */
    private void showHistory(String startDate, String endDate) {
        progressView.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("date", startDate);
        params.put("edate", endDate);
        ApiClient.getApiService(activity).getHistoryByDate(params).enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                HistoryBean historyBean = response.body();
                if (historyBean.getStatus().equalsIgnoreCase("success")) {
                    rvHistory.setLayoutManager(new LinearLayoutManager(activity));
                    resultBeans = historyBean.getResult();
                    rvHistory.setAdapter(new HistoryAdapter(activity, resultBeans));
                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                progressView.dismiss();
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }


    /**
     * Matches bookingStatus ignoring case: "1", "2" and "3" give true, while "0", "4" and any
     * other value give false. A null bookingStatus throws a NullPointerException at the first
     * comparison.
     */
    private boolean isPendingRide(String bookingStatus, String bookingType) {
        if (bookingStatus.equalsIgnoreCase("0")) {
            return false;
        } else if (bookingStatus.equalsIgnoreCase("0") && bookingType.equalsIgnoreCase("2")) {
            return false;
        } else if (bookingStatus.equalsIgnoreCase("1")) {
            return true;
        } else if (bookingStatus.equalsIgnoreCase("3")) {
            return true;
        } else if (bookingStatus.equalsIgnoreCase("2")) {
            return true;
        } else if (bookingStatus.equalsIgnoreCase("4")) {
            return false;
        } else {
            return false;
        }
    }
}
