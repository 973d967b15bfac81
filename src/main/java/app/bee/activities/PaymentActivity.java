/*
 * Shows the activity_payment layout on top of BaseActivity and adds no behaviour of its own.
 */
package app.bee.activities;

import android.os.Bundle;

import app.bee.R;

public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

    }

}
