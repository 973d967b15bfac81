/*
 * Shows the chat for one booking with one driver, taken from the "driver_id", "booking_id" and
 * "driver_name" intent extras. getChats loads the history from the API into a RecyclerView.
 * sendMessage posts the typed text and appends the confirmed message to the list. A local
 * broadcast receiver appends messages that arrive while the screen is open. All three paths share
 * resultBeans and chatAdapter, and appending needs a finished history load first, so while
 * chatAdapter is null both send and receive fall back to reloading the history.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.adapters.ChatAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.ChatBean;
import app.bee.network.ChatModel;
import app.bee.network.EventBean;
import app.bee.utils.Bee;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvHistory)
    RecyclerView rvChat;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.llChatBox)
    LinearLayout llChatBox;
    /**
     * Set only when a history load succeeds. It is the list handed to ChatAdapter, and sent or
     * received messages are added to it.
     */
    List<ChatBean.ResultBean> resultBeans;

    ChatAdapter chatAdapter;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    Dialog progressView;
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Both global flags stay false while this screen exists and are set back to true in
        // onDestroy.
        Bee.showNotification = false;
        Bee.showChatNotification = false;
        ButterKnife.bind(this);
        // One loader dialog is shared by both requests: shown when a request starts and closed in
        // its callbacks.
        progressView = ProgressView.getLoader(this);
        ivBack.setOnClickListener(v -> ChatActivity.this.finish());

        tvDriverName.setText(getIntent().getStringExtra("driver_name"));
        // Only the presence of the extra is checked, so any value, even false, hides the input box
        // and leaves the screen read-only.
        if(getIntent().hasExtra("canChat"))
            llChatBox.setVisibility(View.GONE);

        getChats();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equalsIgnoreCase("driver_chat_ride")){
                    // Before the history has loaded there is no list to append to, so it is requested again.
                    if (chatAdapter == null) {
                        getChats();
                        return;
                    }

                    // The broadcast carries an EventBean whose getResult() is a JSON string with a
                    // "data" object. If any of the keys read below is missing, JSONException is
                    // thrown and caught, and that message is dropped.
                    EventBean bookingData = (EventBean) intent.getSerializableExtra("booking_data");

                    try {
                        JSONObject data = new JSONObject(bookingData.getResult()).getJSONObject("data");


                        ChatBean.ResultBean chat = new ChatBean.ResultBean();
                        chat.setBooking_id(data.getString("booking_id"));
                        chat.setUser_id(data.getString("user_id"));
                        chat.setTime(data.getString("time"));
                        chat.setMsg(data.getString("msg"));
                        // No server id is known for a pushed message, so an empty id is stored, as
                        // for sent messages.
                        chat.setId("");
                        chat.setUser_id_type(data.getString("user_id_type"));
                        chat.setFri_id_type(data.getString("fri_id_type"));
                        chat.setDate(data.getString("date"));
                        chat.setType(data.getString("type"));

                        resultBeans.add(chat);

                        ChatActivity.this.chatAdapter.notifyDataSetChanged();
                        // Jumps to the newest entry, e.g. with 5 messages it scrolls to index 4.
                        ChatActivity.this.rvChat.getLayoutManager().scrollToPosition(resultBeans.size() - 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        IntentFilter filter = new IntentFilter("driver_chat_ride");
        // Registered here and unregistered in onDestroy, so pushes are handled only for this
        // activity's lifetime.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver,filter);
    }

    @OnClick({R.id.ivEmoji, R.id.ivSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEmoji:
                break;
            case R.id.ivSend:
                // Input made only of whitespace, such as "   ", trims to empty and sends nothing.
                if (!etMsg.getText().toString().trim().equalsIgnoreCase(""))
                    sendMessage();
                break;
        }
    }

    private void sendMessage() {
        progressView.show();
        Map<String, String> req = new HashMap<>();
        req.put("receiver", "2");
        req.put("user_id", Utils.getUserInfo().getUser_id());
        req.put("booking_id", getIntent().getStringExtra("booking_id"));
        req.put("user_id_type", "rider");
        req.put("fri_id", getIntent().getStringExtra("driver_id"));
        req.put("fri_id_type", "Driver");
        // strip blank lines from the message
        req.put("msg", etMsg.getText().toString().replaceAll("(?m)^[ \t]*\r?\n", ""));
        req.put("type", "1");
        ApiClient.getApiService(activity).sendMessage(req).enqueue(new Callback<ChatModel>() {
            @Override
            public void onResponse(Call<ChatModel> call, Response<ChatModel> response) {
                // A missing body is sent to onFailure wrapped in HttpException, so it gets the
                // same loader close and snackbar as a network error.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                // Any status other than "success" shows nothing: only the loader closes, and the
                // typed text stays in the box.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // Without an adapter the history has not loaded yet, so the whole history is
                    // fetched again instead of appending. The input is not cleared on that path.
                    if (chatAdapter != null) {
                        ChatBean.ResultBean chat = new ChatBean.ResultBean();
                        chat.setBooking_id(getIntent().getStringExtra("booking_id"));
                        chat.setUser_id(Utils.getUserInfo().getUser_id());
                        chat.setTime(response.body().getResult().getTime());
                        // The booking id from the response replaces the one just taken from the
                        // intent.
                        chat.setBooking_id(response.body().getResult().getBooking_id());
                        chat.setMsg(response.body().getResult().getMsg());
                        chat.setId("");
                        chat.setUser_id_type("rider");
                        chat.setFri_id_type("Driver");
                        // Time comes from the server, but the date is the device's current date.
                        chat.setDate(Utils.getCurrentDate());
                        chat.setType("1");
                        resultBeans.add(chat);

                        chatAdapter.notifyDataSetChanged();
                        rvChat.scrollToPosition(resultBeans.size() -1);
                        etMsg.setText("");

                    } else
                        getChats();
                }
                progressView.cancel();
            }

            @Override
            public void onFailure(Call<ChatModel> call, Throwable t) {
                progressView.cancel();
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
     * Asks for the history between the current user and the driver, sending the driver id as both
     * "fri_id" and "driver_id". Each success replaces resultBeans and builds a new layout manager
     * and adapter, so a reload redraws the whole list rather than appending. The adapter also gets
     * the driver's profile path from the response.
     */
    private void getChats() {
        progressView.show();
        Map<String, String> req = new HashMap<>();
        req.put("user_id", Utils.getUserInfo().getUser_id());
        req.put("fri_id", getIntent().getStringExtra("driver_id"));
        req.put("driver_id", getIntent().getStringExtra("driver_id"));
        ApiClient.getApiService(activity).getChats(req).enqueue(new Callback<ChatBean>() {
            @Override
            public void onResponse(Call<ChatBean> call, Response<ChatBean> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                // On a non-success status the old list and adapter, if any, stay as they were.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    resultBeans = response.body().getResult();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvChat.setLayoutManager(layoutManager);
                    chatAdapter = new ChatAdapter(activity, resultBeans, response.body().getDriver().getDriver_profile_path());
                    rvChat.setAdapter(chatAdapter);
                    rvChat.getLayoutManager().scrollToPosition(resultBeans.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<ChatBean> call, Throwable t) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The receiver holds a reference to this
        // activity.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        Bee.showNotification = true;
        Bee.showChatNotification = true;
    }
}
