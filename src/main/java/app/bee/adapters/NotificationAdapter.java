/*
 * Shows one row per notification in list order, with the title, message and date as received. No
 * context is needed, because each row takes only strings from its bean.
 */
package app.bee.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.NotificationBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Lists the rider's notifications: title, message and date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ProductViewHolder> {

    /**
     * Held as given, not copied.
     */
    private List<NotificationBean.ResultBean> resultBeans;

    public NotificationAdapter(List<NotificationBean.ResultBean> resultBeans) {
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // The bean is read once per bind, not once per field.
        NotificationBean.ResultBean bean = resultBeans.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvMessage.setText(bean.getMessage());
        // The date is shown exactly as received, with no reformatting.
        holder.tvDate.setText(bean.getDate());
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size.
        return resultBeans.size();
    }

    /**
     * Binds its three text views once, when the holder is made.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // The lookup is limited to this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
