/*
 * Fills the menu list. Each row shows the icon resource and the title of one NavItems entry, in
 * list order, and the number of rows is the size of the list passed in.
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
import app.bee.network.NavItems;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class NavAdapter extends RecyclerView.Adapter<NavAdapter.ProductViewHolder> {

    private Context mCtx;
    /**
     * Held as given; changes made to it appear only when the adapter is notified.
     */
    private List<NavItems> navItems;

    public NavAdapter(Context mCtx, List<NavItems> navItems) {
        this.mCtx = mCtx;
        this.navItems = navItems;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // getIcon is used as a drawable resource id, so each item must carry a valid one.
        holder.ivIcon.setImageResource(navItems.get(position).getIcon());
        holder.tvTitle.setText(navItems.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size.
        return navItems.size();
    }

    /**
     * Holds the two views of a menu row, bound once when the holder is created.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Ids are looked up inside this row only.
            ButterKnife.bind(this, itemView);
        }
    }
}
