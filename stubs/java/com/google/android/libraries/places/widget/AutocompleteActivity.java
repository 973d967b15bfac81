// Stand-in for the Places SDK's autocomplete screen: a text field and a result list. Each change of
// the text asks the backend's geocoder (Constants.geocodeUrl()) on a background thread, keeps the
// results inside the location restriction, and a tap returns that Place with RESULT_OK.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.bee.utils.Constants;

public class AutocompleteActivity extends Activity {
    private final List<Place> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        etSearch = new EditText(this);
        etSearch.setSingleLine();
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(etSearch);
        root.addView(list);
        setContentView(root);
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The returned Place carries only an address and a position, with no id or name,
            // whereas the SDK fills in the fields the caller asked for.
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, places.get(position)));
            finish();
        });
    }

    private void search(final String text) {
        if (text.isEmpty()) {
            show(text, new ArrayList<>());
            return;
        }
        final RectangularBounds bounds = (RectangularBounds) getIntent().getSerializableExtra(Autocomplete.EXTRA_BOUNDS);
        new Thread(() -> {
            List<Place> found = new ArrayList<>();
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(Constants.geocodeUrl() + "?address="
                        + URLEncoder.encode(text, "UTF-8") + "&key=" + Places.getApiKey()).openConnection();
                InputStream in = c.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                in.close();
                JSONArray results = new JSONObject(out.toString("UTF-8")).optJSONArray("results");
                for (int i = 0; results != null && i < results.length(); i++) {
                    JSONObject r = results.getJSONObject(i);
                    JSONObject loc = r.getJSONObject("geometry").getJSONObject("location");
                    LatLng latLng = new LatLng(loc.getDouble("lat"), loc.getDouble("lng"));
                    if (bounds == null || bounds.contains(latLng))
                        found.add(new Place(r.getString("formatted_address"), latLng));
                }
            } catch (Exception e) {
                // A failed request only logs and leaves an empty list, whereas the SDK screen
                // would finish with its RESULT_ERROR code.
                e.printStackTrace();
            }
            runOnUiThread(() -> show(text, found));
        }).start();
    }

    private void show(String text, List<Place> found) {
        if (!text.equals(etSearch.getText().toString().trim())) return;
        places.clear();
        places.addAll(found);
        adapter.clear();
        for (Place p : found) adapter.add(p.getAddress());
    }
}
