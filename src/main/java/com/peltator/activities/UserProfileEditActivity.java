/*
 * Lets the user edit a profile passed in through the launching Intent. buildUpdatedUser turns the
 * form into a new UserVO, which is compared with the original. With no change, back leaves at
 * once. With a change, back asks for confirmation, and save goes to
 * ProfileViewModel.updateProfile, whose outcome arrives on the getError stream. Ticking the
 * current-location box asks for fine location permission, takes one network fix, stores its
 * coordinates on the profile and shows the resolved address in the address field.
 */
package com.peltator.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;
import com.peltator.components.location.LocationHelper;
import com.peltator.components.utils.PermissionDialogHelper;
import com.peltator.databinding.ActivityUserEditBinding;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.UserVO;
import com.peltator.viewmodel.ProfileViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UserProfileEditActivity extends BaseActivity<ProfileViewModel> implements DatePickerDialog.OnDateSetListener, LocationHelper.LocationCallback {

    ProgressDialog locationDialog;
    LocationHelper locationHelper;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;

    @BindView(R.id.saveBtn)
    TextView saveBtn;

    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.userImageIv)
    ImageView userImageIv;

    @BindView(R.id.userDOBEdTv)
    EditText userDOBEdTv;
    ActivityUserEditBinding binding;

    @BindView(R.id.currentLocationCB)
    CheckBox currentLocationCB;

    @BindView(R.id.genderSelectionRG)
    RadioGroup genderSelectionRG;
    @BindView(R.id.userNameEdTv)
    EditText userNameEdTv;
    @BindView(R.id.userPhNoEdTv)
    EditText userPhNoEdTv;

    @BindView(R.id.userLocationEdTv)
    EditText userAddressEdTv;
    private LocationManager locationManager;
    private DatePickerDialog datePickerDialog;
    private ProgressDialog savingDialog;

    private AlertDialog cancelDialog;

    /**
     * Once true, onBackPressed leaves even when the form differs from the stored profile. Save and
     * the dialog's confirm button set it; the dialog's cancel button clears it.
     */
    private boolean exitConfirmed = false;
    /**
     * Profile read from the Intent extras. It is the baseline every change check compares against,
     * and location fixes write their coordinates straight into it.
     */
    private UserVO userProfile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_user_edit_profile);
        ButterKnife.bind(this);
        datePickerDialog = createDatePicker(true);
        datePickerDialog.setTitle(getString(R.string.title_msg_select_birthday));
        datePickerDialog.setCancelable(true);
        locationDialog = new ProgressDialog(this);
        locationDialog.setMessage("Getting Current Location. Please Wait...");
        // Not cancelable, so it stays up until the address arrives, the location fails or
        // permission is denied.
        locationDialog.setCancelable(false);
        Bundle bundle = getIntent().getExtras();
        userProfile = bundle != null ? bundle.getParcelable(getString(R.string.Intent_user_vo)) : null;
        if (userProfile != null) {
            // Glide loads the large picture cropped to a 256x256 circle in RGB_565, which uses two
            // bytes a pixel: 256 × 256 × 2 = 131,072 bytes, against 262,144 for ARGB_8888.
            Glide.with(this).load(userProfile.getUserProfilePictureLarge(getFbUserId())).apply(RequestOptions.circleCropTransform().override(256, 256).format(DecodeFormat.PREFER_RGB_565)).into(userImageIv);
        }
        binding.setUser(userProfile);
        // Only the exact values "male" and "female" pre-select a button; any other value leaves
        // both unchecked.
        if (getUserGender().equals("male")) {
            genderSelectionRG.check(R.id.maleRB);
        } else if (getUserGender().equals("female")) {
            genderSelectionRG.check(R.id.femaleRB);
        }

        genderSelectionRG.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.maleRB) userProfile.setGender("female");
            else
                userProfile.setGender("male");
        });
        userDOBEdTv.setOnClickListener(v -> showDatePicker());
        currentLocationCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only ticking the box starts a location request. Unticking it does nothing, and the
            // failure paths untick it themselves.
            if (isChecked)
                PermissionDialogHelper.requestPermission(UserProfileEditActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, new LocationPermissionListener(this));

        });
        cancelBtn.setOnClickListener((view) -> {
            if (cancelDialog == null) createCancelDialog();
            cancelDialog.show();
        });
        presenter.getError().observe(this, errorVO -> {
            showError(rootLayout, errorVO);
            savingDialog.dismiss();
            // A POSITIVE error type marks a successful save; only then is the screen left.
            if (errorVO.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                onBackPressed();
            }
        });
        presenter.address.observe(this, address -> {
            // An address ends the location request: updates stop and the waiting dialog closes
            // before the result is checked.
            locationManager.removeUpdates(locationHelper);
            locationDialog.dismiss();
            // An empty address counts as a failed lookup and gets the same message and unticked
            // box as onLocationUnavailable.
            if (address.equals("")) {
                showError(rootLayout, new ErrorVO(getString(R.string.error_snackbar_location_failure), ErrorVO.TYPE.ERROR));
                currentLocationCB.setChecked(false);
            } else {
                // When LocaleChecker reports no Unicode support, the address goes through
                // ScriptConverter before it is shown.
                if (locale.checker.core.LocaleChecker.INSTANCE.isUnicode())
                    userAddressEdTv.setText(address);
                else {
                    address = textconvert.core.util.ScriptConverter.convert(address);
                    userAddressEdTv.setText(address);
                }
            }
        });
        saveBtn.setOnClickListener(view -> {
            // The phone number is validated only when it holds something other than whitespace, so
            // a blank number can be saved. An invalid number stops the save and puts an error on
            // the field.
            if (!userPhNoEdTv.getText().toString().trim().isEmpty() && !isValidPhone(userPhNoEdTv.getText().toString())) {
                userPhNoEdTv.setError(getString(R.string.error_msg_not_ph_number));
                return;
            }
            UserVO updatedUser = buildUpdatedUser(userProfile);

            // Only a changed profile is sent. The screen then stays open behind the saving dialog
            // until the error stream reports a result.
            if (!userProfile.equals(updatedUser)) {
                if (savingDialog == null) createSavingDialog();
                savingDialog.show();
                presenter.updateProfile(updatedUser);
                saveLastFilledDate();

            }
            // Setting this before the result arrives lets the later onBackPressed from a POSITIVE
            // result close without the unsaved-changes prompt.
            exitConfirmed = true;
            if (userProfile.equals(updatedUser)) onBackPressed();
        });
    }

    private void initLocationManager() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationHelper = new LocationHelper(this, locationManager);
    }

    /**
     * Besides stopping location updates, this drops the cancel dialog so it is rebuilt on next
     * use. Nulling the manager and helper makes them get created again after a pause.
     */
    private void releaseLocationManager() {
        if (cancelDialog != null) cancelDialog.dismiss();
        cancelDialog = null;
        if (locationManager != null && locationHelper != null) {
            locationManager.removeUpdates(locationHelper);
            locationHelper.stop();
        }
        locationHelper = null;
        locationManager = null;
    }

    private void showDatePicker() {
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at zero, like Calendar.MONTH, so year 1990, month 0, day 5
        // formats as "1990-01-05". The fixed locale keeps the output independent of the device
        // locale.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        String dob = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
        userDOBEdTv.setText(dob);
    }

    public void createCancelDialog() {

        View view = inflateView(R.layout.layout_dialog_ask_logout);

        cancelDialog = createDialog(this, view, Gravity.CENTER, false);

        TextView titleTV = view.findViewById(R.id.title_tv);
        titleTV.setText(getString(R.string.title_confirmation_to_cancel));


        // Confirming marks the exit as accepted before calling onBackPressed, so that call reaches
        // the default back handling instead of reopening this dialog.
        view.findViewById(R.id.okBtn).setOnClickListener(view1 -> {
            exitConfirmed = true;
            cancelDialog.dismiss();
            onBackPressed();
        });
        // Declining clears the flag that onBackPressed set when it opened the dialog, so the next
        // back press asks again.
        view.findViewById(R.id.cancelBtn).setOnClickListener(view1 -> {
            cancelDialog.dismiss();
            exitConfirmed = false;
        });

    }

    public void createSavingDialog() {
        savingDialog = new ProgressDialog(this);
        savingDialog.setMessage(getString(R.string.dialog_message_saving_user_data));
        savingDialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, the first back press opens the confirmation and also sets
        // exitConfirmed, so a second back press leaves without answering it.
        UserVO updatedUser = buildUpdatedUser(userProfile);
        if (!userProfile.equals(updatedUser)) {
            if (!exitConfirmed) {
                exitConfirmed = true;
                if (cancelDialog == null) createCancelDialog();
                cancelDialog.show();
            } else
                super.onBackPressed();

        } else super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button finishes directly, skipping the unsaved-changes check that
        // onBackPressed makes.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent newIntent(Context context, UserVO user) {
        Intent intent = new Intent(context, UserProfileEditActivity.class);
        intent.putExtra(context.getString(R.string.Intent_user_vo), user);
        return intent;
    }

    @Override
    public ProfileViewModel createPresenter() {
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    private UserVO buildUpdatedUser(UserVO userVO) {
        UserVO updatedUser = new UserVO();
        // Picture and email come from the userProfile field, while the name fallback and
        // coordinates come from the argument. Both calls in this class pass userProfile, so the
        // two sources match.
        updatedUser.setUserProfilePicture(userProfile.getUserProfilePicture());
        updatedUser.setEmail(userProfile.getEmail());
        updatedUser.setUserAddress(userAddressEdTv.getText().toString());
        updatedUser.setUserDoB(userDOBEdTv.getText().toString());
        // A blank name field keeps the stored name, so clearing the field does not count as a
        // change.
        if (userNameEdTv.getText().toString().trim().equals("")) updatedUser.setUserName(userVO.getUserName());
        else updatedUser.setUserName(userNameEdTv.getText().toString());
        updatedUser.setUserPhoneNo(userPhNoEdTv.getText().toString());
        // With neither button checked the gender stays empty, as the user left it.
        if (genderSelectionRG.getCheckedRadioButtonId() == R.id.maleRB) updatedUser.setGender("male");
        else if (genderSelectionRG.getCheckedRadioButtonId() == R.id.femaleRB)
            updatedUser.setGender("female");

        // Coordinates are copied from the original, which onLocationChanged has already updated,
        // so a fix does not by itself make the coordinates differ; the address text it fills in
        // does.
        updatedUser.setLongitude(userVO.getLongitude());
        updatedUser.setLattitude(userVO.getLattitude());

        return updatedUser;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 13 is handled; results for any other code are ignored.
            case 13: {
                // An empty result array, as delivered when the request is interrupted, is handled
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationDialog.show();
                    requestLocationUpdates();
                } else {
                    if (locationDialog.isShowing()) locationDialog.dismiss();
                    currentLocationCB.setChecked(false);
                    Toast.makeText(this, "Permission denied for gathering user location", Toast.LENGTH_SHORT).show();
                    log("Permission denied for gathering user location");
                }

                break;


            }
        }
    }


    public void requestLocationUpdates() {
        if (locationHelper == null) {
            initLocationManager();
        }
        // Updates come from the network provider. This activity is the callback and receives
        // either onLocationChanged or onLocationUnavailable.
        locationHelper.requestUpdates(LocationHelper.LocationProvider.NETWORK, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        userProfile.setLattitude(String.valueOf(location.getLatitude()));
        userProfile.setLongitude(String.valueOf(location.getLongitude()));
        getAddressFromLocation(location, this, presenter.getAddress());
        // Updates are removed after the first fix, so each tick of the box uses a single location.
        locationManager.removeUpdates(locationHelper);
    }

    @Override
    public void onLocationUnavailable() {
        locationDialog.dismiss();
        showError(rootLayout, new ErrorVO(getString(R.string.error_snackbar_location_failure), ErrorVO.TYPE.ERROR));
        locationManager.removeUpdates(locationHelper);
        currentLocationCB.setChecked(false);
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        initLocationManager();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.reset();
        // Dialogs still showing are dismissed so none is left attached to a stopped activity.
        if (locationDialog != null && locationDialog.isShowing()) locationDialog.dismiss();
        if (savingDialog != null && savingDialog.isShowing()) savingDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location resources are released on every pause. onStart recreates them, and
        // requestLocationUpdates recreates them if they are still missing.
        releaseLocationManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
