/*
 * Shows a list of Contacts objects as rows with a name, a number and a one-character text avatar.
 * The list is stored as given, and its size drives getItemCount directly.
 */
package app.bee.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.Contacts;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<Contacts> contacts;

    public ContactsAdapter(Context mCtx, List<Contacts> contacts) {
        this.mCtx = mCtx;
        this.contacts = contacts;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_phone_contacts, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        holder.tvName.setText(contacts.get(position).getContactName());
        // tvMes holds the contact number.
        holder.tvMes.setText(contacts.get(position).getContactNumber());
        // The first character of the contact name, if any, is the avatar text, since ivProfile
        // is a TextView.
        holder.ivProfile.setText(contacts.get(position).getContactName().isEmpty() ? "" : contacts.get(position).getContactName().substring(0,1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Holder for one item_phone_contacts row. All three fields are TextViews that ButterKnife
     * binds in the constructor.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProfile)
        TextView ivProfile;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMes)
        TextView tvMes;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
