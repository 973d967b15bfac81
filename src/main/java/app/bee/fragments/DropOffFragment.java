/*
 * Runs the drop-off step of booking a ride on a map. The user sets a drop point by panning the
 * map, which is reverse geocoded when the camera stops, or through Places autocomplete. The first
 * press of btnDropOff fetches a driving route, checks its length, draws it and asks the server for
 * a fare; a second press books the ride now or at a scheduled time. Each choice made here (drop
 * address and coordinates, route distance and time, fare, promo, payment mode, ride date and time,
 * and whether the ride is for another contact) is written into the map from
 * BookingRequestParams.getInstance(), and the booking calls send that whole map. The flags
 * isFirst, isConfirmed and RideLater tie these steps together across callbacks, and three bottom
 * sheets (ride type, payment mode, coupon) hide the ride-details card while they are open.
 */
package app.bee.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.bee.R;
import app.bee.activities.ContactPickerActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.SearchActivity;
import app.bee.adapters.PaymentModeAdapter;
import app.bee.adapters.PaymentTypeAdapter;
import app.bee.adapters.SavedContactsAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BookingRequestBean;
import app.bee.network.EventBean;
import app.bee.network.GeodecodeBean;
import app.bee.network.PaymentModeBean;
import app.bee.network.PaymentTypeBean;
import app.bee.network.PromoBean;
import app.bee.network.SavedContacts;
import app.bee.utils.Bee;
import app.bee.utils.BookingRequestParams;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class DropOffFragment extends BaseMapFragment {
    CoordinatorLayout rootLayout;
    View root;
    TextView tvRideType, etPick, etDrop,
            tvShowDistance, tvShowPayable, tvShowETA;
    ImageView ivPin, ivMyLocation, icDropRemove, ivCodeRemove, icPickRemove;
    Button btnDropOff;
    LinearLayout llRideBox;
    CardView cvRideDetails;
    /**
     * Request code for the Places autocomplete screen. onActivityResult tells it apart from the
     * literal codes 506 (search screen) and 100 (contact picker), so all three values must stay
     * distinct.
     */
    int AUTOCOMPLETE_REQUEST_DROP_CODE = 2;
    List<PaymentTypeBean> rideTypeBeans;
    RecyclerView rvType;
    /**
     * Decides which endpoint btnDropOffClicked calls: bookRideLaterApi when true, bookRideApi when
     * false. The ride-type list sets it, and a cancelled picker or a time in the past clears it.
     */
    boolean RideLater = false;
    /**
     * Set once a route has been accepted in pathToDestination. While it is true, camera-idle
     * events do not geocode, so panning around the drawn route does not overwrite the drop
     * address. The drop remove icon clears it.
     */
    boolean isConfirmed = false;
    /**
     * True until the first camera-idle event after the map is ready. That event is swallowed so
     * the initial camera placement does not fill the drop field on its own.
     */
    boolean isFirst = true;
    Dialog progressView;
    /**
     * The fare estimate before any promo. It stays empty until getEstimate succeeds. Promo maths
     * always starts from this value, and removing a code restores it, so two codes applied in a
     * row do not stack.
     */
    String rideDate, rideTime, orignalPrice="";
    /**
     * Selectors passed to showDialog; the date dialog chains into the time dialog by passing
     * Time_id.
     */
    private static final int Date_id = 0;
    private static final int Time_id = 1;
    ConstraintLayout rideTypeSheet, paymentMethodSheet, couponMethodSheet;
    TextView tvPaymentType, tvRideFor, tvAddCouponCode, tvLeaveAMessage,
            tvSelectPayment, tvAddPaymentType;
    RecyclerView rvPaymentMode;
    BottomSheetBehavior paymentMethodSheetBehavior, couponMethodSheetBehavior, rideTypeSheetBehavior;
    List<PaymentModeBean> paymentTypeBeans;
    LinearLayout llPaymentType, llCoupon;
    TextView btnApply;
    EditText etPromoCode;
    ImageView ivPaymentTypeIcon;
    /**
     * True when the ride is booked for the user. bookForOther derives it from the selection flags
     * of the saved contacts, and its submit button reads it.
     */
    boolean forself = true;
    RecyclerView rvContacts;
    /**
     * Null until the first saved-contacts call returns. The tvRideFor click uses null to decide
     * whether to fetch from the server; after that the cached list is reused, and addOtherNumber
     * replaces it with the server's updated list.
     */
    List<SavedContacts.ResultBean> savedResultBeans;
    View viewDim;

    @Override
    public View provideFragmentView() {
        // Turns the app-wide notification flag off while this fragment is alive. onDestroy,
        // onDetach and onDestroyView each turn it back on, whichever of them runs.
        Bee.showNotification = false;
        root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dropof, null);
        progressView = ProgressView.getLoader(getActivity());
        bindView();
        Places.initialize(activity, getString(R.string.google_maps_key));
        btnDropOff.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary),
                Utils.getRadius(10)));
        ivMyLocation.setOnClickListener(view -> {
            gotoMyLocation();
        });
        // The behaviours can only be taken after bindView has found the three sheet layouts.
        paymentMethodSheetBehavior = BottomSheetBehavior.from(paymentMethodSheet);
        couponMethodSheetBehavior = BottomSheetBehavior.from(couponMethodSheet);
        rideTypeSheetBehavior = BottomSheetBehavior.from(rideTypeSheet);
        btnDropOff.setOnClickListener(view -> btnDropOffClicked());
        // The no-argument overload builds the ride-type list once here. The overload that takes a
        // price builds the payment list later, each time a fare is known.
        prepareTypeBean();

        // The sheet height needs the root's measured size, which is 0 before the first layout
        // pass. The listener removes itself so the resize happens only once.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Sets the coupon sheet to 45 percent of the root height in pixels: a root
                // measured at 1600 px gives 1600 * 45 / 100 = 720 px.
                int height = rootLayout.getMeasuredHeight() * 45 / 100;
                couponMethodSheet.getLayoutParams().height = height;
                couponMethodSheet.requestLayout();
                // Makes the behaviour lay the sheet out again with the new height, so its
                // collapsed and expanded offsets match the resized view.
                couponMethodSheetBehavior.onLayoutChild(rootLayout, couponMethodSheet, View.LAYOUT_DIRECTION_LTR);
            }
        });


        llPaymentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ride-details card stays hidden while a sheet is open. The sheet callbacks
                // below show it again only when the sheet reaches the collapsed state.
                cvRideDetails.setVisibility(View.GONE);
                paymentMethodSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        tvRideFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap fetches saved contacts, and the success callback then opens the
                // sheet. Later taps open the sheet straight away with the cached list.
                if (savedResultBeans == null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", Utils.getUserInfo().getUser_id());
                    getOtherNumber(map);
                } else bookForOther();
            }
        });

        llRideBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cvRideDetails.setVisibility(View.GONE);
                rideTypeSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        tvAddCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cvRideDetails.setVisibility(View.GONE);
                etPromoCode.requestFocus();
                couponMethodSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        ((HomeActivity) activity).enableBackButton(true);
        paymentMethodSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Only the collapsed state brings the card back; dragging or settling leaves it
                // hidden.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    cvRideDetails.setVisibility(View.VISIBLE);
                }
            }

            // Dims the screen behind the sheet in step with the slide offset through viewDim; the
            // other two sheets do the same.
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                ((HomeActivity) activity).transitionBottomSheetBackgroundColor(viewDim, slideOffset);
            }
        });

        rideTypeSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    cvRideDetails.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                ((HomeActivity) activity).transitionBottomSheetBackgroundColor(viewDim, slideOffset);
            }
        });


        couponMethodSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        cvRideDetails.setVisibility(View.VISIBLE);
                        break;
                    // On expand the promo field takes focus and the soft keyboard is forced open,
                    // so the user can type at once.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        etPromoCode.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(couponMethodSheet.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                ((HomeActivity) activity).transitionBottomSheetBackgroundColor(viewDim, slideOffset);
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cvRideDetails.setVisibility(View.VISIBLE);
                couponMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // The pick address comes from an earlier step through the shared params map. Its remove
        // icon is hidden because this screen only changes the drop point.
        etPick.setText(BookingRequestParams.getInstance().getFromMap("pick_location"));
        icPickRemove.setVisibility(View.INVISIBLE);

        icDropRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to the pin-picking state: clears the drop text, the drop_location key and
                // everything drawn on the map, and hides the details card. With isFirst and
                // isConfirmed both false, the next camera-idle event geocodes the map centre into
                // the drop field again.
                ivPin.setVisibility(View.VISIBLE);
                etDrop.setText("");
                BookingRequestParams.getInstance().removeFromMap("drop_location");
                mMap.clear();
                gotoMyLocation();
                btnDropOff.setText(getString(R.string.add_drop_off));
                cvRideDetails.setVisibility(View.GONE);
                btnDropOff.setText(getString(R.string.add_drop_off));
                isFirst = false;
                isConfirmed = false;
            }
        });

        etDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the no-service view is showing, drop selection is blocked;
                // btnDropOffClicked uses the same check.
                if (noService.getVisibility() == View.VISIBLE) return;
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                        Place.Field.ADDRESS);
                // Limits autocomplete predictions to a fixed rectangle given as southwest and
                // northeast corners.
                RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(3.9578412,9.664492599999999), new LatLng(4.1139663, 19.8191167));
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setLocationRestriction(bounds)
                        .build(activity);

                // The chosen place comes back in onActivityResult under
                // AUTOCOMPLETE_REQUEST_DROP_CODE.
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_DROP_CODE);
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code only shows an error. A non-empty code hides the keyboard,
                // collapses the sheet and is checked by the server in applyPromoCodeApi.
                String promoCode = etPromoCode.getText().toString();
                if (promoCode.equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.error_promo));
                    return;
                }
                Utils.hideKeyboardFrom(activity);
                couponMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                applyPromoCodeApi(promoCode);
            }
        });

        ivCodeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing a promo puts orignalPrice back into the payable label, the payment rows
                // and trip_fare, and sets use_promo to an empty string.
                tvAddCouponCode.setTextColor(Color.parseColor("#9B9B9B"));
                tvAddCouponCode.setText(getString(R.string.add_coupon));
                BookingRequestParams.getInstance().addToMap("use_promo","");
                ivCodeRemove.setVisibility(View.GONE);
                Utils.showSnack(activity, getString(R.string.code_removed));
                tvShowPayable.setText("Fcfa "+orignalPrice);
                prepareTypeBean(orignalPrice);
                etPromoCode.setText("");
                BookingRequestParams.getInstance().addToMap("trip_fare",orignalPrice);
            }
        });

        return root;
    }

    @Override
    public void isMapReady() {
        // Called once the map is ready, so mMap can be used here.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng latLng = mMap.getCameraPosition().target;
                // Skips only the first idle event; every later one is handled.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // The centre is sent as "lat,lng" text, for example "12.5,-3.25", and
                // geoDecodeAddress puts it into the geocoding query.
                if (!isConfirmed) geoDecodeAddress(latLng.latitude +
                        "," + latLng.longitude);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void btnDropOffClicked() {
        // Works in two steps. When the details card is hidden, the press computes and draws a
        // route; once the card is visible, the press books. Missing pick or drop text stops the
        // press with an error message before either step.
        if (noService.getVisibility() == View.VISIBLE) return;
        if (etPick.getText().toString().equalsIgnoreCase("")) {
            Utils.showSnack(activity, getString(R.string.error_pick));
        } else if (etDrop.getText().toString().equalsIgnoreCase("")) {
            Utils.showSnack(activity, getString(R.string.error_drop));
        } else {
            // pathToDestination shows the card only after a route has been accepted, so a visible
            // card means a route and fare request have already been made.
            if (cvRideDetails.getVisibility() == View.VISIBLE) {
                if (RideLater) bookRideLaterApi();
                else bookRideApi();
            } else {
                pathToDestination();
            }
        }
    }

    /**
     * Posts the whole params map to the booking endpoint. On success it opens SearchActivity for
     * result 506 with the booking bean; any other status shows the R.string.not dialog.
     */
    private void bookRideApi() {
        progressView.show();
        ApiClient.getApiService(activity).bookingApi(BookingRequestParams.getInstance().getParams())
                .enqueue(new Callback<BookingRequestBean>() {
                    @Override
                    public void onResponse(Call<BookingRequestBean> call, Response<BookingRequestBean> response) {
                        // A null body, such as from an error status, is turned into an
                        // HttpException and sent through onFailure, so the loader is dismissed and
                        // an error shown on one path.
                        if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                        BookingRequestBean bean = response.body();
                        try {
                            Toast.makeText(activity, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(activity, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Status is compared without regard to case, so "Success" and "SUCCESS"
                        // also count as success.
                        if (bean.getStatus().equalsIgnoreCase("success")) {
                            Intent i = new Intent(activity, SearchActivity.class);
                            i.putExtra("booking_data", bean);
                            startActivityForResult(i, 506);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage(R.string.not);
                            builder.setPositiveButton(R.string.okay, new Dialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                        // Dismissed after either branch; the search screen is already starting by
                        // this point on success.
                        progressView.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BookingRequestBean> call, Throwable t) {
                        progressView.dismiss();
                        // A NoConnectivityException is handed to HomeActivity's no-internet
                        // handling; any other error shows its message.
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
     * Same request body as bookRideApi, but sent to the schedule endpoint. On success it toasts
     * the server message, clears the fragment stack and returns to HomeFragment instead of opening
     * the search screen.
     */
    private void bookRideLaterApi() {
        progressView.show();
        ApiClient.getApiService(activity).schedule_ride(BookingRequestParams.getInstance().getParams())
                .enqueue(new Callback<BookingRequestBean>() {
                    @Override
                    public void onResponse(Call<BookingRequestBean> call, Response<BookingRequestBean> response) {
                        if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                        BookingRequestBean bean = response.body();
                        progressView.dismiss();
                        // The details card is hidden before the status is checked, on success and
                        // failure alike.
                        cvRideDetails.setVisibility(View.GONE);
                        if (bean.getStatus().equalsIgnoreCase("success")) {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            ((HomeActivity) activity).clearFragmentStack();
                            ((HomeActivity) activity).changeFragment(new HomeFragment(), "home");
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage(R.string.not);
                            builder.setPositiveButton(R.string.okay, new Dialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingRequestBean> call, Throwable t) {
                        progressView.dismiss();
                        if (t instanceof NoConnectivityException) {
                            ((HomeActivity) activity).noInternetConnection();
                        } else {
                            Utils.showSnack(activity, "" + t.getMessage());
                            t.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (paymentMethodSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            paymentMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else if (couponMethodSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            couponMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else goBack();
    }

    /**
     * Must run right after inflation and before any view field is used; provideFragmentView calls
     * it just after inflating root.
     */
    private void bindView() {
        etPick = root.findViewById(R.id.etPick);
        rootLayout = root.findViewById(R.id.root);
        tvRideType = root.findViewById(R.id.tvRideType);
        llRideBox = root.findViewById(R.id.llRideBox);
        ivPin = root.findViewById(R.id.ivPin);
        icPickRemove = root.findViewById(R.id.icPickRemove);
        ivCodeRemove = root.findViewById(R.id.ivCodeRemove);
        etDrop = root.findViewById(R.id.etDrop);
        icDropRemove = root.findViewById(R.id.icDropRemove);
        ivMyLocation = root.findViewById(R.id.ivMyLocation);
        tvShowDistance = root.findViewById(R.id.tvShowDistance);
        tvShowPayable = root.findViewById(R.id.tvShowPayable);
        tvShowETA = root.findViewById(R.id.tvShowETA);
        tvRideFor = root.findViewById(R.id.tvRideFor);
        ivPaymentTypeIcon = root.findViewById(R.id.ivPaymentTypeIcon);
        tvPaymentType = root.findViewById(R.id.tvPaymentType);
        llPaymentType = root.findViewById(R.id.llPaymentType);
        tvAddCouponCode = root.findViewById(R.id.tvAddCouponCode);
        tvLeaveAMessage = root.findViewById(R.id.tvLeaveAMessage);
        cvRideDetails = root.findViewById(R.id.cvRideDetails);
        btnDropOff = root.findViewById(R.id.btnDropOff);
        tvSelectPayment = root.findViewById(R.id.tvSelectPayment);
        rvPaymentMode = root.findViewById(R.id.rvPaymentMode);
        rvType = root.findViewById(R.id.rvType);
        tvAddPaymentType = root.findViewById(R.id.tvAddPaymentType);
        paymentMethodSheet = root.findViewById(R.id.paymentMethodSheet);
        couponMethodSheet = root.findViewById(R.id.couponMethodSheet);
        rideTypeSheet = root.findViewById(R.id.rideTypeSheet);
        llCoupon = root.findViewById(R.id.llCoupon);
        btnApply = root.findViewById(R.id.btnApply);
        etPromoCode = root.findViewById(R.id.etPromoCode);
        viewDim = root.findViewById(R.id.viewDim);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 506) {
            // On success the search screen returns an EventBean under "booking_data". It is passed
            // to a new RideFragment after the fragment stack is cleared.
            if (resultCode == Activity.RESULT_OK) {
                EventBean eventBean = (EventBean) data.getSerializableExtra("booking_data");
                RideFragment fragment = new RideFragment();
                Bundle args = new Bundle();
                args.putSerializable("booking_data", eventBean);
                fragment.setArguments(args);
                ((HomeActivity) activity).clearFragmentStack();
                ((HomeActivity) activity).changeFragment(fragment, "ride");
            } else {
                // On any other result, the "show" extra picks between the R.string.not dialog and
                // a short booking-cancelled toast.
                if (data.hasExtra("show")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.not);
                    builder.setPositiveButton(R.string.okay, new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else
                    Toast.makeText(activity, getString(R.string.booking_cancel), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == AUTOCOMPLETE_REQUEST_DROP_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Writes the chosen place's address and coordinates as the drop point, then
                // centres the map on it and zooms to level 18.
                Place place = Autocomplete.getPlaceFromIntent(data);
                etDrop.setText(place.getAddress());
                LatLng latLng = place.getLatLng();
                BookingRequestParams.getInstance().addToMap("drop_location", place.getAddress());
                BookingRequestParams.getInstance().addToMap("drop_lat", latLng.latitude + "");
                BookingRequestParams.getInstance().addToMap("drop_long", latLng.longitude + "");
                // This camera move ends in an idle event. Unless isConfirmed is set,
                // geoDecodeAddress then replaces these drop fields with the geocoded address of
                // the new map centre.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f));
            }
        } else if (requestCode == 100) {
            // From the contact picker: a picked contact is sent to addOtherNumber, whose success
            // reopens the sheet with the updated list. Cancelling just reopens the sheet.
            if (resultCode == Activity.RESULT_OK) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", Utils.getUserInfo().getUser_id());
                map.put("name", data.getStringExtra("name"));
                map.put("number", data.getStringExtra("number"));
                addOtherNumber(map);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                bookForOther();
            }
        }
    }

    /**
     * Builds the route between the pick and drop coordinates stored in the params map. Only routes
     * from 1 km to 50 km are accepted; an accepted route is drawn, its figures are stored and a
     * fare estimate is requested.
     */
    public void pathToDestination() {
        ivPin.setVisibility(View.GONE);
        String from_lat = BookingRequestParams.getInstance().getFromMap("pick_lat");
        String from_lng = BookingRequestParams.getInstance().getFromMap("pick_long");
        String to_lat = BookingRequestParams.getInstance().getFromMap("drop_lat");
        String to_lng = BookingRequestParams.getInstance().getFromMap("drop_long");
        // If either point has no latitude stored, nothing is requested and the loader is never
        // shown.
        if (from_lat == null) return;
        if (to_lat == null) return;
        LatLng origin = new LatLng(Double.parseDouble(from_lat), Double.parseDouble(from_lng));
        LatLng destination = new LatLng(Double.parseDouble(to_lat), Double.parseDouble(to_lng));
        progressView.show();
        // Clears earlier markers and polylines so only the new route stays on the map.
        mMap.clear();
        GoogleDirection.withServerKey(getString(R.string.direction))
                .from(origin)
                .to(destination)
                .language("en")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        progressView.dismiss();
                        // When the directions status is not OK, only the loader is dismissed; the
                        // card stays hidden and nothing is stored.
                        if (direction.isOK()) {
                            Route route = direction.getRouteList().get(0);
                            // The first leg's distance value is in metres and is divided into
                            // kilometres: "12345" gives 12.345.
                            Float distance = Float.parseFloat(route.getLegList().get(0).getDistance().getValue()) / 1000;

                            // A route that is too short or too long brings the pin back so another
                            // drop point can be chosen. No parameters are stored and isConfirmed
                            // stays false.
                            if (distance < 1) {
                                ivPin.setVisibility(View.VISIBLE);
                                Utils.showSnack(activity, getString(R.string.error_ride_min));
                                return;
                            }
                            if (distance > 50) {
                                ivPin.setVisibility(View.VISIBLE);
                                Utils.showSnack(activity, getString(R.string.error_ride_max));
                                return;
                            }
                            ArrayList<LatLng> directionPositionList = route.getLegList().get(0).getDirectionPoint();
                            BitmapDrawable bmp_pick = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_yellow);
                            BitmapDrawable bmp_drop = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_mark_red);
                            // Both markers use their drawables scaled to 80 x 80 pixels, yellow at
                            // the pick point and red at the drop point.
                            mMap.addMarker(new MarkerOptions()
                                    .position(origin).icon(BitmapDescriptorFactory
                                            .fromBitmap(Bitmap.createScaledBitmap(bmp_pick.getBitmap(),
                                                    80,
                                                    80,
                                                    false))));


                            mMap.addMarker(new MarkerOptions()
                                    .position(destination).icon(BitmapDescriptorFactory
                                            .fromBitmap(Bitmap.createScaledBitmap(bmp_drop.getBitmap(),
                                                    80,
                                                    80,
                                                    false))));


                            mMap.addPolyline(DirectionConverter.createPolyline(activity, directionPositionList, 4,
                                    Color.parseColor("#4A90E2")));
                            // Fits the route in view; see setCameraWithCoordinationBounds for how
                            // the two paddings combine.
                            setCameraWithCoordinationBounds(route, 280);
                            // trip_distance holds the kilometre float as text, for example
                            // "12.345". The four ride_* keys keep the directions text and the raw
                            // metres and seconds as they arrived.
                            BookingRequestParams.getInstance().addToMap("trip_distance", distance + "");
                            BookingRequestParams.getInstance().addToMap("ride_distance_text", route.getLegList().get(0).getDistance().getText());
                            BookingRequestParams.getInstance().addToMap("ride_distance_value", route.getLegList().get(0).getDistance().getValue());
                            BookingRequestParams.getInstance().addToMap("ride_time_text", route.getLegList().get(0).getDuration().getText());
                            BookingRequestParams.getInstance().addToMap("ride_time_value", route.getLegList().get(0).getDuration().getValue());
                            // Each accepted route resets payment to Cash and clears use_promo.
                            // This matches the payment list that prepareTypeBean builds with Cash
                            // preselected when the fare arrives.
                            BookingRequestParams.getInstance().addToMap("payment_mode", "Cash");
                            BookingRequestParams.getInstance().addToMap("use_promo","");
                            cvRideDetails.setVisibility(View.VISIBLE);
                            tvShowDistance.setText(route.getLegList().get(0).getDistance().getText());
                            tvShowETA.setText(route.getLegList().get(0).getDuration().getText());
                            // Passes the raw seconds and metres. The fare label, orignalPrice and
                            // trip_fare are filled in later, when this asynchronous call returns.
                            getEstimate(route.getLegList().get(0).getDuration().getValue(), route.getLegList().get(0).getDistance().getValue());
                            BookingRequestParams.getInstance().addToMap("vehicle_code", PrefManager.getString("vehicle_type"));
                            // For Ride Now the booking is stamped with the current date and time.
                            // For Ride Later, the values chosen in the pickers stay.
                            if (!RideLater) {
                                BookingRequestParams.getInstance().addToMap("booking_date", Utils.getCurrentDate());
                                BookingRequestParams.getInstance().addToMap("pickup_time", Utils.getCurrentTime());
                            }
                            // Stops further camera-idle geocoding, and the new button text marks
                            // that the next press books the ride.
                            isConfirmed = true;
                            btnDropOff.setText(getString(R.string.confirm_booking));
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        progressView.dismiss();
                    }
                });
    }

    /**
     * The map padding set here stays in effect for later camera moves. The bounds animation then
     * adds its own 100 px margin inside that padding.
     */
    private void setCameraWithCoordinationBounds(Route route, int padding) {
        LatLng southwest = route.getBound().getSouthwestCoordination().getCoordination();
        LatLng northeast = route.getBound().getNortheastCoordination().getCoordination();
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        mMap.setPadding(padding, padding, padding, padding);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Rebuilds the Cash and Wallet rows, both labelled with the same price, with Cash selected. It
     * is called with the estimate, a discounted price, or orignalPrice when a promo is removed.
     */
    private void prepareTypeBean(String price) {
        paymentTypeBeans = new ArrayList<>();
        paymentTypeBeans.add(new PaymentModeBean("Cash", price+" Fcfa", R.drawable.ic_notes, true));
        paymentTypeBeans.add(new PaymentModeBean("Wallet", price+" Fcfa", R.drawable.ic_purse, false));
        rvPaymentMode.setLayoutManager(new LinearLayoutManager(activity));
        // The divider and the touch listener are added on the first fare only; later fares reuse them.
        boolean firstFare = rvPaymentMode.getItemDecorationCount() == 0;
        if (firstFare) rvPaymentMode.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvPaymentMode.setAdapter(new PaymentModeAdapter(activity, paymentTypeBeans));
        // The one touch listener reads the paymentTypeBeans field, which each call replaces, so it
        // always acts on the latest list.
        if (firstFare) rvPaymentMode.addOnItemTouchListener(new RecyclerTouchListener(activity, rvPaymentMode, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                paymentMethodSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                float amount;
                try {
                    // A wallet amount that cannot be parsed counts as 0, so the wallet check below
                    // then fails for any fare that is not negative.
                    amount = Float.parseFloat(Utils.getUserInfo().getUser_wallet_amount());
                } catch (NumberFormatException e) {
                    amount = 0;
                    e.printStackTrace();
                }
                // A comma decimal separator is turned into a point before parsing, so "1200,5"
                // becomes 1200.5.
                float tripfare = Float.parseFloat(BookingRequestParams.getInstance().getFromMap("trip_fare").replace(",", "."));

                // Position 1 is the Wallet row, added second above.
                if (position == 1) {
                    // wallet payment needs a balance above the fare plus 250
                    tripfare = tripfare + 250;
                    // Example: a fare of 1200.5 becomes 1450.5, and the wallet must hold more than
                    // that. Exactly 1450.5 is refused, and the message rounds the figure to 1451.
                    if (amount > tripfare) {
                        tvPaymentType.setText(paymentTypeBeans.get(position).getName());
                        BookingRequestParams.getInstance().addToMap("payment_mode", paymentTypeBeans.get(position).getName());
                    } else {
                        Utils.showSnack(activity, "You need to your wallet amount more then " + Math.round(tripfare));
                    }
                } else {
                    // Any other row, meaning Cash, is accepted without a balance check.
                    tvPaymentType.setText(paymentTypeBeans.get(position).getName());
                    BookingRequestParams.getInstance().addToMap("payment_mode", paymentTypeBeans.get(position).getName());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Checks the code with the server for this user. The first result's type, discount and minimum
     * amount are applied to orignalPrice, and the discounted fare is written to the label, the
     * payment rows and trip_fare.
     */
    public void applyPromoCodeApi(String promoCode) {
        progressView.show();
        ApiClient.getApiService(activity).checkPromo(promoCode, Utils.getUserInfo().getUser_id())
                .enqueue(new Callback<PromoBean>() {
                    @Override
                    public void onResponse(Call<PromoBean> call, Response<PromoBean> response) {
                        if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                        progressView.dismiss();
                        PromoBean promoBean = response.body();
                        if (promoBean.getStatus().equalsIgnoreCase("success")) {
                            // With no estimate yet, a valid code is not applied, and the coupon
                            // label stays unchanged.
                            if (orignalPrice.isEmpty()) return;
                            // The base fare is rounded to a whole number: "1499,6" becomes 1499.6,
                            // then 1500.
                            int mainPrice = Math.round(Float.parseFloat(orignalPrice.replace(",", ".")));
                            int miniAmount = Integer.parseInt(promoBean.getResult().get(0).getMini_amount());
                            int discount = Integer.parseInt(promoBean.getResult().get(0).getPromo_code_discount());
                            // A fare below the code's minimum amount is refused and nothing
                            // changes.
                            if (mainPrice < miniAmount) {
                                Utils.showSnack(activity, getString(R.string.min_amount_promo));
                                return;
                            }
                            if (promoBean.getResult().get(0).getPromo_type().equalsIgnoreCase("1")) {
                                // Type "1" is a percentage: 1500 at 10 gives 1500 - 15000 / 100 =
                                // 1350. Integer division truncates the discount, so 1499 at 10
                                // gives 1499 - 149 = 1350.
                                int currentPrice = mainPrice - ((discount * mainPrice) / 100);
                                tvShowPayable.setText("Fcfa " + currentPrice);
                                prepareTypeBean("" + currentPrice);
                                BookingRequestParams.getInstance().addToMap("trip_fare", "" + currentPrice);
                                Utils.showSnack(activity, getString(R.string.applied) + " " +
                                        promoBean.getResult().get(0).getPromo_code_discount() + " " +
                                        getString(R.string.dicount));
                            } else {
                                // Any other type subtracts a flat amount: 1500 with a discount of
                                // 200 gives 1300.
                                int currentPrice = mainPrice - discount;
                                tvShowPayable.setText("Fcfa " + currentPrice);
                                prepareTypeBean("" + currentPrice);
                                BookingRequestParams.getInstance().addToMap("trip_fare", "" + currentPrice);
                                Utils.showSnack(activity, getString(R.string.applied) + " " +
                                        promoBean.getResult().get(0).getPromo_code_discount() + " " +
                                        getString(R.string.dicount));
                            }
                            tvAddCouponCode.setTextColor(Color.BLACK);
                            tvAddCouponCode.setText(getString(R.string.code_applied));
                            // use_promo is set to the code text returned by the server, not to the
                            // text typed in the field.
                            BookingRequestParams.getInstance().addToMap("use_promo",promoBean.getResult().get(0).getPromo_code());
                            ivCodeRemove.setVisibility(View.VISIBLE);
                        } else {
                            Utils.showSnack(activity, getString(R.string.invalid_promo));
                        }
                    }

                    @Override
                    public void onFailure(Call<PromoBean> call, Throwable t) {
                        progressView.dismiss();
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
     * Sends the "lat,lng" text as the address parameter of the geocoding URL, with the direction
     * string resource as key. Only an "OK" status is handled, and the first result's formatted
     * address and location become the drop fields.
     */
    public void geoDecodeAddress(String latLang) {
        ApiClient.getApiService(activity)
                .getPlaceAddress(Constants.geocodeUrl() + "?address=" +
                        latLang + "&key=" + activity.getString(R.string.direction))
                .enqueue(new Callback<GeodecodeBean>() {
                    @Override
                    public void onResponse(final Call<GeodecodeBean> responseCall, Response<GeodecodeBean> response) {
                        if (response.body() == null) { onFailure(responseCall, new HttpException(response)); return; }
                        if (response.body().getStatus().equalsIgnoreCase("OK")) {
                            etDrop.setText(response.body().getResults().get(0).getFormatted_address());
                            BookingRequestParams.getInstance().addToMap("drop_location", etDrop.getText().toString());
                            BookingRequestParams.getInstance().addToMap("drop_lat", response.body().getResults().get(0).getGeometry().getLocation().getLat() + "");
                            BookingRequestParams.getInstance().addToMap("drop_long", response.body().getResults().get(0).getGeometry().getLocation().getLng() + "");

                        }
                    }

                    @Override
                    public void onFailure(final Call<GeodecodeBean> responseCall, Throwable e) {
                        // This call never shows the loader, so failure only logs and toasts the
                        // message.
                        Log.e("onFailure: ", e.getMessage());
                        Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                });
    }


    /**
     * Builds the Ride Now and Ride Later rows, with Ride Now selected, and attaches their click
     * handling once.
     */
    private void prepareTypeBean() {
        rideTypeBeans = new ArrayList<>();
        rideTypeBeans.add(new PaymentTypeBean(getString(R.string.ride_now), true));
        rideTypeBeans.add(new PaymentTypeBean(getString(R.string.ride_later), false));
        rvType.setLayoutManager(new LinearLayoutManager(activity));
        rvType.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        PaymentTypeAdapter paymentTypeAdapter = new PaymentTypeAdapter(activity, rideTypeBeans);
        rvType.setAdapter(paymentTypeAdapter);
        rvType.addOnItemTouchListener(new RecyclerTouchListener(activity, rvType, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rows are told apart by comparing their display name with the Ride Later string.
                if (rideTypeBeans.get(position).getName().equalsIgnoreCase(getString(R.string.ride_later))) {
                    RideLater = true;
                    // RideLater is set before the pickers open. Choosing a valid time keeps it;
                    // cancelling either picker, or choosing a time in the past, turns it back off.
                    showDialog(Date_id, paymentTypeAdapter);
                } else {
                    RideLater = false;
                    // Ride Now stamps the current date and time, collapses the sheet and shows the
                    // row's name as the ride type.
                    BookingRequestParams.getInstance().addToMap("booking_date", Utils.getCurrentDate());
                    BookingRequestParams.getInstance().addToMap("pickup_time", Utils.getCurrentTime());
                    rideTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    tvRideType.setText(rideTypeBeans.get(position).getName());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Opens the date picker or the time picker, depending on id. The adapter is passed along so a
     * cancelled or rejected choice can switch the selection back to Ride Now.
     */
    public void showDialog(int id, PaymentTypeAdapter paymentTypeAdapter) {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour_x = cal.get(Calendar.HOUR_OF_DAY);
        int minute_x = cal.get(Calendar.MINUTE);
        switch (id) {
            case Date_id:
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String day, month;
                        if (dayOfMonth < 10) day = "0" + dayOfMonth;
                        else day = "" + dayOfMonth;
                        if ((monthOfYear + 1) < 10)
                            month = "0" + (monthOfYear + 1);
                        else month = "" + (monthOfYear + 1);
                        // Day and month are zero-padded: dayOfMonth 5 and monthOfYear 2 give
                        // "05-03-" followed by the four-digit year.
                        rideDate = day + "-" + month + "-" + year;
                        BookingRequestParams.getInstance().addToMap("booking_date", rideDate);
                        // The date picker leads straight into the time picker.
                        showDialog(Time_id, paymentTypeAdapter);
                    }
                }, year, month, day);
                // The lower limit is one second in the past so today can be chosen. The upper
                // limit adds 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, seven days, which still
                // fits in an int.
                long now = System.currentTimeMillis() - 1000;
                datePickerDialog.getDatePicker().setMinDate(now);
                datePickerDialog.getDatePicker().setMaxDate(now + (1000 * 60 * 60 * 24 * 7));
                datePickerDialog.setCancelable(false);
                datePickerDialog.setCanceledOnTouchOutside(false);
                revertData(paymentTypeAdapter, datePickerDialog);
                datePickerDialog.show();
                break;
            case Time_id:
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Parts are not zero-padded: 9:05 gives "9:5:00". SimpleDateFormat still
                        // parses single digits against HH:mm:ss, and pickup_time is stored in this
                        // form.
                        rideTime = String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":" + "00";
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        Date d;
                        try {
                            // Formatting the current time and parsing it back drops the
                            // milliseconds, so both sides of the comparison have the same
                            // precision.
                            String stringDate = dateFormat.format(new Date());
                            d = dateFormat.parse(stringDate);
                            // A chosen date and time before now reverts to Ride Now and shows an
                            // error. Otherwise the sheet collapses and the label shows the
                            // scheduled date and time.
                            if (dateFormat.parse(rideDate + " " + rideTime).before(d)) {
                                rideTime = "";
                                RideLater = false;
                                rideTypeBeans.get(1).setSelected(false);
                                rideTypeBeans.get(0).setSelected(true);
                                paymentTypeAdapter.notifyDataSetChanged();
                                Toast.makeText(activity,
                                        activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            } else {
                                rideTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                tvRideType.setText(getString(R.string.ride_scheduled) + rideDate + " " + rideTime);
                                BookingRequestParams.getInstance().addToMap("pickup_time", rideTime);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, hour_x, minute_x + 10, false);
                timePickerDialog.setCancelable(false);
                revertData(paymentTypeAdapter, timePickerDialog);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();
                break;
        }
    }

    /**
     * Both pickers turn off back-key and outside-touch cancelling. A cancel from the dialog itself
     * still lands here and switches the selection back to Ride Now.
     */
    private void revertData(PaymentTypeAdapter paymentTypeAdapter, DatePickerDialog datePickerDialog) {
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RideLater = false;
                rideTypeBeans.get(1).setSelected(false);
                rideTypeBeans.get(0).setSelected(true);
                paymentTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The same revert for the time picker, so cancelling at either stage of the date-then-time
     * chain gives the same result.
     */
    private void revertData(PaymentTypeAdapter paymentTypeAdapter, TimePickerDialog timePickerDialog) {
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RideLater = false;
                rideTypeBeans.get(1).setSelected(false);
                rideTypeBeans.get(0).setSelected(true);
                paymentTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * onDestroy, onDetach and onDestroyView all restore the notification flag, so it is turned
     * back on whichever of them runs first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Bee.showNotification = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Bee.showNotification = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bee.showNotification = true;
    }

    /**
     * Converts the route duration from seconds to minutes, "900" giving 15.0, sent as "15.0";
     * distance goes on in metres as received. A successful result becomes orignalPrice, the
     * payable label, the payment rows and trip_fare.
     */
    private void getEstimate(String duration, String distance) {
        double time = Double.parseDouble(duration) / 60;
        progressView.show();
        ApiClient.getApiService(activity).getEstimate(time+"", distance).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                progressView.dismiss();
                try {
                    // The body is read again with org.json. A missing "status" or "message" throws
                    // JSONException, which is only logged, so no fare appears.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equalsIgnoreCase("success")){
                        String fare = jsonObject.getString("result");
                        tvShowPayable.setText("Fcfa "+fare);
                        orignalPrice = fare;
                        prepareTypeBean(fare);
                        BookingRequestParams.getInstance().addToMap("trip_fare",fare);
                    }else {
                        Utils.showSnack(activity,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressView.dismiss();
                Utils.showSnack(activity,t.getMessage());
            }
        });
    }


    /**
     * Builds a new bottom sheet on every call, offering the user or one saved contact as the
     * rider. Submitting writes is_other_ride, other_name and other_number and updates tvRideFor.
     */
    public void bookForOther() {
        View sheetView = getLayoutInflater().inflate(R.layout.sheet_for_other, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(sheetView);
        ImageView ivUserProfile = mBottomSheetDialog.findViewById(R.id.ivUserProfile);
        ImageView ivSelfCheck = mBottomSheetDialog.findViewById(R.id.ivSelfCheck);
        TextView tvPhone = mBottomSheetDialog.findViewById(R.id.tvPhone);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setCancelable(false);
        ConstraintLayout clSelf = mBottomSheetDialog.findViewById(R.id.clSelf);
        TextView tvChooseContact = mBottomSheetDialog.findViewById(R.id.tvChooseContact);
        rvContacts = mBottomSheetDialog.findViewById(R.id.rvContacts);
        Button btnSubmit = mBottomSheetDialog.findViewById(R.id.btnSubmit);
        Glide.with(activity).load(Utils.getUserInfo().getUser_profile()).into(ivUserProfile);
        tvPhone.setText(Utils.getUserInfo().getUser_mobile());

        // The list and adapter are set only for a non-empty list; the touch listener below is
        // attached in every case.
        if (savedResultBeans != null && !savedResultBeans.isEmpty()) {
            rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvContacts.setAdapter(new SavedContactsAdapter(getActivity(), savedResultBeans));
            rvContacts.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        // Any contact already selected marks the self option as unselected and sets forself false.
        // An empty list leaves forself as it was.
        for (SavedContacts.ResultBean bean : savedResultBeans) {
            if (bean.isSelected()) {
                ivSelfCheck.setImageResource(R.drawable.ic_round_unselected);
                forself = false;
                break;
            } else forself = true;
        }

        // Choosing self clears every contact's selection so that only one rider is chosen.
        clSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forself = true;
                ivSelfCheck.setImageResource(R.drawable.ic_round_selected);
                for (SavedContacts.ResultBean bean : savedResultBeans) {
                    bean.setSelected(false);
                }
                if (rvContacts.getAdapter() != null) rvContacts.getAdapter().notifyDataSetChanged();
            }
        });

        rvContacts.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvContacts, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Selecting a contact clears all the others first, so at most one stays selected.
                for (SavedContacts.ResultBean bean : savedResultBeans) {
                    bean.setSelected(false);
                }
                forself = false;
                savedResultBeans.get(position).setSelected(true);
                rvContacts.getAdapter().notifyDataSetChanged();
                ivSelfCheck.setImageResource(R.drawable.ic_round_unselected);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        btnSubmit.setBackground(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary),
                Utils.getRadius(10)));

        tvChooseContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is cancelled before the picker opens; onActivityResult reopens it
                // under request code 100.
                mBottomSheetDialog.cancel();
                startActivityForResult(new Intent(getActivity(), ContactPickerActivity.class), 100);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String self = getString(R.string.my_self);
                // For another rider, the first selected contact is written to the params map. If
                // none is selected, nothing is written and the label stays as it was.
                if (!forself) {
                    for (SavedContacts.ResultBean bean : savedResultBeans) {
                        if (bean.isSelected()) {
                            String name = bean.getName();
                            tvRideFor.setText(name);
                            BookingRequestParams.getInstance().addToMap("is_other_ride", "1");
                            BookingRequestParams.getInstance().addToMap("other_name", "" + bean.getName());
                            BookingRequestParams.getInstance().addToMap("other_number", "" + bean.getMobile());
                            break;
                        }
                    }

                } else {
                    // For self, the other-rider keys are reset, so an earlier choice of contact is
                    // not sent.
                    BookingRequestParams.getInstance().addToMap("is_other_ride", "0");
                    BookingRequestParams.getInstance().addToMap("other_name", "");
                    BookingRequestParams.getInstance().addToMap("other_number", "");
                    tvRideFor.setText(self);
                }
                mBottomSheetDialog.cancel();
            }
        });
        mBottomSheetDialog.show();
    }


    /**
     * Posts a new contact's name and number. On success the cached list is replaced with the
     * server's list and the sheet is opened again.
     */
    public void addOtherNumber(Map<String, String> map) {
        progressView.show();
        ApiClient.getApiService(activity).addOtherContact(map).enqueue(new Callback<SavedContacts>() {
            @Override
            public void onResponse(Call<SavedContacts> call, Response<SavedContacts> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    savedResultBeans = response.body().getResult();
                    bookForOther();
                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
                // Dismissed only after the sheet has been opened or the error shown.
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<SavedContacts> call, Throwable t) {
                progressView.dismiss();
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
     * Fetches the user's saved contacts. The tvRideFor click calls it only while the cache is
     * null, and on success the sheet opens with the new list.
     */
    public void getOtherNumber(Map<String, String> map) {
        progressView.show();
        ApiClient.getApiService(activity).getOtherContact(map).enqueue(new Callback<SavedContacts>() {
            @Override
            public void onResponse(Call<SavedContacts> call, Response<SavedContacts> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    savedResultBeans = response.body().getResult();
                    bookForOther();
                } else {
                    Utils.showSnack(activity, response.body().getMessage());
                }
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<SavedContacts> call, Throwable t) {
                progressView.dismiss();
                if (t instanceof NoConnectivityException) {
                    ((HomeActivity) activity).noInternetConnection();
                } else {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });
    }
}
