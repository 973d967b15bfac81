/*
 * Shows PaymentModeBean rows, each with an icon, a name, a price and a round check mark drawn from
 * the bean's selected flag. RecyclerView calls onCreateViewHolder to inflate item_payment_mode and
 * onBindViewHolder to copy one bean into a row, and ButterKnife fills the holder's views. The
 * adapter only reads the list and never changes a selection, so whoever owns the list sets the
 * flags and asks for a refresh.
 */
package app.bee.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.PaymentModeBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PaymentModeAdapter extends RecyclerView.Adapter<PaymentModeAdapter.ProductViewHolder> {

    private Context mCtx;
    /**
     * Stored by reference, not copied, so changes the owner makes to this list appear after a
     * notify call.
     */
    private List<PaymentModeBean> modeBeans;

    public PaymentModeAdapter(Context mCtx, List<PaymentModeBean> modeBeans) {
        this.mCtx = mCtx;
        this.modeBeans = modeBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_mode, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // getIcon is used as a drawable resource id.
        holder.ivIcon.setImageResource(modeBeans.get(position).getIcon());
        holder.tvName.setText(modeBeans.get(position).getName());
        holder.tvPrice.setText(modeBeans.get(position).getPrice());
        // Both branches set an image because rows are recycled; setting only the selected icon
        // would leave a stale check on a reused row.
        if (modeBeans.get(position).isSelected()) {
            holder.ivChecked.setImageResource(R.drawable.ic_round_selected);
        } else
            holder.ivChecked.setImageResource(R.drawable.ic_round_unselected);
    }

    @Override
    public int getItemCount() {
        return modeBeans.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
