/*
 * Fetches the stored user's notifications once, in onCreate, and shows them in a list; a
 * non-success status shows the server's message instead. The back image finishes the screen.
 */
package app.bee.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;
import app.bee.adapters.NotificationAdapter;
import app.bee.apis.ApiClient;
import app.bee.network.NotificationBean;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the notifications sent to the rider.
 */
public class NotificationActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;

    /**
     * Shown by getNotifications and dismissed by either of its outcomes.
     */
    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        // Set before the request, so the adapter can lay out as soon as the response arrives.
        rvNotification.setLayoutManager(new LinearLayoutManager(activity));
        getNotifications();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    private void getNotifications() {
        progressView.show();
        ApiClient.getApiService(activity).getNotificationList(Utils.getUserInfo().getUser_id()).enqueue(new Callback<NotificationBean>() {
            @Override
            public void onResponse(Call<NotificationBean> call, Response<NotificationBean> response) {
                NotificationBean bean = response.body();
                // Status is compared to "success" without case. Unlike the other list screens,
                // this adapter is built from the result alone, without the activity.
                if (bean.getStatus().equalsIgnoreCase("success"))
                    rvNotification.setAdapter(new NotificationAdapter(bean.getResult()));
                else Utils.showSnack(activity, bean.getMessage());
                // Dismissed after either the adapter or the message.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<NotificationBean> call, Throwable t) {
                // onApiFailure dismisses the loader and shows the failure.
                onApiFailure(progressView, t);
            }
        });
    }
}
