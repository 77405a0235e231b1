/*
 * Lets the user enter up to two references (name, detail, phone, email) for one resume record and
 * stores them in a Realm DetailModel keyed by the id passed in the fragment arguments.
 * onCreateView finds the views, fills the fields from any saved record through GetDataFromRealm,
 * preloads whichever interstitial SDK AdsContoller.Interstital_status selects, and loads a
 * Facebook native ad unless a purchase flag is set. The next and save buttons check static
 * validity flags on HomeActivity in a fixed order. They then either write the fields inside a
 * Realm transaction and move the shared HomeActivity.pager forward, or send the user to an earlier
 * page or back to ResumeList. Any button tap may first show an interstitial, depending on a stored
 * preference.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.Buy_Template;
import com.elrenia.professionalresumemamker.Constant;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A page of HomeActivity's pager; it is also its own click listener, which only the help icon
 * uses.
 */
public class ReferenceFragment extends Fragment implements View.OnClickListener {

    /**
     * The DetailModel id this page edits. It is read from the arguments in onCreateView and again
     * in onActivityCreated, and stays 0 if no argument was ever given, because getInt falls back
     * to the field's current value.
     */
    int id;
    /**
     * Bundle key under which arguments() stores the id and from which both lifecycle methods read
     * it back.
     */
    private static final String KEY_PARAM = "id";
    /**
     * Compared with the stored career type in GetDataFromRealm: "Actor" sets currentPage to 8, any
     * other type sets it to 7.
     */
    private static final String CAREER_TYPE_ACTOR    = "Actor";
    private static final String CAREER_TYPE_TECH    = "Technical";

    private static final String CAREER_TYPE_GRAPHIC     = "GraphicDesigner";
    public Realm realm;
    private RealmConfiguration realmConfiguration;
    private DetailModel detailModel;
    EditText edt_refName, edt_refDetail, edt_refPhone, edt_refEmail;
    EditText edt_refName_2, edt_refDetail_2, edt_refPhone_2, edt_refEmail_2;

    Button btn_next,btn_save,btn_pre;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set only by GetDataFromRealm, and only when a record with this id exists.
     */
    private String choosenCareerType;

    private int currentPage;

    /**
     * Copies of the stored reference values; they stay empty strings when no record exists, since
     * GetDataFromRealm then skips the assignments.
     */
    String ref_detail = "";
    String ref_detail2 = "";
    String ref_email = "";
    String ref_email2 = "";
    String ref_name = "";
    String ref_name2 = "";
    String ref_phone = "";
    private RelativeLayout adLayout;
    String ref_phone2 = "";
    AlertDialogManager alertDialogManager;
    /**
     * Builds the fragment through setArguments rather than a constructor parameter, because the
     * framework restores arguments when it recreates a fragment.
     */
    public static ReferenceFragment newInstance(int id) {
        ReferenceFragment pageFragment = new ReferenceFragment();
        pageFragment.setArguments(arguments(id));
        return pageFragment;
    }
    /**
     * Returns a Bundle holding just the int id under KEY_PARAM.
     */
    public static Bundle arguments(int id) {
        return new Bundler().putInt(KEY_PARAM, id).get();
    }

    public final static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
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

    /**
     * Becomes true once loadInterstitialAdMob has started its first request.
     */
    boolean adFlag = false;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_reference, container, false);
        Constant.page=1;

        // On a first creation the field is still 0, so that is the fallback when the arguments
        // lack the key; getArguments() must be non-null here, unlike in onActivityCreated.
        id = getArguments().getInt(KEY_PARAM,id);

        alertDialogManager=new AlertDialogManager();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Crashlytics is initialised before the setString calls below, which attach these key
        // values to later crash reports.
        Fabric.with(getActivity(), new Crashlytics());

        btn_next=view.findViewById(R.id.btn_next);

        btn_save=view.findViewById(R.id.btn_save);
        btn_pre=view.findViewById(R.id.btn_pre);
        // Logs a SELECT_CONTENT analytics event that names this page.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ReferenceDeatailPage");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ReferenceDeatailPage");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Crashlytics.setString("ITEM_ID","ReferenceDeatailPage");
        Crashlytics.setString("ITEM_NAME","ReferenceDeatailPage");
        Crashlytics.setString("CONTENT_TYPE","image");
        // Status 2 preloads an AdMob interstitial and 3 a Facebook one; for status 1 nothing is
        // preloaded, because showInterstitialAd shows a StartApp ad directly.
        if (AdsContoller.Interstital_status == 2)
        {
            loadInterstitialAdMob();

        }else if (AdsContoller.Interstital_status == 3){
            loadInterstitialAdMob1();
        }
        view.findViewById(R.id.img_help_reference).setOnClickListener(this);
        edt_refName=view.findViewById(R.id.edt_refName);
        edt_refDetail=view.findViewById(R.id.edt_refDetail);
        edt_refPhone=view.findViewById(R.id.edt_refPhone);
        edt_refEmail=view.findViewById(R.id.edt_refEmail);

        edt_refName_2=view.findViewById(R.id.edt_refName_2);
        edt_refDetail_2=view.findViewById(R.id.edt_refDetail_2);
        edt_refPhone_2=view.findViewById(R.id.edt_refPhone_2);
        edt_refEmail_2=view.findViewById(R.id.edt_refEmail_2);

        // The Realm instance and all eight EditTexts must exist before GetDataFromRealm, which
        // queries Realm and writes into those fields.
        realm = Realm.getDefaultInstance();
        GetDataFromRealm();

        final RelativeLayout nativeAdContainer = view.findViewById(R.id.native_banner_ad_container);
        // Either purchase flag hides the native ad container, and no native ad request is made at
        // all.
        if (Buy_Template.readyToPurchase || Buy_Template.readyToPurchaseads)
        {
            nativeAdContainer.setVisibility(View.GONE);

        }
        else
        {
            nativeAd = new NativeAd(getContext(), AdsContoller.fbNativeUnitID);

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                // Errors are ignored, so a failed load simply leaves the container empty.
                @Override
                public void onAdLoaded(Ad ad) {

                    // Render the native ad and add it to the container
                    if (nativeAd.isAdLoaded()) {
                        // Renders with the SDK's fixed 300-high template, and only once the ad
                        // reports it has loaded.
                        View adView = NativeAdView.render(getActivity(), nativeAd, NativeAdView.Type.HEIGHT_300);
                        nativeAdContainer.addView(adView);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });
            nativeAd.loadAd();
        }


        // Checks run in order: career invalid goes to page 0, then personal invalid goes to page
        // 2, then a valid education section saves and advances, and anything else goes to page 3.
        // reference_valid is cleared first, so it ends true only on the save path.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                HomeActivity.reference_valid = false;
                HomeActivity.reference_valid = false;

                if (!HomeActivity.career_valid) {

                    HomeActivity.pager.setCurrentItem(0);

                } else if (!HomeActivity.personal_valid) {

                    HomeActivity.pager.setCurrentItem(2);

                } else if (HomeActivity.education_valid) {

                    HomeActivity.reference_valid = true;

                    // Every write below, including createObject, must sit between beginTransaction
                    // and the commitTransaction that follows, or Realm rejects it.
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class)
                            .equalTo("id", id)
                            .findFirst();

                    // With no record for this id, a new one is created with this id and an empty
                    // career type, so the next query by id finds it; otherwise the existing
                    // record's eight reference fields are overwritten.
                    if (detailModel == null) {
                        DetailModel newDetailModel = realm.createObject(DetailModel.class);
                        newDetailModel.setId(id);
                        newDetailModel.setCareer_type("");
                        newDetailModel.setReferenceName(edt_refName.getText().toString());
                        newDetailModel.setReferenceDetail(edt_refDetail.getText().toString());
                        newDetailModel.setReferenceEmail(edt_refEmail.getText().toString());
                        newDetailModel.setReferencePhone(edt_refPhone.getText().toString());

                        newDetailModel.setReferenceName2(edt_refName_2.getText().toString());
                        newDetailModel.setReferenceDetail2(edt_refDetail_2.getText().toString());
                        newDetailModel.setReferenceEmail2(edt_refEmail_2.getText().toString());
                        newDetailModel.setReferencePhone2(edt_refPhone_2.getText().toString());

                    } else {

                        detailModel.setReferenceName(edt_refName.getText().toString());
                        detailModel.setReferenceDetail(edt_refDetail.getText().toString());
                        detailModel.setReferenceEmail(edt_refEmail.getText().toString());
                        detailModel.setReferencePhone(edt_refPhone.getText().toString());

                        detailModel.setReferenceName2(edt_refName_2.getText().toString());
                        detailModel.setReferenceDetail2(edt_refDetail_2.getText().toString());
                        detailModel.setReferenceEmail2(edt_refEmail_2.getText().toString());
                        detailModel.setReferencePhone2(edt_refPhone_2.getText().toString());

                    }
                    realm.commitTransaction();


                    // Moves forward one page relative to the pager's current position, not to a
                    // fixed index.
                    HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                } else {

                    HomeActivity.pager.setCurrentItem(3);

                }

            }
        });


        // Same checks and the same save as the next button, but an invalid career, personal or
        // education section opens ResumeList and finishes the host activity instead of moving the
        // pager.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                HomeActivity.reference_valid =false;
                HomeActivity.reference_valid =false;

                if (!HomeActivity.career_valid) {

                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();

                }else if (!HomeActivity.personal_valid) {

                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();

                } else if (HomeActivity.education_valid) {

                    HomeActivity.reference_valid = true;

                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class)
                            .equalTo("id", id)
                            .findFirst();

                    if (detailModel == null) {
                        DetailModel newDetailModel = realm.createObject(DetailModel.class);
                        newDetailModel.setId(id);
                        newDetailModel.setCareer_type("");
                        newDetailModel.setReferenceName(edt_refName.getText().toString());
                        newDetailModel.setReferenceDetail(edt_refDetail.getText().toString());
                        newDetailModel.setReferenceEmail(edt_refEmail.getText().toString());
                        newDetailModel.setReferencePhone(edt_refPhone.getText().toString());

                        newDetailModel.setReferenceName2(edt_refName_2.getText().toString());
                        newDetailModel.setReferenceDetail2(edt_refDetail_2.getText().toString());
                        newDetailModel.setReferenceEmail2(edt_refEmail_2.getText().toString());
                        newDetailModel.setReferencePhone2(edt_refPhone_2.getText().toString());

                    } else {

                        detailModel.setReferenceName(edt_refName.getText().toString());
                        detailModel.setReferenceDetail(edt_refDetail.getText().toString());
                        detailModel.setReferenceEmail(edt_refEmail.getText().toString());
                        detailModel.setReferencePhone(edt_refPhone.getText().toString());

                        detailModel.setReferenceName2(edt_refName_2.getText().toString());
                        detailModel.setReferenceDetail2(edt_refDetail_2.getText().toString());
                        detailModel.setReferenceEmail2(edt_refEmail_2.getText().toString());
                        detailModel.setReferencePhone2(edt_refPhone_2.getText().toString());

                    }
                    realm.commitTransaction();
                    HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);

                } else {

                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();

                }

            }
        });


        // Moves the pager back one page without saving anything typed here.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() - 1);

            }
        });

        // The banner built by AdsContoller is added to the ad_view layout before its visibility is
        // set.
        adLayout=view.findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        if (!Pref.loadBooleanAdsshow(getActivity())) {
            adLayout.setVisibility(View.GONE);
        }else{

            adLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Removes every non-digit, then accepts 6 to 13 digits: "+1 (555) 123-4567" becomes
     * "15551234567", 11 digits, so true, while "12-34" leaves 4 digits, so false. A null argument
     * throws.
     */
    public boolean ismobilevalid(String phone) {
        phone = phone.replaceAll("[^\\d]", "");
        if (phone.length() < 6 || phone.length() > 13) {
            return false;
        } else {
            String Countrycode = "+";
            Countrycode = Countrycode.concat(phone);
            return true;
        }
    }
      InterstitialAd mInterstitialAd;
    /**
     * Status 1 always calls StartApp; for 2 and 3 an ad shows only if one has finished loading, so
     * a tap before loading completes shows nothing, and any other status shows nothing.
     */
    void showInterstitialAd() {

        if (AdsContoller.Interstital_status==1){
            StartAppAd.showAd(getContext());
        }else if (AdsContoller.Interstital_status==2){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        }else if (AdsContoller.Interstital_status==3){
            if (mInterstitialAd1 != null && mInterstitialAd1.isAdLoaded()) {
                mInterstitialAd1.show();
            }

        }

    }


    /**
     * Builds an AdMob interstitial for the unit id in AdsContoller, with one device registered as
     * a test device in the request. The close listener requests a fresh ad, so a later tap can
     * show a new one.
     */
    public void loadInterstitialAdMob() {

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                .build();

        mInterstitialAd.loadAd(adRequest);
        adFlag = true;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                        .build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }

    com.facebook.ads.InterstitialAd mInterstitialAd1;
    /**
     * requestNewInterstitial must run first, because it creates the instance that the listener is
     * attached to; without it mInterstitialAd1 would be null here.
     */
    public void loadInterstitialAdMob1() {

        requestNewInterstitial();


        mInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Load a fresh interstitial once the current one is dismissed
                requestNewInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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
     * Replaces mInterstitialAd1 with a new instance for the Facebook unit id in AdsContoller each
     * time and starts loading it at once.
     */
    private void requestNewInterstitial() {
        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();

    }

    /**
     * Reads the first DetailModel whose id matches; when none exists, the fields and EditTexts
     * keep their blank defaults.
     */
    private void GetDataFromRealm() {
        DetailModel detailModel = realm.where(DetailModel.class)
                .equalTo("id", id)
                .findFirst();

        if (null != detailModel) {

            choosenCareerType = detailModel.getCareer_type();

            // Any career type other than exactly "Actor", including the empty string set when this
            // page creates a record, gives 7.
            if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {

                currentPage = 8;
            } else {
                currentPage = 7;
            }


            ref_name = detailModel.getReferenceName();
            ref_detail= detailModel.getReferenceDetail();
            ref_email = detailModel.getReferenceEmail();
            ref_phone= detailModel.getReferencePhone();
            ref_name2 = detailModel.getReferenceName2();
            ref_detail2= detailModel.getReferenceDetail2();
            ref_email2 = detailModel.getReferenceEmail2();
            ref_phone2= detailModel.getReferencePhone2();

            edt_refName.setText(ref_name);

            edt_refDetail.setText(ref_detail);

            edt_refEmail.setText(ref_email);

            edt_refPhone.setText(ref_phone);

            edt_refName_2.setText(ref_name2);

            edt_refDetail_2.setText(ref_detail2);

            edt_refEmail_2.setText(ref_email2);

            edt_refPhone_2.setText(ref_phone2);
        }



    }

    /**
     * The Facebook native ad, created and loaded in onCreateView only when no purchase flag is
     * set.
     */
    NativeAd nativeAd;
    /**
     * Reads the id from the arguments again; the null check keeps the current id for an instance
     * created without arguments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            id = bundle.getInt(KEY_PARAM,id);
    }

    /**
     * Handles only the help icon; the local id is the clicked view's id and shadows the record id
     * field. It opens the help_ref string through AppUtils.open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.img_help_reference) return;
        AppUtils.open(getContext(), getString(R.string.help_ref));
    }
}
