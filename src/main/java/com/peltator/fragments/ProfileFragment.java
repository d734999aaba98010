/*
 * Account tab that shows either the signed-in user or a guest state, plus the chosen language, and
 * hands each button's navigation to the host through UiCallback. onViewCreated wires the buttons
 * and binds the user saved in the activity at once, then binds again for every user the view model
 * emits. onResume reads the stored language key and sets its label; the language dialog reuses
 * that value to preselect a button. Choosing a language saves the key in AppPreferences before
 * asking the host to switch, then dismisses the dialog.
 */
package com.peltator.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;
import com.peltator.activities.MainActivity;
import com.peltator.callbacks.UiCallback;
import com.peltator.components.utils.AppPreferences;
import com.peltator.model.vos.UserVO;
import com.peltator.viewmodel.HomeViewModel;

import java.util.Objects;

public class ProfileFragment extends NetworkAwareFragment<MainActivity> {
    /**
     * Created anew each time the chooser opens; the checked-change listener dismisses the most
     * recent one.
     */
    private AlertDialog languageDialog;
    /**
     * Host context cast in onViewCreated; every button action goes through it.
     */
    private UiCallback navigator;
    /**
     * Starts empty. Any value other than the SP_LANGUAGE_MM or SP_LANGUAGE_MMZG keys falls to the
     * English branch, both in onResume and in the chooser.
     */
    private String currentLanguage = "";
    private HomeViewModel viewModel;


    @BindView(R.id.userPhotoIv)
    ImageView userImageView;
    @BindView(R.id.policiesBtn)
    LinearLayout policiesBtn;
    @BindView(R.id.userGenderIv)
    ImageView genderIv;
    @BindView(R.id.userEmailTv)
    TextView userEmailTv;
    @BindView(R.id.messageBtn)
    LinearLayout messageBtn;
    @BindView(R.id.goldPriceBtn)
    LinearLayout goldPriceBtn;
    @BindView(R.id.languageBtn)
    RelativeLayout languageBtn;
    @BindView(R.id.logOutBtn)
    LinearLayout logoutBtn;
    @BindView(R.id.shopListBtn)
    LinearLayout shopListBtn;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.editBtn)
    TextView editBtn;
    @BindView(R.id.chosenLanguageTv)
    TextView languageTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void loadContent() {

    }

    @Override
    public void showOffline() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the label follows a change saved while this screen was not
        // showing.
        currentLanguage = AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.CURRENT_LANGUAGE);
        // SP_LANGUAGE_MM maps to language_string_myanmar and SP_LANGUAGE_MMZG to
        // language_string_myanmar_zg; anything else, an empty value included, maps to English.
        if (currentLanguage.equals(getString(R.string.SP_LANGUAGE_MM))) {
            languageTv.setText(getString(R.string.language_string_myanmar));
        } else if (currentLanguage.equals(getString(R.string.SP_LANGUAGE_MMZG))) {
            languageTv.setText(getString(R.string.language_string_myanmar_zg));
        } else {
            languageTv.setText(getString(R.string.language_string_english));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewModel = activity.getMainViewModel();
        // The hosting context must implement UiCallback, or this cast throws.
        navigator = ((UiCallback) view.getContext());
        policiesBtn.setOnClickListener(view1 -> navigator.openUrl("https://www.jewelry-shop.example/cookies"));
        messageBtn.setOnClickListener(view1 -> navigator.openMessages());
        goldPriceBtn.setOnClickListener(view1 -> navigator.openGoldPrices());
        shopListBtn.setOnClickListener(view1 -> navigator.openShopList());
        editBtn.setOnClickListener(view1 -> navigator.openEditProfile());


        // One button does both jobs: its action depends on loginTv's current text, which bindUser
        // sets to the log-in or log-out string; any other text does nothing.
        logoutBtn.setOnClickListener(view1 -> {
            if (loginTv.getText().toString().equals(getString(R.string.msg_log_in))) {
                navigator.openLogin();
            } else if (loginTv.getText().toString().equals(getString(R.string.msg_log_out))) {
                navigator.logOut();
            }

        });
        languageBtn.setOnClickListener(view2 -> {
            showLanguageChooser(view.getContext());
        });

        // Observes with the view lifecycle as owner, so a recreated view replaces the observer.
        viewModel.getUser().observe(getViewLifecycleOwner(), this::bindUser);
        // The saved user is bound at once, so the header is filled before the view model emits.
        bindUser(activity.getSavedUser());

    }

    private void showLanguageChooser(Context context) {
        // The activity builds the dialog view and the dialog on every open, so the radio state
        // below always starts fresh.
        View chooseView = activity.inflateView(R.layout.layout_dialog_language_chooser);
        languageDialog = Objects.requireNonNull(((MainActivity) getActivity())).createDialog(context, chooseView, Gravity.CENTER, true);

        RadioButton myanmarBtn = chooseView.findViewById(R.id.mmLanguageBtn);
        RadioButton myanmarZgBtn = chooseView.findViewById(R.id.mmzgLanguageBtn);
        RadioButton englishBtn = chooseView.findViewById(R.id.enLanguageBtn);

        RadioGroup languageChooser = chooseView.findViewById(R.id.languageChooser);

        // The current key preselects one button before the listener is attached, so the
        // preselection does not trigger a language change.
        if (currentLanguage.equals(getString(R.string.SP_LANGUAGE_MM))) {
            myanmarBtn.setChecked(true);
        } else if (currentLanguage.equals(getString(R.string.SP_LANGUAGE_MMZG))) {
            myanmarZgBtn.setChecked(true);
        } else {
            englishBtn.setChecked(true);
        }
        // Checking a button saves its key and asks the host to switch; a checked id outside the
        // three buttons skips both steps.
        languageChooser.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.mmLanguageBtn) {
                AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.CURRENT_LANGUAGE, getString(R.string.SP_LANGUAGE_MM));
                navigator.changeLanguage(getString(R.string.SP_LANGUAGE_MM));
            } else if (checkedId == R.id.enLanguageBtn) {
                AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.CURRENT_LANGUAGE, getString(R.string.SP_LANGUAGE_EN));
                navigator.changeLanguage(getString(R.string.SP_LANGUAGE_EN));

            } else if (checkedId == R.id.mmzgLanguageBtn) {
                AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.CURRENT_LANGUAGE, getString(R.string.SP_LANGUAGE_MMZG));
                navigator.changeLanguage(getString(R.string.SP_LANGUAGE_MMZG));

            }
            // Reached for every checked id, so the dialog closes even when no language was saved.
            languageDialog.dismiss();

        });


        languageDialog.show();

    }


    private void bindUser(UserVO user) {
        // Sign-in state comes from the view model, not from the argument; only the signed-in
        // branch reads the user's picture, name, email and gender.
        if (viewModel.isSignedIn()) {
            loginTv.setText(R.string.msg_log_out);
            Glide.with(userImageView)
                    .load(user.getUserProfilePicture())
                    .apply(new RequestOptions().placeholder(R.drawable.user_placeholder))
                    .apply(RequestOptions.circleCropTransform())
                    .into(userImageView);
            userNameTv.setText(user.getUserName());
            // An empty email hides the field; the text is set in both cases.
            if (user.getEmail().equals("")) userEmailTv.setVisibility(View.GONE);
            else userEmailTv.setVisibility(View.VISIBLE);
            userEmailTv.setText(user.getEmail());
            editBtn.setVisibility(View.VISIBLE);
            genderIv.setVisibility(View.VISIBLE);
            // "male" and "female" each get their own icon; any other gender value gets the shared
            // icon.
            if (user.getGender().equals("male")) {
                Glide.with(genderIv).load(R.drawable.ic_male_red).into(genderIv);
            } else if (user.getGender().equals("female")) {
                Glide.with(genderIv).load(R.drawable.ic_female_red).into(genderIv);
            } else {
                Glide.with(genderIv).load(R.drawable.ic_both_gender_red).into(genderIv);
            }
        } else {
            loginTv.setText(R.string.msg_log_in);
            // The guest avatar is the placeholder drawable, cropped to a circle like the signed-in
            // photo.
            Glide.with(userImageView).load(R.drawable.user_placeholder).apply(RequestOptions.circleCropTransform()).into(userImageView);
            // The guest greeting is formatted with the fixed name User.
            userNameTv.setText(getString(R.string.msg_user_greeting, "User"));
            userEmailTv.setVisibility(View.GONE);
            genderIv.setVisibility(View.GONE);
            editBtn.setVisibility(View.GONE);
        }
    }
}
