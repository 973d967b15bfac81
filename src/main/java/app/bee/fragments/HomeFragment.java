/*
 * Home screen where the rider chooses a pickup point on a map before moving on to DropOffFragment.
 * A pickup can come from the Places autocomplete screen, from geocoding the map centre when the
 * camera stops, or from tapping a saved address. Each source writes pick_location, pick_lat,
 * pick_long and user_id into the shared BookingRequestParams instance. When the base map reports
 * ready, isMapReady checks the service area, starts a repeating timer that redraws nearby driver
 * markers, and listens for camera idle. onResume restarts that timer and reloads saved addresses,
 * and onPause and onDestroyView stop it. While the noService view is visible, the pickup field and
 * confirm button ignore taps.
 */
package app.bee.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bee.R;
import app.bee.activities.HomeActivity;
import app.bee.activities.SaveHomeAddressActivity;
import app.bee.adapters.HomeAddressAdapter;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.GeodecodeBean;
import app.bee.network.NearByDriver;
import app.bee.network.SavedAddressBean;
import app.bee.utils.Bee;
import app.bee.utils.BookingRequestParams;
import app.bee.utils.CardView;
import app.bee.utils.Constants;
import app.bee.utils.NearByDriverMarkers;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseMapFragment {
    Button btnConfirm;
    LinearLayout llSearch;
    ImageView ivMyLocation, ivPin, ivSaveAddress;
    TextView etPick;
    /**
     * Request code for the autocomplete screen; the save-address screen uses the literal 260, and
     * onActivityResult tells the two apart.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    View root;
    /**
     * Null means no refresh is scheduled; startHandler and stopHandler keep at most one Timer in
     * this field.
     */
    Timer timer;
    Dialog progressView;
    RecyclerView rvAddress;
    /**
     * The list handed to the address adapter; row taps index into it, so it must be the same list
     * the adapter shows.
     */
    List<SavedAddressBean.ResultBean> resultBeans;

    @Override
    public View provideFragmentView() {
        // The global flag is set back to true each time this view is built.
        Bee.showNotification = true;
        root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        progressView = ProgressView.getLoader(getActivity());

        bindViews();
        ((HomeActivity) activity).enableBackButton(false);
        ivMyLocation.setOnClickListener(view -> gotoMyLocation());
        btnConfirm.setBackground(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));


        // Places must be initialised before the autocomplete intent is built in the click listener
        // below.
        Places.initialize(activity, getString(R.string.google_maps_key));

        etPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noService.getVisibility() == View.VISIBLE) {
                    return;
                }
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                // Asks for ID, name, lat/lng and address, limited to the fixed rectangle given by
                // its southwest and northeast corners; the chosen place returns through
                // onActivityResult with AUTOCOMPLETE_REQUEST_CODE.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields)
                        .setLocationRestriction(RectangularBounds.newInstance(
                                new LatLng(3.9578412, 9.664492599999999),
                                new LatLng(4.1139663, 19.8191167)
                        )).build(activity);
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }
        });
        // The pin being visible is what lets the camera-idle listener geocode the map centre.
        ivPin.setVisibility(View.VISIBLE);

        ivSaveAddress.setOnClickListener(view -> saveAddress());

        rvAddress.addOnItemTouchListener(new RecyclerTouchListener(activity, rvAddress, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped position indexes resultBeans, and the numeric coordinates are stored
                // as strings, e.g. 4.05 becomes "4.05".
                SavedAddressBean.ResultBean resultBean = resultBeans.get(position);

                BookingRequestParams.getInstance().addToMap("pick_location", resultBean.getAddress());
                BookingRequestParams.getInstance().addToMap("pick_lat", resultBean.getLatitude() + "");
                BookingRequestParams.getInstance().addToMap("pick_long", resultBean.getLongitude() + "");
                BookingRequestParams.getInstance().addToMap("user_id", Utils.getUserInfo().getUser_id() + "");

                ((HomeActivity) activity).changeFragment(new DropOffFragment(), "drop_off");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return root;
    }

    private void saveAddress() {
        // Opens the save screen only after some pickup has been written to the booking params;
        // otherwise the tap does nothing. A successful save returns with code 260, which triggers
        // a reload of the list.
        if (BookingRequestParams.getInstance().getFromMap("pick_location") != null) {
            Intent intent = new Intent(activity, SaveHomeAddressActivity.class);
            intent.putExtra("lat", BookingRequestParams.getInstance().getFromMap("pick_lat"));
            intent.putExtra("long", BookingRequestParams.getInstance().getFromMap("pick_long"));
            intent.putExtra("address", BookingRequestParams.getInstance().getFromMap("pick_location"));
            startActivityForResult(intent, 260);
        }
    }

    @Override
    public void isMapReady() {
        // Expects mLastLocation to be set by the time the map is ready, and shows or hides the
        // no-service overlay for that point.
        if (!Utils.isServiceAvailable(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), activity)) {
            noService.setVisibility(View.VISIBLE);
        } else {
            noService.setVisibility(View.GONE);
        }

        // The timer's first run has no delay, so drivers are requested at once and then on each
        // interval.
        startHandler();
        getNearBy();
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The camera target is the map centre under the pin; outside the service area the
                // overlay is shown and geocoding is skipped.
                LatLng latLng = mMap.getCameraPosition().target;

                if (!Utils.isServiceAvailable(latLng, activity)) {
                    noService.setVisibility(View.VISIBLE);
                    return;
                } else {
                    noService.setVisibility(View.GONE);
                }
                if (ivPin.getVisibility() == View.VISIBLE) {
                    // Joins the coordinates as "lat,lng", e.g. 4.05 and 9.7 give "4.05,9.7", and
                    // sends that string as the geocode query.
                    geoDecodeAddress(latLng.latitude + "," + latLng.longitude);
                }

            }
        });
    }

    private void bindViews() {
        btnConfirm = root.findViewById(R.id.btnConfirm);
        llSearch = root.findViewById(R.id.llSearch);
        ivMyLocation = root.findViewById(R.id.ivMyLocation);
        ivPin = root.findViewById(R.id.ivPin);
        etPick = root.findViewById(R.id.tvPickup);
        rvAddress = root.findViewById(R.id.rvAddress);
        ivSaveAddress = root.findViewById(R.id.ivSaveAddress);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing under the overlay and needs non-empty pickup text; it
                // writes no params itself, so DropOffFragment relies on what autocomplete,
                // geocoding or a saved address stored earlier.
                if (noService.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (etPick.getText().toString().equalsIgnoreCase("")) {
                    Utils.showSnack(activity, getString(R.string.error_pick));
                } else {
                    ((HomeActivity) activity).changeFragment(new DropOffFragment(), "drop_off");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, it sets the pickup text and booking params from the place, centres the
        // camera on it and zooms to level 18; other result codes are ignored.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                btnConfirm.setText(getString(R.string.confirm_pickup));

                Place place = Autocomplete.getPlaceFromIntent(data);
                etPick.setText(place.getAddress());
                LatLng latLng = place.getLatLng();
                ivPin.setVisibility(View.VISIBLE);

                BookingRequestParams.getInstance().addToMap("pick_location", place.getAddress());
                BookingRequestParams.getInstance().addToMap("pick_lat", latLng.latitude + "");
                BookingRequestParams.getInstance().addToMap("pick_long", latLng.longitude + "");
                BookingRequestParams.getInstance().addToMap("user_id", Utils.getUserInfo().getUser_id() + "");

                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18));

            }
        } else if (requestCode == 260) {
            // A successful save refreshes the saved-address list.
            if (resultCode == Activity.RESULT_OK) {
                getSavedAddress();
            }

        }


    }


    public void geoDecodeAddress(String address) {
        // Builds the URL by concatenation, with the key from R.string.direction, the same one the
        // billing route request uses.
        String url = Constants.geocodeUrl() + "?address=" + address + "&key=" + activity.getString(R.string.direction);

        ApiClient.getApiService(activity).getPlaceAddress(url).enqueue(new Callback<GeodecodeBean>() {
            @Override
            public void onResponse(Call<GeodecodeBean> call, Response<GeodecodeBean> response) {
                // A null body, such as from an HTTP error status, is sent into onFailure wrapped
                // in HttpException, so errors share one path.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }

                // Only a case-insensitive "OK" status uses the first result; any other status
                // leaves the text and params unchanged.
                if (response.body().getStatus().equalsIgnoreCase("OK")) {
                    etPick.setText(response.body().getResults().get(0).getFormatted_address());
                    BookingRequestParams.getInstance().addToMap("pick_location", etPick.getText().toString());
                    BookingRequestParams.getInstance().addToMap("pick_lat", response.body().getResults().get(0).getGeometry().getLocation().getLat() + "");
                    BookingRequestParams.getInstance().addToMap("pick_long", response.body().getResults().get(0).getGeometry().getLocation().getLng() + "");
                    BookingRequestParams.getInstance().addToMap("user_id", Utils.getUserInfo().getUser_id() + "");
                }
            }

            @Override
            public void onFailure(Call<GeodecodeBean> call, Throwable t) {
                Log.e("onFailure: ", t.getMessage());
                Toast.makeText(activity, t.getMessage() + "", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Before the map exists, isMapReady starts the timer instead. Saved addresses reload on
        // every resume once the views are bound.
        if (mMap != null) {
            startHandler();
        }
        if (rvAddress != null) {
            getSavedAddress();
        }
    }


    private void getNearBy() {
        // Timer ticks after the fragment is detached, or before a location is known, return
        // without a request.
        Activity activity = getActivity();
        if (null == activity || !isAdded()) return;

        Map<String, String> params = new HashMap<>();
        if (mLastLocation == null) {
            return;
        }
        params.put("lat", mLastLocation.getLatitude() + "");
        // The key "lang" carries the longitude.
        params.put("lang", mLastLocation.getLongitude() + "");
        ApiClient.getApiService(activity).getNearByDriver(params).enqueue(new Callback<NearByDriver>() {
            @Override
            public void onResponse(Call<NearByDriver> call, Response<NearByDriver> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                NearByDriver nearByDriver = response.body();

                // The invite label is stored on every response with a body, whatever the status.
                PrefManager.putString("invite", response.body().getInvite_label());

                if (nearByDriver.getStatus().equalsIgnoreCase("success")) {
                    // Clearing the map before redrawing makes each refresh replace all markers,
                    // including any not added here.
                    mMap.clear();
                    for (int i = 0; i < nearByDriver.getResult().size(); i++) {
                        LatLng latLng = new LatLng(Double.parseDouble(nearByDriver.getResult().get(i).getDriver_lat()),
                                Double.parseDouble(nearByDriver.getResult().get(i).getDriver_long()));

                        BitmapDrawable bikeIcon = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_bike);
                        // The bike icon is scaled to 35x80 px, narrower than it is tall.
                        mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bikeIcon.getBitmap(), 35, 80, false))));
                    }

                }
            }

            @Override
            public void onFailure(Call<NearByDriver> call, Throwable t) {
                // A NoConnectivityException goes to the activity's no-internet handler, and other
                // errors show their message in a snackbar.
                if (t instanceof NoConnectivityException) {
                    ((HomeActivity) activity).noInternetConnection();
                } else {
                    Utils.showSnack(activity, t.getMessage() + "");
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Linear, case-insensitive search of the shared driver list that returns the first matching
     * index or -1; for example, ids ["a","B"] with key "b" gives 1.
     */
    public int getMatch(String key) {

        List<NearByDriverMarkers.Drivers> drivers = NearByDriverMarkers.getInstance().getNearByDrivers();
        for (int i = 0; i < drivers.size(); i++) {
            if (drivers.get(i).getId().equalsIgnoreCase(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over a given list, compared by driver id; an empty list returns -1.
     */
    public int getMatch(String key, List<NearByDriver.ResultBean> drivers) {

        for (int i = 0; i < drivers.size(); i++) {
            if (drivers.get(i).getDriver_id().equalsIgnoreCase(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The guard stops a second Timer from starting. TimerTask runs on the Timer's own background
     * thread, starting at 0 ms and repeating every 10000 ms.
     */
    private void startHandler() {
        if (timer != null) {
            return;
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
                                  @Override
                                  public void run() {
                                      getNearBy();
                                  }
                              },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                10000);
    }

    private void stopHandler() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is nulled and the next
            // startHandler creates a new one.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping in both onPause and onDestroyView is harmless, because stopHandler does nothing
        // when the timer is already null.
        stopHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopHandler();
    }


    private void getSavedAddress() {
        // The loader is dismissed on both the success and failure paths below.
        progressView.show();
        String userId = Utils.getUserInfo().getUser_id();
        ApiClient.getApiService(activity).getSavedAddress(userId).enqueue(new Callback<SavedAddressBean>() {
            @Override
            public void onResponse(Call<SavedAddressBean> call, Response<SavedAddressBean> response) {
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                SavedAddressBean addressBean = response.body();
                // A "success" status replaces both the list and the adapter and shows the list;
                // any other status hides it.
                if (addressBean.getStatus().equalsIgnoreCase("success")) {
                    resultBeans = addressBean.getResult();
                    rvAddress.setVisibility(View.VISIBLE);
                    rvAddress.setLayoutManager(new LinearLayoutManager(activity));
                    rvAddress.setAdapter(new HomeAddressAdapter(activity, resultBeans));
                } else {
                    rvAddress.setVisibility(View.GONE);
                }
                progressView.dismiss();
            }

            @Override
            public void onFailure(Call<SavedAddressBean> call, Throwable t) {
                progressView.dismiss();
                if (t instanceof NoConnectivityException) {
                    ((HomeActivity) activity).noInternetConnection();
                } else {
                    Utils.showSnack(activity, t.getMessage() + "");
                    t.printStackTrace();
                }
            }
        });
    }

}
