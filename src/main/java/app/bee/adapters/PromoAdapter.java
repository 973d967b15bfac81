/*
 * Fills one item_promo row per PromoBean.ResultBean. onBindViewHolder reads the bean once and
 * formats its fields into the five text views, and the list itself is only read.
 */
package app.bee.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.PromoBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Lists promo codes: code, title, discount (percent when promo_type is "1", else an amount), validity and terms.
 */
public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ProductViewHolder> {

    /**
     * Kept by reference; the item count follows this list's size, so additions show only after a
     * notify call.
     */
    private List<PromoBean.ResultBean> resultBeans;

    public PromoAdapter(List<PromoBean.ResultBean> resultBeans) {
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        PromoBean.ResultBean bean = resultBeans.get(position);
        holder.tvCode.setText(bean.getPromo_code());
        holder.tvTitle.setText(bean.getPromo_code_title());
        // "1".equals also copes with a null promo type, which simply gets no suffix. A discount of
        // 20 shows as 20% with type 1 and as 20 with any other type.
        holder.tvDiscount.setText(bean.getPromo_code_discount() + ("1".equals(bean.getPromo_type()) ? "%" : ""));
        // Start and end are joined with a spaced dash, each shown as the bean returns it.
        holder.tvValidity.setText(bean.getPromo_code_start_date() + " - " + bean.getPromo_code_end_date());
        holder.tvTerms.setText(bean.getTerms_and_condition());
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvValidity)
        TextView tvValidity;
        @BindView(R.id.tvTerms)
        TextView tvTerms;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
