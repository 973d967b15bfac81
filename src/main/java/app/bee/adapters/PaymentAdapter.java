/*
 * Shows one row per wallet payment in list order. The amount is prefixed with a string resource
 * read through the activity, while the date and method appear as received.
 */
package app.bee.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.PaymentBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Lists the wallet payments: amount, date and method.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ProductViewHolder> {

    /**
     * The activity is needed only to read the amount prefix string.
     */
    private Activity mCtx;
    /**
     * Held as given.
     */
    private List<PaymentBean.ResultBean> resultBeans;

    public PaymentAdapter(Activity mCtx, List<PaymentBean.ResultBean> resultBeans) {
        this.mCtx = mCtx;
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        // Inflated without attaching, leaving that to the RecyclerView.
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        PaymentBean.ResultBean bean = resultBeans.get(position);
        // The prefix and the amount are joined with no separator, so a prefix P and an amount 25
        // show as "P25".
        holder.tvAmount.setText(mCtx.getString(R.string.cash_) + bean.getAmount());
        holder.tvDate.setText(bean.getDate());
        // The payment method text is shown as received.
        holder.tvMethod.setText(bean.getMethod());
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size.
        return resultBeans.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvMethod)
        TextView tvMethod;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Looks up ids within this row only.
            ButterKnife.bind(this, itemView);
        }
    }
}
