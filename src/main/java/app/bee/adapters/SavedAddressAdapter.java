/*
 * Shows saved addresses in a RecyclerView and lets the user delete them through the server. Each
 * row shows the address text and its type, and its delete icon calls deleteAddress with that row's
 * id and position. deleteAddress shows a loader dialog and posts the delete request. On a
 * "success" status it removes the entry from the list passed to the constructor, so the caller's
 * list shrinks too, and notifies the RecyclerView. Failures dismiss the loader and either hand off
 * to MyAddressActivity's no-internet handling or show the error message in a snackbar.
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
import app.bee.activities.MyAddressActivity;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BaseResponse;
import app.bee.network.SavedAddressBean;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedAddressAdapter extends RecyclerView.Adapter<SavedAddressAdapter.ProductViewHolder> {

    Dialog progressView;
    private Activity mCtx;
    private List<SavedAddressBean.ResultBean> resultBeans;

    public SavedAddressAdapter(Activity mCtx, List<SavedAddressBean.ResultBean> resultBeans) {
        this.mCtx = mCtx;
        this.resultBeans = resultBeans;
        // One loader dialog is built per adapter and reused by every delete call.
        progressView = ProgressView.getLoader(mCtx);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.etDrop.setText(resultBeans.get(position).getAddress());
        holder.etPick.setText(resultBeans.get(position).getAddress_type());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAddress(resultBeans.get(position).getUser_address_id(), position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    public void deleteAddress(String addressID, final int position) {
        progressView.show();
        ApiClient.getApiService(mCtx).deleteSavedAddress(addressID).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A response with no parsed body, such as an HTTP error status, is routed into
                // onFailure so the loader is still dismissed and a message shown.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    resultBeans.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds the rows from position onward so they pick up their shifted indexes
                    // after the removal.
                    notifyItemRangeChanged(position, resultBeans.size());
                } else {
                    Utils.showSnack(mCtx, response.body().getMessage());
                }
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                progressView.dismiss();
                // This relies on the adapter being created with a MyAddressActivity, because any
                // other Activity causes a ClassCastException on the cast below.
                if (t instanceof NoConnectivityException) {
                    ((MyAddressActivity) mCtx).noInternetConnection();

                } else {
                    Utils.showSnack(mCtx, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icMark)
        ImageView icMark;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.etPick)
        TextView etPick;
        @BindView(R.id.icNav)
        ImageView icNav;
        @BindView(R.id.etDrop)
        TextView etDrop;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
