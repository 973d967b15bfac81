/*
 * Shows the end-of-ride bill: provideFragmentView parses the "data" argument as JSON into a
 * BillingBean, fills the driver, vehicle code, addresses and fare text from it, and wires the
 * submit button. onViewCreated then starts the MapView and shows a loader. When the map is ready,
 * it requests a route between the bean's pickup and drop coordinates. On success it draws two
 * markers and the route line and, once the map has loaded, fits the camera to the route bounds.
 * The map callback reads billingBean, which provideFragmentView sets, and either route outcome
 * dismisses the loader.
 */
package app.bee.fragments;

import android.app.Dialog;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.bee.R;
import app.bee.activities.HomeActivity;
import app.bee.network.BillingBean;
import app.bee.network.EventBookingResult;
import app.bee.utils.CardView;
import app.bee.utils.CircleImageView;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BillingFragment extends BaseMapFragment {
    View root;
    TextView tvName, tvRating, tvApplyPay, tvDiscount, tvPayable, tvPickup, tvDestination;
    CircleImageView ivProfileDialog;
    RatingBar rbRating;
    Button btnSubmit;
    MapView mapView;
    Dialog progressView;
    /**
     * Parsed once from the "data" argument; the map callback later reads the pickup and drop
     * coordinates from it as strings.
     */
    BillingBean billingBean;

    @Override
    public View provideFragmentView() {
        // Inflated without a parent view; bindView and everything below read from root, so this
        // must run first.
        root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_billing, null);
        progressView = ProgressView.getLoader(getActivity());
        bindView();
        // Needs a "data" string argument holding BillingBean JSON; every line below assumes the
        // parse produced a bean.
        billingBean = new Gson().fromJson(getArguments().getString("data"), BillingBean.class);
        Glide.with(activity).load(billingBean.getDriver_profile_path()).into(ivProfileDialog);
        tvName.setText(billingBean.getDriver_first_name() + " " + billingBean.getDriver_last_name());
        tvRating.setBackground(new CardView(activity.getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        btnSubmit.setBackground(new CardView(activity.getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        tvRating.setText(billingBean.getVehicle_code());
        // Tints the rating bar's progress drawable with a fixed colour; the rating is always set
        // to 5 rather than taken from the bean.
        rbRating.getProgressDrawable().setColorFilter(Color.parseColor("#FEE533"), PorterDuff.Mode.SRC_ATOP);
        rbRating.setRating(5);
        tvPickup.setText(billingBean.getPick_location());
        tvDestination.setText(billingBean.getDrop_location());
        // Amounts are shown as the bean returns them, with the currency label prefixed to the
        // total and final fare but not to the discount.
        tvApplyPay.setText("Fcfa " + billingBean.getTotal_fare());
        tvDiscount.setText(billingBean.getPromo_amount());
        tvPayable.setText("Fcfa " + billingBean.getFinal_total());
        ((HomeActivity) activity).enableBackButton(false);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On submit, it clears all of this app's notifications and empties the activity's
                // fragment stack. It then shows the ride-complete dialog with the "booking_data"
                // serializable argument and finally switches to a fresh HomeFragment, in that
                // order.
                NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(activity.getApplicationContext().NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                ((HomeActivity) activity).clearFragmentStack();
                ((HomeActivity) activity).rideCompleteDialog((EventBookingResult) getArguments().getSerializable("booking_data"));
                ((HomeActivity) activity).changeFragment(new HomeFragment(), "home");
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its lifecycle forwarded; onCreate with the saved state followed at once by
        // onResume lets it render while this fragment is shown.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        // Stays visible until the directions callback reports success or failure.
        progressView.show();

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap mMap) {
                String pick_lat = billingBean.getPick_lat();
                String pick_long = billingBean.getPick_long();
                String drop_lat = billingBean.getDrop_lat();
                String drop_long = billingBean.getDrop_long();

                // Coordinates arrive as strings and are parsed here, e.g. "4.05" becomes 4.05;
                // non-numeric text throws NumberFormatException inside this callback.
                final LatLng pickLatLang = new LatLng(Double.parseDouble(pick_lat), Double.parseDouble(pick_long));
                final LatLng dropLatLang = new LatLng(Double.parseDouble(drop_lat), Double.parseDouble(drop_long));

                // Uses the key from R.string.direction and asks for English text; the result
                // arrives in the DirectionCallback below.
                GoogleDirection.withServerKey(getString(R.string.direction)).from(pickLatLang).to(dropLatLang).language("en").execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        progressView.dismiss();
                        // On a non-OK status the loader is already gone and nothing is drawn;
                        // otherwise only the first route and its first leg are used, and that
                        // leg's points form the polyline.
                        if (direction.isOK()) {
                            Route route = direction.getRouteList().get(0);
                            ArrayList<LatLng> directionPoint = route.getLegList().get(0).getDirectionPoint();

                            BitmapDrawable pickMapMarker = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_yellow);
                            BitmapDrawable destinationMapMarker = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_red);


                            // Both marker drawables are cast to BitmapDrawable and scaled to 80x80
                            // px before use.
                            mMap.addMarker(new MarkerOptions().position(pickLatLang).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(pickMapMarker.getBitmap(), 80, 80, false))));
                            mMap.addMarker(new MarkerOptions().position(dropLatLang).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(destinationMapMarker.getBitmap(), 80, 80, false))));
                            mMap.addPolyline(DirectionConverter.createPolyline(activity, directionPoint, 4, Color.parseColor("#4A90E2")));

                            // Fitting bounds waits for the map-loaded callback, because
                            // newLatLngBounds needs the map to have been laid out.
                            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                @Override
                                public void onMapLoaded() {
                                    setCameraWithCoordinationBounds(route, 320, mMap);
                                }
                            });


                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        progressView.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Left empty; the map here is set up in onViewCreated.
     */
    @Override
    public void isMapReady() {

    }

    /**
     * The padding is used as map padding on all four sides. The bounds update adds its own
     * 100 px, so a call with 320 keeps the route 320 + 100 px inside each edge.
     */
    private void setCameraWithCoordinationBounds(Route route, int padding, GoogleMap mMap) {
        // The route's bounds from the directions response supply the two corners of the area to
        // show.
        LatLng southwest = route.getBound().getSouthwestCoordination().getCoordination();
        LatLng northeast = route.getBound().getNortheastCoordination().getCoordination();
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        // Map padding persists after this call and affects later camera moves on this map too.
        mMap.setPadding(padding, padding, padding, padding);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Looks up every view used above from root; an id missing from the layout leaves its field
     * null.
     */
    private void bindView() {
        ivProfileDialog = root.findViewById(R.id.ivProfileDialog);
        tvName = root.findViewById(R.id.tvName);
        tvRating = root.findViewById(R.id.tvRating);
        rbRating = root.findViewById(R.id.rbRating);
        tvApplyPay = root.findViewById(R.id.tvApplyPay);
        tvDiscount = root.findViewById(R.id.tvDiscount);
        tvPayable = root.findViewById(R.id.tvPayable);
        tvPickup = root.findViewById(R.id.tvPickup);
        tvDestination = root.findViewById(R.id.tvDestination);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        mapView = root.findViewById(R.id.mvMaps);
    }


}
