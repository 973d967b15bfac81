/*
 * Lets the user pick one phone contact and returns it to the caller. A tap on a row gives
 * RESULT_OK with "name" and "number" extras, and back gives RESULT_CANCELED. The contacts query
 * runs in the ContactAsyc background task only once READ_CONTACTS is held. On Android M and later
 * a missing permission is requested first, and a denial leads to a dialog that opens the app's
 * settings or closes the picker. ContactAsyc fills the contacts field, and the row click handler
 * reads the same field by position.
 */
package app.bee.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;
import app.bee.adapters.ContactsAdapter;
import app.bee.network.Contacts;
import app.bee.utils.ProgressView;
import app.bee.utils.RecyclerTouchListener;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ContactPickerActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;
    /**
     * Filled by ContactAsyc on its background thread and read on the main thread after
     * onPostExecute. The adapter is built from this list, so a row position is also its index
     * here.
     */
    List<Contacts> contacts;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_picker);

        progressView = ProgressView.getLoader(this);
        ButterKnife.bind(this);
        Utils.changeStatusBarColor(this,fakeStatusBar);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        rvContacts.addOnItemTouchListener(new RecyclerTouchListener(this, rvContacts, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                Intent intent = new Intent();
                intent.putExtra("name", contacts.get(position).getContactName());
                intent.putExtra("number", contacts.get(position).getContactNumber());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Runtime permission checks exist only from Android M. Below that, the permission is
        // granted at install and the query runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                new ContactAsyc().execute();
            }else {

                askPermission();
            }
        }else {

            new ContactAsyc().execute();
        }
    }

    @SuppressLint("CheckResult")
    public void askPermission() {
        Activity activity = this;
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.READ_CONTACTS)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // All permissions are granted !
                        new ContactAsyc().execute();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission without ask never again
                        Utils.showSnack(activity, "Please Accept All Permissions");
                        // Both denial branches end in the same settings dialog and differ only in
                        // the snackbar text.
                        showSettingsDialog(activity);
                    } else {
                        // At least one denied permission with ask never again
                        // Need to go to the settings
                        Utils.showSnack(activity, "Please GoTo Settings and Accept All Permissions");
                        showSettingsDialog(activity);
                    }
                });
    }

    public void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("To use this app please provide require permissions. You can grant them in app settings.");
        // With cancelling turned off, back or an outside tap cannot close the dialog, so the user
        // must choose one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // No result is set before finishing, so the caller receives RESULT_CANCELED with
                // no data.
                activity.finish();
            }
        });
        builder.show();

    }

    public void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
        // After launching the settings page, this activity and those below it in the same task are
        // finished, so the user does not return to the picker.
        activity.finishAffinity();
    }

    /**
     * The String type parameters go unused. The task's only output is the contacts field, and it
     * returns null.
     */
    private class ContactAsyc extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI
            };

            // Sorting by display name puts entries with the same name next to each other, which
            // the name check below relies on.
            String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC";
            Cursor phones = getContentResolver()
                    .query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection,
                            null,
                            null,
                            sortOrder);
            contacts = new ArrayList<>();
            // Starts as a single space, so only a first row named like that would be dropped.
            String namePrevious = " ";
            if (phones.getCount() > 0) {
                // Access phone number through Cursor, skipping consecutive entries with the same name
                while (phones.moveToNext()) {
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // Only the first number of each name run is kept, ignoring case. For example,
                    // rows "Ann"/111, "ann"/222, "Bob"/333 give Ann with 111 and Bob with 333.
                    if (!name.equalsIgnoreCase(namePrevious)) {
                        Contacts singleContact = new Contacts();
                        singleContact.setContactName(name);
                        singleContact.setContactNumber(phoneNumber);
                        contacts.add(singleContact);
                        namePrevious = name;
                    }
                }
            }
            phones.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            ContactsAdapter contactsAdapter = new ContactsAdapter(ContactPickerActivity.this, contacts);
            rvContacts.setLayoutManager(new LinearLayoutManager(ContactPickerActivity.this));
            rvContacts.setAdapter(contactsAdapter);
            // The loader shown in onPreExecute is closed only after the list is attached.
            progressView.cancel();

        }
    }
}
