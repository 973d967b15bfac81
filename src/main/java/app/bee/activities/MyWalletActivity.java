/*
 * Shows the stored wallet amount at once, then starts two requests together: one refreshes the
 * user record and one fetches the payment list. getUserData writes the fresh response over the
 * stored user info and redraws the balance, so the figure on screen can change when it answers.
 * Adding money opens AddBalanceActivity with request code 507. On RESULT_OK, the balance is
 * redrawn from the stored user info and the payment list is fetched again.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.adapters.PaymentAdapter;
import app.bee.apis.ApiClient;
import app.bee.network.AuthUserBean;
import app.bee.network.PaymentBean;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the wallet balance of the user, refreshed from the API on open, and the payments made;
 * adding money goes through AddBalanceActivity, which stores the new balance before returning
 * RESULT_OK.
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvWalletAmount)
    TextView tvWalletAmount;
    @BindView(R.id.btnAddMoney)
    Button btnAddMoney;
    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;

    /**
     * Shown only by getPaymentList; dismissed by its outcomes and also handed to onApiFailure by
     * getUserData.
     */
    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        rvPayment.setLayoutManager(new LinearLayoutManager(activity));
        // Drawing the stored amount first puts a figure on screen before getUserData answers.
        showBalance();
        getUserData();
        getPaymentList();
    }

    @OnClick({R.id.btnAddMoney, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddMoney:
                // Request code 507 is checked again in onActivityResult.
                startActivityForResult(new Intent(activity, AddBalanceActivity.class), 507);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 507 && resultCode == RESULT_OK) {
            // Only the stored amount is redrawn here; getUserData is not called again.
            showBalance();
            getPaymentList();
        }
    }

    private void showBalance() {
        String amount = Utils.getUserInfo().getUser_wallet_amount();
        // An empty amount shows as 0. For example, "" gives the cash prefix plus "0", and "250"
        // gives the prefix plus "250".
        tvWalletAmount.setText(getString(R.string.cash_) + (amount.equalsIgnoreCase("") ? "0" : amount));
    }

    private void getUserData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        ApiClient.getApiService(activity).getUserData(params).enqueue(new Callback<AuthUserBean>() {
            @Override
            public void onResponse(Call<AuthUserBean> call, Response<AuthUserBean> response) {
                AuthUserBean authUserBean = response.body();
                // A non-success status leaves the stored record and the balance unchanged, with no
                // message.
                if (authUserBean.getStatus().equalsIgnoreCase("success")) {
                    // Replaces the whole stored user record, not just the wallet amount.
                    PrefManager.putString(Constants.USERINFO, new Gson().toJson(authUserBean));
                    showBalance();
                }
            }

            @Override
            public void onFailure(Call<AuthUserBean> call, Throwable t) {
                onApiFailure(progressView, t);
            }
        });
    }

    private void getPaymentList() {
        progressView.show();
        ApiClient.getApiService(activity).getPaymentList(Utils.getUserInfo().getUser_id()).enqueue(new Callback<PaymentBean>() {
            @Override
            public void onResponse(Call<PaymentBean> call, Response<PaymentBean> response) {
                PaymentBean bean = response.body();
                // Each successful load sets a new adapter, so after a top-up the list is rebuilt
                // rather than appended to.
                if (bean.getStatus().equalsIgnoreCase("success"))
                    rvPayment.setAdapter(new PaymentAdapter(activity, bean.getResult()));
                else Utils.showSnack(activity, bean.getMessage());
                // Dismissed after either outcome of the status check.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<PaymentBean> call, Throwable t) {
                onApiFailure(progressView, t);
            }
        });
    }
}
