/*
 * Renders booking history rows. Each row shows the pickup and drop locations, a formatted booking
 * date, the fare with a currency prefix, a tinted rating bar and a status icon. onBindViewHolder
 * reads each field of the ResultBean at the position and maps the booking status and type strings
 * to one status drawable. The list is kept as given and sized directly for getItemCount.
 */
package app.bee.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.HistoryBean;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<HistoryBean.ResultBean> resultBeans;

    public HistoryAdapter(Context mCtx, List<HistoryBean.ResultBean> resultBeans) {
        this.mCtx = mCtx;
        this.resultBeans = resultBeans;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_history, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // The tint is reapplied on every bind. SRC_ATOP colours only the non-transparent pixels of
        // the rating bar's progress drawable.
        holder.rbRating.getProgressDrawable().setColorFilter(Color.parseColor("#FEE533"), PorterDuff.Mode.SRC_ATOP);
        holder.etPick.setText(resultBeans.get(position).getPick_location());
        holder.etDrop.setText(resultBeans.get(position).getDrop_location());
        // The raw booking date string goes through Utils.formatDate before it is displayed.
        holder.tvDate.setText(Utils.formatDate(resultBeans.get(position).getBooking_date()));
        // Example: a trip fare of 1500 shows as " Fcfa 1500", with a leading space.
        holder.tvFare.setText(" Fcfa "+resultBeans.get(position).getTrip_fare());
        // Status and type are compared as strings. Status "0" gets the scheduled icon only with
        // type "2"; statuses 4 and 5 share the completed icon, 6 and 7 the cancelled one. Any
        // other combination clears the icon a recycled row may still show.
        if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("0") &&
                resultBeans.get(position).getBooking_type().equalsIgnoreCase("2")){

            //scheduled booking
            holder.ivStatus.setImageResource(R.drawable.ic_schduled);

        }else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("1")){

            //accepted
            holder.ivStatus.setImageResource(R.drawable.ic_accepted);

        }else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("2")){

            //arrived
            holder.ivStatus.setImageResource(R.drawable.ic_arrived);

        } else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("3")){

            //running
            holder.ivStatus.setImageResource(R.drawable.ic_running);

        }else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("4")){

            //completed
            holder.ivStatus.setImageResource(R.drawable.ic_completed);

        }else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("5")){

            //completed
            holder.ivStatus.setImageResource(R.drawable.ic_completed);

        }else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("6")){

            //cancelled
            holder.ivStatus.setImageResource(R.drawable.ic_canceled);

        }else if(resultBeans.get(position).getBooking_status().equalsIgnoreCase("7")){

            //cancelled
            holder.ivStatus.setImageResource(R.drawable.ic_canceled);

        }else{
            holder.ivStatus.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    /**
     * Holder for one item_history row. ButterKnife.bind in the constructor fills the fields and
     * needs every listed id in the layout.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rbRating)
        RatingBar rbRating;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.etPick)
        TextView etPick;
        @BindView(R.id.etDrop)
        TextView etDrop;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvFare)
        TextView tvFare;
        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
