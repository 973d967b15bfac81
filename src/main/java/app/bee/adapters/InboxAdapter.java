/*
 * Shows one row per chat thread. Each row holds the driver's photo and full name from the thread's
 * user detail, the last message, and the date passed through Utils.formatDate. The list is held as
 * given, and the number of rows is its size.
 */
package app.bee.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.ChatListBean;
import app.bee.utils.CircleImageView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Chat threads: driver photo and name, the last message and its date.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ProductViewHolder> {

    /**
     * Used only to start the Glide image loads.
     */
    private Context mCtx;
    /**
     * Stored as given, not copied.
     */
    private List<ChatListBean.ResultBean> resultBeans;

    public InboxAdapter(Context mCtx, List<ChatListBean.ResultBean> resultBeans) {
        this.mCtx = mCtx;
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // The user detail of a thread carries the driver's name and photo fields.
        ChatListBean.ResultBean.UserDetailBean driver = resultBeans.get(position).getUser_detail();
        // The name is built as "first last". A null part shows as the text "null", because Java
        // string concatenation turns null into that word.
        holder.tvName.setText(driver.getDriver_first_name() + " " + driver.getDriver_last_name());
        holder.tvMessage.setText(resultBeans.get(position).getMsg());
        // The date is reformatted by Utils.formatDate, unlike the raw dates in the notification
        // and payment rows.
        holder.tvDate.setText(Utils.formatDate(resultBeans.get(position).getDate()));
        // Glide replaces any earlier load into this recycled view, so a reused row does not show
        // the previous driver's photo.
        Glide.with(mCtx).load(driver.getDriver_profile_path()).into(holder.ivProfile);
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    /**
     * Binds its fields in the constructor, so they are ready before onBindViewHolder runs.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProfile)
        CircleImageView ivProfile;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Ids are looked up only inside this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
