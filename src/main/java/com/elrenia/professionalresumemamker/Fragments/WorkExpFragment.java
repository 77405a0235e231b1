/*
 * Shows the work-experience entries of one resume record stored in Realm, or training entries when
 * the record's career type is Actor, and lets the user add, edit and delete them in dialogs.
 * onCreateView reads the record id from the arguments and loads the record through
 * GetDataFromRealm, which binds the record's live entry list to the ListView. It then wires the
 * next, previous and save buttons, which move HomeActivity's static pager according to its static
 * validity flags. addWorkExp and addWorkExpEdit inflate the same dialog layout into shared view
 * fields, which the date pickers and the status radio listener then read and write. Interstitial
 * ads from the provider chosen by AdsContoller.Interstital_status are loaded when the view is
 * created and shown before navigation unless Pref reports ads as turned off.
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
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.Adapter.WorkExpAdapter;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.Constant;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.WorkExpModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;
import com.elrenia.professionalresumemamker.adslibrary.Ads_init;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements View.OnClickListener so one onClick handles the add button, the help icon and the two
 * date fields of whichever dialog was opened last.
 */
public class WorkExpFragment extends Fragment implements View.OnClickListener{

    private static final String CAREER_TYPE_TECH = "Technical";
    private static final String CAREER_TYPE_GRAPHIC = "GraphicDesigner";
    /**
     * The one career type value compared in this class; it switches headings, hints, visible
     * fields and validation rules to the training variant.
     */
    private static final String CAREER_TYPE_ACTOR = "Actor";
    private RealmConfiguration realmConfiguration;
    Button btn_next;
    Button btn_pre;
    Button btn_save;
    /**
     * Container that receives the banner view in onCreateView; it stays hidden when Pref reports
     * ads as turned off.
     */
    private RelativeLayout adLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Shows the validation alerts raised by the dialog save buttons.
     */
    AlertDialogManager alertDialogManager;

    /**
     * Page heading; onCreateView replaces its text with the training heading for the Actor career
     * type.
     */
    TextView txt_work_exp_head;
    private ListView lv_workExp;
    private WorkExpAdapter workExpAdapter;
    /**
     * These dialog views are reassigned each time a dialog is inflated, so they always point at
     * the most recently opened add or edit dialog, and the date pickers and onClick rely on that.
     */
    EditText tv_company;
    EditText edt_designation;
    EditText edt_location;
    EditText edt_jobResponsiblity;
    EditText edt_role;
    EditText edt_from;
    EditText edt_to;
    RadioGroup rg_company_status;
    RadioButton rb_currently;
    RadioButton rb_previous;

    /**
     * Kept as fields so the button handlers created inside the dialog builders can dismiss the
     * dialog that contains them.
     */
    private AlertDialog alertDialogAdd;
    private AlertDialog alertDialogEdit;

    /**
     * Live list owned by the loaded DetailModel and shown by the adapter; it stays null until a
     * record with this id is found or created.
     */
    RealmList<WorkExpModel> workexperienceModellist;
    /**
     * Default Realm instance taken in onCreateView; every read and write here runs inside a
     * transaction on it.
     */
    public Realm realm;

    /**
     * Filled from the stored entries on load and appended with the company name on each successful
     * save.
     */
    private ArrayList<String> CompanyNameList = new ArrayList<>();
    /**
     * Argument key under which newInstance stores the record id.
     */
    private static final String KEY_PARAM = "id";

    /**
     * Career type read from the stored record; it stays "" when no record exists, so the non-Actor
     * layout and rules apply.
     */
    private String choosenCareerType = "";
    TextView tv_exp_head;
    /**
     * Id of the DetailModel record this page edits; every Realm query matches on it.
     */
    int id;
    /**
     * Checked before an add or edit dialog opens, and reset to false whenever one closes.
     */
    boolean bpopupWindowshow;

    InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitialAd1;
    /**
     * Set to true once an AdMob load has been started.
     */
    boolean adFlag = false;
    /**
     * Text of the last checked status radio button, "" until one is checked; it is a field, so it
     * survives from one dialog to the next.
     */
    String st_selected = "";
    /**
     * Builds the fragment with its record id in the arguments; onCreateView and onActivityCreated
     * read the id back under KEY_PARAM.
     */
    public static WorkExpFragment newInstance(int id) {
        WorkExpFragment fragment = new WorkExpFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    /**
     * Wraps the id in a Bundle through the Bundler builder, for example id 7 gives a bundle with
     * "id" set to 7.
     */
    public static Bundle arguments(int id) {
        return new Bundler()
                .putInt(KEY_PARAM, id)
                .get();
    }
    /**
     * These lifecycle overrides only delegate to the superclass.
     */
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
     * Inflates the page, resolves the record id, loads its stored entries and wires list, button
     * and ad behaviour; the Realm instance has to exist before GetDataFromRealm runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_workexp,container,false);
        FloatingActionButton add= (FloatingActionButton) view
                .findViewById(R.id.iv_add_workExp);
        // Sets the shared static page marker to 1 whenever this view is built.
        Constant.page = 1;

        // Arguments are always set by newInstance; the current id value is only the fallback when
        // the key is missing.
        this.id = getArguments().getInt(KEY_PARAM, this.id);

        // Lets the first tap on the add button or a list row open a dialog.
        bpopupWindowshow = false;

        // Provider 2 preloads an AdMob interstitial and provider 3 a com.facebook.ads
        // interstitial; provider 1 (StartApp) needs no preload because showInterstitialAd shows it
        // directly.
        if (AdsContoller.Interstital_status == 2) {
            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {
            loadInterstitialAdMob1();
        }

        alertDialogManager = new AlertDialogManager();
        // Logs a select-content event and sets matching Crashlytics keys, so analytics and crash
        // reports identify this page.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Fabric.with(getActivity(), new Crashlytics());

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);
        txt_work_exp_head = (TextView) view.findViewById(R.id.txt_work_exp_head);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "WorkexperiencePage");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "WorkexperiencePage");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Crashlytics.setString("ITEM_ID", "WorkexperiencePage");
        Crashlytics.setString("ITEM_NAME", "WorkexperiencePage");
        Crashlytics.setString("CONTENT_TYPE", "image");


        // The add button and the help icon are routed to this fragment's onClick switch.
        add.setOnClickListener(this);
        view.findViewById(R.id.img_help_workExp).setOnClickListener(this);
        lv_workExp  = (ListView) view.findViewById(R.id.lv_workExp);

        // Must come before GetDataFromRealm, which queries through this instance.
        realm = Realm.getDefaultInstance();

        // This must run before the career-type checks. It fills choosenCareerType only when a
        // DetailModel with this id exists; otherwise the field stays "".
        GetDataFromRealm();

        // Runs after GetDataFromRealm, so the Actor heading appears only when a stored record
        // carries that career type.
        if(choosenCareerType.equals(CAREER_TYPE_ACTOR)){
            txt_work_exp_head.setText(R.string.training_head);
        }

        // A tap on a row opens the edit dialog for that row; the row position indexes straight
        // into workexperienceModellist, the list the adapter shows.
        lv_workExp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Falls back to this fragment's activity when the shared context is not set, so
                // the isFinishing check has a target.
                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = getActivity();
                }
                // Opens the dialog only if the activity is not finishing and no other dialog is
                // flagged as showing.
                if (!((Activity) HomeActivity.mContext).isFinishing() && !bpopupWindowshow) {
                    addWorkExpEdit(view, position);
                }
            }
        });

        // The next button shows an ad when ads are on, then moves the pager according to the
        // validity flags of the earlier steps.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows this fragment's own preloaded interstitial first, if ads are on.
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }

                // Second ad path through Ads_init: if its interstitial is loaded, navigation waits
                // until the ad is closed through the custom listener; otherwise navigation happens
                // at once and a new Ads_init ad is requested.
                if (!Pref.loadBooleanAdsshow(getContext())) {
                    if (Ads_init.isLoaded()) {
                        Ads_init.showInterstitialAd(getContext());
                        com.elrenia.professionalresumemamker.adslibrary.InterstitialAd.setCustomClickListener(new Ads_init.OnAddClose() {
                            @Override
                            public void onCustomClick(Activity act) {
                                if (act != null) {
                                    // Navigation rule: an invalid career step sends the user to
                                    // page 0; a valid personal and education step advances one
                                    // page; a valid personal but invalid education step goes to
                                    // page 3; an invalid personal step leaves the pager where it
                                    // is. For example, on page 4 with all flags valid the pager
                                    // moves to page 5.
                                    if (!HomeActivity.career_valid) {
                                        HomeActivity.pager.setCurrentItem(0);
                                    } else {
                                        if (HomeActivity.personal_valid) {
                                            if (HomeActivity.education_valid) {
                                                HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                                            } else {
                                                HomeActivity.pager.setCurrentItem(3);
                                            }
                                        }

                                    }
                                }

                            }
                        });
                    } else {
                        if (!HomeActivity.career_valid) {
                            HomeActivity.pager.setCurrentItem(0);
                        } else {
                            if (HomeActivity.personal_valid) {
                                if (HomeActivity.education_valid) {
                                    HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                                } else {
                                    HomeActivity.pager.setCurrentItem(3);
                                }
                            }

                        }
                        // Requests the next Ads_init interstitial so a later tap can show one.
                        new Ads_init().loadInterstitialAds(getContext());
                    }
                }  else {

                    // Ads are off: same navigation rule, with no ad shown first.
                    if (!HomeActivity.career_valid) {
                        HomeActivity.pager.setCurrentItem(0);
                    } else {
                        if (HomeActivity.personal_valid) {
                            if (HomeActivity.education_valid) {
                                HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                            } else {
                                HomeActivity.pager.setCurrentItem(3);
                            }
                        }

                    }
                    new Ads_init().loadInterstitialAds(getContext());
                }

            }
        });
        // Each dialog save commits to Realm on its own, so this button only opens ResumeList and
        // finishes the host activity, after an optional ad.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }

                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });
        // The previous button always jumps to page 3, after an optional ad.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }

                HomeActivity.pager.setCurrentItem(3);
            }
        });

        // The banner is always added to the container; only its visibility follows the ads
        // setting.
        adLayout = (RelativeLayout) view.findViewById(R.id.ad_views);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        if (!Pref.loadBooleanAdsshow(getActivity())) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Looks up the DetailModel whose id matches and, if found, copies its career type, keeps its
     * live entry list, rebuilds CompanyNameList and binds a new adapter to that list; when no
     * record exists nothing is bound and the fields keep their defaults.
     */
    private void GetDataFromRealm() {
        // The read is wrapped in a write transaction that is committed even when no record is
        // found.
        realm.beginTransaction();
        // findFirst returns the first match or null, so the null check below covers a missing
        // record.
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel != null) {
            choosenCareerType = detailModel.getCareer_type();
            workexperienceModellist = detailModel.getWorkExpModelRealmList();
            // Cleared before refilling so a repeat load does not duplicate names.
            CompanyNameList.clear();
            for(int i=0;i<workexperienceModellist.size();i++){
                CompanyNameList.add(workexperienceModellist.get(i).getCompanyName());
            }
            // The adapter wraps the live RealmList, so later adds, replacements and removals in
            // Realm change what the list shows.
            workExpAdapter=new WorkExpAdapter(getActivity(), workexperienceModellist);
            lv_workExp.setAdapter(workExpAdapter);

        }
        realm.commitTransaction();
    }


    /**
     * Runs after onCreateView, so the id read here does not affect the load that GetDataFromRealm
     * has already done.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            id = getArguments().getInt(KEY_PARAM, id);

        }

    }

    /**
     * Handles clicks from the add button, the help icon and the two date fields of the current
     * dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_add_workExp:

                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = getActivity();
                }
                // Same guard as the list row click: the activity must not be finishing and no
                // dialog may be flagged as showing.
                if (!((Activity) HomeActivity.mContext).isFinishing() && !bpopupWindowshow) {
                    addWorkExp(v);
                }
                break;
            case R.id.img_help_workExp:

                // The help text shown depends on the career type: training help for Actor, work
                // help otherwise.
                if(choosenCareerType.equals(CAREER_TYPE_ACTOR)){
                    AppUtils.open(getContext(), getString(R.string.help_training));
                }else{
                    AppUtils.open(getContext(), getString(R.string.help_work));
                }
                break;
            // The date fields register this fragment as their listener in each dialog, so their
            // clicks arrive here and open the matching picker.
            case R.id.edt_from:
                displayFromDate();
                break;
            case R.id.edt_to:
                displayEndDate();
                break;
        }

    }

    /**
     * Builds the add dialog: it inflates the form into the shared view fields, adapts it to the
     * career type, and on save validates the input, appends a new entry to the record in a Realm
     * transaction and closes the dialog.
     */
    private void addWorkExp(View view1) {

        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog window hosts the view.
        View popupView = layoutInflater.inflate(R.layout.fragment_workexp_add, null);
        final AlertDialog.Builder alterDialog = new AlertDialog.Builder(getContext());
        alterDialog.setView(popupView);

        tv_company = (EditText) popupView.findViewById(R.id.tv_company);
        tv_exp_head =  (TextView) popupView.findViewById(R.id.tv_exp_head);
        edt_from = (EditText) popupView.findViewById(R.id.edt_from);
        edt_to = (EditText) popupView.findViewById(R.id.edt_to);
        edt_designation = (EditText) popupView.findViewById(R.id.edt_designation);
        edt_role = (EditText) popupView.findViewById(R.id.edt_role);
        edt_location = (EditText) popupView.findViewById(R.id.edt_location);
        edt_jobResponsiblity = (EditText) popupView.findViewById(R.id.edt_jobResponsiblity);

        rg_company_status = (RadioGroup) popupView.findViewById(R.id.rg_company_status);
        rb_currently = (RadioButton) popupView.findViewById(R.id.rb_currently);
        rb_previous = (RadioButton) popupView.findViewById(R.id.rb_previous);

        // Actor variant: designation, location and job responsibility are hidden, and the role
        // field becomes a description of at least three lines.
        if(choosenCareerType.equals(CAREER_TYPE_ACTOR)){
            tv_company.setHint("Institute Name");
            tv_exp_head.setText(getString(R.string.add_training));
            edt_jobResponsiblity.setVisibility(View.GONE);
            edt_designation.setVisibility(View.GONE);
            edt_location.setVisibility(View.GONE);
            edt_role.setHint(getString(R.string.add_desc));
            edt_role.setMinLines(3);
        }
        if(edt_from.getText().toString().length()>=0){
            edt_to.setEnabled(false);
        }else{
            edt_to.setEnabled(true);
        }
        // Both date fields stay disabled until a status radio button has been checked at least
        // once; because st_selected is a field, a choice made in an earlier dialog enables them at
        // once.
        if (st_selected.equals("")) {
            edt_from.setEnabled(false);
            edt_to.setEnabled(false);
        } else {
            edt_from.setEnabled(true);
            edt_to.setEnabled(true);
        }

        // Clicks on the date fields reach this fragment's onClick, which opens pickers that write
        // back into these same fields.
        edt_from.setOnClickListener(this);
        edt_to.setOnClickListener(this);

        Button btn_Cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button btn_save =(Button) popupView.findViewById(R.id.btn_save_workExp);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Actor validation checks the institute, from date and description in that order
                // and stops at the first empty one; the status button is optional here.
                if(choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
                    if (tv_company.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_inst),true);
                    }  else if (edt_from.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_from),true);
                    } else if (edt_role.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_desc),true);
                    }else{

                        // Reads the label of the checked status button, or keeps "" when none is
                        // checked.
                        String selected_company_status = "";
                        if (rg_company_status.getCheckedRadioButtonId() != -1) {
                            // Finds the checked button by id, then by its index in the group, and
                            // takes its label text.
                            int id = rg_company_status.getCheckedRadioButtonId();
                            View radioButton = rg_company_status.findViewById(id);
                            int radioId = rg_company_status.indexOfChild(radioButton);
                            RadioButton btn = (RadioButton) rg_company_status.getChildAt(radioId);
                            selected_company_status = "" + btn.getText();
                        }

                        realm.beginTransaction();
                        // The int id declared above is scoped to the if block, so this query uses
                        // the fragment's record id field.
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                        // No record yet: a new DetailModel is created with this id and an empty
                        // career type, its list is bound to the adapter, and a managed entry is
                        // created and appended to it.
                        if (detailModel == null) {
                            CompanyNameList.add(tv_company.getText().toString());
                            DetailModel detail_model = realm.createObject(DetailModel.class);
                            detail_model.setId(id);
                            detail_model.setCareer_type("");
                            workexperienceModellist = detail_model.getWorkExpModelRealmList();
                            workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                            lv_workExp.setAdapter(workExpAdapter);
                            WorkExpModel workExpModel = realm.createObject(WorkExpModel.class);
                            workExpModel.setCareerType(choosenCareerType);
                            workExpModel.setCompanyName(tv_company.getText().toString());
                            workExpModel.setFromDate(edt_from.getText().toString());
                            // When the status label equals the currently string, the stored end
                            // date is the till-date text instead of the end date field.
                            if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                workExpModel.setToDate(getResources().getString(R.string.till_date));
                            } else {
                                workExpModel.setToDate(edt_to.getText().toString());
                            }
                            workExpModel.setDesignation(edt_designation.getText().toString());
                            workExpModel.setRole(edt_role.getText().toString());
                            workExpModel.setLocation(edt_location.getText().toString());
                            workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                            workExpModel.setCompany_status(selected_company_status);
                            detail_model.getWorkExpModelRealmList().add(workExpModel);
                        } else {
                            CompanyNameList.add(tv_company.getText().toString());
                            workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                            lv_workExp.setAdapter(workExpAdapter);
                            WorkExpModel workExpModel = new WorkExpModel();

                            workExpModel.setCareerType(choosenCareerType);
                            workExpModel.setCompanyName(tv_company.getText().toString());
                            workExpModel.setFromDate(edt_from.getText().toString());
                            if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                workExpModel.setToDate(getResources().getString(R.string.till_date));
                            } else {
                                workExpModel.setToDate(edt_to.getText().toString());
                            }
                            workExpModel.setDesignation(edt_designation.getText().toString());
                            workExpModel.setRole(edt_role.getText().toString());
                            workExpModel.setLocation(edt_location.getText().toString());
                            workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                            workExpModel.setCompany_status(selected_company_status);
                            detailModel.getWorkExpModelRealmList().add(workExpModel);
                        }

                        // Committing ends the write; only then is the dialog closed, so a failed
                        // validation above keeps the dialog and its input open.
                        realm.commitTransaction();

                        bpopupWindowshow = false;
                        alertDialogAdd.dismiss();
                    }

                }else{

                    // Non-Actor validation checks company, designation, from date, role, location
                    // and status in that order, showing one alert for the first failure; job
                    // responsibility and end date are not required.
                    if (tv_company.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_company),true);
                    } else if (edt_designation.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_designation),true);
                    }  else if (edt_from.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_from),true);
                    } else if (edt_role.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_role),true);
                    } else if (edt_location.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_location),true);
                    } else if (rg_company_status.getCheckedRadioButtonId() == -1) {
                        alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_work_status),true);
                    } else{

                        // The validation above already requires a checked button, so this branch
                        // always reads a label here.
                        String selected_company_status = "";
                        if (rg_company_status.getCheckedRadioButtonId() != -1) {
                            int id = rg_company_status.getCheckedRadioButtonId();
                            View radioButton = rg_company_status.findViewById(id);
                            int radioId = rg_company_status.indexOfChild(radioButton);
                            RadioButton btn = (RadioButton) rg_company_status.getChildAt(radioId);
                            selected_company_status = "" + btn.getText();
                        }

                        // Writes the entry the same way as the Actor branch: create the record
                        // when missing, otherwise append to its list.
                        realm.beginTransaction();
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                        if (detailModel == null) {
                            CompanyNameList.add(tv_company.getText().toString());
                            DetailModel detail_model = realm.createObject(DetailModel.class);
                            detail_model.setId(id);
                            detail_model.setCareer_type("");
                            workexperienceModellist = detail_model.getWorkExpModelRealmList();
                            workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                            lv_workExp.setAdapter(workExpAdapter);
                            WorkExpModel workExpModel = realm.createObject(WorkExpModel.class);
                            workExpModel.setCareerType(choosenCareerType);
                            workExpModel.setCompanyName(tv_company.getText().toString());
                            workExpModel.setFromDate(edt_from.getText().toString());
                            if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                workExpModel.setToDate(getResources().getString(R.string.till_date));
                            } else {
                                workExpModel.setToDate(edt_to.getText().toString());
                            }
                            workExpModel.setDesignation(edt_designation.getText().toString());
                            workExpModel.setRole(edt_role.getText().toString());
                            workExpModel.setLocation(edt_location.getText().toString());
                            workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                            workExpModel.setCompany_status(selected_company_status);
                            detail_model.getWorkExpModelRealmList().add(workExpModel);
                        } else {
                            CompanyNameList.add(tv_company.getText().toString());
                            workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                            lv_workExp.setAdapter(workExpAdapter);
                            WorkExpModel workExpModel = new WorkExpModel();

                            workExpModel.setCareerType(choosenCareerType);
                            workExpModel.setCompanyName(tv_company.getText().toString());
                            workExpModel.setFromDate(edt_from.getText().toString());
                            if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                workExpModel.setToDate(getResources().getString(R.string.till_date));
                            } else {
                                workExpModel.setToDate(edt_to.getText().toString());
                            }
                            workExpModel.setDesignation(edt_designation.getText().toString());
                            workExpModel.setRole(edt_role.getText().toString());
                            workExpModel.setLocation(edt_location.getText().toString());
                            workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                            workExpModel.setCompany_status(selected_company_status);
                            detailModel.getWorkExpModelRealmList().add(workExpModel);
                        }

                        realm.commitTransaction();

                        bpopupWindowshow = false;
                        alertDialogAdd.dismiss();
                    }
                }
            }
        });

        // Cancel closes the dialog without writing anything.
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bpopupWindowshow = false;

                alertDialogAdd.dismiss();
            }
        });

        // Status listener: it enables the from date and remembers the label in st_selected;
        // currently fills the end date with the till-date text and locks it, any other status
        // clears and unlocks it.
        rg_company_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                boolean isChecked = radioButton.isChecked();

                edt_from.setEnabled(true);
                if (isChecked) {
                    st_selected = radioButton.getText().toString();

                    if (st_selected.equals(getResources().getString(R.string.currently))) {
                        edt_to.setEnabled(false);
                        edt_to.setClickable(false);
                        edt_to.setText(getResources().getString(R.string.till_date));
                    } else {
                        edt_to.setEnabled(true);
                        edt_to.setClickable(true);
                        edt_to.setText("");
                    }
                }

            }
        });

        // The transparent window background lets the layout's own background show; the dialog is
        // kept in alertDialogAdd so its buttons can dismiss it.
        alertDialogAdd = alterDialog.create();
        alertDialogAdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogAdd.show();

    }
    /**
     * When the pager makes this page visible, sends the user back if earlier steps are invalid:
     * page 0 for an invalid career step, page 3 for a valid personal but invalid education step;
     * otherwise the page stays.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            return;
        }else{
            if (!HomeActivity.career_valid) {
                HomeActivity.pager.setCurrentItem(0);
            } else {
                if (HomeActivity.personal_valid) {
                    if (HomeActivity.education_valid) {
                    } else {
                        HomeActivity.pager.setCurrentItem(3);
                    }
                }
            }
        }
    }
    /**
     * Builds the same form as addWorkExp, filled from the entry at position; save replaces that
     * entry, and delete removes it after a confirmation.
     */
    private void addWorkExpEdit(View view1, final int position) {

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.fragment_workexp_add, null);
        final AlertDialog.Builder alterDialog = new AlertDialog.Builder(getContext());
        alterDialog.setView(popupView);

        tv_company = (EditText) popupView.findViewById(R.id.tv_company);
        tv_exp_head =  (TextView) popupView.findViewById(R.id.tv_exp_head);
        edt_from = (EditText) popupView.findViewById(R.id.edt_from);
        edt_to = (EditText) popupView.findViewById(R.id.edt_to);
        edt_designation = (EditText) popupView.findViewById(R.id.edt_designation);
        edt_role = (EditText) popupView.findViewById(R.id.edt_role);
        edt_location = (EditText) popupView.findViewById(R.id.edt_location);
        edt_jobResponsiblity = (EditText) popupView.findViewById(R.id.edt_jobResponsiblity);

        rg_company_status = (RadioGroup) popupView.findViewById(R.id.rg_company_status);
        rb_currently = (RadioButton) popupView.findViewById(R.id.rb_currently);
        rb_previous = (RadioButton) popupView.findViewById(R.id.rb_previous);
        // Same Actor adaptation of hints and hidden fields as in the add dialog.
        if(choosenCareerType.equals(CAREER_TYPE_ACTOR)){
            tv_company.setHint("Institute Name");
            tv_exp_head.setText(getString(R.string.add_training));
            edt_jobResponsiblity.setVisibility(View.GONE);
            edt_designation.setVisibility(View.GONE);
            edt_location.setVisibility(View.GONE);
            edt_role.setHint(getString(R.string.add_desc));
            edt_role.setMinLines(3);
        }
        if(edt_from.getText().toString().length()>=0){
            edt_to.setEnabled(false);
            Toast.makeText(getContext(),"Please Select first from date",Toast.LENGTH_SHORT);
        }else{
            edt_to.setEnabled(true);
        }
        // As in the add dialog, the date fields unlock only once st_selected holds a status label.
        if (st_selected.equals("")) {
            edt_from.setEnabled(false);
            edt_to.setEnabled(false);
        } else {
            edt_from.setEnabled(true);
            edt_to.setEnabled(true);
        }

        edt_from.setOnClickListener(this);
        edt_to.setOnClickListener(this);
        // Prefill reads the entry at the tapped position, so this needs the list that
        // GetDataFromRealm or a save has bound.
        tv_company.setText(workexperienceModellist.get(position).getCompanyName());
        edt_from.setText(workexperienceModellist.get(position).getFromDate());
        edt_to.setText(workexperienceModellist.get(position).getToDate());
        edt_designation.setText(workexperienceModellist.get(position).getDesignation());
        edt_jobResponsiblity.setText(workexperienceModellist.get(position).getJobResponsiblity());
        edt_location.setText(workexperienceModellist.get(position).getLocation());
        edt_role.setText(workexperienceModellist.get(position).getRole());

        // Restores the status buttons by comparing against the literal labels Previously and
        // Currently; any other text unchecks both, and null leaves the layout's default state.
        if ((workexperienceModellist.get(position).getCompany_status()!=null)) {
            if (workexperienceModellist.get(position).getCompany_status().equals("Previously")){
                // The status listener is registered further down, so these programmatic checks
                // neither change st_selected nor overwrite the prefilled end date.
                rb_previous.setChecked(true);
                rb_currently.setChecked(false);
            }

            else if (workexperienceModellist.get(position).getCompany_status().equals("Currently")){
                rb_previous.setChecked(false);
                rb_currently.setChecked(true);
            }
            else {
                rb_previous.setChecked(false);
                rb_currently.setChecked(false);
            }
        }
        // Buttons are wired only while the fragment is attached, because their handlers use
        // getActivity and resources.
        if (getActivity() != null && isAdded()) {
            final Button btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
            Button btn_done = (Button) popupView.findViewById(R.id.btn_save_workExp);

            btn_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Actor edit uses the same three required fields as the add dialog, with the
                    // training error title.
                    if(choosenCareerType.equals(CAREER_TYPE_ACTOR)) {

                        if (tv_company.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.training_error), getResources().getString(R.string.error_inst), true);
                        }  else if (edt_from.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.training_error), getResources().getString(R.string.error_from), true);
                        } else if (edt_role.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.training_error), getResources().getString(R.string.error_desc), true);
                        } else {

                            String selected_company_status = "";
                            if (rg_company_status.getCheckedRadioButtonId() != -1) {
                                int id = rg_company_status.getCheckedRadioButtonId();
                                View radioButton = rg_company_status.findViewById(id);
                                int radioId = rg_company_status.indexOfChild(radioButton);
                                RadioButton btn = (RadioButton) rg_company_status.getChildAt(radioId);
                                selected_company_status = "" + btn.getText();
                            }

                            realm.beginTransaction();
                            // Again the block-scoped int id does not hide the field, so the query
                            // matches the record id.
                            DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                            // If the record no longer exists, a new record is created and the
                            // edited values are appended to it as a new entry.
                            if (detailModel == null) {
                                CompanyNameList.add(tv_company.getText().toString());
                                workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                                lv_workExp.setAdapter(workExpAdapter);
                                DetailModel detail_model = realm.createObject(DetailModel.class);
                                detail_model.setId(id);
                                detail_model.setCareer_type("");
                                WorkExpModel workExpModel = realm.createObject(WorkExpModel.class);

                                workExpModel.setCareerType(choosenCareerType);
                                workExpModel.setCompanyName(tv_company.getText().toString());
                                workExpModel.setFromDate(edt_from.getText().toString());
                                if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                    workExpModel.setToDate(getResources().getString(R.string.till_date));
                                } else {
                                    workExpModel.setToDate(edt_to.getText().toString());
                                }
                                workExpModel.setDesignation(edt_designation.getText().toString());
                                workExpModel.setRole(edt_role.getText().toString());
                                workExpModel.setLocation(edt_location.getText().toString());
                                workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                                workExpModel.setCompany_status(selected_company_status);
                                workExpModel.setCareerType(choosenCareerType);
                                detail_model.getWorkExpModelRealmList().add(workExpModel);
                            } else {
                                CompanyNameList.add(tv_company.getText().toString());
                                workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                                lv_workExp.setAdapter(workExpAdapter);
                                WorkExpModel workExpModel = new WorkExpModel();

                                workExpModel.setCareerType(choosenCareerType);
                                workExpModel.setCompanyName(tv_company.getText().toString());
                                workExpModel.setFromDate(edt_from.getText().toString());
                                if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                    workExpModel.setToDate(getResources().getString(R.string.till_date));
                                } else {
                                    workExpModel.setToDate(edt_to.getText().toString());
                                }
                                workExpModel.setDesignation(edt_designation.getText().toString());
                                workExpModel.setRole(edt_role.getText().toString());
                                workExpModel.setLocation(edt_location.getText().toString());
                                workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                                workExpModel.setCompany_status(selected_company_status);
                                workExpModel.setCareerType(choosenCareerType);
                                // Replace the edited entry in place
                                detailModel.getWorkExpModelRealmList().set(position, workExpModel);

                            }

                            realm.commitTransaction();

                        // The dialog closes only after the commit; a validation failure keeps it
                        // open.
                        bpopupWindowshow = false;
                        alertDialogEdit.dismiss();

                        }

                    }else{

                        // Non-Actor edit uses the same validation order as the add dialog and
                        // stops at the first failure.
                        if (tv_company.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_company),true);
                        } else if (edt_designation.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_designation),true);
                        }  else if (edt_from.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_from),true);
                        } else if (edt_role.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_role),true);
                        } else if (edt_location.getText().toString().trim().equals("")) {
                            alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_location),true);
                        } else if (rg_company_status.getCheckedRadioButtonId() == -1) {
                            alertDialogManager.showAlertDialog(getActivity(),"Work Experience!!",getResources().getString(R.string.error_work_status),true);
                        }else{

                            String selected_company_status = "";
                            if (rg_company_status.getCheckedRadioButtonId() != -1) {
                                int id = rg_company_status.getCheckedRadioButtonId();
                                View radioButton = rg_company_status.findViewById(id);
                                int radioId = rg_company_status.indexOfChild(radioButton);
                                RadioButton btn = (RadioButton) rg_company_status.getChildAt(radioId);
                                selected_company_status = "" + btn.getText();
                            }

                            realm.beginTransaction();
                            // Same write pattern as the Actor branch: create the record if it is
                            // missing, otherwise replace the entry at position.
                            DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                            if (detailModel == null) {
                                CompanyNameList.add(tv_company.getText().toString());
                                workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                                lv_workExp.setAdapter(workExpAdapter);
                                DetailModel detail_model = realm.createObject(DetailModel.class);
                                detail_model.setId(id);
                                detail_model.setCareer_type("");
                                WorkExpModel workExpModel = realm.createObject(WorkExpModel.class);

                                workExpModel.setCareerType(choosenCareerType);
                                workExpModel.setCompanyName(tv_company.getText().toString());
                                workExpModel.setFromDate(edt_from.getText().toString());
                                if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                    workExpModel.setToDate(getResources().getString(R.string.till_date));
                                } else {
                                    workExpModel.setToDate(edt_to.getText().toString());
                                }
                                workExpModel.setDesignation(edt_designation.getText().toString());
                                workExpModel.setRole(edt_role.getText().toString());
                                workExpModel.setLocation(edt_location.getText().toString());
                                workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                                workExpModel.setCompany_status(selected_company_status);
                                detail_model.getWorkExpModelRealmList().add(workExpModel);
                            } else {
                                CompanyNameList.add(tv_company.getText().toString());
                                workExpAdapter = new WorkExpAdapter(getActivity(), workexperienceModellist);
                                lv_workExp.setAdapter(workExpAdapter);
                                WorkExpModel workExpModel = new WorkExpModel();

                                workExpModel.setCareerType(choosenCareerType);
                                workExpModel.setCompanyName(tv_company.getText().toString());
                                workExpModel.setFromDate(edt_from.getText().toString());
                                if (selected_company_status.equals(getResources().getString(R.string.currently))) {
                                    workExpModel.setToDate(getResources().getString(R.string.till_date));
                                } else {
                                    workExpModel.setToDate(edt_to.getText().toString());
                                }
                                workExpModel.setDesignation(edt_designation.getText().toString());
                                workExpModel.setRole(edt_role.getText().toString());
                                workExpModel.setLocation(edt_location.getText().toString());
                                workExpModel.setJobResponsiblity(edt_jobResponsiblity.getText().toString());
                                workExpModel.setCompany_status(selected_company_status);
                                // Replace the edited entry in place
                                detailModel.getWorkExpModelRealmList().set(position, workExpModel);
                                // Debug log of the designation typed against the value stored on
                                // the new entry.
                                Log.d("Tag", "Exp:8 Name:" + edt_designation.getText().toString() + " = " + workExpModel.getDesignation());
                            }

                            realm.commitTransaction();

                            bpopupWindowshow = false;
                            alertDialogEdit.dismiss();
                        }


                    }



                }
            });

            // Made visible here so only the edit dialog offers deletion.
            final Button btn_delete = (Button) popupView.findViewById(R.id.btn_delete_workExp);
            btn_delete.setVisibility(View.VISIBLE);
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The confirmation dialog's yes button removes the entry inside a transaction,
                    // refreshes the list and closes the edit dialog; no closes only the
                    // confirmation.
                    new AlertDialog.Builder(getActivity()).setTitle("Delete")
                            .setMessage("Are you sure,you want to delete this Work experience Details?")
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Continue with delete operation
                                    realm.beginTransaction();
                                    // Obtain the matching entry from the database
                                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                                    // Removes by the row position captured when the dialog opened;
                                    // it expects the record to still exist.
                                    detailModel.getWorkExpModelRealmList().remove(position);
                                    // Tells the adapter its list changed so the row disappears.
                                    workExpAdapter.notifyDataSetChanged();
                                    realm.commitTransaction();
                                    bpopupWindowshow = false;
                                    alertDialogEdit.dismiss();
                                }
                            })

                            .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }
            });
            // Closes the edit dialog without writing anything.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bpopupWindowshow = false;
                    alertDialogEdit.dismiss();
                }
            });
        }

        // Same status handling as in the add dialog, except that the from date field is not
        // re-enabled here.
        rg_company_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                boolean isChecked = radioButton.isChecked();


                if (isChecked) {
                    st_selected = radioButton.getText().toString();

                    if (st_selected.equals(getResources().getString(R.string.currently))) {
                        edt_to.setEnabled(false);
                        edt_to.setClickable(false);
                        edt_to.setText(getResources().getString(R.string.till_date));
                    } else {
                        edt_to.setEnabled(true);
                        edt_to.setClickable(true);
                        edt_to.setText("");
                    }
                }

            }
        });

        // Kept in alertDialogEdit so the done, delete and cancel handlers can close it.
        alertDialogEdit = alterDialog.create();
        alertDialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogEdit.show();

    }

    /**
     * Opens a picker set to today that cannot go past today; the chosen day is written into the
     * current dialog's from field and saved as startDate for the end date picker.
     */
    private void displayFromDate() {
        // To show current date in the datepicker
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1, and no zero padding is added:
                // day 5 with month index 2 in year Y gives 5-3-Y.
                edt_from.setText(day + "-" + (month + 1) + "-" + year);
                // The end date stays locked when the status is currently, because the till-date
                // text fills it instead.
                if (!st_selected.equals(getResources().getString(R.string.currently))) {
                    edt_to.setEnabled(true);
                }


                String myDate = edt_from.getText().toString();
                // The dd-MM-yyyy pattern also parses unpadded values such as 5-3-Y, giving local
                // midnight of that day.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = sdf.parse(myDate);
                    // Used as the lower bound of the end date picker
                    startDate = date.getTime();
                } catch (ParseException e) {
                    // On a parse failure the previous startDate stays in place.
                    e.printStackTrace();
                }

            }
        }, mYear, mMonth, mDay);
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        fromDatePickerDialog.show();
    }
    /**
     * Epoch milliseconds of the last chosen from date; it is 0 until a from date is picked and is
     * shared by every dialog.
     */
    long startDate;

    /**
     * Opens a picker set to today and limited to the range from startDate to now, then writes the
     * chosen day into the current dialog's end date field in the same d-M-yyyy form.
     */
    private void displayEndDate() {
        // To show current date in the datepicker
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog toDatePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                edt_to.setText(day + "-" + (month + 1) + "-" + year);

            }
        }, mYear, mMonth, mDay);
        toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // With startDate still 0, the earliest selectable day is the epoch start.
        toDatePickerDialog.getDatePicker().setMinDate(startDate);
        toDatePickerDialog.show();
    }


    /**
     * Shows an interstitial from the provider chosen by Interstital_status: 1 shows StartApp
     * directly, while 2 and 3 show their preloaded ad only if it has finished loading; other
     * values show nothing.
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
     * Creates the AdMob interstitial with the configured unit id and starts loading it; the close
     * listener requests a new ad, so the next showInterstitialAd call has one ready.
     */
    public void loadInterstitialAdMob() {

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Registers a fixed device identifier as a test device for these requests.
        adRequestBuilder.addTestDevice("A7616E86B812E08B383DB60742F6DE52");
        mInterstitialAd.loadAd(adRequestBuilder.build());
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
     * requestNewInterstitial has to run first so mInterstitialAd1 exists before the listener is
     * attached.
     */
    public void loadInterstitialAdMob1() {

        requestNewInterstitial();
        mInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad Ad) {

                // Dismissal replaces the ad object with a freshly loading one through
                // requestNewInterstitial.
                requestNewInterstitial();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

        });
    }
    /**
     * Replaces mInterstitialAd1 with a new interstitial for the configured unit id and starts
     * loading it.
     */
    private void requestNewInterstitial() {

        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();
    }

}
