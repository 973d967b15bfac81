/*
 * Runs the rider's main screen: a navigation drawer whose header shows the stored user's photo,
 * name and wallet balance, and a content area that shows either a RideFragment or a HomeFragment.
 * onCreate binds the views, builds the drawer list and fills the header from Utils.getUserInfo().
 * It then asks the server for a current booking: a success status puts a RideFragment holding that
 * booking in place, and any other status puts a HomeFragment. Most header taps and drawer entries
 * go through goToNav, which closes the drawer before the next screen starts. A ride picked on the
 * history screen comes back through onActivityResult and is shown the same way, and fragments can
 * call enableBackButton to swap the drawer toggle for a back arrow.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.adapters.NavAdapter;
import app.bee.apis.ApiClient;
import app.bee.fragments.HomeFragment;
import app.bee.fragments.RideFragment;
import app.bee.network.AuthUserBean;
import app.bee.network.CurrentBookingBean;
import app.bee.network.EventBean;
import app.bee.network.NavItems;
import app.bee.utils.Bee;
import app.bee.utils.CardView;
import app.bee.utils.CircleImageView;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    /**
     * Ties the toolbar's hamburger icon to the drawer; enableBackButton later turns its indicator
     * off or on and sets or clears its navigation click listener.
     */
    ActionBarDrawerToggle toggle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.llWallet)
    LinearLayout llWallet;
    @BindView(R.id.rlNav)
    RecyclerView rlNav;
    @BindView(R.id.ivUserProfile)
    CircleImageView ivUserProfile;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivInvite)
    ImageView ivInvite;
    @BindView(R.id.tvWalletAmount)
    TextView tvWalletAmount;
    @BindView(R.id.ivNotification)
    ImageView ivNotification;

    /**
     * Records whether the back-arrow click listener is installed on the toggle, so repeated
     * enableBackButton(true) calls register it once, and enableBackButton(false) resets the flag.
     */
    private boolean mToolBarNavigationListenerIsRegistered = false;
    /**
     * Loader dialog for the current-booking request; both the response and failure callbacks
     * dismiss it.
     */
    Dialog progressView;
    /**
     * Held as a field so onDestroy can dismiss the tooltip that onCreate shows.
     */
    SimpleTooltip tooltip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView so the annotated fields resolve against the inflated layout,
        // since every later step uses them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so the title
        // and elevation calls must come after it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(HomeActivity.this, fakeStatusBar);
        toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Adding the toggle as a drawer listener animates the icon with the drawer, and syncState
        // makes the icon match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        setupNav();

        llWallet.setBackgroundDrawable(new CardView(Color.parseColor("#F7F7F7"), Utils.getRadius(100)));
        ivClose.setOnClickListener(view -> drawerLayout.closeDrawer(Gravity.START));

        //Setting user view
        AuthUserBean.ResultBean model = Utils.getUserInfo();
        // The same header fill runs again in onResume, so the photo, name and balance always come
        // from the user record stored at that moment.
        Glide.with(activity).load(model.getUser_profile()).into(ivUserProfile);
        tvUserName.setText(model.getUser_first_name() + " " + model.getUser_last_name());
        // An empty stored amount is shown as 0: for example, "" gives the cash_ text followed by
        // 0, and "25" gives the cash_ text followed by 25.
        String amount = "";
        if (model.getUser_wallet_amount().equalsIgnoreCase(""))
            amount = "0";
        else
            amount = model.getUser_wallet_amount();
        tvWalletAmount.setText(getString(R.string.cash_) + amount);

        //Click Listener
        tvWalletAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNav(new Intent(activity, MyWalletActivity.class));
            }
        });

        // The name and the photo both open AccountActivity through goToNav.
        tvUserName.setOnClickListener(view -> goToNav(new Intent(activity, AccountActivity.class)));

        ivUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNav(new Intent(activity, AccountActivity.class));
            }
        });

        //Current booking
        currentBooking();

        //Refreshing the wallet balance when the drawer opens
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Uses the same empty-to-0 rule as onCreate, but reads the stored user again each
                // time the drawer finishes opening.
                AuthUserBean.ResultBean model = Utils.getUserInfo();
                tvWalletAmount.setText(getString(R.string.cash_) + (model.getUser_wallet_amount().equalsIgnoreCase("") ? "0" : model.getUser_wallet_amount()));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is started directly rather than through goToNav, so the drawer is
                // not closed first and there is no delay.
                startActivity(new Intent(activity, NotificationActivity.class));
            }
        });

        ivInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNav(new Intent(activity, InviteFriendsActivity.class));
            }
        });


        // Tooltip text is the stored "invite" preference, or the literal Free Ride when that
        // preference is empty.
        String referCnt="";
        if(PrefManager.getString("invite").equalsIgnoreCase(""))
            referCnt="Free Ride";
        else
            referCnt=PrefManager.getString("invite");

        /*Showing tip*/
        tooltip = new SimpleTooltip.Builder(this)
                .anchorView(ivInvite)
                .text(referCnt)
                .gravity(Gravity.START)
                .animated(true)
                .backgroundColor(Color.BLACK)
                .textColor(Color.WHITE)
                .build();
        // The tooltip is shown on every onCreate, including when the activity is recreated;
        // onDestroy closes it.
        tooltip.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tooltip.dismiss();
    }

    @Override
    protected void onResume() {
        // Each resume refills the header and then asks the Bee application object to connect its
        // socket.
        super.onResume();
        // Refills the header from the stored user info each time the activity comes back to the
        // foreground, using the same empty-to-0 balance rule.
        if (tvUserName != null) {
            AuthUserBean.ResultBean model = Utils.getUserInfo();
            Glide.with(activity).load(model.getUser_profile()).into(ivUserProfile);
            tvUserName.setText(model.getUser_first_name() + " " + model.getUser_last_name());
            String amount = "";
            if (model.getUser_wallet_amount().equalsIgnoreCase(""))
                amount = "0";
            else
                amount = model.getUser_wallet_amount();
            tvWalletAmount.setText(getString(R.string.cash_) + amount);
        }
        ((Bee) getApplicationContext()).connectSocket();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setupNav() {
        // List order here is the drawer order. Clicks are matched by title text rather than by
        // position, and both sides use getString, so the click handler keeps working if entries
        // are reordered.
        List<NavItems> navItems = new ArrayList<>();
        navItems.add(new NavItems(R.drawable.ic_nav_purse, getString(R.string.my_wallet)));
        navItems.add(new NavItems(R.drawable.ic_nav_inbox, getString(R.string.inbox)));
        navItems.add(new NavItems(R.drawable.ic_nav_history, getString(R.string.history)));
        navItems.add(new NavItems(R.drawable.ic_nav_promotion, getString(R.string.promotions)));
        navItems.add(new NavItems(R.drawable.ic_nav_invite, getString(R.string.invite_friends)));
        navItems.add(new NavItems(R.drawable.ic_nav_chat, getString(R.string.chat_support)));
        navItems.add(new NavItems(R.drawable.ic_nav_help, getString(R.string.help_faq)));

        NavAdapter adapter = new NavAdapter(activity, navItems);
        rlNav.setLayoutManager(new LinearLayoutManager(activity));
        rlNav.setAdapter(adapter);
        // The listener reports the tapped adapter position, which indexes the same navItems list
        // that was given to NavAdapter.
        rlNav.addOnItemTouchListener(new RecyclerTouchListener(activity, rlNav, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int pos) {
                if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.my_wallet))) {
                    goToNav(new Intent(activity, MyWalletActivity.class));
                } else if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.inbox))) {
                    goToNav(new Intent(activity, InboxActivity.class));
                } else if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.history))) {
                    // History is the only entry started for a result; onActivityResult matches
                    // request code 505 to show a ride picked on that screen.
                    startActivityForResult(new Intent(activity, HistoryActivity.class), 505);
                } else if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.invite_friends))) {
                    goToNav(new Intent(activity, InviteFriendsActivity.class));
                } else if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.promotions))) {
                    goToNav(new Intent(activity, PromotionsActivity.class));
                } else if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.help_faq))) {
                    goToNav(new Intent(activity, HelpActivity.class));
                } else if (navItems.get(pos).getTitle().equalsIgnoreCase(getString(R.string.chat_support))) {

                    // The chat support entry opens this link with an ACTION_VIEW intent, so the
                    // system chooses the handling app; it still goes through goToNav.
                    String url = "https://wa.me/+10000000000";

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    goToNav(intent);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 505 with RESULT_OK and a "from" extra equal to history, ignoring
        // case. Here booking_data holds the string extra "data", while currentBooking puts a
        // serializable EventBean under the same key; the from=history argument marks this route.
        if (requestCode == 505 && resultCode == Activity.RESULT_OK && data.hasExtra("from")) {
            if (data.getStringExtra("from").equalsIgnoreCase("history")) {
                RideFragment rideFragment = new RideFragment();
                Bundle bundle = new Bundle();
                bundle.putString("booking_data", data.getStringExtra("data"));
                bundle.putString("from", "history");
                rideFragment.setArguments(bundle);
                clearFragmentStack();
                changeFragment(rideFragment, "ride");
            }
        }
    }

    public void goToNav(Intent intent) {
        // Closes the drawer and starts the target 200 ms later, so the new screen opens after the
        // close animation instead of cutting it off.
        drawerLayout.closeDrawer(Gravity.START);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a back press with the drawer already closed
        // reaches the default handling.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    public void enableBackButton(boolean enable) {
        // true locks the drawer shut, hides the hamburger and shows a back arrow whose click runs
        // onBackPressed. false restores the drawer's default lock mode and the hamburger, and
        // removes that listener.
        if (enable) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            if (!mToolBarNavigationListenerIsRegistered) {
                // With the drawer indicator disabled, the toggle sends toolbar navigation clicks
                // to this listener instead of toggling the drawer.
                toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                mToolBarNavigationListenerIsRegistered = true;
            }
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
            mToolBarNavigationListenerIsRegistered = false;
        }
    }


    private void currentBooking() {
        // The call is asynchronous, so onCreate returns with the loader still showing until one of
        // the callbacks picks a fragment or reports an error.
        progressView.show();
        // Requests the current booking for the user id in the stored user info.
        ApiClient.getApiService(activity)
                .current_booking("", Utils.getUserInfo().getUser_id())
                .enqueue(new Callback<CurrentBookingBean>() {
                    @Override
                    public void onResponse(Call<CurrentBookingBean> call, Response<CurrentBookingBean> response) {
                        progressView.dismiss();
                        // Any exception while reading the body, including the null body Retrofit
                        // gives for a non-2xx response, is caught and its message shown as a
                        // snackbar; in that case neither fragment is shown.
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                EventBean eventBean = new EventBean();
                                // The result is turned back into JSON and wrapped in an EventBean
                                // so it can travel in the Bundle through putSerializable.
                                eventBean.setResult(new Gson().toJson(response.body().getResult()));

                                RideFragment rideFragment = new RideFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("booking_data", eventBean);
                                rideFragment.setArguments(bundle);
                                clearFragmentStack();
                                changeFragment(rideFragment, "ride");
                            } else {
                                // Any status other than success, ignoring case, shows the home
                                // fragment; unlike the success branch, the fragment stack is not
                                // cleared first.
                                changeFragment(new HomeFragment(), "home");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showSnack(activity, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrentBookingBean> call, Throwable t) {
                        // Network or conversion failures show the throwable's message as a
                        // snackbar, and the loader is dismissed afterwards.
                        t.printStackTrace();
                        Utils.showSnack(activity, t.getMessage());
                        progressView.dismiss();
                    }
                });
    }
}
