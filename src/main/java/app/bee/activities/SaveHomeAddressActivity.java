/*
 * Shows a picked place on a map and saves it to the server as a Home or Work address for the
 * current user. The address text and coordinates arrive as the intent extras "address", "lat" and
 * "long". onCreate fills the label, sets up a bottom sheet that lists the two types, and drops a
 * marker on the map. Tapping the type label opens the sheet, and tapping a row stores its index
 * and closes the sheet. Save sends the extras plus the chosen type; a "success" reply finishes the
 * screen with RESULT_OK, and any other reply leaves it open and shows the server's message.
 */
package app.bee.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.adapters.PaymentTypeAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BaseResponse;
import app.bee.network.PaymentTypeBean;
import app.bee.utils.CardView;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class SaveHomeAddressActivity extends BaseActivity {


    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvPickup)
    TextView tvPickup;
    @BindView(R.id.tvAddressType)
    TextView tvAddressType;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.paymentMethodSheet)
    ConstraintLayout selectType;
    @BindView(R.id.viewDim)
    View viewDim;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Rows shown in the type sheet, in the order that selectedIndex refers to: 0 is the home entry
     * and 1 is the office entry.
     */
    List<PaymentTypeBean> addressType;
    Dialog progressView;
    BottomSheetBehavior selectTypeBehavior;
    /**
     * Index of the chosen row. It starts at 0, which matches the first entry, the only one built
     * with true. addAddress sends Home for 0 and Work for any other value.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_home_address);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        SaveHomeAddressActivity activity = this;
        ivBack.setOnClickListener(v -> {
            activity.finish();
        });


        // The type list is built before the sheet behavior is attached; its click handler reads
        // selectTypeBehavior only later, when a row is tapped.
        prepareTypeBean();
        btnSave.setBackground(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));

        tvPickup.setText(getIntent().getStringExtra("address"));
        // selectType is the sheet view bound to paymentMethodSheet, and the behavior taken from it
        // drives expand and collapse.
        selectTypeBehavior = BottomSheetBehavior.from(selectType);
        selectTypeBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // Dims the background in step with the slide offset, so the dim follows the
                // sheet as it is dragged.
                transitionBottomSheetBackgroundColor(viewDim, slideOffset);
            }
        });

        tvAddressType.setOnClickListener(v -> {
            activity.selectTypeBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAddress();
            }
        });

        // Maps must be initialized before BitmapDescriptorFactory is used in onMapReady.
        MapsInitializer.initialize(activity);
        // The MapView gets its lifecycle calls by hand: it is created and resumed here and
        // destroyed in onDestroy.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                // Precondition: the "lat" and "long" extras hold decimal strings; a missing or
                // malformed one makes parseDouble throw here.
                double lat = Double.parseDouble(getIntent().getStringExtra("lat"));
                double lng = Double.parseDouble(getIntent().getStringExtra("long"));
                LatLng latLng = new LatLng(lat, lng);
                BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_yellow);
                // The marker icon is scaled to 80 by 80 pixels, without filtering, before it
                // becomes a bitmap descriptor.
                googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmapdraw.getBitmap(), 80, 80, false))));
                // The camera first jumps to the point, then animates to zoom level 18 around it.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(18));
            }
        });
    }

    private void addAddress() {
        // The loader stays up until onResponse or onFailure dismisses it.
        progressView.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Utils.getUserInfo().getUser_id());
        params.put("lat", "" + getIntent().getStringExtra("lat"));
        // The server key "lang" takes the value of the "long" extra.
        params.put("lang", "" + getIntent().getStringExtra("long"));
        params.put("location", "" + getIntent().getStringExtra("address"));

        // With the default index 0 and no row tapped, the address is sent as Home.
        if (selectedIndex == 0) {
            params.put("address_type", "Home");
        } else {
            params.put("address_type", "Work");
        }

        ApiClient.getApiService(activity).addAddress(params).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null body is routed to onFailure as an HttpException, so this path also
                // dismisses the loader and shows the error text.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // Only a success status closes the screen, and it returns RESULT_OK with no
                    // data.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                progressView.dismiss();
                // Lost connectivity gets the base class handling; any other error shows its
                // message in a snackbar.
                if (t instanceof NoConnectivityException) {
                    noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }

    private void prepareTypeBean() {
        addressType = new ArrayList<>();
        addressType.add(new PaymentTypeBean(getString(R.string.home), true));
        addressType.add(new PaymentTypeBean(getString(R.string.office), false));
        rvType.setLayoutManager(new LinearLayoutManager(activity));
        rvType.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        // The adapter receives the same list that the click handler reads by position.
        rvType.setAdapter(new PaymentTypeAdapter(activity, addressType));
        // Row taps come through a touch listener on the RecyclerView rather than through the
        // adapter.
        rvType.addOnItemTouchListener(new RecyclerTouchListener(activity, rvType, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // For example, tapping the second row stores 1, collapses the sheet and shows the
                // office name on the label; Save then sends Work.
                selectedIndex = position;
                selectTypeBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                tvAddressType.setText(addressType.get(position).getName());

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the MapView that was started in onCreate.
        mapView.onDestroy();
    }
}
