/*
 * Displays saved contacts, each row showing a name, a mobile number and a round selected or
 * unselected mark. The adapter keeps no selection state of its own and reads the list it was given
 * on every bind. To change a mark, a caller updates the bean's selected flag in that list and then
 * notifies the adapter.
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
import app.bee.network.SavedContacts;
import app.bee.utils.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SavedContactsAdapter extends RecyclerView.Adapter<SavedContactsAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<SavedContacts.ResultBean> contacts;

    public SavedContactsAdapter(Context mCtx, List<SavedContacts.ResultBean> contacts) {
        this.mCtx = mCtx;
        this.contacts = contacts;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_contacts, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.tvName.setText(contacts.get(position).getName());
        holder.tvPhone.setText(contacts.get(position).getMobile());
        // Both branches set an image, so a recycled row never keeps the mark of the contact it
        // showed before.
        if (contacts.get(position).isSelected()) {
            holder.ivChecked.setImageResource(R.drawable.ic_round_selected);
        }else
            holder.ivChecked.setImageResource(R.drawable.ic_round_unselected);
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Holds the row views that ButterKnife.bind fills in from the item_save_contacts layout.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserProfile)
        CircleImageView ivUserProfile;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
