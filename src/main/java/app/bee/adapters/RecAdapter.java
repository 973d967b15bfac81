/*
 * Shows FAQ items as question rows whose answers can be opened. The only state is the index of the
 * open row: each bind shows or hides the answer by comparing its position with that index, and a
 * tap updates the index and rebinds every row.
 */
package app.bee.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.Item;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * FAQ list: tapping a question shows its answer, tapping it again hides it. One answer is open at
 * a time.
 */
public class RecAdapter extends RecyclerView.Adapter<RecAdapter.ProductViewHolder> {

    private List<Item> items;
    /**
     * -1 means no answer is open; any other value is a position in items.
     */
    private int expanded = -1;

    public RecAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        holder.tvQuestion.setText(items.get(position).getTitle());
        holder.tvAnswer.setText(items.get(position).getDescription());
        // GONE rather than INVISIBLE, so a closed answer takes no space in the row.
        holder.tvAnswer.setVisibility(position == expanded ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open row closes it, and any other tap moves the open mark. With row
                // 2 open, a tap on row 2 gives -1 and a tap on row 4 gives 4, which hides row 2 on
                // the rebind.
                expanded = expanded == position ? -1 : position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
