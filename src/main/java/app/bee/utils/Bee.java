/*
 * Application subclass that starts crash reporting, the Rumble vibration helper, the Facebook SDK
 * and the API client at launch, stores vehicle fares in preferences, and keeps a Socket.IO link
 * for ride events. connectSocket opens the socket. On connect, the socket id is posted to the
 * server along with the push token. Each "send_push" event is parsed into an EventBean, sent as a
 * local broadcast keyed by its type, and optionally shown as a notification. A connectivity
 * receiver reopens the socket for a logged-in user when the network returns, and the disconnect
 * handler drops the socket so the next connectSocket builds a fresh one.
 */
package app.bee.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import app.bee.R;
import app.bee.activities.NotificationActivity;
import app.bee.activities.SplashActivity;
import app.bee.apis.ApiClient;
import app.bee.apis.ApiInterface;
import app.bee.apis.NoConnectivityException;
import app.bee.network.BikeTypeBean;
import app.bee.network.EventBean;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.fabric.sdk.android.Fabric;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bee extends MultiDexApplication {
    /**
     * Gates only the banner for chat events; the local chat broadcast is sent either way.
     */
    public static boolean showChatNotification = true;
    /**
     * Gates the banner for the other ride events, while recharge and admin pushes notify
     * regardless. It is public and static, so any class can switch it.
     */
    public static boolean showNotification = true;
    public static final String CHANNEL_ID = "bikeService";
    /**
     * Null until the first connectSocket, and null again after a disconnect event; the connect,
     * disconnect and connectSocket code all read it.
     */
    private Socket mSocket;
    /**
     * Set in onCreate from the application context and returned by getAppContext; the socket
     * callbacks also use it for local broadcasts.
     */
    private static Context context;
    BroadcastReceiver connectionReceiver;
    ApiInterface apiService;
    /**
     * Channel id shared by all three notification builders. On Android O and later each banner
     * re-creates the channel, and creating a channel with an existing id leaves the existing one
     * in place.
     */
    String channelId = "bee-01";
    String channelName = "bee";
    /**
     * Cleared by the first connectivity broadcast the receiver sees.
     */
    boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        context = getApplicationContext();
        Rumble.init(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Must be assigned before getVehicleDetails, which enqueues its call through this client.
        apiService = ApiClient.getApiService(this);
        getVehicleDetails();
        MultiDex.install(this);
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The first broadcast arrives right after registration; ignore it
                if(isFirst) {
                    isFirst = false;
                    return;
                }
                // Reconnects only when some network is up and the login session flag is stored, so
                // a logged-out user gets no socket.
                if (NetworkUtil.getConnectivityStatus(context) != NetworkUtil.TYPE_NOT_CONNECTED) {
                    if (PrefManager.getBoolean(Constants.LOGINSESSION)) {
                        connectSocket();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so the receiver lives as long as the process.
        registerReceiver(connectionReceiver, filter);
    }

    public static Context getAppContext() {
        return context;
    }
    public void connectSocket() {
        try {
            // Returns early for a live connection, so repeated network broadcasts do not open
            // duplicate sockets. A socket that exists but is not connected is replaced by a new
            // one.
            if (mSocket != null && mSocket.connected())
                return;
            IO.Options options = new IO.Options();
            // forceNew gives each socket its own connection manager instead of reusing a cached
            // one for the same URL, so a replacement socket shares no state with the old one.
            options.forceNew = true;
            mSocket = IO.socket(Constants.socketUrl(), options);
            mSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if(mSocket==null)
                    return;
                // Reports the connected socket's id together with the logged-in user's id through
                // updateSocketID, each time a connection is established.
                String socketId=mSocket.connect().id();
                updateSocketID(socketId,Utils.getUserInfo().getUser_id());
            }
        });
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // The dropped socket is closed so that it stops reconnecting; connectSocket opens a new one.
                if (mSocket != null)
                    mSocket.close();
                mSocket=null;

            }
        });

        mSocket.on("send_push", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // The first argument is the event payload as a JSONObject; Gson re-parses its text
                // into an EventBean.
                JSONObject obj = (JSONObject) args[0];
                Gson gson=new Gson();
                EventBean eventBean=gson.fromJson(obj.toString(),EventBean.class);
                // Types are matched ignoring case, and a type that matches no branch is dropped
                // silently. Each ride branch broadcasts an intent whose action is the type
                // constant, with the EventBean under "booking_data", and then shows a banner if
                // showNotification is set.
                if(eventBean.getType().equalsIgnoreCase(Constants.RIDE_ACCEPTED))
                {
                    Intent intent=new Intent(Constants.RIDE_ACCEPTED);
                    intent.putExtra("booking_data",eventBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showNotification) showNotificationMessage(eventBean);

                }else if(eventBean.getType().equalsIgnoreCase(Constants.DRIVER_CANCEL_RIDE))
                {
                    Intent intent=new Intent(Constants.DRIVER_CANCEL_RIDE);
                    intent.putExtra("booking_data",eventBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showNotification) showNotificationMessage(eventBean);
                }else if(eventBean.getType().equalsIgnoreCase(Constants.DRIVER_ARRIVED))
                {
                    Intent intent=new Intent(Constants.DRIVER_ARRIVED);
                    intent.putExtra("booking_data",eventBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showNotification) showNotificationMessage(eventBean);
                }else if(eventBean.getType().equalsIgnoreCase(Constants.DRIVER_START_RIDE))
                {
                    Intent intent=new Intent(Constants.DRIVER_START_RIDE);
                    intent.putExtra("booking_data",eventBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showNotification) showNotificationMessage(eventBean);
                }else if(eventBean.getType().equalsIgnoreCase(Constants.DRIVER_RIDE_COMPLETE))
                {
                    Intent intent=new Intent(Constants.DRIVER_RIDE_COMPLETE);
                    intent.putExtra("booking_data",eventBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showNotification) showNotificationMessage(eventBean);
                }else if(eventBean.getType().equalsIgnoreCase(Constants.CHAT))
                {
                    // Chat events arrive with type "chat" but are broadcast under
                    // DRIVER_CHAT_RIDE, and their banner depends on the separate chat flag.
                    Intent intent=new Intent(Constants.DRIVER_CHAT_RIDE);
                    intent.putExtra("booking_data",eventBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showChatNotification) showNotificationMessage(eventBean);
                }else if(eventBean.getType().equalsIgnoreCase(Constants.NOTFOUND))
                {
                    // The no-driver-found broadcast carries no extras, so its receivers cannot
                    // read "booking_data".
                    Intent intent=new Intent(Constants.NOTFOUND);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if(showNotification) showNotificationMessage(eventBean);
                }else if(eventBean.getType().equalsIgnoreCase(Constants.RECHARGE))
                {

                    try {
                        // Rebuilds the stored user info as a status/message/result object whose
                        // result is the event's result text parsed as a JSON array. If that text
                        // is not an array, JSONException skips both the store and the
                        // notification.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("status", "success");
                        jsonObject.put("message", "message");
                        jsonObject.put("result",new JSONArray(eventBean.getResult()));
                        PrefManager.putString(Constants.USERINFO, jsonObject.toString());
                        showNotificationRecharge(eventBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else if(eventBean.getType().equalsIgnoreCase("push_admin"))
                {
                    // Admin pushes use the event's title as the banner title and its result as the
                    // body; they send no broadcast and check no flag.
                    showAdminPush(eventBean.getTitle(),eventBean.getResult());

                }

            }
        });

    }

    /**
     * Fire-and-forget: the response body is ignored and a failure is only logged, so nothing
     * resends the id until the next connect event.
     */
    private void updateSocketID(String socketId, String user_id) {
        Map<String,String> params=new HashMap<>();
        params.put("user_id",user_id);
        params.put("socket_id",socketId);
        // The stored push token and the fixed device type are sent with every socket id.
        params.put("rider_device_token", PrefManager.getString(Constants.FIREBASETOKEN));
        params.put("rider_device_type", Constants.DEVICE_TYPE);
        apiService.updateSocket(params).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Only disconnects. The disconnect listener then closes the socket and sets mSocket to null,
     * so a later connectSocket opens a new one.
     */
    public void disconnectSocket() {
        if (mSocket != null)
            mSocket.disconnect();
    }
    /**
     * Builds the ride-event banner. Tapping it opens SplashActivity with "from" set to PUSH and
     * the event under "booking_data".
     */
    private void showNotificationMessage(EventBean eventBean) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Vibrates with the Rumble pattern on every banner, in addition to the default sound.
        playVibration();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("from", Constants.PUSH);
        intent.putExtra("booking_data", eventBean);
        // NEW_TASK with CLEAR_TASK wipes any existing task, so a tap always starts again at the
        // splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Replaced below by the task-stack pending intent. Both use request code 0 with
        // FLAG_UPDATE_CURRENT, so the newest event's extras overwrite those of an older pending
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(this.getString(R.string.app_name))
                .setContentText(eventBean.getTitle())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);

        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        notificationBuilder.setContentIntent(resultPendingIntent);
        // cancelAll plus the fixed id 101 leaves at most one banner from these three methods; each
        // new event replaces the previous one.
        notificationManager.cancelAll();
        notificationManager.notify(101, notificationBuilder.build());
    }

    /**
     * Uses the same channel, vibration, sound and single-slot replacement as
     * showNotificationMessage; its tap intent carries no extras.
     */
    private void showNotificationRecharge(EventBean eventBean) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        playVibration();

        Intent intent =new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(this.getString(R.string.app_name))
                .setContentText(eventBean.getTitle())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);

        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationManager.cancelAll();
        notificationManager.notify(101, notificationBuilder.build());
    }

    /**
     * Banner that opens NotificationActivity, with the title passed in by the caller rather than
     * the app name.
     */
    private void showAdminPush(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        playVibration();
        Intent intent = new Intent(this, NotificationActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);

        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationManager.cancelAll();
        notificationManager.notify(101, notificationBuilder.build());
    }
    /**
     * Plays two 500 ms pulses separated by a 100 ms pause through Rumble, which onCreate must
     * initialise first.
     */
    private void playVibration() {
        Rumble.makePattern()
                .beat(500)
                .rest(100)
                .beat(500)
                .playPattern();
    }
    /**
     * Only the first vehicle type in the result list supplies fares. They are stored as strings
     * and overwritten by each successful call.
     */
    private void getVehicleDetails() {
        apiService.get_vehicle_type().enqueue(new Callback<BikeTypeBean>() {
            @Override
            public void onResponse(Call<BikeTypeBean> call, Response<BikeTypeBean> response) {
                BikeTypeBean bikeTypeBean = response.body();
                // A null body, as on an HTTP error, or a non-success status leaves the previously
                // stored fares unchanged.
                if (bikeTypeBean != null && bikeTypeBean.getStatus().equalsIgnoreCase(Constants.SUCCESS)) {
                    PrefManager.putString(Constants.PRICE_PER_KM, bikeTypeBean.getResult().get(0).getPrice_per_km());
                    PrefManager.putString(Constants.PRICE_PER_MIN, bikeTypeBean.getResult().get(0).getPrice_per_min());
                    PrefManager.putString(Constants.BASE_FARE, bikeTypeBean.getResult().get(0).getBase_fare());
                    PrefManager.putString(Constants.COMMISSION, bikeTypeBean.getResult().get(0).getCommission());
                    PrefManager.putString(Constants.VEHICLE, bikeTypeBean.getResult().get(0).getVehicle_type_code());
                }

            }

            @Override
            public void onFailure(Call<BikeTypeBean> call, Throwable t) {
                // Offline failures are expected and not logged; any other error prints its stack
                // trace.
                if (!(t instanceof NoConnectivityException)) {
                    t.printStackTrace();
                }
            }
        });
    }
}
