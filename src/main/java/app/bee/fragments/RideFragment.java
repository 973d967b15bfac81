/*
 * Shows a rider's active booking on a map and keeps it current until the ride is cancelled or
 * handed to billing. provideFragmentView decodes the booking passed in the arguments into
 * bookingResult, fills the driver panel, wires the cancel-reason sheet, and registers a local
 * broadcast receiver that switches the screen when the driver cancels, arrives, starts or
 * completes the ride. isMapReady draws the route, either user to driver or pickup to drop, and
 * starts a 3-second poll whose results move and rotate a bike marker and refresh an ETA info
 * window. On every resume after the first, currentBooking reloads bookingResult from the server
 * and redraws from its status. onDestroyView unregisters the receiver and stops the poll.
 */
package app.bee.fragments;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bee.R;
import app.bee.activities.ChatActivity;
import app.bee.activities.HomeActivity;
import app.bee.adapters.PaymentTypeAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BaseResponse;
import app.bee.network.CurrentBookingBean;
import app.bee.network.DriverLocationBean;
import app.bee.network.EventBean;
import app.bee.network.EventBookingResult;
import app.bee.network.PaymentTypeBean;
import app.bee.utils.Bee;
import app.bee.utils.CircleImageView;
import app.bee.utils.ProgressView;
import app.bee.utils.RatingBar;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class RideFragment extends BaseMapFragment {


    /**
     * Polling loop state: startHandler creates both once, and stopHandler removes their pending
     * posts.
     */
    Runnable runnable = null;
    Handler handler = null;

    /**
     * Lets onResume skip the server refresh on the first resume, because provideFragmentView has
     * just filled the views from the arguments.
     */
    boolean isFirst = true;
    /**
     * isArrived makes getArrivelTime return early; it is set by status "3" or by a driver_arrived
     * broadcast that finds a marker. isFirstPosition makes the first successful poll place the
     * marker instead of animating it. isRequestRunning keeps at most one ETA directions request in
     * flight.
     */
    boolean isArrived = false, isFirstPosition = true, isRequestRunning = false;
    String driver_id;
    /**
     * Scratch values rewritten on every animation frame in startBikeAnimation.
     */
    private float animatedFraction;
    private double lat;
    private double lng;
    /**
     * startPosition is where the bike marker last was, rewritten on every animation frame;
     * endPosition is the latest polled driver location.
     */
    private LatLng startPosition, endPosition;
    BottomSheetBehavior reasonSheetBehavior;
    // view section
    View root;
    /**
     * The views ending in L are filled only when cvRideDetails is made visible and clBottom is
     * hidden.
     */
    TextView etPick, shareRide, igTv, etDrop, tvDriverName, tvRating, tvVehicleNumber, tvShowDistance, tvShowPayable, tvShowETA,
            tvShowPaymentType, tvDriverNameL, tvRatingL, tvVehicleNumberL;
    ImageView icPickRemove, icDropRemove, ivCall, ivMsg;
    Button btCancelRequest, btnCancelRide, btnNot;
    CardView cvRideDetails;
    ConstraintLayout clBottom, reasonSheet;
    RatingBar rbRating;
    CircleImageView ivDriver, ivDriverL;
    /**
     * startPoint and endPoint are the route end markers, always assigned together in a directions
     * callback. driverMarker stays null until the first successful location poll.
     */
    Marker startPoint, endPoint, driverMarker;
    Dialog progressView;
    RecyclerView rvType;


    BroadcastReceiver receiver;

    View viewDim;
    LinearLayout llButtons;

    /**
     * Cancellation reasons for the sheet. btnCancelRide reads their selected flags to find the
     * reason to send.
     */
    List<PaymentTypeBean> reasonTypeBeans;
    /**
     * Current booking snapshot, first decoded from the arguments and replaced by currentBooking on
     * later resumes.
     */
    EventBookingResult bookingResult;

    @Override
    public View provideFragmentView() {
        // Clears every notification the app has posted whenever this view is built.
        NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(activity.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        Bee.showNotification = false;
        root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ride, null);
        progressView = ProgressView.getLoader(getActivity());
        bindView();
        btCancelRequest.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        tvRating.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        // get the  passed data

        if (getArguments().getString("from") != null && getArguments().getString("from").equalsIgnoreCase("history")) {
            bookingResult = new Gson().fromJson(getArguments().getString("booking_data"), EventBookingResult.class);
        } else {
            EventBean eventBean = (EventBean) getArguments().getSerializable("booking_data");
            bookingResult = new Gson().fromJson(eventBean.getResult(), EventBookingResult.class);
        }


        etPick.setText(bookingResult.getPick_location());
        etDrop.setText(bookingResult.getDrop_location());
        // Kept separately because getDriverLocation polls with this id.
        driver_id = bookingResult.getDriver_id();
        tvDriverName.setText(bookingResult.getDriver_first_name() + " " + bookingResult.getDriver_last_name());
        Glide.with(activity).load(bookingResult.getDriver_profile_path()).into(ivDriver);
        // Concatenating with "" turns the code into its string form, so setText gets text whatever
        // type the getter returns.
        tvVehicleNumber.setText("" + bookingResult.getVehicle_type_code());

        // One receiver serves the four actions registered below, and each branch compares the
        // action name case-insensitively.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Navigation home runs only when Utils.isAppIsInBackground returns false;
                // otherwise the broadcast changes nothing on screen.
                if (intent.getAction().equalsIgnoreCase("driver_cancel_ride")) {
                    if (!Utils.isAppIsInBackground(activity)) {
                        ((HomeActivity) activity).clearFragmentStack();
                        ((HomeActivity) activity).changeFragment(new HomeFragment(), "home");
                        Toast.makeText(context, getString(R.string.driver_cancel_rice), Toast.LENGTH_SHORT).show();
                    }
                } else if (intent.getAction().equalsIgnoreCase("driver_arrived")) {

                    // Hides the ETA bubble and sets isArrived so later polls stop asking for an
                    // arrival time. If no poll has created the marker yet, the flag is left
                    // unchanged.
                    if (driverMarker != null) {
                        driverMarker.hideInfoWindow();
                        isArrived = true;
                    }
                } else if (intent.getAction().equalsIgnoreCase("start_ride")) {
                    // Same switch that isMapReady and currentBooking make for status "3": show the
                    // trip card, hide the driver panel, fill the trip figures, and draw pickup to
                    // drop.
                    cvRideDetails.setVisibility(View.VISIBLE);
                    clBottom.setVisibility(View.GONE);

                    tvShowDistance.setText(bookingResult.getTrip_distance());
                    tvShowPayable.setText(bookingResult.getTrip_fare());
                    tvShowETA.setText(bookingResult.getRide_time_text());
                    tvShowPaymentType.setText(bookingResult.getPayment_mode());

                    tvDriverNameL.setText(bookingResult.getDriver_first_name() + " " + bookingResult.getDriver_last_name());
                    Glide.with(activity).load(bookingResult.getDriver_profile_path()).into(ivDriverL);
                    tvVehicleNumberL.setText("" + bookingResult.getVehicle_type_code());


                    // Coordinates arrive as strings; Double.parseDouble throws
                    // NumberFormatException if one is not numeric.
                    String pick_lat = bookingResult.getPick_lat();
                    String pick_long = bookingResult.getPick_long();
                    String drop_lat = bookingResult.getDrop_lat();
                    String drop_long = bookingResult.getDrop_long();
                    LatLng pickLatLng = new LatLng(Double.parseDouble(pick_lat), Double.parseDouble(pick_long));
                    LatLng dropLatLng = new LatLng(Double.parseDouble(drop_lat), Double.parseDouble(drop_long));
                    pathToDestination(pickLatLng,dropLatLng,mMap);
                } else if (intent.getAction().equalsIgnoreCase("ride_complete")) {
                    // Notifications are cleared, then BillingFragment gets the raw result JSON
                    // from the broadcast's own EventBean under "data" and the current
                    // bookingResult under "booking_data".
                    NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(activity.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    ((HomeActivity) activity).clearFragmentStack();
                    BillingFragment billingFragment = new BillingFragment();
                    Bundle bundle1 = new Bundle();
                    EventBean eventBean = (EventBean) intent.getSerializableExtra("booking_data");
                    bundle1.putString("data", eventBean.getResult());
                    bundle1.putSerializable("booking_data", bookingResult);
                    billingFragment.setArguments(bundle1);
                    ((HomeActivity) activity).changeFragment(billingFragment, "billing");
                }

            }
        };

        // LocalBroadcastManager delivers only broadcasts sent within this app process. The
        // registration is undone in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("driver_cancel_ride");
        intentFilter.addAction("driver_arrived");
        intentFilter.addAction("start_ride");
        intentFilter.addAction("ride_complete");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, intentFilter);

        // Opens the cancellation-reason sheet.
        btCancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // The call icon opens the dialer for the driver's number, and the message icon opens chat
        // for this booking.
        ivCall.setOnClickListener(view -> phoneCall(activity, bookingResult.getDriver_mobile()));
        ivMsg.setOnClickListener(view -> goToChat(bookingResult.getDriver_id(), bookingResult.getBooking_id(), bookingResult.getDriver_first_name() + " " + bookingResult.getDriver_last_name()));


        return root;
    }

    /**
     * Needs bookingResult and getMyLocation to be set. pathToDriver clears the whole map first, so
     * it is skipped for status "3", whose branch below draws pickup to drop instead. Polling
     * starts in either case.
     */
    @Override
    public void isMapReady() {
        /** draw path if driver found **/
        LatLng userLatLng = new LatLng(getMyLocation().getLatitude(), getMyLocation().getLongitude());
        String driver_lat = bookingResult.getDriver_lat();
        String driver_long = bookingResult.getDriver_long();
        LatLng driverLatLng = new LatLng(Double.parseDouble(driver_lat), Double.parseDouble(driver_long));
        // Also requires the fragment to still be attached, because the directions callback reads
        // resources.
        if (!bookingResult.getBooking_status().equalsIgnoreCase("3")) {
            if (getActivity() != null && isAdded()) {
                pathToDriver(userLatLng, driverLatLng, mMap);
            }
        }

        // now call the runnable handler for running continuous request every 3 second for getting driver location
        startHandler();

        ((HomeActivity) activity).enableBackButton(true);

        // Status "3" shows the trip card, sets isArrived so no ETA is requested, and routes pickup
        // to drop.
        if (bookingResult.getBooking_status().equalsIgnoreCase("3")) {

            cvRideDetails.setVisibility(View.VISIBLE);
            clBottom.setVisibility(View.GONE);
            isArrived = true;

            tvShowDistance.setText(bookingResult.getTrip_distance());
            tvShowPayable.setText(bookingResult.getTrip_fare());
            tvShowETA.setText(bookingResult.getRide_time_text());
            tvShowPaymentType.setText(bookingResult.getPayment_mode());

            tvDriverNameL.setText(bookingResult.getDriver_first_name() + " " + bookingResult.getDriver_last_name());
            Glide.with(activity).load(bookingResult.getDriver_profile_path()).into(ivDriverL);
            tvVehicleNumberL.setText("" + bookingResult.getVehicle_type_code());


            String pick_lat = bookingResult.getPick_lat();
            String pick_long = bookingResult.getPick_long();
            String drop_lat = bookingResult.getDrop_lat();
            String drop_long = bookingResult.getDrop_long();
            LatLng pickLatLng = new LatLng(Double.parseDouble(pick_lat), Double.parseDouble(pick_long));
            LatLng dropLatLng = new LatLng(Double.parseDouble(drop_lat), Double.parseDouble(drop_long));
            pathToDestination(pickLatLng,dropLatLng,mMap);
        }
    }

    /**
     * Back always empties the fragment stack and shows HomeFragment, never the previous fragment.
     */
    @Override
    public void onBackPressed() {
        ((HomeActivity) activity).clearFragmentStack();
        ((HomeActivity) activity).changeFragment(new HomeFragment(), "home");
    }

    /**
     * Sends the booking id and the chosen reason text with the user id. On "success" it toasts and
     * returns home; any other status shows the server message and stays on this screen.
     */
    public void cancelBookingApi(String booking_id, String reason) {
        progressView.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Utils.getUserInfo().getUser_id());
        map.put("booking_id", booking_id);
        map.put("rgn", reason);
        map.put("type", "2");

        ApiClient.getApiService(activity).cancelBooking(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A missing body, as with an error HTTP status, goes through onFailure, so the
                // loader is dismissed and a message shown in one place.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                if (!response.body().getStatus().equalsIgnoreCase("success")) { Utils.showSnack(activity, response.body().getMessage()); return; }
                Toast.makeText(activity, getString(R.string.booking_cancel), Toast.LENGTH_SHORT).show();
                ((HomeActivity) activity).clearFragmentStack();
                ((HomeActivity) activity).changeFragment(new HomeFragment(), "home");
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                progressView.dismiss();
                // A connectivity failure is passed to HomeActivity; any other failure shows its
                // message in a snackbar.
                if (t instanceof NoConnectivityException) {
                    ((HomeActivity) activity).noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up every view from root, so it must run after inflation and before any field use. It
     * also builds the reason sheet and its buttons and the share action.
     */
    private void bindView() {
        etPick = root.findViewById(R.id.etPick);
        shareRide = root.findViewById(R.id.tvShareRide);
        igTv = root.findViewById(R.id.igTv);
        icPickRemove = root.findViewById(R.id.icPickRemove);
        etDrop = root.findViewById(R.id.etDrop);
        icDropRemove = root.findViewById(R.id.icDropRemove);
        cvRideDetails = root.findViewById(R.id.cvRideDetails);
        ivDriver = root.findViewById(R.id.ivDriver);
        tvDriverName = root.findViewById(R.id.tvDriverName);
        tvRating = root.findViewById(R.id.tvRating);
        tvVehicleNumber = root.findViewById(R.id.tvVehicleNumber);
        btCancelRequest = root.findViewById(R.id.btCancelRequest);
        clBottom = root.findViewById(R.id.clBottom);
        rbRating = root.findViewById(R.id.rbRating);
        ivCall = root.findViewById(R.id.ivCall);
        ivMsg = root.findViewById(R.id.ivMsg);
        tvShowDistance = root.findViewById(R.id.tvShowDistance);
        tvShowPayable = root.findViewById(R.id.tvShowPayable);
        tvShowETA = root.findViewById(R.id.tvShowETA);
        tvShowPaymentType = root.findViewById(R.id.tvShowPaymentType);
        ivDriverL = root.findViewById(R.id.ivDriverL);
        tvDriverNameL = root.findViewById(R.id.tvDriverNameL);
        tvRatingL = root.findViewById(R.id.tvRatingL);
        tvVehicleNumberL = root.findViewById(R.id.tvVehicleNumberL);
        rvType = root.findViewById(R.id.rvType);
        btnCancelRide = root.findViewById(R.id.btnCancelRide);
        btnNot = root.findViewById(R.id.btnNot);
        viewDim = root.findViewById(R.id.viewDim);
        llButtons = root.findViewById(R.id.llButtons);

        reasonSheet = root.findViewById(R.id.paymentMethodSheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet's layout
        // parameters carry a BottomSheetBehavior, as a CoordinatorLayout child declared as a
        // bottom sheet has.
        reasonSheetBehavior = BottomSheetBehavior.from(reasonSheet);

        // The sheet layout is reused here with its buttons shown and its title set to the
        // cancellation prompt.
        llButtons.setVisibility(View.VISIBLE);
        igTv.setText(getString(R.string.select_ride_cancellation_reason));


        btnNot.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        btnCancelRide.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        // Builds reasonTypeBeans before any button can be clicked, so btnCancelRide never sees a
        // null list.
        prepareTypeBean();

        reasonSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag snaps the sheet back to expanded, so only btnNot collapses it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    reasonSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                ((HomeActivity) activity).transitionBottomSheetBackgroundColor(viewDim, slideOffset);
            }
        });

        btCancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        btnCancelRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first selected reason in list order, so if reasons three and five were
                // both flagged, reason three's name is sent. An empty result means nothing was
                // selected, and the user gets a toast instead of a request.
                String reason = "";
                for (int i = 0; i < reasonTypeBeans.size(); i++) {
                    if (reasonTypeBeans.get(i).isSelected()) {
                        reason = reasonTypeBeans.get(i).getName();
                        break;
                    }
                }
                if (reason.equalsIgnoreCase("")) {
                    Toast.makeText(activity, getString(R.string.select_ride_cancellation_reason), Toast.LENGTH_SHORT).show();
                } else {
                    cancelBookingApi(bookingResult.getBooking_id(), reason);
                }
            }
        });

        btnNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the sheet without cancelling.
                reasonSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // share ride section
        shareRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share through the system chooser, using a fixed subject and the share
                // string resource.
                String content = getString(R.string.ride_share_content);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Bee");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_your_ride)));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in provideFragmentView and removes pending polls so no
        // callback runs against a destroyed view.
        super.onDestroyView();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        stopHandler();
    }

    /**
     * Removes the previous route end markers, then asks the Google Directions service for pickup
     * to drop. On an OK reply it adds new end markers, a polyline, and fits the camera. The loader
     * is shown until either callback runs.
     */
    public void pathToDestination(LatLng pickup, LatLng drop, GoogleMap mMap) {
        // startPoint is assigned in the same callback as endPoint, so checking endPoint covers
        // both.
        if (endPoint != null) {
            endPoint.remove();
            startPoint.remove();
        }
        progressView.show();
        GoogleDirection.withServerKey(getString(R.string.direction))
                .from(pickup)
                .to(drop)
                .language("en")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        progressView.dismiss();
                        if (direction.isOK()) {
                            // Only the first route and its first leg are drawn.
                            Route route = direction.getRouteList().get(0);
                            Leg leg = route.getLegList().get(0);
                            ArrayList<LatLng> directionPositionList = leg.getDirectionPoint();
                            // Marker icons are scaled to 80 by 80 pixels without filtering.
                            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_yellow);
                            BitmapDrawable bitmapdraw2 = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_red);
                            startPoint = mMap.addMarker(new MarkerOptions().position(pickup)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmapdraw.getBitmap(), 80, 80, false))));
                            endPoint = mMap.addMarker(new MarkerOptions().position(drop)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmapdraw2.getBitmap(), 80, 80, false))));

                            // The route line is 4 units wide in a fixed blue.
                            mMap.addPolyline(DirectionConverter.createPolyline(activity, directionPositionList, 4, Color.parseColor("#4A90E2")));

                            // Frames the route's bounding box with 320 map padding.
                            setCameraWithCoordinationBounds(route, 320);
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        progressView.dismiss();
                    }
                });
    }

    /**
     * Clears every marker and polyline on the map, including a bike marker from earlier polls,
     * then draws user to driver the same way pathToDestination draws pickup to drop.
     */
    public void pathToDriver(LatLng user, LatLng driver, GoogleMap mMap) {
        mMap.clear();
        progressView.show();
        GoogleDirection.withServerKey(getString(R.string.direction))
                .from(user)
                .to(driver)
                .language("en")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        progressView.dismiss();
                        if (direction.isOK()) {
                            Route route = direction.getRouteList().get(0);
                            Leg leg = route.getLegList().get(0);
                            ArrayList<LatLng> directionPositionList = leg.getDirectionPoint();
                            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_yellow);
                            BitmapDrawable bitmapdraw2 = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_red);
                            startPoint = mMap.addMarker(new MarkerOptions().position(user)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmapdraw.getBitmap(), 80, 80, false))));
                            endPoint = mMap.addMarker(new MarkerOptions().position(driver)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmapdraw2.getBitmap(), 80, 80, false))));

                            mMap.addPolyline(DirectionConverter.createPolyline(activity, directionPositionList, 4, Color.parseColor("#4A90E2")));

                            setCameraWithCoordinationBounds(route, 320);
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        progressView.dismiss();
                    }
                });

    }

    /**
     * Driven by the 3-second poll. The first successful reply places the bike marker and centres
     * the camera at zoom 15.5. Later replies that differ from startPosition animate the marker
     * toward the new point and request an ETA to pickup.
     */
    private void getDriverLocation() {
        ApiClient.getApiService(activity).getDriverLocation(driver_id).enqueue(new Callback<DriverLocationBean>() {
            @Override
            public void onResponse(Call<DriverLocationBean> call, Response<DriverLocationBean> response) {

                // Any exception, such as a null body on an error reply or an unparsable
                // coordinate, is printed and dropped, so that poll is skipped and the next one
                // still runs.
                try {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        DriverLocationBean driverLocationBean = response.body();
                        Double lat = Double.parseDouble(driverLocationBean.getResult().getDriver_lat());
                        Double lng = Double.parseDouble(driverLocationBean.getResult().getDriver_long());
                        if (isFirstPosition) {
                            startPosition = new LatLng(lat, lng);
                            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_bike);
                            driverMarker = mMap.addMarker(new MarkerOptions()
                                    .position(startPosition)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmapdraw.getBitmap(), 35, 80, false))));
                            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(startPosition).zoom(15.5f).build()));
                            isFirstPosition = false;
                        } else {
                            endPosition = new LatLng(lat, lng);
                            // Exact equality: an unchanged position skips both the animation and
                            // the ETA request.
                            if (startPosition.latitude != endPosition.latitude || startPosition.longitude != endPosition.longitude) {
                                startBikeAnimation(startPosition, endPosition);
                                // The ETA runs from the driver's new position to the booking's
                                // pickup point.
                                getArrivelTime(endPosition, new LatLng(Double.parseDouble(bookingResult.getPick_lat()), Double.parseDouble(bookingResult.getPick_long())));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<DriverLocationBean> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    ((HomeActivity) activity).noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets map padding on all four sides, then animates to the route's bounding box with a further
     * 100-pixel bounds padding. The map padding stays on the map after this call returns.
     */
    private void setCameraWithCoordinationBounds(Route route, int padding) {
        LatLng southwest = route.getBound().getSouthwestCoordination().getCoordination();
        LatLng northeast = route.getBound().getNortheastCoordination().getCoordination();
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        mMap.setPadding(padding, padding, padding, padding);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Removes pending posts but leaves handler non-null, so a later startHandler call returns
     * without scheduling anything.
     */
    private void stopHandler() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs once: a second call returns at the null check. The first poll fires 3000 ms after this
     * call, and each run posts the next one 3000 ms later.
     */
    private void startHandler() {

        if (handler != null)
            return;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                getDriverLocation();
                // schedule the next poll
                handler.postDelayed(runnable, 3000);
            }
        };
        handler.postDelayed(runnable, 3000);
    }


    /**
     * Moves the marker linearly from start to end over 3000 ms, the same as the poll interval. At
     * fraction 0.5, with start (10, 20) and end (10.002, 20.004), the marker sits at (10.001,
     * 20.002). The camera follows at zoom 15.5 on every frame.
     */
    private void startBikeAnimation(LatLng start, LatLng end) {

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedFraction = valueAnimator.getAnimatedFraction();
                lng = animatedFraction * end.longitude + (1 - animatedFraction) * start.longitude;
                lat = animatedFraction * end.latitude + (1 - animatedFraction) * start.latitude;
                LatLng newPos = new LatLng(lat, lng);
                driverMarker.setPosition(newPos);
                driverMarker.setAnchor(0.5f, 0.5f);
                // The rotation is the same on every frame, because it depends only on the fixed
                // start and end points.
                driverMarker.setRotation(getBearing(start, end));
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition
                        (new CameraPosition.Builder()
                                .target(newPos)
                                .zoom(15.5f)
                                .build()));

                // Each frame writes the marker's position back into startPosition. The next poll
                // then animates from wherever the marker is now.
                startPosition = driverMarker.getPosition();
            }
        });
        valueAnimator.start();
    }

    /**
     * Returns a heading in degrees clockwise from north, chosen by quadrant from absolute latitude
     * and longitude differences. Moving from (0, 0) to (1, 1) gives atan(1) = 45; to (-1, 1) the
     * second branch gives (90 - 45) + 90 = 135; to (-1, -1), 45 + 180 = 225; to (1, -1), (90 - 45)
     * + 270 = 315.
     */
    private float getBearing(LatLng beginLatLng, LatLng endLatLng) {
        double lat = Math.abs(beginLatLng.latitude - endLatLng.latitude);
        double lng = Math.abs(beginLatLng.longitude - endLatLng.longitude);

        if (beginLatLng.latitude < endLatLng.latitude && beginLatLng.longitude < endLatLng.longitude)
            return (float) (Math.toDegrees(Math.atan(lng / lat)));
        else if (beginLatLng.latitude >= endLatLng.latitude && beginLatLng.longitude < endLatLng.longitude)
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        else if (beginLatLng.latitude >= endLatLng.latitude && beginLatLng.longitude >= endLatLng.longitude)
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);
        else if (beginLatLng.latitude < endLatLng.latitude && beginLatLng.longitude >= endLatLng.longitude)
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);
        return -1;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    public void phoneCall(Context context, String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        context.startActivity(callIntent);
    }

    /**
     * ChatActivity receives the driver id, booking id and display name as string extras.
     */
    public void goToChat(String driverId, String bookingId, String driverName) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("driver_id", driverId);
        intent.putExtra("booking_id", bookingId);
        intent.putExtra("driver_name", driverName);
        startActivity(intent);
    }

    /**
     * Five reasons from string resources, all unselected. The same list object is handed to the
     * adapter and read later by btnCancelRide.
     */
    private void prepareTypeBean() {

        reasonTypeBeans = new ArrayList<>();
        reasonTypeBeans.add(new PaymentTypeBean(getString(R.string.one), false));
        reasonTypeBeans.add(new PaymentTypeBean(getString(R.string.two), false));
        reasonTypeBeans.add(new PaymentTypeBean(getString(R.string.three), false));
        reasonTypeBeans.add(new PaymentTypeBean(getString(R.string.four), false));
        reasonTypeBeans.add(new PaymentTypeBean(getString(R.string.five), false));


        rvType.setLayoutManager(new LinearLayoutManager(activity));
        rvType.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvType.setAdapter(new PaymentTypeAdapter(activity, reasonTypeBeans));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the server on every resume except the first.
        if (!isFirst) {
            currentBooking();
        }
        if (isFirst) isFirst = false;

    }

    /**
     * Fetches the user's current booking. The fields shown depend on its status: "1" refills the
     * driver panel, "3" switches to the trip card and route, and "4" opens billing. Other success
     * statuses leave the screen as it is, and a non-success reply returns home and stops polling.
     */
    private void currentBooking() {
        progressView.show();
        ApiClient.getApiService(activity).current_booking("", Utils.getUserInfo().getUser_id()).enqueue(new Callback<CurrentBookingBean>() {
            @Override
            public void onResponse(Call<CurrentBookingBean> call, Response<CurrentBookingBean> response) {
                // A missing body is routed to onFailure, which dismisses the loader and shows the
                // error.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    EventBean eventBean = new EventBean();
                    // Gson re-encodes the result and decodes it into EventBookingResult, the same
                    // type the arguments produce. The JSON string is kept for billing's "data"
                    // argument.
                    eventBean.setResult(new Gson().toJson(response.body().getResult()));
                    bookingResult = new Gson().fromJson(eventBean.getResult(), EventBookingResult.class);
                    if (bookingResult.getBooking_status().equalsIgnoreCase("1")) {
                        etPick.setText(bookingResult.getPick_location());
                        etDrop.setText(bookingResult.getDrop_location());
                        driver_id = bookingResult.getDriver_id();
                        tvDriverName.setText(bookingResult.getDriver_first_name() + " " + bookingResult.getDriver_last_name());
                        Glide.with(activity).load(bookingResult.getDriver_profile_path()).into(ivDriver);
                        tvVehicleNumber.setText("" + bookingResult.getVehicle_type_code());
                    } else if (bookingResult.getBooking_status().equalsIgnoreCase("3")) {
                        // Set before the redraw so polls during it skip ETA requests.
                        isArrived = true;
                        cvRideDetails.setVisibility(View.VISIBLE);
                        clBottom.setVisibility(View.GONE);

                        tvShowDistance.setText(bookingResult.getTrip_distance());
                        tvShowPayable.setText(bookingResult.getTrip_fare());
                        tvShowETA.setText(bookingResult.getRide_time_text());
                        tvShowPaymentType.setText(bookingResult.getPayment_mode());

                        tvDriverNameL.setText(bookingResult.getDriver_first_name() + " " + bookingResult.getDriver_last_name());
                        Glide.with(activity).load(bookingResult.getDriver_profile_path()).into(ivDriverL);
                        tvVehicleNumberL.setText("" + bookingResult.getVehicle_type_code());


                        String pick_lat = bookingResult.getPick_lat();
                        String pick_long = bookingResult.getPick_long();
                        String drop_lat = bookingResult.getDrop_lat();
                        String drop_long = bookingResult.getDrop_long();
                        LatLng pickLatLng = new LatLng(Double.parseDouble(pick_lat), Double.parseDouble(pick_long));
                        LatLng dropLatLng = new LatLng(Double.parseDouble(drop_lat), Double.parseDouble(drop_long));
                        pathToDestination(pickLatLng,dropLatLng,mMap);
                    } else if (bookingResult.getBooking_status().equalsIgnoreCase("4")) {
                        ((HomeActivity) activity).clearFragmentStack();
                        BillingFragment billingFragment = new BillingFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("data", eventBean.getResult());
                        bundle1.putSerializable("booking_data", bookingResult);
                        billingFragment.setArguments(bundle1);
                        ((HomeActivity) activity).changeFragment(billingFragment, "billing");
                    }
                } else {
                    ((HomeActivity) activity).clearFragmentStack();
                    ((HomeActivity) activity).changeFragment(new HomeFragment(), "home");
                    // Stops the poll after leaving the screen.
                    stopHandler();
                }
            }

            @Override
            public void onFailure(Call<CurrentBookingBean> call, Throwable t) {
                // This failure path shows the throwable's message for every failure, including
                // lost connectivity.
                t.printStackTrace();
                Utils.showSnack(activity, t.getMessage());
                progressView.dismiss();
            }
        });

    }

    /**
     * Asks the Google Directions service for the driver-to-pickup time and shows it as "Arrived
     * in" plus the leg's duration text on the bike marker's info window. It returns at once after
     * arrival or while an earlier request is pending.
     */
    public void getArrivelTime(LatLng driver, LatLng pickup) {

        if (isArrived) return;

        if (isRequestRunning) return;

        // Set before the request and cleared in both callbacks, so a failed request does not block
        // later ones.
        isRequestRunning = true;
        GoogleDirection.withServerKey(getString(R.string.direction))
                .from(driver)
                .to(pickup)
                .language("en")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        isRequestRunning = false;
                        if (direction.isOK()) {
                            Route route = direction.getRouteList().get(0);
                            Leg leg = route.getLegList().get(0);
                            if (driverMarker != null) {
                                driverMarker.setTitle("Arrived in " + leg.getDuration().getText());
                                driverMarker.showInfoWindow();
                            }
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        isRequestRunning = false;
                    }
                });

    }
}
