// Stand-in for the Places SDK's Autocomplete: the intent opens the stand-in search screen
// AutocompleteActivity, which hands back the chosen Place.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_PLACE = "place", EXTRA_BOUNDS = "bounds";

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private RectangularBounds bounds;

        /**
         * Ignores mode and fields, unlike the SDK, where they choose the screen style and which
         * Place data comes back.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setLocationRestriction(RectangularBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_BOUNDS, bounds);
        }
    }
}
