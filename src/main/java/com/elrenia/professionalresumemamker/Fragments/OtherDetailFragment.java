/*
 * Edits the driving licence, passport and PAN values of one DetailModel record in Realm, picked by
 * an id passed in the fragment arguments, as one page of the pager held by HomeActivity. On view
 * creation it fills the fields from the stored record. It writes them back in a transaction from
 * Next, Save or a visibility change, but only once the four static validity flags on HomeActivity
 * are all true; otherwise it sends the user to the first page whose flag is false, or to
 * ResumeList for Save. Interstitial and banner ads are shown according to
 * AdsContoller.Interstital_status and a stored preference.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.realm.Realm;

public class OtherDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * AdMob interstitial, created only when Interstital_status is 2.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Facebook interstitial, created only when Interstital_status is 3.
     */
    com.facebook.ads.InterstitialAd mInterstitialAd1;
    Button btn_next, btn_save, btn_pre;
    EditText edt_drivingLic, edt_passport, edt_PAN;
    /**
     * Bundle key under which newInstance stores the record id.
     */
    private static final String KEY_PARAM = "id";
    public Realm realm;
    /**
     * Last values read from Realm by GetDataFromRealm; the save paths read the EditTexts instead
     * of these.
     */
    String st_driving_lic = "", st_pan = "", st_passport = "";
    boolean adFlag = false;
    /**
     * Id of the DetailModel record this page edits; it stays 0 until read from the arguments.
     */
    int id;
    private RelativeLayout adLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Preferred constructor: the id travels in the arguments Bundle, so it is still there when the
     * system recreates the fragment.
     */
    public static OtherDetailFragment newInstance(int id) {
        OtherDetailFragment fragment = new OtherDetailFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    public static Bundle arguments(int id) {
        Bundle args = new Bundle();
        args.putInt(KEY_PARAM, id);
        return args;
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
        View view = inflater.inflate(R.layout.fragment_otherdetail, container, false);
        // The current id (0 on a new instance) is the fallback when the key is absent.
        id = getArguments().getInt(KEY_PARAM, id);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);

        // Only statuses 2 and 3 need a preloaded ad object; status 1 (StartApp) is shown directly
        // in showInterstitialAd.
        if (AdsContoller.Interstital_status == 2) {
            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {
            loadInterstitialAdMob1();
        }
        view.findViewById(R.id.img_help_other).setOnClickListener(this);
        edt_drivingLic = (EditText) view.findViewById(R.id.edt_drivingLic);
        edt_passport = (EditText) view.findViewById(R.id.edt_passport);
        edt_PAN = (EditText) view.findViewById(R.id.edt_PAN);
        // Must be opened before GetDataFromRealm and before any click handler or
        // setUserVisibleHint writes, since all of them use this instance.
        realm = Realm.getDefaultInstance();
        GetDataFromRealm();

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Interstitials appear only while the stored preference is false; the navigation
                // below runs either way.
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // The first false flag picks the target page: career to 0, personal to 2,
                // education to 3, reference to 7. For example, with career and personal valid but
                // education not, the pager goes to 3 and nothing is saved.
                if (!HomeActivity.career_valid) {
                    HomeActivity.pager.setCurrentItem(0);
                } else {
                    if (!HomeActivity.personal_valid) {
                        HomeActivity.pager.setCurrentItem(2);
                    } else {
                        if (!HomeActivity.education_valid) {
                            HomeActivity.pager.setCurrentItem(3);
                        } else {
                            if (!HomeActivity.reference_valid) {
                                HomeActivity.pager.setCurrentItem(7);
                            } else {
                                // Upsert by id: when no record matches, a new one is created with
                                // an empty career type; otherwise only the three fields here are
                                // overwritten. The pager moves to page 9 only after the commit.
                                realm.beginTransaction();

                                DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                                if (obj == null) {
                                    DetailModel newDetailModel = realm.createObject(
                                            DetailModel.class);
                                    newDetailModel.setId(id);
                                    newDetailModel.setCareer_type("");
                                    newDetailModel.setDrivingLicence(edt_drivingLic.getText().toString());
                                    newDetailModel.setPassport(edt_passport.getText().toString());
                                    newDetailModel.setPAN(edt_PAN.getText().toString());
                                } else {
                                    obj.setDrivingLicence(edt_drivingLic.getText().toString());
                                    obj.setPassport(edt_passport.getText().toString());
                                    obj.setPAN(edt_PAN.getText().toString());
                                }
                                realm.commitTransaction();
                                HomeActivity.pager.setCurrentItem(9);
                            }
                        }
                    }
                }
            }
        });

        // Follows the same validity order as Next, but every invalid case opens ResumeList and
        // finishes this activity without saving, so typed values are kept only when all four flags
        // are true.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                if (!HomeActivity.career_valid) {
                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();
                } else {
                    if (!HomeActivity.personal_valid) {
                        getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                        getActivity().finish();
                    } else {
                        if (!HomeActivity.education_valid) {
                            getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                            getActivity().finish();
                        } else {
                            if (!HomeActivity.reference_valid) {
                                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                                getActivity().finish();
                            } else {
                                // Same upsert as Next, done before leaving so the record exists
                                // when ResumeList opens.
                                realm.beginTransaction();

                                DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                                if (obj == null) {
                                    DetailModel newDetailModel = realm.createObject(
                                            DetailModel.class);
                                    newDetailModel.setId(id);
                                    newDetailModel.setCareer_type("");
                                    newDetailModel.setDrivingLicence(edt_drivingLic.getText().toString());
                                    newDetailModel.setPassport(edt_passport.getText().toString());
                                    newDetailModel.setPAN(edt_PAN.getText().toString());
                                } else {
                                    obj.setDrivingLicence(edt_drivingLic.getText().toString());
                                    obj.setPassport(edt_passport.getText().toString());
                                    obj.setPAN(edt_PAN.getText().toString());
                                }
                                realm.commitTransaction();
                                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                                getActivity().finish();
                            }
                        }
                    }
                }
            }
        });

        // Goes back to page 7 without saving; setUserVisibleHint, called when the page changes, is
        // what stores the values in that case.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                HomeActivity.pager.setCurrentItem(7);
            }
        });


        adLayout = (RelativeLayout) view.findViewById(R.id.ad_view);
        // The banner is always added; only its visibility follows the ad preference, GONE when the
        // preference is true.
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        if (!Pref.loadBooleanAdsshow(getActivity())) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Fills the fields only when a record with this id exists; otherwise they keep their layout
     * text.
     */
    private void GetDataFromRealm() {
        DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();

        if (obj != null) {
            st_driving_lic = obj.getDrivingLicence();
            st_pan = obj.getPAN();
            st_passport = obj.getPassport();

            edt_drivingLic.setText(st_driving_lic);
            edt_PAN.setText(st_pan);
            edt_passport.setText(st_passport);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // Reads the id again once the activity exists; the args check avoids a call on null
            // arguments.
            id = getArguments().getInt(KEY_PARAM, id);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the help icon is registered with this listener; the three buttons have their own
        // anonymous listeners.
        switch (view.getId()) {
            case R.id.img_help_other:
                AppUtils.open(getContext(), getString(R.string.help_other_detail));
                break;
        }
    }

    // Stores the entered details whenever the page visibility changes, or
    // redirects to the first page that is not yet valid.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before onCreateView, when the views and the Realm instance are
        // still null; a null EditText marks that state.
        if (edt_drivingLic == null) return;
        // This runs both when the page becomes visible and when it is hidden, so the redirect
        // chain can also move the pager while the user is leaving this page.
        if (!HomeActivity.career_valid) {
            HomeActivity.pager.setCurrentItem(0);
        } else {
            if (!HomeActivity.personal_valid) {
                HomeActivity.pager.setCurrentItem(2);
            } else {
                if (!HomeActivity.education_valid) {
                    HomeActivity.pager.setCurrentItem(3);
                } else {
                    if (!HomeActivity.reference_valid) {
                        HomeActivity.pager.setCurrentItem(7);
                    } else {
                        // Same upsert by id as the button handlers, without any navigation after
                        // the commit.
                        realm.beginTransaction();

                        DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                        if (obj == null) {
                            DetailModel newDetailModel = realm.createObject(
                                    DetailModel.class);
                            newDetailModel.setId(id);
                            newDetailModel.setCareer_type("");
                            newDetailModel.setDrivingLicence(edt_drivingLic.getText().toString());
                            newDetailModel.setPassport(edt_passport.getText().toString());
                            newDetailModel.setPAN(edt_PAN.getText().toString());
                        } else {
                            obj.setDrivingLicence(edt_drivingLic.getText().toString());
                            obj.setPassport(edt_passport.getText().toString());
                            obj.setPAN(edt_PAN.getText().toString());
                        }
                        realm.commitTransaction();
                    }
                }
            }
        }
    }


    /**
     * Status 1 shows a StartApp ad at once; statuses 2 and 3 show only an ad that has finished
     * loading, so if the load has not finished, nothing is shown and the caller's navigation goes
     * ahead.
     */
    void showInterstitialAd() {

        if (AdsContoller.Interstital_status == 1) {
            StartAppAd.showAd(getContext());
        } else {
            if (AdsContoller.Interstital_status == 2) {

                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            } else {
                if (AdsContoller.Interstital_status == 3) {
                    if (mInterstitialAd1 != null && mInterstitialAd1.isAdLoaded()) {
                        mInterstitialAd1.show();
                    }
                }
            }
        }
    }

    /**
     * Builds and loads the AdMob interstitial; the close listener sends a new request on the same
     * object so that a loaded ad can be ready for the next showInterstitialAd call.
     */
    public void loadInterstitialAdMob() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build();

        mInterstitialAd.loadAd(adRequest);
        // Set once the AdMob load has been requested; it is not read in this file.
        adFlag = true;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build();
                mInterstitialAd.loadAd(adRequest);
            }
        });

    }

    /**
     * requestNewInterstitial runs first so that mInterstitialAd1 is not null when the listener is
     * attached to it. Dismissing the ad starts a new load.
     */
    public void loadInterstitialAdMob1() {
        requestNewInterstitial();
        mInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                requestNewInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Replaces mInterstitialAd1 with a new Facebook interstitial and starts loading it, so each
     * call discards the previous object.
     */
    private void requestNewInterstitial() {
        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();

    }

}
