/*
 * Loads the stored user's contacts when the screen opens and shows them in a RecyclerView. Adding
 * goes through ContactPickerActivity, started for result with request code 100. Its name and
 * number extras are posted by addContact. A successful add reloads the whole list through
 * getContacts rather than inserting one row. Both requests share one loader dialog.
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
import app.bee.adapters.ContactAdapter;
import app.bee.apis.ApiClient;
import app.bee.network.BaseResponse;
import app.bee.network.ContactBean;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the rider's emergency contacts and adds one picked from the phone's contacts.
 */
public class MyContactActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvContact)
    RecyclerView rvContact;
    @BindView(R.id.ivAddContact)
    ImageView ivAddContact;

    /**
     * Shared by getContacts and addContact. After a successful add, addContact dismisses it and
     * getContacts shows it again at once.
     */
    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contact);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        // The layout manager is set before any adapter exists, so the list can lay out as soon as
        // the response sets one.
        rvContact.setLayoutManager(new LinearLayoutManager(activity));
        getContacts();
    }

    @OnClick({R.id.ivAddContact, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddContact:
                // Request code 100 is checked again in onActivityResult.
                startActivityForResult(new Intent(activity, ContactPickerActivity.class), 100);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, so nothing is posted.
        if (requestCode == 100 && resultCode == RESULT_OK)
            addContact(data.getStringExtra("name"), data.getStringExtra("number"));
    }

    private void getContacts() {
        progressView.show();
        ApiClient.getApiService(activity).getContact(Utils.getUserInfo().getUser_id()).enqueue(new Callback<ContactBean>() {
            @Override
            public void onResponse(Call<ContactBean> call, Response<ContactBean> response) {
                ContactBean bean = response.body();
                // Status is compared to "success" without case. Each successful load replaces the
                // adapter with a new one built from the result.
                if (bean.getStatus().equalsIgnoreCase("success"))
                    rvContact.setAdapter(new ContactAdapter(activity, bean.getResult()));
                else Utils.showSnack(activity, bean.getMessage());
                // The loader closes after either the adapter or the message, whatever the status.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<ContactBean> call, Throwable t) {
                onApiFailure(progressView, t);
            }
        });
    }

    private void addContact(String name, String number) {
        progressView.show();
        Map<String, String> params = new HashMap<>();
        // The new contact is tied to the user id in the stored user info.
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("contact_name", name);
        params.put("contact_number", number);
        ApiClient.getApiService(activity).addContact(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                progressView.dismiss();
                // A successful add refetches the list, so what is shown always comes from the
                // server.
                if (response.body().getStatus().equalsIgnoreCase("success")) getContacts();
                else Utils.showSnack(activity, response.body().getMessage());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                onApiFailure(progressView, t);
            }
        });
    }
}
