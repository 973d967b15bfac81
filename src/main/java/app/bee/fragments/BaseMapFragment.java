/*
 * A shared base for fragments that sit on a MapView. onCreateView stacks the subclass view into
 * the map layout, starts the async map load and asks for a location, first prompting for
 * permission if it is not yet granted. onMapReady and onLocationChanged both go through
 * checkReady, which runs the subclass hook and then moves the camera once per view, triggered by
 * whichever of the two arrives last. Lifecycle callbacks are forwarded to the MapView, which needs
 * them in order to draw.
 */
package app.bee.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.bee.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map screen base. The subclass view is laid over a map, with the "no service" banner on top. isMapReady runs once both the map and a location fix are there.
 */
public abstract class BaseMapFragment extends Fragment implements OnMapReadyCallback, LocationListener {
    public Activity activity;
    public GoogleMap mMap;
    public Location mLastLocation;
    public View noService;
    MapView mapView;
    /**
     * True once isMapReady has run for the current view, so later location updates do not call it
     * again.
     */
    boolean ready;

    public abstract View provideFragmentView();

    public abstract void isMapReady();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Reset because a fragment's view can be recreated; the new view must wait for its own map
        // and fix.
        mMap = null;
        ready = false;
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_base_map, container, false);
        View view = provideFragmentView();
        // Index 1 puts the subclass view above the layout's first child and below the children
        // after it, since FrameLayout draws later children on top.
        root.addView(view, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mapView = root.findViewById(R.id.mapView);
        noService = root.findViewById(R.id.noService);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Without the permission, a location is requested only after the user grants it; on denial
        // no fix arrives and isMapReady never runs.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            requestLocation();
        else requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 301);
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 301 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            requestLocation();
    }

    /**
     * The last known fix of GPS or network if any, else one update from each enabled provider.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried before network, so a cached GPS fix wins when both exist.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                onLocationChanged(location);
                return;
            }
        }
        // With no cached fix, each enabled provider gets one update. The first to arrive makes the
        // map ready, and later ones only refresh mLastLocation. A null looper delivers them on the
        // calling thread's looper.
        for (String provider : manager.getProviders(true))
            manager.requestSingleUpdate(provider, this, null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        checkReady();
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        checkReady();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void checkReady() {
        if (ready || mMap == null || mLastLocation == null) return;
        ready = true;
        // The subclass hook runs before the camera move, so a listener it sets, such as a camera
        // idle listener, sees that first move.
        isMapReady();
        gotoMyLocation();
    }

    public Location getMyLocation() {
        return mLastLocation;
    }

    public void gotoMyLocation() {
        // Does nothing until both the map and a fix exist.
        if (mMap == null || mLastLocation == null) return;
        LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(16f).build()));
    }

    /**
     * Back pressed while this fragment is shown; subclasses that leave call goBack.
     */
    public void onBackPressed() {
    }

    public void goBack() {
        // Pops the top entry of the fragment manager's back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removing updates stops a pending single update from calling back after the view is gone.
        super.onDestroyView();
        ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        mapView.onDestroy();
    }
}
