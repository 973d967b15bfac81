/*
 * Lets the user choose an address on a map, either by panning so that the reverse-geocoded map
 * centre fills tvAddress, or through a Places autocomplete search. Both paths update the text and
 * the lat and lng strings together, and Confirm passes them to SaveHomeAddressActivity.
 * onActivityResult handles both returns and tells them apart by request code.
 */
package app.bee.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bee.R;
import app.bee.activities.SaveHomeAddressActivity;
import app.bee.apis.ApiClient;
import app.bee.network.GeodecodeBean;
import app.bee.utils.CardView;
import app.bee.utils.Constants;
import app.bee.utils.Utils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Picks a new saved address: the map centre (reverse geocoded) or a searched place, then hands it
 * to SaveHomeAddressActivity. A saved address finishes the activity with RESULT_OK.
 */
public class AddAddressFragment extends BaseMapFragment {
    View root;
    TextView tvAddress;
    Button btnConfirm;
    /**
     * Coordinates kept as strings, written by the geocode callback and by a search result and read
     * when Confirm is pressed.
     */
    String lat, lng;
    /**
     * Must differ from the 260 used for SaveHomeAddressActivity so onActivityResult can tell the
     * two results apart.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;

    @Override
    public View provideFragmentView() {
        root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_address, null);
        tvAddress = root.findViewById(R.id.tvAddress);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        btnConfirm.setBackground(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        // Places must be initialized before the autocomplete intent below is built.
        Places.initialize(activity, getString(R.string.google_maps_key));

        root.findViewById(R.id.llSearch).setOnClickListener(v -> {
            // The field list decides what the returned Place carries; LAT_LNG and ADDRESS are the
            // fields onActivityResult reads.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                    Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)).build(activity);
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        });

        btnConfirm.setOnClickListener(v -> {
            // Empty text means neither geocoding nor a search has set an address yet.
            if (tvAddress.getText().toString().equalsIgnoreCase("")) {
                Utils.showSnack(activity, getString(R.string.error_address));
                return;
            }
            Intent intent = new Intent(activity, SaveHomeAddressActivity.class);
            intent.putExtra("address", tvAddress.getText().toString());
            intent.putExtra("lat", lat);
            intent.putExtra("long", lng);
            startActivityForResult(intent, 260);
        });
        return root;
    }

    @Override
    public void isMapReady() {
        // BaseMapFragment calls this once, just before it animates to the user's location, so that
        // first move already ends in a geocode of the user's position, and every later pan does
        // the same.
        mMap.setOnCameraIdleListener(() -> {
            LatLng latLng = mMap.getCameraPosition().target;
            geoDecodeAddress(latLng.latitude + "," + latLng.longitude);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns from either screen are ignored, and the current address stays as it
        // was.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            tvAddress.setText(place.getAddress());
            lat = place.getLatLng().latitude + "";
            lng = place.getLatLng().longitude + "";
            // This move also ends in a camera idle event, so the listener then reverse-geocodes
            // the same point and may replace the text and coordinates set just above.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(place.getLatLng()));
        } else if (requestCode == 260) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void geoDecodeAddress(String latLng) {
        // The coordinates go in as the address parameter, for example 12.5,77.6, and the key comes
        // from the direction string resource.
        String url = Constants.geocodeUrl() + "?address=" + latLng + "&key=" + activity.getString(R.string.direction);
        ApiClient.getApiService(activity).getPlaceAddress(url).enqueue(new Callback<GeodecodeBean>() {
            @Override
            public void onResponse(Call<GeodecodeBean> call, Response<GeodecodeBean> response) {
                // A reply without a body is sent to onFailure as an HttpException, so the user
                // sees its HTTP code in the snack.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().getStatus().equalsIgnoreCase("OK")) {
                    GeodecodeBean.ResultsBean result = response.body().getResults().get(0);
                    tvAddress.setText(result.getFormatted_address());
                    lat = result.getGeometry().getLocation().getLat() + "";
                    lng = result.getGeometry().getLocation().getLng() + "";
                }
            }

            @Override
            public void onFailure(Call<GeodecodeBean> call, Throwable t) {
                // Prefixing "" turns a null message into the text null instead of passing null.
                Utils.showSnack(activity, "" + t.getMessage());
            }
        });
    }
}
