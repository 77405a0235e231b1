/*
 * Shows and edits the film entries of one resume record stored in Realm, and drives the wizard's
 * previous, next and save buttons. onCreateView reads the record id from the fragment arguments
 * and opens Realm. It then has GetDataFromRealm load the matching DetailModel's film list into the
 * ListView through FilmsAdapter, and wires the add icon and list rows to addFilms and
 * addFilmsEdit. Both build a dialog, check four fields in order and write a FilmsModel inside a
 * Realm transaction, sharing the realm, id, filmModelRealmList and dialog field references with
 * the rest of the class. Navigation reads validity flags and the pager held statically by
 * HomeActivity, and each button may first show an interstitial ad whose provider is chosen by
 * AdsContoller.Interstital_status.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.Adapter.FilmsAdapter;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.FilmsModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;

public class FilmFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the resume record id and onCreateView reads it
     * back.
     */
    private static final String KEY_PARAM = "id";
    Button btn_next;
    Button btn_save, btn_pre;
    /**
     * Id of the DetailModel row this fragment edits; every Realm query in this class filters on
     * the "id" field with this value.
     */
    int id;
    private ListView lv_films;
    private String choosenCareerType;
    /**
     * Titles collected alongside the Realm list when films are loaded or added; the ListView
     * itself is fed from filmModelRealmList through the adapter.
     */
    private ArrayList<String> FilmsList = new ArrayList<String>();
    private FilmsAdapter filmAdapter;
    /**
     * Film list of the loaded DetailModel; the adapter displays it and the edit dialog indexes
     * into it by row position.
     */
    RealmList<FilmsModel> filmModelRealmList;
    private Realm realm;
    /**
     * Checked before either dialog is opened and set back to false whenever a dialog closes
     * through save or cancel.
     */
    boolean bpopupWindowshow;
    private static final String CAREER_TYPE_TECH = "Technical";
    private static final String CAREER_TYPE_ACTOR = "Actor";
    private static final String CAREER_TYPE_GRAPHIC = "GraphicDesigner";
    /**
     * These dialog inputs are reassigned each time a dialog is built, so the listeners always read
     * the fields of the most recently opened dialog.
     */
    private EditText edt_film_release_date, edt_film_director;
    private EditText tv_film_title, edt_film_role;
    AlertDialogManager alertDialogManager;
    /**
     * Kept as fields so the save and cancel listeners, created before the dialog exists, can
     * dismiss it; they only run after show, by which time the field is assigned.
     */
    private AlertDialog alertDialogAdd;
    private AlertDialog alertDialogEdit;
    private RelativeLayout adLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    public FilmFragment() {
    }

    /**
     * Factory that stores the record id in the arguments; onCreateView calls getArguments()
     * without a null check, so creating the fragment this way supplies what it reads.
     */
    public static FilmFragment newInstance(int id) {
        FilmFragment fragmentOne = new FilmFragment();
        fragmentOne.setArguments(arguments(id));
        return fragmentOne;
    }

    /**
     * Builds a Bundle holding a single int under KEY_PARAM; for example arguments(7) yields a
     * bundle where "id" maps to 7.
     */
    public static Bundle arguments(int id) {
        return new Bundler().putInt(KEY_PARAM, id).get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_film, container, false);
        // If the key is missing, the current field value is kept, which is 0 on a freshly
        // constructed fragment.
        id = getArguments().getInt(KEY_PARAM, id);

        // Logs a SELECT_CONTENT analytics event and sets matching Crashlytics keys each time the
        // view is created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Fabric.with(getActivity(), new Crashlytics());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ProjectsDetailPage");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ProjectsDetailPage");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        Crashlytics.setString("ITEM_ID", "ProjectsDetailPage");
        Crashlytics.setString("ITEM_NAME", "ProjectsDetailPage");
        Crashlytics.setString("CONTENT_TYPE", "image");
        alertDialogManager = new AlertDialogManager();

        view.findViewById(R.id.iv_add_films).setOnClickListener(this);
        view.findViewById(R.id.img_help_films).setOnClickListener(this);
        lv_films = (ListView) view.findViewById(R.id.lv_films);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);
        // Reset on every view creation so a dialog can be opened on this fresh view.
        bpopupWindowshow = false;
        // Realm must be opened before GetDataFromRealm, which queries it straight away.
        realm = Realm.getDefaultInstance();
        GetDataFromRealm();

        // Preloads the interstitial for the configured provider: status 2 loads AdMob, status 3
        // loads Facebook Audience Network. Status 1 needs no preload because showInterstitialAd
        // shows that ad directly, and any other value loads nothing.
        if (AdsContoller.Interstital_status == 2) {
            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {
            loadInterstitialAdMob1();
        }

        lv_films.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Falls back to this fragment's activity when the static context is not set, so
                // the isFinishing check below has an activity to test.
                if (HomeActivity.mContext == null)
                    HomeActivity.mContext = getActivity();
                // Opens the edit dialog only while the host activity is not finishing and the
                // dialog flag is clear.
                if (!((Activity) HomeActivity.mContext).isFinishing() && !bpopupWindowshow) {
                    addFilmsEdit(view, position);
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is shown only when the saved ads preference is false; the same test
                // decides banner visibility further down.
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }


                // Sends the user back to the first invalid section: career invalid goes to page 0,
                // personal invalid goes to page 2. Otherwise the pager advances only if
                // education_valid is true; with career and personal valid but education invalid,
                // the pager stays put.
                if (!HomeActivity.career_valid) {
                    HomeActivity.pager.setCurrentItem(0);
                } else if (!HomeActivity.personal_valid) {
                    HomeActivity.pager.setCurrentItem(2);
                } else if (HomeActivity.education_valid) {
                    HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }


                // Opens the resume list and finishes the host activity, so pressing back from the
                // list does not return to this wizard.
                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // Moves the pager one page back from wherever it currently is.
                HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() - 1);
            }
        });

        adLayout = (RelativeLayout) view.findViewById(R.id.ad_view);
        // The banner is always added to the layout; only its visibility depends on the ads
        // preference.
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        if (!Pref.loadBooleanAdsshow(getActivity())) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Handles the two views registered with this listener in onCreateView; clicks from any
        // other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_add_films:
                if (HomeActivity.mContext == null)
                    HomeActivity.mContext = getActivity();
                // Same guard as the row click: no dialog while the activity is finishing or while
                // the flag is set.
                if (!((Activity) HomeActivity.mContext).isFinishing() && !bpopupWindowshow) {
                    addFilms(v);
                }
                break;

            case R.id.img_help_films:
                // Opens the film help text from string resources through AppUtils.
                AppUtils.open(getContext(), getString(R.string.help_film));
                break;
        }

    }

    /**
     * Looks up the DetailModel whose id matches and, if one is found, records its career type,
     * copies the film titles and binds a new adapter to its film list. If none is found, the
     * ListView keeps no adapter and filmModelRealmList stays unset until addFilms creates the
     * record. The commit runs in both cases, so the transaction opened here is always closed.
     */
    private void GetDataFromRealm() {
        realm.beginTransaction();
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel != null) {
            choosenCareerType = detailModel.getCareer_type();
            filmModelRealmList = detailModel.getFilmsModelRealmList();
            FilmsList.clear();
            for (int i = 0; i < filmModelRealmList.size(); i++) {
                FilmsList.add(filmModelRealmList.get(i).getTitle());
            }
            // The adapter wraps the Realm-managed list itself rather than a copy of the titles.
            filmAdapter = new FilmsAdapter(getActivity(), filmModelRealmList);
            lv_films.setAdapter(filmAdapter);
        }
        realm.commitTransaction();
    }

    /**
     * Opens an empty film form in a dialog. On save, it checks the fields and appends a new
     * FilmsModel to this record's list, creating the record first if it does not exist yet.
     */
    private void addFilms(View view) {

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.fragment_film_add, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setView(promptsView);
        tv_film_title = (EditText) promptsView.findViewById(R.id.tv_film_title);
        edt_film_role = (EditText) promptsView.findViewById(R.id.edt_film_role);
        edt_film_release_date = (EditText) promptsView.findViewById(R.id.edt_film_release_date);
        edt_film_director = (EditText) promptsView.findViewById(R.id.edt_film_director);

        edt_film_release_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Hides the soft keyboard from whatever view has focus so it does not cover the
                // date picker.
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The picker starts on today's date.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the plus one; picking 5 March 2020
                        // gives monthOfYear 2 and the text "5/3/2020", day first and without zero
                        // padding.
                        edt_film_release_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                    }
                }, mYear, mMonth, mDay);
                // Caps the picker at the current moment, so a future release date cannot be
                // picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

        Button btn_cancel = (Button) promptsView.findViewById(R.id.btn_cancel);
        promptsView.findViewById(R.id.btn_save_project).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in the order title, role, release date, director. The first field
                // that is empty after trimming shows its error, nothing is written and the dialog
                // stays open; a title of only spaces counts as empty.
                if (tv_film_title.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_title), true);

                } else if (edt_film_role.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_role), true);
                } else if (edt_film_release_date.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_release_time), true);
                } else if (edt_film_director.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_director), true);
                } else {
                    // The record is queried again inside the transaction because it may not exist
                    // yet, for example when GetDataFromRealm found nothing.
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    // No record yet: a DetailModel is created with this id and an empty career
                    // type. filmModelRealmList and the adapter are pointed at its list before the
                    // new film is added to it.
                    if (detailModel == null) {
                        FilmsList.add(tv_film_title.getText().toString());
                        DetailModel newDetailModel = realm.createObject(DetailModel.class);
                        newDetailModel.setId(id);
                        newDetailModel.setCareer_type("");
                        filmModelRealmList = newDetailModel.getFilmsModelRealmList();
                        filmAdapter = new FilmsAdapter(getActivity(), filmModelRealmList);
                        lv_films.setAdapter(filmAdapter);
                        FilmsModel filmsModel = realm.createObject(FilmsModel.class);
                        filmsModel.setTitle(tv_film_title.getText().toString());
                        filmsModel.setRole(edt_film_role.getText().toString());
                        // The release date text is stored through setDuration, and the edit dialog
                        // reads it back with getDuration.
                        filmsModel.setDuration(edt_film_release_date.getText().toString());
                        filmsModel.setDirector(edt_film_director.getText().toString());
                        newDetailModel.getFilmsModelRealmList().add(filmsModel);
                    } else {
                        // Existing record: the new film is appended at the end of its list, and
                        // the adapter is rebuilt on filmModelRealmList.
                        FilmsList.add(tv_film_title.getText().toString());
                        filmAdapter = new FilmsAdapter(getActivity(), filmModelRealmList);
                        lv_films.setAdapter(filmAdapter);
                        FilmsModel filmsModel = realm.createObject(FilmsModel.class);
                        filmsModel.setTitle(tv_film_title.getText().toString());
                        filmsModel.setRole(edt_film_role.getText().toString());
                        filmsModel.setDuration(edt_film_release_date.getText().toString());
                        filmsModel.setDirector(edt_film_director.getText().toString());
                        detailModel.getFilmsModelRealmList().add(filmsModel);
                    }
                    // The text fields are read before the commit, and the dialog is dismissed only
                    // after the write has been committed.
                    realm.commitTransaction();
                    bpopupWindowshow = false;
                    alertDialogAdd.dismiss();
                }
            }
        });
        // Cancel closes the form without touching Realm, so nothing typed is kept.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                bpopupWindowshow = false;
                alertDialogAdd.dismiss();
            }
        });

        // The dialog is created only after its listeners are attached; assigning the field here is
        // what lets those listeners dismiss it.
        alertDialogAdd = alertDialogBuilder.create();

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alertDialogAdd.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        alertDialogAdd.show();
    }

    /**
     * Opens the same form pre-filled from the film at row p and, on save, replaces that entry. p
     * is the ListView position and is used directly as an index into filmModelRealmList, which is
     * the list the adapter displays.
     */
    private void addFilmsEdit(View view, final int p) {

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.fragment_film_add, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setView(promptsView);
        tv_film_title = (EditText) promptsView.findViewById(R.id.tv_film_title);
        edt_film_role = (EditText) promptsView.findViewById(R.id.edt_film_role);
        edt_film_release_date = (EditText) promptsView.findViewById(R.id.edt_film_release_date);
        edt_film_director = (EditText) promptsView.findViewById(R.id.edt_film_director);
        tv_film_title.setText(filmModelRealmList.get(p).getTitle());
        edt_film_director.setText(filmModelRealmList.get(p).getDirector());
        // The release date field is filled from getDuration, matching the setDuration call used
        // when saving.
        edt_film_release_date.setText(filmModelRealmList.get(p).getDuration());
        edt_film_role.setText(filmModelRealmList.get(p).getRole());

        edt_film_release_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        edt_film_release_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

        Button btn_cancel = (Button) promptsView.findViewById(R.id.btn_cancel);
        promptsView.findViewById(R.id.btn_save_project).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same ordered checks as in addFilms: the first blank field shows its error and
                // the edit is not saved.
                if (tv_film_title.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_title), true);

                } else if (edt_film_role.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_role), true);
                } else if (edt_film_release_date.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_release_time), true);
                } else if (edt_film_director.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Films!!",
                            getResources().getString(R.string.error_film_director), true);
                } else {
                    // The record is queried again inside the write transaction before deciding
                    // whether to create it or update it.
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    // Missing record: a new DetailModel with this id and an empty career type is
                    // created, and the edited film becomes its first entry. The adapter is built
                    // on filmModelRealmList as it currently stands.
                    if (detailModel == null) {
                        FilmsList.add(tv_film_title.getText().toString());
                        filmAdapter = new FilmsAdapter(getActivity(), filmModelRealmList);
                        lv_films.setAdapter(filmAdapter);
                        DetailModel newDetailModel = realm.createObject(DetailModel.class);
                        newDetailModel.setId(id);
                        newDetailModel.setCareer_type("");
                        FilmsModel filmsModel = realm.createObject(FilmsModel.class);
                        filmsModel.setTitle(tv_film_title.getText().toString());
                        filmsModel.setRole(edt_film_role.getText().toString());
                        filmsModel.setDuration(edt_film_release_date.getText().toString());
                        filmsModel.setDirector(edt_film_director.getText().toString());
                        newDetailModel.getFilmsModelRealmList().add(filmsModel);
                    } else {
                        FilmsList.add(tv_film_title.getText().toString());
                        filmAdapter = new FilmsAdapter(getActivity(), filmModelRealmList);
                        lv_films.setAdapter(filmAdapter);
                        // A new FilmsModel holding the edited values is built; it does not modify
                        // the existing object in place.
                        FilmsModel filmsModel = realm.createObject(FilmsModel.class);
                        filmsModel.setTitle(tv_film_title.getText().toString());
                        filmsModel.setRole(edt_film_role.getText().toString());
                        filmsModel.setDuration(edt_film_release_date.getText().toString());
                        filmsModel.setDirector(edt_film_director.getText().toString());
                        // Replaces entry p, so the list length stays the same; editing row 1 of a
                        // three-film list still leaves three entries, with the second one swapped.
                        detailModel.getFilmsModelRealmList().set(p, filmsModel);
                    }
                    realm.commitTransaction();
                    bpopupWindowshow = false;
                    // Dismisses the edit dialog only after the transaction has been committed.
                    alertDialogEdit.dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                bpopupWindowshow = false;
                alertDialogEdit.dismiss();
            }
        });

        alertDialogEdit = alertDialogBuilder.create();

        alertDialogEdit.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        alertDialogEdit.show();
    }

    /**
     * When this page becomes visible, the pager jumps back to the first incomplete earlier
     * section: career goes to page 0, personal goes to page 2. Becoming hidden does nothing beyond
     * the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        } else {
            if (!HomeActivity.career_valid) {
                HomeActivity.pager.setCurrentItem(0);
            } else if (!HomeActivity.personal_valid) {
                HomeActivity.pager.setCurrentItem(2);
            }
        }
    }

    /**
     * Used when Interstital_status is 2; the Facebook object below is used when it is 3.
     */
    InterstitialAd mInterstitialAd;  // AdMob
    com.facebook.ads.InterstitialAd mInterstitialAd1; // Facebook Audience Network
    /**
     * Set to true once loadInterstitialAdMob starts its first request.
     */
    boolean adFlag = false;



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
     * Status 1 shows a StartApp ad at once. For statuses 2 and 3 an ad appears only if its object
     * exists and has finished loading, so a click before loading completes shows nothing. Any
     * other status shows no ad.
     */
    void showInterstitialAd()
    {

        if(AdsContoller.Interstital_status == 1){

            StartAppAd.showAd(getContext());

        }
        else if(AdsContoller.Interstital_status == 2){

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }


        }
        else if(AdsContoller.Interstital_status == 3){

            if (mInterstitialAd1 != null && mInterstitialAd1.isAdLoaded()) {
                mInterstitialAd1.show();
            }

        }
    }




    ///######################## AdMob Ads ########################
    public void loadInterstitialAdMob() {
        // Creates the AdMob interstitial with the unit id held in AdsContoller.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
        // The request registers one test device id.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A7616E86B812E08B383DB60742F6DE52")

                .build();
        mInterstitialAd.loadAd(adRequest);
        adFlag = true;

        // After an ad is closed, a fresh request is loaded on the same object, so the next
        // showInterstitialAd call can find a loaded ad.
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


    /**
     * requestNewInterstitial must run first because it creates mInterstitialAd1, the object the
     * listener is attached to on the next line.
     */
    public void loadInterstitialAdMob1() {
        requestNewInterstitial();
        mInterstitialAd1.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Interstitial displayed callback
            }

            // Dismissal calls requestNewInterstitial, which replaces mInterstitialAd1 with a newly
            // loading ad for the next show.
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Load the next interstitial once this one is dismissed
                requestNewInterstitial();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }
        });

    }



    /**
     * Builds a new Facebook interstitial with the unit id from AdsContoller and starts loading it;
     * the previous object stored in mInterstitialAd1 is dropped.
     */
    private void requestNewInterstitial() {
        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);

        mInterstitialAd1.loadAd();
    }

}
