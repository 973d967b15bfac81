/*
 * Shows one trip passed in through the launching Intent, fills the text and image views from it,
 * then draws the pickup-to-drop route on a map and opens a chat screen with the driver when the
 * button is tapped. onCreate binds the views, reads the trip through getIntentData and asks the
 * map fragment for its map. Once onMapReady stores the map, pathToDestination fetches directions
 * and fills in the distance and duration. resultBean and mMap are the state shared between these
 * steps, so the map callback and the button click both rely on getIntentData having run first.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.bee.R;
import app.bee.network.HistoryBean;
import app.bee.utils.CardView;
import app.bee.utils.CircleImageView;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class TripDetailsActivity extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.llToolbar)
    LinearLayout llToolbar;


    /**
     * Stays null until onMapReady runs; setCameraWithCoordinationBounds reads this field, not the
     * map argument passed to pathToDestination.
     */
    GoogleMap mMap;
    @BindView(R.id.tvMode)
    TextView tvMode;

    @BindView(R.id.tvTime)
    TextView tvTime;


    @BindView(R.id.tvDistance)
    TextView tvDistance;

    /**
     * Trip read from the "tripData" extra; null when the Intent has no extras or no such value.
     */
    HistoryBean.ResultBean resultBean;
    @BindView(R.id.ivProfileDialog)
    CircleImageView ivProfileDialog;


    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvRating)
    TextView tvRating;

    @BindView(R.id.tvFare)
    TextView tvFare;
    @BindView(R.id.tvBookingTime)
    TextView tvBookingTime;

    @BindView(R.id.tvBookingDate)
    TextView tvBookingDate;


    @BindView(R.id.rbRating)
    RatingBar rbRating;


    @BindView(R.id.llDistance)
    LinearLayout llDistance;
    @BindView(R.id.llPayable)
    LinearLayout llPayable;

    @BindView(R.id.llEta)
    LinearLayout llEta;



    @BindView(R.id.llPayment)
    LinearLayout llPayment;
    @BindView(R.id.igPickup)
    TextView igPickup;
    @BindView(R.id.tvPickup)
    TextView tvPickup;

    @BindView(R.id.igDestination)
    TextView igDestination;
    @BindView(R.id.tvDestination)
    TextView tvDestination;

    @BindView(R.id.igMsg)
    TextView igMsg;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    Activity activity = this;
    @BindView(R.id.btnReject)
    Button btnReject;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;

    /**
     * Loading indicator shown while the directions request is in flight.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        ButterKnife.bind(this);
        // Created before getMapAsync so pathToDestination can show it as soon as the map is ready.
        progressDialog = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Asynchronous: onMapReady is called later on the main thread, after onCreate has
        // returned.
        mapFragment.getMapAsync(this);
        btnReject.setText(getString(R.string.converstation));
        Utils.changeStatusBarColor(this, fakeStatusBar);
        // Must run before any click or map callback, since both of them read resultBean.
        getIntentData();
        ivBack.setOnClickListener(view -> finish());
        tvRating.setBackgroundDrawable(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));

        rbRating.getProgressDrawable().setColorFilter(Color.parseColor("#FEE533"), PorterDuff.Mode.SRC_ATOP);

        // Builds the chat Intent from the trip's driver; the name is the first and last name
        // joined by a single space.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String driverId = resultBean.getDriver_id();

                String driverName = resultBean.getDriver_first_name()+ " " +resultBean.getDriver_last_name()  ;
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("driver_id", driverId);
                intent.putExtra("driver_name", driverName);
                // For status "0", "4" or any unlisted value, adds canChat = "no"; for "1", "2" or
                // "3" the extra is left out.
                if (!isPendingRide(resultBean.getBooking_status())) {
                    intent.putExtra("canChat", "no");
                }
                startActivity(intent);
            }
        });


    }


    private void getIntentData() {
        // With no extras, every view keeps its layout text.
        if (getIntent().getExtras() != null) {
            resultBean = (HistoryBean.ResultBean) getIntent().getSerializableExtra("tripData");
            if (resultBean != null) {
                tvPickup.setText(resultBean.getPick_location());
                tvDestination.setText(resultBean.getDrop_location());
                // Both names are shown only when the first name is non-null; otherwise tvName
                // keeps its layout text.
                if (resultBean.getDriver_first_name()!=null){
                    tvName.setText(resultBean.getDriver_first_name() +" "+ resultBean.getDriver_last_name());
                }
                // Glide loads the profile image asynchronously into the circular view.
                if(resultBean.getDriver_profile_path()!=null){
                    Glide.with(this)
                            .load(resultBean.getDriver_profile_path())
                            .into(ivProfileDialog);

                }
                tvFare.setText(resultBean.getTrip_fare());
                tvMode.setText(resultBean.getPayment_mode());
                tvBookingTime.setText(resultBean.getPickup_time());
                tvBookingDate.setText(resultBean.getBooking_date());
            }
        }
    }

    /**
     * Shows the loader, clears the map, then requests directions from pickup to dest using the
     * server key from the direction string resource; both callbacks dismiss the loader.
     */
    public void
    pathToDestination(LatLng pickup, LatLng dest, GoogleMap mMap) {
        progressDialog.show();
        // Removes markers and polylines from any earlier call, so only this route is drawn.
        mMap.clear();
        GoogleDirection.withServerKey(getString(R.string.direction))
                .from(pickup)
                .to(dest)
                .language("en")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        progressDialog.dismiss();
                        // When the response is not OK, nothing is drawn and the distance and time
                        // views keep their earlier text.
                        if (direction.isOK()) {
                            // Only the first route and its first leg are used.
                            Route route = direction.getRouteList().get(0);
                            ArrayList<LatLng> directionPoint = route.getLegList().get(0).getDirectionPoint();
                            BitmapDrawable dropMarker = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_yellow);
                            BitmapDrawable pickupMarker = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_bike);
                            // Both icons are scaled to 50 by 60 pixels before being turned into
                            // marker bitmaps.
                            mMap.addMarker(new MarkerOptions().position(dest).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(dropMarker.getBitmap(), 50, 60, false))));
                            mMap.addMarker(new MarkerOptions().position(pickup).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(pickupMarker.getBitmap(), 50, 60, false))));
                            mMap.addPolyline(DirectionConverter.createPolyline(activity, directionPoint, 4, Color.parseColor("#4A90E2")));
                            // The leg distance is in meters; for example, 2345 m becomes 2.345 km
                            // and is shown as "2.35 K.m.".
                            double distanceInM =  Double.valueOf(route.getLegList().get(0).getDistance().getValue());
                            double distanceInKM = (distanceInM / 1000);
                            tvDistance.setText(String.format("%.2f", Double.valueOf(distanceInKM))+" K.m.");
                            // Uses the service's own readable duration text as it is.
                            tvTime.setText(route.getLegList().get(0).getDuration().getText());
                            setCameraWithCoordinationBounds(route, 100);

                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        progressDialog.dismiss();

                    }
                });
    }

    /**
     * Fits the camera to the route's south-west and north-east corners so the whole path is
     * visible.
     */
    private void setCameraWithCoordinationBounds(Route route, int padding) {
        LatLng southwest = route.getBound().getSouthwestCoordination().getCoordination();
        LatLng northeast = route.getBound().getNortheastCoordination().getCoordination();
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        // The padding argument sets the map's padding on all four sides; the bounds inset passed
        // to the camera is 100 pixels, as written.
        mMap.setPadding(padding, padding, padding, padding);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before pathToDestination is called so the camera helper can use the field.
        mMap = googleMap;
        // The trip's latitude and longitude strings are parsed with Double.valueOf; a non-numeric
        // value throws NumberFormatException.
        pathToDestination(new LatLng(Double.valueOf(resultBean.getPick_lat()), Double.valueOf(resultBean.getPick_long())), new LatLng(Double.valueOf(resultBean.getDrop_lat()), Double.valueOf(resultBean.getDrop_long())), mMap);
    }

    /**
     * Maps a booking status code to whether the ride still counts as pending: "1", "2" and "3"
     * give true, while "0", "4" and any other value give false. The comparison ignores case.
     */
    private boolean isPendingRide(String status) {
        if (
                status.equalsIgnoreCase("0")) {
            return false;
        } else if (status.equalsIgnoreCase("1")) {
            return true;
        } else if (status.equalsIgnoreCase("3")) {
            return true;
        } else if (status.equalsIgnoreCase("2")) {
            return true;
        } else if (status.equalsIgnoreCase("4")) {

            return false;
        } else {
            return false;
        }
    }
}
