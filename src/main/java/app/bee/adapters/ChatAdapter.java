/*
 * Shows a chat thread as a RecyclerView list in which each message row has a left and a right
 * layout, and only one of them is visible. The list of ChatBean.ResultBean items is stored as
 * given. onBindViewHolder picks the side from the sender type. Rider messages go right, with the
 * current user's profile image. All others go left, with either a bundled admin icon or the image
 * at path.
 */
package app.bee.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.ChatBean;
import app.bee.utils.CircleImageView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ProductViewHolder> {

    private Context mCtx;

    /**
     * Image source loaded into the left icon for senders whose type is neither rider nor admin.
     */
    String path;

    private List<ChatBean.ResultBean> resultBeans;

    public ChatAdapter(Context mCtx,List<ChatBean.ResultBean> resultBeans,String path) {
        this.mCtx = mCtx;
        this.path = path;
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.chat_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // The test ignores case, so "Rider" or "RIDER" also puts the message on the right.
        if(resultBeans.get(position).getUser_id_type().equalsIgnoreCase("rider")){
            // Both visibilities are set on every bind because holders are recycled. A row last
            // used for the other side would otherwise show both layouts.
            holder.clLeft.setVisibility(View.GONE);
            holder.clRight.setVisibility(View.VISIBLE);
            holder.tvLeftRightContent.setText(resultBeans.get(position).getMsg());
            // The right icon comes from the logged-in user's profile in Utils, not from the
            // message.
            Glide.with(mCtx).load(Utils.getUserInfo().getUser_profile())
                    .into(holder.ivRightChatIcon);
        }else{
            holder.clLeft.setVisibility(View.VISIBLE);
            holder.clRight.setVisibility(View.GONE);
            holder.tvLeftChatContent.setText(resultBeans.get(position).getMsg());

            // Admin messages get a bundled drawable. Every other non-rider sender gets the image
            // at path, which Glide loads asynchronously.
            if(resultBeans.get(position).getUser_id_type().equalsIgnoreCase("admin")){
                holder.ivLeftChatIcon.setImageResource(R.drawable.chat_icon_left);
            }else{
                Glide.with(mCtx).load(path).into(holder.ivLeftChatIcon);

            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list directly, so a caller that changes it must also notify
        // the adapter.
        return resultBeans.size();
    }

    /**
     * Holds the views of one chat_item row. ButterKnife fills the annotated fields in the
     * constructor.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivLeftChatIcon)
        CircleImageView ivLeftChatIcon;
        @BindView(R.id.tvLeftChatContent)
        TextView tvLeftChatContent;
        @BindView(R.id.clLeft)
        LinearLayout clLeft;
        @BindView(R.id.ivRightChatIcon)
        CircleImageView ivRightChatIcon;
        @BindView(R.id.tvLeftRightContent)
        TextView tvLeftRightContent;
        @BindView(R.id.clRight)
        LinearLayout clRight;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
