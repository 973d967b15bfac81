/*
 * Lists the user's saved addresses from the server and reloads the list after an address is added.
 * onCreate binds the views and calls getSavedAddress, which shows the loader and fills the
 * RecyclerView from the response. ivAddAddress opens AddAddressActivity for a result under request
 * code 506. onActivityResult repeats the fetch when that screen returns RESULT_OK.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;
import app.bee.adapters.SavedAddressAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.SavedAddressBean;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvSavedAddress)
    RecyclerView rvSavedAddress;
    @BindView(R.id.ivAddAddress)
    ImageView ivAddAddress;

    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);

        Utils.changeStatusBarColor(activity, fakeStatusBar);

        getSavedAddress();
    }

    @OnClick({R.id.ivAddAddress, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddAddress:
                // 506 must match the check in onActivityResult, or the list will not refresh after
                // an address is added.
                startActivityForResult(new Intent(activity, AddAddressActivity.class), 506);
                break;

            case R.id.ivBack:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the current list as it is.
        if (requestCode == 506 && resultCode == RESULT_OK) getSavedAddress();
    }


    private void getSavedAddress() {

        progressView.show();

        // Fetches by the stored user's id; both callbacks dismiss the loader, and the null-body
        // case does so by way of onFailure.
        ApiClient.getApiService(activity).getSavedAddress(Utils.getUserInfo().getUser_id()).enqueue(new Callback<SavedAddressBean>() {
            @Override
            public void onResponse(Call<SavedAddressBean> call, Response<SavedAddressBean> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                SavedAddressBean bean = response.body();
                if (bean.getStatus().equalsIgnoreCase("success")) {
                    // A layout manager and a new adapter are set on every successful load, so a
                    // reload replaces the whole list instead of merging into it.
                    rvSavedAddress.setLayoutManager(new LinearLayoutManager(activity));
                    rvSavedAddress.setAdapter(new SavedAddressAdapter(activity, bean.getResult()));
                } else Utils.showSnack(activity, response.body().getMessage());
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<SavedAddressBean> call, Throwable t) {
                progressView.dismiss();
                // Connectivity failures go to the inherited noInternetConnection; any other error
                // is shown in a snackbar.
                if (t instanceof NoConnectivityException)
                    noInternetConnection();
                else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });

    }

}
