/*
 * Lists the rider's chat threads and opens a ChatActivity for the tapped one. onCreate attaches an
 * empty list and calls getChats, which requests the threads for the stored user. On a success
 * status, getChats keeps the result in chatListBeans and attaches a new adapter over it. A tap
 * reads the driver id, the driver's name and the booking id from chatListBeans at the tapped
 * position and passes them as extras, adding canChat=no when isPendingRide rejects the booking
 * status.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;
import app.bee.adapters.InboxAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.ChatListBean;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvInbox)
    RecyclerView rvInbox;
    Dialog progressView;
    /**
     * Assigned only by a successful getChats response; tap positions index it directly because the
     * adapter is built over this same list.
     */
    private List<ChatListBean.ResultBean> chatListBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        ButterKnife.bind(this);
        progressView=ProgressView.getLoader(InboxActivity.this);
        Utils.changeStatusBarColor(InboxActivity.this,fakeStatusBar);
        rvInbox.setLayoutManager(new LinearLayoutManager(activity));
        rvInbox.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // An empty adapter is attached at once so the list has an adapter before the request
        // returns.
        rvInbox.setAdapter(new InboxAdapter(activity,new ArrayList<>()));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getChats();

        rvInbox.addOnItemTouchListener(new RecyclerTouchListener(activity, rvInbox, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int pos) {
                String driverID=chatListBeans.get(pos).getUser_detail().getDriver_id();
                String driverName=chatListBeans.get(pos).getUser_detail().getDriver_first_name()+" "+chatListBeans.get(pos).getUser_detail().getDriver_last_name();

                Intent intent=new Intent(activity, ChatActivity.class);
                intent.putExtra("driver_id",driverID);
                intent.putExtra("driver_name",driverName);
                intent.putExtra("booking_id",chatListBeans.get(pos).getBooking_id());

                // canChat is only ever set to "no": for example, status "4" or "0" adds
                // canChat=no, and status "2" adds no extra.
                if(!isPendingRide(chatListBeans.get(pos).getBooking_status()))
                    intent.putExtra("canChat","no");


                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void getChats()
    {
        progressView.show();
        // Request parameters are the stored user id, the literal rider as the id type, and
        // receiver set to 2.
        Map<String,String> params=new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("user_id_type","rider");
        params.put("receiver","2");
        ApiClient.getApiService(activity).getChatList(params).enqueue(new Callback<ChatListBean>() {
            @Override
            public void onResponse(Call<ChatListBean> call, Response<ChatListBean> response) {
                // A null body, which Retrofit gives for a non-2xx response, is sent to onFailure
                // wrapped in an HttpException, so the loader is dismissed and the message is
                // handled there.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                // Any status other than success leaves the current list in place and shows no
                // message.
                if(response.body().getStatus().equalsIgnoreCase("success"))
                {
                    chatListBeans=response.body().getResult();
                    rvInbox.setLayoutManager(new LinearLayoutManager(activity));
                    rvInbox.setAdapter(new InboxAdapter(activity,chatListBeans));
                }
            }

            @Override
            public void onFailure(Call<ChatListBean> call, Throwable t) {
                progressView.dismiss();
                // A NoConnectivityException gives no snackbar; other errors show their message,
                // where +"" turns a null message into the text null.
                if(t instanceof NoConnectivityException )
                {

                }
                else
                {
                    Utils.showSnack(activity,t.getMessage()+"");
                    t.printStackTrace();
                }
            }
        });
    }

    // Booking statuses 1, 2 and 3 still allow chatting with the driver
    private boolean isPendingRide(String status)
    {
        // Statuses 0 and 4 return false explicitly, and any other value, for example "5", falls
        // through to the final return false.
        if (status.equalsIgnoreCase("0"))
        {
            return false;
        }
        else if (status.equalsIgnoreCase("1"))
        {
            return true;

        }
        else if (status.equalsIgnoreCase("3"))
        {
            return true;
        }
        else if (status.equalsIgnoreCase("2"))
        {
            return true;
        }
        else if (status.equalsIgnoreCase("4"))
        {
            return false;
        }
        return false;
    }
}
