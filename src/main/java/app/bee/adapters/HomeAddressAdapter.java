/*
 * Lists saved addresses, showing each entry's address text and address type in an
 * item_home_address row. The list is used as given, so a caller that changes it must notify the
 * adapter.
 */
package app.bee.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.SavedAddressBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeAddressAdapter extends RecyclerView.Adapter<HomeAddressAdapter.ProductViewHolder> {

    private Activity mCtx;
    private List<SavedAddressBean.ResultBean> resultBeans;

    public HomeAddressAdapter(Activity mCtx, List<SavedAddressBean.ResultBean> resultBeans) {
        this.mCtx = mCtx;
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_home_address, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Only tvHome and tvType are set here. viewOne and llHome are bound but keep whatever the
        // layout defines.
        holder.tvHome.setText(resultBeans.get(position).getAddress());
        holder.tvType.setText(resultBeans.get(position).getAddress_type());
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    /**
     * Holder for one item_home_address row, with its four fields bound by ButterKnife in the
     * constructor.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewOne)
        View viewOne;
        @BindView(R.id.tvHome)
        TextView tvHome;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.llHome)
        LinearLayout llHome;
        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
