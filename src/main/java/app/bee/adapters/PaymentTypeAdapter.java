/*
 * Lets the user pick one payment type from a list of PaymentTypeBean. Each bind draws the name and
 * the check mark from the bean's selected flag, and attaches a click listener that rewrites every
 * flag and refreshes the whole list. The choice lives only in the beans, so the chosen type is
 * whichever bean has its flag set.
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
import app.bee.network.PaymentTypeBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Single choice list: a tapped row becomes the selected one and every other row is cleared.
 */
public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.ProductViewHolder> {

    private Context mCtx;
    /**
     * The same list object the caller passed; the click handler writes selection flags into it.
     */
    private List<PaymentTypeBean> typeBeans;

    public PaymentTypeAdapter(Context mCtx, List<PaymentTypeBean> typeBeans) {
        this.mCtx = mCtx;
        this.typeBeans = typeBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_type, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        holder.tvName.setText(typeBeans.get(position).getName());
        // Both branches are needed because a recycled row may still show the other icon.
        if (typeBeans.get(position).isSelected()) {
            holder.ivChecked.setImageResource(R.drawable.ic_round_selected);
        } else
            holder.ivChecked.setImageResource(R.drawable.ic_round_unselected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets true only at the tapped index. With three rows and a tap on row 1, the
                // flags become false, true, false; tapping the row that is already selected leaves
                // it selected.
                for (int i = 0; i < typeBeans.size(); i++) {
                    typeBeans.get(i).setSelected(i == position);
                }
                // Two rows can change at once, the old choice and the new one, so every row is
                // rebound, which also gives each row a fresh listener with its current position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeBeans.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
