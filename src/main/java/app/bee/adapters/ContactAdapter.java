/*
 * Lists saved contacts and lets the user delete one through the API. Binding fills the name and
 * number and wires the delete icon to deleteContact with the row's contact id and position.
 * deleteContact shows a loader dialog and enqueues the request. On a success status it removes the
 * item from the stored list and notifies the adapter. Non-success replies and failures appear in a
 * snackbar, except a NoConnectivityException, which goes to the hosting MyContactActivity.
 */
package app.bee.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.activities.MyContactActivity;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BaseResponse;
import app.bee.network.ContactBean;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ProductViewHolder> {

    /**
     * Must be a MyContactActivity whenever a no-connectivity failure can occur, because onFailure
     * casts it to that type.
     */
    private Activity mCtx;

    private List<ContactBean.ResultBean> resultBeans;

    /**
     * A single loader dialog, created up front and reused for every delete request.
     */
    Dialog progressView;

    public ContactAdapter(Activity mCtx, List<ContactBean.ResultBean> resultBeans) {
        this.mCtx = mCtx;
        this.resultBeans = resultBeans;
        progressView = ProgressView.getLoader(mCtx);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_contact, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        holder.tvName.setText(resultBeans.get(position).getContact_name());
        holder.tvNumber.setText(resultBeans.get(position).getContact_number());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one this listener received at bind time. After a
                // removal, notifyItemRangeChanged rebinds the later rows so that their listeners
                // capture new positions.
                deleteContact(resultBeans.get(position).getContact_id(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void deleteContact(String contactID, final int pos){
        // The dialog is shown before the call and dismissed on every path of both callbacks.
        progressView.show();
        ApiClient.getApiService(mCtx).deleteContact(contactID).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A missing body, as Retrofit gives for an error HTTP status, goes to onFailure
                // wrapped in an HttpException, so it is reported like any other failure.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // Example: deleting position 2 of five contacts leaves four.
                    // notifyItemRemoved(2) takes the row out, and notifyItemRangeChanged(2, 4)
                    // rebinds rows from index 2 onward.
                    resultBeans.remove(pos);
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, resultBeans.size());

                } else {
                    Utils.showSnack(mCtx, response.body().getMessage());
                }

                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                progressView.dismiss();
                // A lost connection is passed to the activity's noInternetConnection instead of a
                // snackbar.
                if (t instanceof NoConnectivityException) {
                    ((MyContactActivity)mCtx).noInternetConnection();
                }else{
                    Utils.showSnack(mCtx, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }
}
