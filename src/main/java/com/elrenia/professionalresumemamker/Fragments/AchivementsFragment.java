/*
 * Lists, adds, edits and deletes achievement entries (name, detail, year) kept in a Realm
 * DetailModel found by the id passed through newInstance, and moves the shared HomeActivity pager
 * between sections. onCreateView reads that id, opens the default Realm, fills the list through
 * GetDataFromRealm and wires the buttons. The add and edit dialogs both inflate
 * fragment_achivement_add and write back inside Realm transactions. The dialog fields and spinner1
 * are shared, so whichever dialog opened last owns them. Ad calls are chosen by
 * AdsContoller.Interstital_status and run only while Pref.loadBooleanAdsshow is false.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import android.widget.Spinner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.Adapter.AchivementAdapter;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.Constant;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.AchivementModel;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;

public class AchivementsFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the DetailModel id that onCreateView and
     * onActivityCreated read back.
     */
    private static final String KEY_PARAM = "id";
    private AchivementAdapter achivementAdapter;
    private ListView lv_edu;
    /**
     * Set to true once loadInterstitialAdMob has requested an ad; nothing in this class reads it.
     */
    boolean adFlag = false;
    public Realm realm;
    EditText edt_year_achieve, edt_achieveName, edt_achieveDetail;
    Button btn_next, btn_save, btn_pre;

    private Spinner spinner1;
    InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitialAd1;
    AlertDialogManager alertDialogManager;

    /**
     * alertDialog belongs to the add dialog and alertDialogEdit to the edit dialog; the save,
     * cancel and delete handlers dismiss the one their own method created.
     */
    private AlertDialog alertDialog, alertDialogEdit;
    String choosenCareerType;
    private RelativeLayout adLayout;
    /**
     * Holds the achievement names in the same order as achivementModelRealmList; it is rebuilt in
     * GetDataFromRealm, appended to on add and overwritten by index on edit.
     */
    private ArrayList<String> AchivementNameList = new ArrayList<String>();
    /**
     * Realm id of the DetailModel this fragment works on; every query here filters on "id" with
     * this value.
     */
    int id;
    /**
     * Guards both dialogs: they open only while this is false, and every save, cancel and delete
     * path sets it back to false.
     */
    boolean bpopupWindowshow;

    /**
     * Live achievement list of the current DetailModel; it stays null until GetDataFromRealm finds
     * a record or the first add creates one.
     */
    RealmList<AchivementModel> achivementModelRealmList;

    public AchivementsFragment() {

    }

    /**
     * Builds the fragment with its id already in the arguments, so onCreateView can read it
     * without a null Bundle.
     */
    public static AchivementsFragment newInstance(int id) {
        AchivementsFragment fragment = new AchivementsFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    public static Bundle arguments(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PARAM, id);
        return bundle;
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
     * Builds the page in a fixed order: preload the chosen interstitial, read the id, open Realm,
     * load data, then wire the list, the buttons and the banner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achivements, container, false);
        Constant.page = 1;

        // Status 2 preloads the Google Mobile Ads interstitial and status 3 the com.facebook.ads
        // one; status 1 needs no preload because showInterstitialAd calls StartAppAd directly.
        if (AdsContoller.Interstital_status == 2) {
            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {
            loadInterstitialAdMob1();
        }
        // The current field value is the fallback, so a missing key leaves id at whatever it
        // already holds, 0 on a fresh instance.
        id = getArguments().getInt(KEY_PARAM, id);
        // The row and add handlers cast HomeActivity.mContext to Activity, so it is filled here
        // from this fragment's activity when nothing has set it yet.
        if (HomeActivity.mContext==null) {
            HomeActivity.mContext = getActivity();
        }
        bpopupWindowshow = false;
        alertDialogManager = new AlertDialogManager();
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);
        view.findViewById(R.id.iv_add_edu).setOnClickListener(this);
        view.findViewById(R.id.img_help_achieve).setOnClickListener(this);
        lv_edu = (ListView) view.findViewById(R.id.lv_edu);
        // The Realm must be open before GetDataFromRealm and every dialog handler, since all of
        // them use this one instance.
        realm = Realm.getDefaultInstance();
        GetDataFromRealm();
        lv_edu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (HomeActivity.mContext==null) {
                    HomeActivity.mContext = getActivity();
                }
                // Opening a dialog on a finishing activity would attach it to a window that is
                // going away, so the click is dropped instead.
                if (((Activity) HomeActivity.mContext).isFinishing()) {
                    // activity is no longer valid, don't do anything!
                    return;
                }
                if (bpopupWindowshow == false) {
                    // The ListView position doubles as the index into achivementModelRealmList and
                    // AchivementNameList in the edit dialog.
                    addAchivementEdit(view, position);
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad runs before navigation, so the pager moves whether or not an interstitial
                // was ready.
                if (Pref.loadBooleanAdsshow(getActivity()) == false) {
                    showInterstitialAd();
                }
                // Sends the user to the first incomplete section: page 0 if career is invalid,
                // else 2, else 3; only when all three are valid does it move forward, to 8 when
                // Constant.flag is 1 and to 7 otherwise.
                if (HomeActivity.career_valid == false) {
                    HomeActivity.pager.setCurrentItem(0);
                } else if (HomeActivity.personal_valid == false) {
                    HomeActivity.pager.setCurrentItem(2);
                } else if (HomeActivity.education_valid == false) {
                    HomeActivity.pager.setCurrentItem(3);
                } else {
                    if (Constant.flag==1) {
                        HomeActivity.pager.setCurrentItem(8);
                    } else {
                        HomeActivity.pager.setCurrentItem(7);
                    }
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the host activity after opening ResumeList means Back does not return
                // to this form.
                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back one section, to page 6 when Constant.flag is 1 and to page 5
                // otherwise, mirroring the forward step's offset of one page.
                if (Constant.flag==1) {
                    HomeActivity.pager.setCurrentItem(6);
                } else {
                    HomeActivity.pager.setCurrentItem(5);
                }
            }
        });
        adLayout = (RelativeLayout) view.findViewById(R.id.ad_view);
        // The banner is added every time; the check below only hides it with GONE when ads are
        // switched off.
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        if (Pref.loadBooleanAdsshow(getActivity()) == false) {

            adLayout.setVisibility(View.VISIBLE);
        } else {

            adLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Reads the DetailModel for id and binds its achievement list to a new AchivementAdapter; when
     * no record exists the ListView keeps no adapter and achivementModelRealmList stays null.
     */
    private void GetDataFromRealm() {
        // The read runs between beginTransaction and commitTransaction, so the transaction must be
        // committed on both the found and not-found paths, as it is below.
        realm.beginTransaction();
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel != null) {
            achivementModelRealmList = detailModel.getAchivementModelRealmList();
            AchivementNameList.clear();
            // Copies names index for index, e.g. three stored achievements give AchivementNameList
            // entries 0 to 2 in the same order as the Realm list.
            for (int i = 0; i < achivementModelRealmList.size(); i++) {
                AchivementNameList.add(achivementModelRealmList.get(i).getAchivement_name());
            }
            achivementAdapter = new AchivementAdapter(getActivity(), achivementModelRealmList);
            lv_edu.setAdapter(achivementAdapter);
        }

        realm.commitTransaction();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            id = bundle.getInt(KEY_PARAM, id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_edu:
                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = getActivity();
                }
                // Same guard as the row click: no dialog is built for a finishing activity.
                if (((Activity) HomeActivity.mContext).isFinishing()) {
                    // activity is no longer valid, don't do anything!
                    return;
                }
                if (bpopupWindowshow == false) {
                    addAchivement(view);
                }
                break;
            case R.id.img_help_achieve:
                // Opens the help text held in R.string.help_achieve through AppUtils.
                AppUtils.open(getContext(), getString(R.string.help_achieve));
                break;
        }

    }

    /**
     * Opens the add dialog; the arg0 view is not used, and the new entry is written only after all
     * three fields pass validation.
     */
    private void addAchivement(View arg0) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.fragment_achivement_add, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(popupView);
        // These shared fields are reassigned here, so the save and date handlers below always read
        // the widgets of the dialog being opened.
        edt_year_achieve = (EditText) popupView.findViewById(R.id.edt_year_achieve);
        edt_achieveName = (EditText) popupView.findViewById(R.id.edt_achieveName);
        edt_achieveDetail = (EditText) popupView.findViewById(R.id.edt_achieveDetail);
        Button btnDismiss = (Button) popupView.findViewById(R.id.btn_cancel);
        spinner1 = (Spinner) popupView.findViewById(R.id.spinner);

        // The listener is created after spinner1 is assigned because its firstItem field reads
        // spinner1 while it is constructed.
        spinner1.setOnItemSelectedListener(new ItemSelectedListener());

        Button btn_save_edu = (Button) popupView.findViewById(R.id.btn_save_edu);
        btn_save_edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order name, detail, year; only the first empty one is
                // reported, and whitespace-only input counts as empty.
                if (edt_achieveName.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Achievement!!", getResources().getString(R.string.error_achivement_name), true);
                } else if (edt_achieveDetail.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Achievement!!", getResources().getString(R.string.error_achievement_detail), true);
                } else if (edt_year_achieve.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Achievement!!", getResources().getString(R.string.error_achievement_year), true);
                } else {
                    // One transaction covers the lookup, the possible creation of the DetailModel
                    // and the append, so a fresh record and its first achievement are committed
                    // together.
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    // No record yet for this id: a new DetailModel is created with that id and an
                    // empty career type, and its list becomes the adapter's data before the
                    // achievement is appended.
                    if (detailModel == null) {
                        AchivementNameList.add(edt_achieveName.getText().toString());
                        DetailModel newDetailModel = realm.createObject(DetailModel.class);
                        newDetailModel.setId(id);
                        newDetailModel.setCareer_type("");
                        achivementModelRealmList = newDetailModel.getAchivementModelRealmList();
                        achivementAdapter = new AchivementAdapter(getActivity(), achivementModelRealmList);
                        lv_edu.setAdapter(achivementAdapter);
                        AchivementModel achivementModel = realm.createObject(AchivementModel.class);
                        achivementModel.setAchivement_name(edt_achieveName.getText().toString());
                        achivementModel.setAchivement_detail(edt_achieveDetail.getText().toString());
                        achivementModel.setAchivement_year(edt_year_achieve.getText().toString());
                        newDetailModel.getAchivementModelRealmList().add(achivementModel);
                    } else {
                        // Record already exists: the adapter is rebuilt over
                        // achivementModelRealmList, then the new model is appended to the record's
                        // list.
                        AchivementNameList.add(edt_achieveName.getText().toString());
                        achivementAdapter = new AchivementAdapter(getActivity(), achivementModelRealmList);
                        lv_edu.setAdapter(achivementAdapter);
                        AchivementModel achivementModel = realm.createObject(AchivementModel.class);
                        achivementModel.setAchivement_name(edt_achieveName.getText().toString());
                        achivementModel.setAchivement_detail(edt_achieveDetail.getText().toString());
                        achivementModel.setAchivement_year(edt_year_achieve.getText().toString());
                        detailModel.getAchivementModelRealmList().add(achivementModel);
                    }
                    // Dismissal and the flag reset happen only after a successful commit; a failed
                    // validation leaves the dialog open for correction.
                    realm.commitTransaction();
                    bpopupWindowshow = false;
                    alertDialog.dismiss();
                }
            }
        });

        // Tapping the year field hides the keyboard of whatever view has focus, then opens a date
        // picker preset to today.
        edt_year_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = getActivity().getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {


                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Only the year is kept from the picked date; month and day are
                                // dropped.
                                // only the year is kept
                                edt_year_achieve.setText(year + "");
                            }
                        }, year,month,day);
                datePickerDialog.show();
                // The maximum date is now, so no future year can be picked; here it is applied
                // after show, while the edit dialog applies it before.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
        });

        // Cancel closes the dialog without touching Realm, so nothing typed is saved.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                bpopupWindowshow = false;
            }
        });

        // Creating other dialog box
        alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    /**
     * Opens the same layout as addAchivement, prefilled from achivementModelRealmList at position,
     * and adds a delete button that only this dialog shows.
     */
    private void addAchivementEdit(View arg0, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.fragment_achivement_add, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(popupView);
        edt_year_achieve = (EditText) popupView.findViewById(R.id.edt_year_achieve);
        edt_achieveName = (EditText) popupView.findViewById(R.id.edt_achieveName);
        edt_achieveDetail = (EditText) popupView.findViewById(R.id.edt_achieveDetail);
        // Prefill reads achivementModelRealmList directly, so it must already hold at least
        // position + 1 items, which holds when the row came from the adapter built on that list.
        edt_year_achieve.setText(achivementModelRealmList.get(position).getAchivement_year());
        edt_achieveName.setText(achivementModelRealmList.get(position).getAchivement_name());
        edt_achieveDetail.setText(achivementModelRealmList.get(position).getAchivement_detail());
        spinner1 = (Spinner) popupView.findViewById(R.id.spinner);

        // A new ItemSelectedListener is built for this dialog's spinner, so its firstItem is this
        // spinner's starting selection.
        spinner1.setOnItemSelectedListener(new ItemSelectedListener());

        Button btnDismiss = (Button) popupView.findViewById(R.id.btn_cancel);

        Button btn_save_edu = (Button) popupView.findViewById(R.id.btn_save_edu);


        btn_save_edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same name, detail, year validation order as the add dialog.
                if (edt_achieveName.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Achievement!!", getResources().getString(R.string.error_achivement_name), true);
                } else if (edt_achieveDetail.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Achievement!!", getResources().getString(R.string.error_achievement_detail), true);
                } else if (edt_year_achieve.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Achievement!!", getResources().getString(R.string.error_achievement_year), true);
                } else {
                    // Saving replaces the entry rather than changing it: a new AchivementModel is
                    // created and set at position, e.g. editing row 1 of three keeps the list at
                    // three items with a new object at index 1.
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    // AchivementNameList mirrors the Realm list index for index, as filled in
                    // GetDataFromRealm, so the same position is overwritten here.
                    AchivementNameList.set(position, edt_achieveName.getText().toString());
                    // The adapter is rebuilt before the replacement is set, inside the same
                    // transaction.
                    achivementAdapter = new AchivementAdapter(getActivity(), achivementModelRealmList);
                    lv_edu.setAdapter(achivementAdapter);
                    AchivementModel achivementModel = realm.createObject(AchivementModel.class);
                    achivementModel.setAchivement_name(edt_achieveName.getText().toString());
                    achivementModel.setAchivement_detail(edt_achieveDetail.getText().toString());
                    achivementModel.setAchivement_year(edt_year_achieve.getText().toString());
                    detailModel.getAchivementModelRealmList().set(position, achivementModel);
                    realm.commitTransaction();
                    bpopupWindowshow = false;
                    alertDialogEdit.dismiss();
                }
            }
        });
        // btn_delete_edu is made visible only here, so the add dialog never offers deletion.
        Button btn_delete_edu = (Button) popupView.findViewById(R.id.btn_delete_edu);
        btn_delete_edu.setVisibility(View.VISIBLE);
        btn_delete_edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes through a second yes/no dialog; No closes only that prompt and
                // leaves the edit dialog open.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Delete")
                        .setMessage("Are you sure you want to delete this Achivements Detail?")
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The record is looked up again inside the transaction and the
                                // item at position is removed from its live list.
                                realm.beginTransaction();
                                DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                                detailModel.getAchivementModelRealmList().remove(position);
                                // notifyDataSetChanged runs before the commit on the adapter
                                // already bound to the ListView, so the row disappears once the
                                // removal is committed.
                                achivementAdapter.notifyDataSetChanged();
                                realm.commitTransaction();
                                alertDialogEdit.dismiss();
                                bpopupWindowshow = false;
                            }

                        })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        // Same year picker as the add dialog, but without hiding the keyboard first.
        edt_year_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {


                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // only the year is kept
                                edt_year_achieve.setText(year + "");
                            }
                        }, year,month,day);
                // Limiting the picker to today before show means the first frame already blocks
                // future dates.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

        // Closing the edit dialog this way keeps the stored entry unchanged.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogEdit.dismiss();
                bpopupWindowshow = false;
            }
        });

        // Creating other dialog box
        alertDialogEdit = builder.create();
        alertDialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogEdit.show();

    }

    /**
     * Fills the year field from the spinner, but only for a selection that differs from the one
     * the spinner had when this listener was built.
     */
    public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

        //get strings of first item
        String firstItem = String.valueOf(spinner1.getSelectedItem());

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
            // the initial selection is ignored, only a user choice fills the year
            if (!firstItem.equals(String.valueOf(spinner1.getSelectedItem()))) {
                // The chosen item's text is copied as is, e.g. picking the item at position 3
                // writes that item's string into edt_year_achieve, replacing any picked date.
                edt_year_achieve.setText(parent.getItemAtPosition(i).toString());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!HomeActivity.career_valid) {
            HomeActivity.pager.setCurrentItem(0);
        } else if (!HomeActivity.personal_valid) {
            HomeActivity.pager.setCurrentItem(2);
        } else if (!HomeActivity.education_valid) {
            HomeActivity.pager.setCurrentItem(3);
        }
    }

    /**
     * Shows an interstitial only if one is ready: status 1 calls StartAppAd, status 2 and 3 check
     * that their preloaded ad exists and is loaded; otherwise nothing is shown.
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
     * Creates the Google Mobile Ads interstitial, starts loading it, and sets a listener that
     * loads a fresh request when an ad is closed, so the next show has one ready.
     */
    public void loadInterstitialAdMob() {
        Log.e("InterstitalAdunitID", "==" + AdsContoller.InterstitalAdunitID + "|==");

        mInterstitialAd = new InterstitialAd(getContext());

        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);

        // The request registers one test device id; ad behaviour on that device differs from other
        // devices.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build();
        mInterstitialAd.loadAd(adRequest);
        adFlag = true;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build());
            }
        });


    }

    /**
     * requestNewInterstitial must run first because it creates the mInterstitialAd1 object the
     * listener is then attached to.
     */
    public void loadInterstitialAdMob1() {

        requestNewInterstitial();

        mInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After an ad is dismissed a new interstitial object is created and loaded for the
                // next showInterstitialAd call.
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
     * Replaces mInterstitialAd1 with a new instance for AdsContoller.fbInterstitalAdunitID and
     * starts loading it at once.
     */
    private void requestNewInterstitial() {

        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();

    }
}
