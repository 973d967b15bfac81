/*
 * Lists the promo codes on offer. onCreate fetches the list once, under the loader dialog, and a
 * successful reply's result list becomes the adapter of the RecyclerView. The back icon closes the
 * screen.
 */
package app.bee.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;
import app.bee.adapters.PromoAdapter;
import app.bee.apis.ApiClient;
import app.bee.network.PromoBean;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the promo codes on offer.
 */
public class PromotionsActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvPromo)
    RecyclerView rvPromo;

    /**
     * The loader dialog covering the single promo request.
     */
    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        // The layout manager is set before the adapter arrives; a RecyclerView without one shows
        // nothing.
        rvPromo.setLayoutManager(new LinearLayoutManager(activity));
        getPromos();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    private void getPromos() {
        progressView.show();
        ApiClient.getApiService(activity).getPromosList().enqueue(new Callback<PromoBean>() {
            @Override
            public void onResponse(Call<PromoBean> call, Response<PromoBean> response) {
                PromoBean bean = response.body();
                // The adapter is set only on success. Otherwise the list stays empty and the
                // server's message is shown.
                if (bean.getStatus().equalsIgnoreCase("success"))
                    rvPromo.setAdapter(new PromoAdapter(bean.getResult()));
                else Utils.showSnack(activity, bean.getMessage());
                // Runs after either branch. On a network failure, onApiFailure gets the loader
                // instead.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<PromoBean> call, Throwable t) {
                onApiFailure(progressView, t);
            }
        });
    }
}
