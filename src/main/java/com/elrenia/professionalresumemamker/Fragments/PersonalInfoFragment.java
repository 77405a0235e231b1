/*
 * Shows and saves the personal-details page of a resume editor for one resume id, which comes from
 * the fragment arguments. onCreateView binds the form views, calls GetDataFromRealm to fill them
 * from any stored DetailModel with that id, and wires the buttons. Next and Save run nearly the
 * same ordered chain of checks. When all checks pass, each writes the form back to Realm in one
 * transaction; Next then moves the shared HomeActivity pager to page 3, and Save opens ResumeList
 * and finishes. Whether each page is complete is shared with the other pages through static
 * HomeActivity flags, and ads are set up alongside and shown on button taps.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.BubbleEditText;
import com.elrenia.professionalresumemamker.Buy_Template;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Hyperlink;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.OnBubbleClickListener;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener so the birth-date field and the help icon share one onClick
 * switch; the buttons and the two prompt icons use their own anonymous listeners.
 */
public class PersonalInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; every findViewById lookup below goes through it.
     */
    View view;
    /**
     * Holds the actor-only fields; it is made visible only when the stored career type is exactly
     * "Actor".
     */
    private LinearLayout llActorStatics;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Compared with equals, so the career type stored in the record must match this spelling and
     * case exactly.
     */
    private static final String CAREER_TYPE_ACTOR = "Actor";
    EditText edt_fullName, edt_birthdate, edt_address, edt_phone, edt_email, edt_nation;
    /**
     * Bubble fields: each entry shows as a removable bubble, and the field text also holds the
     * entries joined by commas or spaces.
     */
    BubbleEditText edt_language, edt_hobbies;
    ImageView buttonPromptlan, buttonPrompthobby;
    Button btn_next, btn_pre, btn_save;

    private RelativeLayout adLayout;
    public Realm realm;
    RadioGroup rg_gender, rg_status;
    private RadioButton rb_male, rb_female, rb_merried, rb_unmerried;
    boolean adFlag = false;
    /**
     * Copies of stored values set by GetDataFromRealm. stCareerType starts as "", so with no
     * stored record every actor check in this class is false. The actor strings have no
     * initializer and stay null until an Actor record is loaded.
     */
    String stCareerType = "", st_address = "", st_birthdate = "", st_contact_number = "", st_email = "", st_full_name = "", st_gender = "", st_hobbies = "",
            st_language = "", st_nationality = "", st_status = "", stHairColor, stEyeColor, stHeightFeet,
            stHeightInch, stWeight, stPlayAgeStartYr, stPlayAgeEndYr;
    private RealmConfiguration realmConfiguration;
    private EditText etHairColor, etEyeColor, etHeightFeet, etHeightInc, etWeightLbs, etPlayAgeStartYr, etPlayAgeEndYr;

    /**
     * Bundle key under which arguments stores the resume id and onCreateView reads it back.
     */
    private static final String KEY_PARAM = "resume_id";
    /**
     * Resume id of the DetailModel this page reads and writes; every Realm query here filters on
     * it.
     */
    int id;
    /**
     * Creates the page for one resume id. Use this rather than the constructor so that
     * onCreateView finds the id in its arguments.
     */
    public static PersonalInfoFragment newInstance(int id) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    /**
     * Builds an argument bundle holding only the resume id under KEY_PARAM.
     */
    public static Bundle arguments(int id) {
        return new Bundler()
                .putInt(KEY_PARAM, id)
                .get();
    }

    /**
     * Android needs a public no-argument constructor so it can recreate the fragment; the id then
     * comes back from the retained arguments.
     */
    public PersonalInfoFragment() {
        //do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the returned view becomes the fragment's
        // view.
        view = inflater.inflate(R.layout.fragment_personal_info, null, false);
        // Reads the id passed to newInstance; the fallback is the field's current value, which is
        // 0 on a fresh instance. getArguments() returns null when no arguments were set, so the
        // fragment must be built with newInstance or arguments.
        id = getArguments().getInt(KEY_PARAM, id);
        alertDialogManager = new AlertDialogManager();
        // The analytics instance is used only for the single SELECT_CONTENT event logged below.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Crashlytics is started through Fabric here, before the Crashlytics.setString calls
        // further down use it.
        Fabric.with(getActivity(), new Crashlytics());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "PersonalDeatailPage");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PersonalDeatailPage");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");

        // Preloads the interstitial for the network selected by Interstital_status: 2 loads a
        // Google ad and 3 a Facebook one, so that showInterstitialAd can find it ready on a later
        // tap. Status 1 needs no preload here because showInterstitialAd calls StartAppAd
        // directly.
        if (AdsContoller.Interstital_status == 2) {
            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {
            loadInterstitialAdMob1();
        }

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Crashlytics.setString("ITEM_ID", "PersonalDeatailPage");
        Crashlytics.setString("ITEM_NAME", "PersonalDeatailPage");
        Crashlytics.setString("CONTENT_TYPE", "image");

        // Every view must be looked up before GetDataFromRealm runs, because that method writes
        // straight into these fields.
        edt_fullName = (EditText) view.findViewById(R.id.edt_fullName);
        edt_birthdate = (EditText) view.findViewById(R.id.edt_birthdate);
        edt_address = (EditText) view.findViewById(R.id.edt_address);
        edt_language = (BubbleEditText) view.findViewById(R.id.edt_language);
        buttonPromptlan = (ImageView) view.findViewById(R.id.buttonPromptlan);
        buttonPrompthobby = (ImageView) view.findViewById(R.id.buttonPrompthobby);
        edt_phone = (EditText) view.findViewById(R.id.edt_phone);
        edt_email = (EditText) view.findViewById(R.id.edt_email);
        edt_nation = (EditText) view.findViewById(R.id.edt_nation);
        edt_hobbies = (BubbleEditText) view.findViewById(R.id.edt_hobbies);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);

        rg_gender = (RadioGroup) view.findViewById(R.id.rg_gender);
        rg_status = (RadioGroup) view.findViewById(R.id.rg_status);
        rb_female = (RadioButton) view.findViewById(R.id.rb_female);
        rb_male = (RadioButton) view.findViewById(R.id.rb_male);
        rb_merried = (RadioButton) view.findViewById(R.id.rb_married);
        rb_unmerried = (RadioButton) view.findViewById(R.id.rb_unmarried);
        llActorStatics = (LinearLayout) view.findViewById(R.id.ll_actor_statics);

        etPlayAgeStartYr = (EditText) view.findViewById(R.id.edt_play_age_start_yr);
        etPlayAgeEndYr = (EditText) view.findViewById(R.id.edt_play_age_end_yr);
        etHeightFeet = (EditText) view.findViewById(R.id.edt_height_feet);
        etHeightInc = (EditText) view.findViewById(R.id.edt_height_inc);
        etWeightLbs = (EditText) view.findViewById(R.id.edt_weight_lbs);
        etHairColor = (EditText) view.findViewById(R.id.edt_hair_color);
        etEyeColor = (EditText) view.findViewById(R.id.edt_eye_color);
        // The birth-date field and the help icon are routed to this fragment's onClick switch.
        edt_birthdate.setOnClickListener(this);

        view.findViewById(R.id.img_help_personal).setOnClickListener(this);

        // Loads the font from the app assets; only the two bubble fields get it.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OPENSANSREGULAR.TTF");
        edt_language.setTypeface(font);
        edt_hobbies.setTypeface(font);

        // Default Realm instance, used by GetDataFromRealm and by the Next and Save handlers on
        // the UI thread.
        realm = Realm.getDefaultInstance();
        // Must come after the view lookups above. It also sets stCareerType, which the next line
        // reads.
        GetDataFromRealm();
        // The actor panel is shown only for the exact value "Actor"; otherwise it keeps the
        // visibility set in the layout.
        if (stCareerType.equals(CAREER_TYPE_ACTOR))
            llActorStatics.setVisibility(View.VISIBLE);

        adLayout = (RelativeLayout) view.findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));

        if (!Pref.loadBooleanAdsshow(getActivity())) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // Declared final so that the native ad listener below can add the rendered view to it
        // later.
        final RelativeLayout nativeAdContainer = (RelativeLayout) view.findViewById(R.id.native_banner_ad_container);

        // A native ad is requested only when neither purchase flag on Buy_Template is set;
        // otherwise its container is hidden.
        if (!(Buy_Template.readyToPurchase || Buy_Template.readyToPurchaseads)) {
            nativeAd = new NativeAd(getContext(), AdsContoller.fbNativeUnitID);
            // Callbacks arrive after loadAd finishes; only onAdLoaded does any work.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Renders the loaded ad with the library's 300-high template and adds it to
                    // the captured container.
                    if (nativeAd.isAdLoaded()) {
                        // Render Native Ad
                        View adView = NativeAdView.render(getActivity(), nativeAd, NativeAdView.Type.HEIGHT_300);
                        nativeAdContainer.addView(adView);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });

            // Request an ad
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }


        // Tapping a language bubble removes just that entry; see MyOnBubbleClickListener.
        edt_language.setOnBubbleClickListener(new MyOnBubbleClickListener());
        edt_language.setBubbleDrawableRight(android.R.drawable.presence_offline);
        // Opens a prompt dialog that adds one language per OK tap.
        buttonPromptlan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                View promptView = layoutInflater.inflate(R.layout.prompts, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                // The dialog is made non-cancelable below, so it closes only through OK or Cancel,
                // not with back or an outside tap.
                alertDialogBuilder.setView(promptView);
                final TextView txtPopup = (TextView) promptView.findViewById(R.id.textView1);
                txtPopup.setText(getResources().getString(R.string.enter_lan));
                final EditText userInput = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
                // setup a dialog window
                alertDialogBuilder.setCancelable(false).setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Input that is empty after trimming shows an error and adds
                                // nothing. Otherwise the untrimmed text becomes a bubble and is
                                // appended to the field text followed by a comma.
                                if (userInput.getText().toString().trim().equals("")) {
                                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.skill_head), getString(R.string.skill_err), false);
                                } else {
                                    edt_language.addBubbleText(userInput.getText().toString());
                                    edt_language.setText(edt_language.getText() + userInput.getText().toString() + ",");
                                }
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create an alert dialog
                AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();

            }

        });

        edt_hobbies.setOnBubbleClickListener(new MyOnBubblehobbyClickListener());
        edt_hobbies.setBubbleDrawableRight(android.R.drawable.presence_offline);
        // Same prompt as for languages, but the entry goes into the hobbies field and the
        // blank-input error uses the hobby message.
        buttonPrompthobby.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                View promptView = layoutInflater.inflate(R.layout.prompts, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(promptView);
                final TextView txtPopup = (TextView) promptView.findViewById(R.id.textView1);
                txtPopup.setText(getResources().getString(R.string.enter_hobbies));
                final EditText userInput = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
                // setup a dialog window
                alertDialogBuilder.setCancelable(false).setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // Same rule as the language prompt: blank after trimming shows an
                                // error; otherwise the text is added as a bubble and appended with
                                // a trailing comma.
                                if (userInput.getText().toString().trim().equals("")) {
                                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getString(R.string.hobby_err), false);
                                } else {
                                    edt_hobbies.addBubbleText(userInput.getText().toString());
                                    edt_hobbies.setText(edt_hobbies.getText() + userInput.getText().toString() + ",");
                                }
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create an alert dialog
                AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();

            }

        });
        // Next: shows an interstitial when the ads preference is false, then walks the checks in
        // order and stops at the first one that fails.
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The interstitial is attempted before validation, so it can appear even when a
                // check then fails.
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }

                // The earlier pages are checked first through HomeActivity's static flags. An
                // unfinished career page sends the pager to page 0 and an unfinished skill page to
                // page 1, with no dialog.
                if (!HomeActivity.career_valid) {
                    HomeActivity.pager.setCurrentItem(0);
                } else if (!HomeActivity.skill_valid) {
                    HomeActivity.pager.setCurrentItem(1);
                } else if (edt_fullName.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getResources().getString(R.string.enter_name), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (rg_gender.getCheckedRadioButtonId() == -1) {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getString(R.string.gender_err), true);
                } else if (edt_email.getText().toString() != null && !Patterns.EMAIL_ADDRESS.matcher(edt_email.getText().toString()).matches()) {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getString(R.string.enter_valid_email), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_address.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_address), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_email.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_email), true);
                    HomeActivity.pager.setCurrentItem(2);
                }
                else if (!emailValidator(edt_email.getText().toString())) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_valid_email), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_phone.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_contact_no), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_birthdate.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_date), true);
                } else if (rg_status.getCheckedRadioButtonId() == -1) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", "PPlease select Marital Status", true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etHeightFeet.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_height), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etHeightInc.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_height), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etWeightLbs.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_weight), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etPlayAgeStartYr.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_play_age), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etPlayAgeEndYr.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_play_age), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etEyeColor.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_eye_color), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etHairColor.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_hair_color), true);
                } else {
                    // All checks passed; the static flag marks this page as complete for
                    // HomeActivity.
                    HomeActivity.personal_valid = true;
                    String gender = "", maritalStatus = "";
                    // The stored gender is the label text of the checked button. GetDataFromRealm
                    // can check it again later only if that label is exactly "Male" or "Female";
                    // the same holds for "Married" and "Unmarried" below.
                    if (rg_gender.getCheckedRadioButtonId() != -1) {
                        int selectedId = rg_gender.getCheckedRadioButtonId();
                        RadioButton rb = (RadioButton) rg_gender.findViewById(selectedId);
                        int idx = rg_gender.indexOfChild(rb);
                        RadioButton r = (RadioButton) rg_gender.getChildAt(idx);
                        gender = r.getText().toString();
                    }
                    if (rg_status.getCheckedRadioButtonId() != -1) {
                        int selectedId = rg_status.getCheckedRadioButtonId();
                        RadioButton r1 = (RadioButton) rg_status.findViewById(selectedId);
                        int idx1 = rg_status.indexOfChild(r1);
                        RadioButton r2 = (RadioButton) rg_status.getChildAt(idx1);
                        maritalStatus = r2.getText().toString();
                    }
                    // Every write below happens inside this one Realm transaction and takes effect
                    // together at commitTransaction.
                    realm.beginTransaction();

                    // Looks up the record for this resume id; if none exists, the branch below
                    // creates one.
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    if (detailModel == null) {
                        // New record: career type is stored as "", and the bubble texts are saved
                        // trimmed but without the space-to-comma step that the update branch
                        // applies.
                        DetailModel model = realm.createObject(DetailModel.class);
                        model.setId(id);
                        model.setCareer_type("");
                        model.setFullName(edt_fullName.getText().toString());
                        model.setDoB(edt_birthdate.getText().toString());
                        model.setAddress(edt_address.getText().toString());
                        model.setLanguage(edt_language.getText().toString().trim());
                        model.setPhone(edt_phone.getText().toString());
                        model.setEmail(edt_email.getText().toString());
                        model.setNationality(edt_nation.getText().toString());
                        model.setHobbies(edt_hobbies.getText().toString().trim());
                        model.setGender(gender);
                        model.setMaritalStatus(maritalStatus);
                        if (stCareerType.equals(CAREER_TYPE_ACTOR)) {
                            model.setHairColor(etHairColor.getText().toString());
                            model.setEyeColor(etEyeColor.getText().toString());
                            model.setHeightFeet(etHeightFeet.getText().toString());
                            model.setHeightInch(etHeightInc.getText().toString());
                            model.setWeight(etWeightLbs.getText().toString());
                            model.setPlay_age_st_yr(etPlayAgeStartYr.getText().toString());
                            model.setPlay_age_end_yr(etPlayAgeEndYr.getText().toString());
                        }

                    } else {
                        detailModel.setFullName(edt_fullName.getText().toString());
                        detailModel.setDoB(edt_birthdate.getText().toString());
                        detailModel.setAddress(edt_address.getText().toString());
                        // When the trimmed text has more than one space-separated word, every
                        // space becomes a comma. Example: a stored "English,Hindi" is loaded as
                        // "English Hindi ", trimmed to "English Hindi", splits into 2 parts, and
                        // is saved again as "English,Hindi".
                        String lan = edt_language.getText().toString().trim();
                        if (lan.split(" ").length > 1) {
                            lan = lan.replace(" ", ",");
                        }
                        detailModel.setLanguage(lan);
                        detailModel.setPhone(edt_phone.getText().toString());
                        detailModel.setEmail(edt_email.getText().toString());
                        detailModel.setNationality(edt_nation.getText().toString());
                        // Same space-to-comma step for hobbies, e.g. "Chess Music" is saved as
                        // "Chess,Music".
                        String hob = edt_hobbies.getText().toString().trim();
                        if (hob.split(" ").length > 1) {
                            hob = hob.replace(" ", ",");
                        }
                        detailModel.setHobbies(hob);
                        detailModel.setGender(gender);
                        detailModel.setMaritalStatus(maritalStatus);
                        if (stCareerType.equals(CAREER_TYPE_ACTOR)) {
                            detailModel.setHairColor(etHairColor.getText().toString());
                            detailModel.setEyeColor(etEyeColor.getText().toString());
                            detailModel.setHeightFeet(etHeightFeet.getText().toString());
                            detailModel.setHeightInch(etHeightInc.getText().toString());
                            detailModel.setWeight(etWeightLbs.getText().toString());
                            detailModel.setPlay_age_st_yr(etPlayAgeStartYr.getText().toString());
                            detailModel.setPlay_age_end_yr(etPlayAgeEndYr.getText().toString());
                        }
                    }
                    // Ends the transaction opened above; the pager then moves on to page 3, the
                    // page after this one.
                    realm.commitTransaction();
                    HomeActivity.pager.setCurrentItem(3);
                }

            }

        });

        // Save shares Next's checks; once they pass it returns to ResumeList and finishes the
        // activity instead of paging.
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // Unlike Next, an unfinished career or skill page does not page back. The activity
                // opens ResumeList and finishes, and nothing on this page is saved.
                if (!HomeActivity.career_valid) {
                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();
                } else if (!HomeActivity.skill_valid) {
                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();
                } else if (edt_fullName.getText().toString().equals("")) {
                    // In these branches the error dialog is shown and the user stays on this
                    // page, as with Next.
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getResources().getString(R.string.enter_name), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (rg_gender.getCheckedRadioButtonId() == -1) {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getString(R.string.gender_err), true);
                } else if (edt_email.getText().toString() != null && !Patterns.EMAIL_ADDRESS.matcher(edt_email.getText().toString()).matches()) {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.personal_information), getString(R.string.enter_valid_email), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_address.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_address), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_email.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_email), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (!emailValidator(edt_email.getText().toString())) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_valid_email), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_phone.getText().toString().equals("")) {
                    HomeActivity.personal_valid = false;
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.enter_contact_no), true);
                    HomeActivity.pager.setCurrentItem(2);
                } else if (edt_birthdate.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_date), true);
                } else if (rg_status.getCheckedRadioButtonId() == -1) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", "PPlease select Marital Status", true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etHeightFeet.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_height), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etHeightInc.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_height), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etWeightLbs.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_weight), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etPlayAgeStartYr.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_play_age), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etPlayAgeEndYr.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_play_age), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etEyeColor.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_eye_color), true);
                } else if ((stCareerType.equals(CAREER_TYPE_ACTOR)) && etHairColor.getText().toString().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Personal Detail", getResources().getString(R.string.error_hair_color), true);
                } else {
                    // The success path reads gender and marital status and saves the record
                    // exactly as Next does; see the comments there.
                    HomeActivity.personal_valid = true;
                    String gender = "", maritalStatus = "";
                    if (rg_gender.getCheckedRadioButtonId() != -1) {
                        int selectedId = rg_gender.getCheckedRadioButtonId();
                        RadioButton rb = (RadioButton) rg_gender.findViewById(selectedId);
                        int idx = rg_gender.indexOfChild(rb);
                        RadioButton r = (RadioButton) rg_gender.getChildAt(idx);
                        gender = r.getText().toString();
                    }
                    if (rg_status.getCheckedRadioButtonId() != -1) {
                        int selectedId = rg_status.getCheckedRadioButtonId();
                        RadioButton r1 = (RadioButton) rg_status.findViewById(selectedId);
                        int idx1 = rg_status.indexOfChild(r1);
                        RadioButton r2 = (RadioButton) rg_status.getChildAt(idx1);
                        maritalStatus = r2.getText().toString();
                    }
                    realm.beginTransaction();

                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    if (detailModel == null) {
                        DetailModel model = realm.createObject(DetailModel.class);
                        model.setId(id);
                        model.setCareer_type("");
                        model.setFullName(edt_fullName.getText().toString());
                        model.setDoB(edt_birthdate.getText().toString());
                        model.setAddress(edt_address.getText().toString());
                        model.setLanguage(edt_language.getText().toString().trim());
                        model.setPhone(edt_phone.getText().toString());
                        model.setEmail(edt_email.getText().toString());
                        model.setNationality(edt_nation.getText().toString());
                        model.setHobbies(edt_hobbies.getText().toString().trim());
                        model.setGender(gender);
                        model.setMaritalStatus(maritalStatus);
                        if (stCareerType.equals(CAREER_TYPE_ACTOR)) {
                            model.setHairColor(etHairColor.getText().toString());
                            model.setEyeColor(etEyeColor.getText().toString());
                            model.setHeightFeet(etHeightFeet.getText().toString());
                            model.setHeightInch(etHeightInc.getText().toString());
                            model.setWeight(etWeightLbs.getText().toString());
                            model.setPlay_age_st_yr(etPlayAgeStartYr.getText().toString());
                            model.setPlay_age_end_yr(etPlayAgeEndYr.getText().toString());
                        }

                    } else {
                        detailModel.setFullName(edt_fullName.getText().toString());
                        detailModel.setDoB(edt_birthdate.getText().toString());
                        detailModel.setAddress(edt_address.getText().toString());
                        String lan = edt_language.getText().toString().trim();
                        if (lan.split(" ").length > 1) {
                            lan = lan.replace(" ", ",");
                        }
                        detailModel.setLanguage(lan);
                        detailModel.setPhone(edt_phone.getText().toString());
                        detailModel.setEmail(edt_email.getText().toString());
                        detailModel.setNationality(edt_nation.getText().toString());
                        String hob = edt_hobbies.getText().toString().trim();
                        if (hob.split(" ").length > 1) {
                            hob = hob.replace(" ", ",");
                        }
                        detailModel.setHobbies(hob);
                        detailModel.setGender(gender);
                        detailModel.setMaritalStatus(maritalStatus);
                        if (stCareerType.equals(CAREER_TYPE_ACTOR)) {
                            detailModel.setHairColor(etHairColor.getText().toString());
                            detailModel.setEyeColor(etEyeColor.getText().toString());
                            detailModel.setHeightFeet(etHeightFeet.getText().toString());
                            detailModel.setHeightInch(etHeightInc.getText().toString());
                            detailModel.setWeight(etWeightLbs.getText().toString());
                            detailModel.setPlay_age_st_yr(etPlayAgeStartYr.getText().toString());
                            detailModel.setPlay_age_end_yr(etPlayAgeEndYr.getText().toString());
                        }
                    }
                    realm.commitTransaction();
                    // After commit, ResumeList is opened and the hosting activity finishes instead
                    // of paging.
                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();
                }
            }
        });

        // Previous: attempts an interstitial, then moves the pager to page 1 with no checks and
        // without saving.
        btn_pre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                HomeActivity.pager.setCurrentItem(1);
            }
        });

        return view;
    }

    /**
     * Used by the prompt dialogs and by every failed check; it is created in onCreateView before
     * any listener can run.
     */
    AlertDialogManager alertDialogManager;

    /**
     * Reads the DetailModel with this id and fills the form from it. With no stored record nothing
     * is changed and stCareerType stays "". Each string is null-checked only where the code below
     * splits or compares it.
     */
    private void GetDataFromRealm() {
        DetailModel model = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (model != null) {
            stCareerType = model.getCareer_type();
            st_full_name = model.getFullName();
            st_address = model.getAddress();
            st_birthdate = model.getDoB();
            st_contact_number = model.getPhone();
            st_email = model.getEmail();
            st_gender = model.getGender();
            st_hobbies = model.getHobbies();
            st_language = model.getLanguage();
            st_nationality = model.getNationality();
            st_status = model.getMaritalStatus();

            edt_fullName.setText(st_full_name);
            edt_address.setText(st_address);
            edt_email.setText(st_email);
            edt_phone.setText(st_contact_number);

            // Stored lists are comma-separated. Each entry becomes a bubble and is appended to the
            // text with a trailing space. Example: "English,Hindi," gives two entries, because
            // Java's split drops trailing empty strings, and leaves the text "English Hindi ".
            if (st_language != null) {
                String[] languages = st_language.split(",");
                for (int i = 0; i < languages.length; i++) {
                    edt_language.addBubbleText(languages[i]);
                    edt_language.setText(edt_language.getText() + languages[i] + " ");
                    edt_language.setBubbleDrawableRight(android.R.drawable.presence_offline);
                }
            } else {
                // A null list is passed to setText, which TextView shows as empty text.
                edt_language.setText(st_language);
            }

            edt_birthdate.setText(st_birthdate);
            if (st_hobbies != null) {
                String[] hobbies = st_hobbies.split(",");
                for (int i = 0; i < hobbies.length; i++) {
                    edt_hobbies.addBubbleText(hobbies[i]);
                    edt_hobbies.setText(edt_hobbies.getText() + hobbies[i] + " ");
                    edt_hobbies.setBubbleDrawableRight(android.R.drawable.presence_offline);
                }
            } else {
                edt_hobbies.setText(st_hobbies);
            }

            edt_nation.setText(st_nationality);

            // A null value leaves both buttons as the layout set them. Any unrecognised string
            // clears both, so the gender check fails until one is picked.
            if (st_gender != null) {
                if (st_gender.equals("Male")) {
                    rb_male.setChecked(true);
                    rb_female.setChecked(false);
                } else if (st_gender.equals("Female")) {
                    rb_male.setChecked(false);
                    rb_female.setChecked(true);
                } else {
                    rb_male.setChecked(false);
                    rb_female.setChecked(false);
                }
            }

            // Same rule for marital status, with "Married" and "Unmarried" as the recognised
            // labels.
            if (st_status != null) {
                if (st_status.equals("Married")) {
                    rb_merried.setChecked(true);
                    rb_unmerried.setChecked(false);
                } else if (st_status.equals("Unmarried")) {
                    rb_merried.setChecked(false);
                    rb_unmerried.setChecked(true);
                } else {
                    rb_merried.setChecked(false);
                    rb_unmerried.setChecked(false);
                }
            }
            // Actor fields are read and shown only for the "Actor" career type, matching the
            // visibility rule in onCreateView.
            if (stCareerType.equals(CAREER_TYPE_ACTOR)) {
                stHairColor = model.getHairColor();
                stEyeColor = model.getEyeColor();
                stHeightFeet = model.getHeightFeet();
                stHeightInch = model.getHeightInch();
                stWeight = model.getWeight();
                stPlayAgeStartYr = model.getPlay_age_st_yr();
                stPlayAgeEndYr = model.getPlay_age_end_yr();
                etHeightFeet.setText(stHeightFeet);
                etHeightInc.setText(stHeightInch);
                etEyeColor.setText(stEyeColor);
                etHairColor.setText(stHairColor);
                etWeightLbs.setText(stWeight);
                etPlayAgeStartYr.setText(stPlayAgeStartYr);
                etPlayAgeEndYr.setText(stPlayAgeEndYr);
            }
        }
    }

    /**
     * Handles the two views registered with this fragment as listener; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_birthdate:
                // Hides the soft keyboard from whichever view has focus before the picker opens.
                View view1 = getActivity().getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens at today's date; these fields are refreshed on every tap.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, hence the +1. Parts are not
                                // zero-padded, so 5 March 1990 becomes "5/3/1990".
                                edt_birthdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                // Setting the maximum date to now keeps future days from being picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

            case R.id.img_help_personal:
                // Passes the personal-help string resource to AppUtils.open.
                AppUtils.open(getContext(), getString(R.string.help_personal));
                break;
        }
    }


    /**
     * Today's date, used only as the date picker's starting value.
     */
    private int mYear, mMonth, mDay;

    /**
     * Removes the tapped language bubble. The change reaches Realm only when Next or Save saves
     * the field text.
     */
    private class MyOnBubbleClickListener implements OnBubbleClickListener {
        @Override
        public void onBubbleClick(View view, Hyperlink link) {
            edt_language.removeBubble(link);
        }
    }

    /**
     * Removes the tapped hobby bubble, under the same rule as the language listener.
     */
    private class MyOnBubblehobbyClickListener implements OnBubbleClickListener {
        @Override
        public void onBubbleClick(View view, Hyperlink link) {
            edt_hobbies.removeBubble(link);
        }
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Facebook native ad created in onCreateView; it is kept as a field so onAdLoaded can check it
     * and render it.
     */
    NativeAd nativeAd;

    /**
     * Shows the interstitial for the network chosen by Interstital_status. Status 1 calls StartApp
     * directly; 2 and 3 show the preloaded Google or Facebook ad only once it has finished
     * loading, so an early tap shows nothing. Any other value shows nothing.
     */
    void showInterstitialAd() {
        if (AdsContoller.Interstital_status == 1) {
            StartAppAd.showAd(getContext());
        } else if (AdsContoller.Interstital_status == 2) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } else if (AdsContoller.Interstital_status == 3) {
            if (mInterstitialAd1 != null && mInterstitialAd1.isAdLoaded()) {
                mInterstitialAd1.show();
            }
        }
    }

    /**
     * Google interstitial, set by loadInterstitialAdMob when the status is 2; otherwise it stays
     * null, which showInterstitialAd checks for.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Creates the Google interstitial with the unit id from AdsContoller and requests its first
     * ad. The listener then requests a fresh ad on the same object after each close, so a later
     * tap can find one loaded.
     */
    public void loadInterstitialAdMob() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                .build();
        mInterstitialAd.loadAd(adRequest1);
        adFlag = true;
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                AdRequest adRequest1 = new AdRequest.Builder()
                        .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                        .build();
                mInterstitialAd.loadAd(adRequest1);
            }
        });
    }

    /**
     * Facebook interstitial; every call to requestNewInterstitial replaces it with a new object.
     */
    com.facebook.ads.InterstitialAd mInterstitialAd1;

    /**
     * requestNewInterstitial must run first, because it creates the object that the listener is
     * then attached to.
     */
    public void loadInterstitialAdMob1() {
        requestNewInterstitial();

        mInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstital ad displayed callback
            }

            // On dismissal a new interstitial object is created and starts loading, replacing the
            // field.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Load the next interstitial.
                requestNewInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    /**
     * Creates a new Facebook interstitial for the unit id from AdsContoller and starts loading it;
     * showInterstitialAd shows it once isAdLoaded is true.
     */
    private void requestNewInterstitial() {
        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();
    }
}
