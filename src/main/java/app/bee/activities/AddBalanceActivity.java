/*
 * Balance top-up screen: the user enters an amount, picks a payment method from a bottom sheet and
 * submits a payment request. prepareTypeBean fills the sheet's list, and a row tap sets both the
 * shown method name and the paymentType code sent to the server. When the request succeeds, the
 * result's channel name picks the path. MTN gets an in-app confirm dialog that calls checkPayment;
 * any other channel opens the returned URL in PaymentAsActivity with request code 404. Both paths
 * end in paymentSuccess, which saves the returned user data and finishes with RESULT_OK. A shared
 * progressView is shown and dismissed around each network call.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.bee.R;
import app.bee.adapters.PaymentTypeAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.AuthUserBean;
import app.bee.network.PaymentAsBean;
import app.bee.network.PaymentTypeBean;
import app.bee.utils.CardView;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBalanceActivity extends BaseActivity {
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.btnProcessPayment)
    Button btnProcessPayment;
    @BindView(R.id.paymentMethodSheet)
    ConstraintLayout paymentMethodSheet;
    @BindView(R.id.viewDim)
    View viewDim;
    /**
     * Controls the payment method sheet; onBackPressed reads its state to decide what back does.
     */
    BottomSheetBehavior selectPaymentMethodSheetBehavior;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.etPaymentMethod)
    TextView etPaymentMethod;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    /**
     * List order matters: a row's position decides the paymentType code set in the click listener.
     */
    List<PaymentTypeBean> paymentTypeBeans;
    Dialog progressView;

    Map<String, String> params = new HashMap<>();
    /**
     * Method code sent as "method" in the payment request; it stays null until a sheet row is
     * tapped.
     */
    String paymentType;
    /**
     * Holds the MTN confirm dialog once created, so onBackPressed can cancel it.
     */
    BottomSheetDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(this, fakeStatusBar);
        btnProcessPayment.setBackgroundDrawable(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        // The behavior is taken from the bound sheet view, so it must come after ButterKnife.bind.
        selectPaymentMethodSheetBehavior = BottomSheetBehavior.from(paymentMethodSheet);
        prepareTypeBean();
        selectPaymentMethodSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                transitionBottomSheetBackgroundColor(viewDim, slideOffset);
            }
        });
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: an expanded sheet collapses first, then an open MTN dialog is
        // cancelled, and only then does the activity go back.
        if (selectPaymentMethodSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            selectPaymentMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.llSelectPayment, R.id.btnProcessPayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnProcessPayment:
                String amount = etAmount.getText().toString();
                String methodPayment = etPaymentMethod.getText().toString();
                // Only empty text is rejected, and the amount is checked before the method, so
                // with both empty only the amount error shows.
                if (amount.equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.error_amount));
                } else if (methodPayment.equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.select_payment_method));
                } else {
                    addBalance();
                }

                break;
            case R.id.llSelectPayment:
                // The keyboard from etAmount is hidden before the sheet expands.
                Utils.hideKeyboardFrom(this);
                selectPaymentMethodSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }

    private void prepareTypeBean() {
        paymentTypeBeans = new ArrayList<>();
        // Entry order sets the codes in onClick: index 0 is the orange_money string and index 1 is
        // mtn.
        paymentTypeBeans.add(new PaymentTypeBean(getString(R.string.orange_money), false));
        paymentTypeBeans.add(new PaymentTypeBean(getString(R.string.mtn), false));
        rvType.setLayoutManager(new LinearLayoutManager(activity));
        rvType.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        rvType.setAdapter(new PaymentTypeAdapter(activity, paymentTypeBeans));

        rvType.addOnItemTouchListener(new RecyclerTouchListener(activity, rvType, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectPaymentMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The shown name doubles as proof that a method was picked (see the empty check
                // above) and is later sent as "method" by paymentSuccess.
                etPaymentMethod.setText(paymentTypeBeans.get(position).getName());
                // Position 0 maps to code "2" and every other position to "1"; tapping the second
                // row (mtn) sends "1".
                if (position == 0) {
                    paymentType = "2";
                } else {
                    paymentType = "1";
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void addBalance() {

        progressView.show();
        // A fresh map is built for each request, and user id and phone come from the stored user
        // info.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("phone", (Utils.getUserInfo().getUser_mobile()));
        params.put("amount", etAmount.getText().toString());
        params.put("method", paymentType);

        ApiClient.getApiService(activity).paymentRequest(params).enqueue(new Callback<PaymentAsBean>() {
            @Override
            public void onResponse(Call<PaymentAsBean> call, Response<PaymentAsBean> response) {
                // A null body, as with an error status, is passed to onFailure as an HttpException
                // so its message appears in the snackbar.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // The channel name is compared ignoring case; "MTN Mobile Money" gets the
                    // in-app confirm, and any other channel opens payment_url in
                    // PaymentAsActivity.
                    if (response.body().getResult().getChannel_name().equalsIgnoreCase("MTN Mobile Money")) {
                        mtnPayment(response.body().getResult().getPaymentId());
                    } else {
                        startActivityForResult(new Intent(activity, PaymentAsActivity.class).putExtra("url", response.body().getResult().getPayment_url()), 404);
                    }
                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
                // The loader is dismissed on every body-present path, including after the web
                // payment screen has been started.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<PaymentAsBean> call, Throwable t) {
                progressView.dismiss();
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the snackbar.
                    Utils.showSnack(activity, t.getMessage() + "");
                    t.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 404 returning RESULT_OK credits the balance; a cancelled or failed web
        // payment does nothing here.
        if (requestCode == 404 && resultCode == RESULT_OK) {
            paymentSuccess();
        }
    }

    private void mtnPayment(String id) {
        View view = getLayoutInflater().inflate(R.layout.mtn_payment_dailog, null);


        // Kept in the field, not a local, so onBackPressed can see and cancel it.
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        // The layout's btnLogin id serves as the confirm button; findViewById on the dialog works
        // only after setContentView.
        Button btnYes = dialog.findViewById(R.id.btnLogin);
        btnYes.setBackground(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        // The message shows the registered mobile number between the two string resources, split
        // by a line break.
        tvContent.setText(getString(R.string.process) + " " + Utils.getUserInfo().getUser_mobile() + "\n" + getString(R.string.confirm_payment));


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap sends a new status check, and the dialog stays open unless the result
                // closes it.
                checkPayment(id, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for the status of one payment id and acts on the result field; the dialog is
     * passed in so a final result can close it.
     */
    private void checkPayment(String paymentId, BottomSheetDialog dialog) {

        progressView.show();
        ApiClient.getApiService(activity).checkPaymentRequest(paymentId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }

                try {
                    // The Gson JsonElement is turned back into text and parsed with org.json; a
                    // missing "status", "result" or "message" key throws JSONException, which is
                    // only logged.
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");

                    if (status.equalsIgnoreCase("success")) {
                        String result = object.getString("result");

                        // The match is exact text: "- 1" with a space only shows the message and
                        // keeps the dialog open, "0" closes it without crediting, and "1" closes
                        // it and calls paymentSuccess. Any other value shows nothing.
                        if (result.equalsIgnoreCase("- 1")) {
                            Toast.makeText(AddBalanceActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        } else if (result.equalsIgnoreCase("0")) {
                            Toast.makeText(AddBalanceActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                        } else if (result.equalsIgnoreCase("1")) {
                            Toast.makeText(AddBalanceActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                            paymentSuccess();
                        }
                    } else {
                        Utils.showSnack(activity, object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try/catch, so the loader is dismissed even when parsing fails.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressView.dismiss();
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    Utils.showSnack(activity, t.getMessage() + "");
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Reports the finished payment to the server, then stores the returned user data and returns
     * RESULT_OK to the caller.
     */
    private void paymentSuccess() {
        progressView.show();

        Map<String, String> param = new HashMap<>();
        param.put("user_id", Utils.getUserInfo().getUser_id());
        param.put("amount", etAmount.getText().toString());
        // Unlike the payment request, "method" here is the shown name from etPaymentMethod, not
        // the paymentType code.
        param.put("method", etPaymentMethod.getText().toString());
        ApiClient.getApiService(this).paymentSuccess(param).enqueue(new Callback<AuthUserBean>() {
            @Override
            public void onResponse(Call<AuthUserBean> call, Response<AuthUserBean> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                AuthUserBean authUserBean = response.body();
                progressView.dismiss();
                if (authUserBean.getStatus().equalsIgnoreCase("success")) {
                    // The whole response is stored as JSON under "userInfo", replacing the saved
                    // user data before the activity finishes.
                    PrefManager.putString("userInfo", new Gson().toJson(authUserBean));
                    setResult(RESULT_OK);
                    finish();

                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<AuthUserBean> call, Throwable t) {
                progressView.dismiss();
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    Utils.showSnack(activity, t.getMessage() + "");
                    t.printStackTrace();
                }
            }
        });

    }
}
