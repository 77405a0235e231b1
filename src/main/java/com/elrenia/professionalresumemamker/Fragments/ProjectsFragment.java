/*
 * Shows one resume's projects as a list, or theater roles when the career type is actor, and lets
 * the user add, edit and delete them through a popup form. The resume id comes from the fragment
 * arguments and keys every Realm lookup of its DetailModel. GetDataFromRealm loads the career
 * type, the project list and the work-experience companies, and the form handlers write new
 * ProjectModel objects into that same live list inside a Realm write transaction. The flag
 * bpopupWindowshow is checked before a form opens and set back to false when one closes. The
 * navigation buttons move the shared HomeActivity pager, routing back to the first section marked
 * invalid, and may show an interstitial from one of three ad networks chosen by
 * AdsContoller.Interstital_status.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.elrenia.professionalresumemamker.Adapter.ProjectsAdapter;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.Constant;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.ProjectModel;
import com.elrenia.professionalresumemamker.Model.WorkExpModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProjectsFragment extends Fragment implements View.OnClickListener {
    private RealmConfiguration realmConfiguration;
    /**
     * Default Realm instance opened in onCreateView. Every write in this class goes through it,
     * each one between beginTransaction and commitTransaction.
     */
    public Realm realm;
    Spinner edt_company;
    /**
     * Argument key under which the resume id is stored.
     */
    private static final String KEY_PARAM = "id";
    /**
     * Resume id read from the arguments and matched against the DetailModel "id" field in every
     * query.
     */
    int id;
    Button btn_next, btn_save, btn_pre;
    AlertDialogManager alertDialogManager;
    private ListView lv_projects;
    InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitialAd1;
    /**
     * Filled from the loaded projects' company names and appended with the title on each save.
     * This class only appends to it or clears it.
     */
    private ArrayList<String> ProjectNameList = new ArrayList<>();
    private static final String CAREER_TYPE_GRAPHIC = "GraphicDesigner";
    /**
     * Only the actor type changes behaviour in this class: the headings, the hints, the hidden
     * fields, the help page and the required-field checks.
     */
    private static final String CAREER_TYPE_ACTOR = "Actor";
    private static final String CAREER_TYPE_TECH = "Technical";
    /**
     * Starts empty, so the actor checks are false until GetDataFromRealm finds a DetailModel and
     * copies its career type.
     */
    private String choosenCareerType = "";
    /**
     * Gate checked before the add or edit form opens. Each save, cancel and delete path sets it
     * back to false.
     */
    boolean bpopupWindowshow;
    private ProjectsAdapter projectsAdapter;
    /**
     * Kept as fields because the button listeners are attached before create() runs, and they
     * dismiss the dialog through these fields later.
     */
    private AlertDialog alertDialogAdd;
    private AlertDialog alertDialogEdit;
    /**
     * Live Realm list owned by the DetailModel. The adapter and the edit form both index it by
     * position, so list row i is element i.
     */
    RealmList<ProjectModel> projectModelRealmList;
    /**
     * Starts as an empty list, so the company loop in the add form runs safely before any
     * DetailModel exists.
     */
    RealmList<WorkExpModel> workExpModels = new RealmList<WorkExpModel>();
    /**
     * These widgets are rebound each time a form is inflated, so the save listeners read the
     * fields of whichever dialog was opened last.
     */
    private EditText edt_expertise, edt_role, edt_duration, edt_teamsize, tv_project_title, edt_projectLink;
    private TextView tv_add_proj;
    private RelativeLayout rl_spn_comp_name, adLayout;
    /**
     * Set when the AdMob interstitial is first requested.
     */
    boolean adFlag = false;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The id is stored under KEY_PARAM and later used as the DetailModel id in every Realm query.
     */
    public static ProjectsFragment newInstance(int id) {
        ProjectsFragment pf = new ProjectsFragment();
        pf.setArguments(ProjectsFragment.arguments(id));

        return pf;
    }

    /**
     * Builds the argument bundle that holds only the resume id. newInstance attaches this bundle
     * to a new fragment.
     */
    public static Bundle arguments(int id) {
        return new Bundler()
                .putInt(KEY_PARAM, id)
                .get();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projects, container, false);
        Constant.page = 1;
        Bundle b = getArguments();
        // The current id serves as the default, so a missing key keeps the field's value, which is
        // 0 on a fresh instance.
        id = b.getInt(KEY_PARAM, id);
        // A freshly built view starts with the form gate open.
        bpopupWindowshow = false;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        //fabric init
        Fabric.with(getActivity(), new Crashlytics());
        Bundle bparams = new Bundle();

        // Status 2 preloads an AdMob interstitial and status 3 a Facebook one, so
        // showInterstitialAd has an ad ready. Status 1 (StartApp) needs no preload here.
        if (AdsContoller.Interstital_status == 2) {
            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {
            loadInterstitialAdMob1();
        }
        // The same three labels go into a Firebase select-content event and into Crashlytics keys.
        bparams.putString(FirebaseAnalytics.Param.ITEM_ID, "ProjectsDetailPage");
        bparams.putString(FirebaseAnalytics.Param.ITEM_NAME, "ProjectsDetailPage");
        bparams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bparams);
        Crashlytics.setString("ITEM_ID", "ProjectsDetailPage");
        Crashlytics.setString("ITEM_NAME", "ProjectsDetailPage");
        Crashlytics.setString("CONTENT_TYPE", "image");
        alertDialogManager = new AlertDialogManager();
        view.findViewById(R.id.iv_add_projects).setOnClickListener(this);
        view.findViewById(R.id.img_help_project).setOnClickListener(this);
        lv_projects = (ListView) view.findViewById(R.id.lv_projects);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);
        TextView txt_proj_head = (TextView) view.findViewById(R.id.txt_proj_head);
        // The Realm must be open and lv_projects must already be found before GetDataFromRealm
        // runs, because that method queries the Realm and sets the list adapter.
        realm = Realm.getDefaultInstance();
        GetDataFromRealm();
        // An actor career switches the heading to the theater text.
        if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
            txt_proj_head.setText(R.string.theater_head);
        }
        // Tapping row i opens the edit form for element i of projectModelRealmList.
        lv_projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // HomeActivity.mContext is filled from this fragment's activity when it is empty,
                // so the isFinishing check has a context to test. The cast requires that context
                // to be an Activity.
                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = ProjectsFragment.this.getActivity();
                }
                // The form opens only while the host activity is not finishing and the gate is
                // false.
                if (!((Activity) HomeActivity.mContext).isFinishing())
                    if (bpopupWindowshow == false) {
                        addProjectsEdit(view, i);
                    }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is shown only when the stored ads flag is false. The same rule
                // applies to the Save and Previous buttons.
                if (!Pref.loadBooleanAdsshow(getActivity()))
                    showInterstitialAd();
                // jump back to the first page that is still incomplete
                if (!HomeActivity.career_valid) {
                    HomeActivity.pager.setCurrentItem(0);
                } else if (!HomeActivity.personal_valid) {
                    HomeActivity.pager.setCurrentItem(2);
                } else if (!HomeActivity.education_valid) {
                    HomeActivity.pager.setCurrentItem(3);
                } else {
                    // The pager advances one page from the current one only when career, personal
                    // and education are all valid.
                    HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity()))
                    showInterstitialAd();
                // Opens the resume list and finishes the host activity, so Back does not return to
                // this editor.
                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Pref.loadBooleanAdsshow(getActivity()))
                    showInterstitialAd();
                // Moves one page back without any validity check.
                HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() - 1);
            }
        });
        // The banner from AdsContoller is always added to the layout. Only its visibility follows
        // the ads flag: it is hidden when the flag is true.
        adLayout = (RelativeLayout) view.findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        if (!Pref.loadBooleanAdsshow(getActivity()))
            adLayout.setVisibility(View.VISIBLE);
        else
            adLayout.setVisibility(View.GONE);
        return view;
    }

    /**
     * choosenCareerType, projectModelRealmList and workExpModels are set only when a DetailModel
     * with this id exists; until then the career type is "" and there are no work companies, and
     * a first project creates the DetailModel.
     */
    private void GetDataFromRealm() {
        // The reads run inside a write transaction that changes nothing. The commitTransaction at
        // the end must stay paired with this begin on every path.
        realm.beginTransaction();
        DetailModel detailModels = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModels != null) {
            choosenCareerType = detailModels.getCareer_type();
            projectModelRealmList = detailModels.getProjectModelRealmList();
            workExpModels = detailModels.getWorkExpModelRealmList();
            ProjectNameList.clear();
            // For example, two stored projects with companies A and B leave ProjectNameList as [A,
            // B].
            for (int i = 0; i < projectModelRealmList.size(); i++) {
                ProjectNameList.add(projectModelRealmList.get(i).getCompanyName());
            }
            // The adapter wraps the live Realm list itself, so later adds and removes on that list
            // are what the ListView shows.
            projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
            lv_projects.setAdapter(projectsAdapter);
        }
        realm.commitTransaction();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the id again, with a null check. onCreateView has already read it without one.
        Bundle b = getArguments();
        if (b != null) {
            id = b.getInt(KEY_PARAM, id);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the add icon and the help icon. The add path uses the same finishing-activity
        // check and gate check as a tap on a row.
        switch (view.getId()) {
            case R.id.iv_add_projects:
                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = ProjectsFragment.this.getActivity();
                }
                if (!((Activity) HomeActivity.mContext).isFinishing())
                    if (bpopupWindowshow == false) {
                        addProjects(view);
                    }
                break;
            case R.id.img_help_project:
                // The help text depends on the career type: theater help for actors, project help
                // for everyone else.
                if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
                    AppUtils.open(getContext(), getString(R.string.help_theater));
                } else {
                    AppUtils.open(getContext(), getString(R.string.help_project));
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible, the pager is redirected to page 0, 2 or 3 for the
        // first invalid section, or otherwise to page 5. HomeActivity.pager must already be set by
        // then.
        if (isVisibleToUser) {
            if (!HomeActivity.career_valid) {
                HomeActivity.pager.setCurrentItem(0);
            } else if (!HomeActivity.personal_valid) {
                HomeActivity.pager.setCurrentItem(2);
            } else if (!HomeActivity.education_valid) {
                HomeActivity.pager.setCurrentItem(3);
            } else if (isVisibleToUser) {
                HomeActivity.pager.setCurrentItem(5);
            } else {
                HomeActivity.pager.setCurrentItem(4);
            }
        } else return;
    }

    /**
     * Builds and shows the add form. A valid save creates a ProjectModel, appends it to the
     * resume's list and dismisses the dialog. A failed check shows an alert and leaves the form
     * open.
     */
    private void addProjects(View view) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getContext()
                .getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.fragment_project_add, null);
        final AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(getContext());
        alertbBuilder.setView(popupView);
        rl_spn_comp_name = (RelativeLayout) popupView.findViewById(R.id.rl_spn_comp_name);
        tv_project_title = (EditText) popupView.findViewById(R.id.tv_project_title);
        tv_add_proj = (TextView) popupView.findViewById(R.id.tv_add_proj);
        edt_role = (EditText) popupView.findViewById(R.id.edt_role);
        edt_duration = (EditText) popupView.findViewById(R.id.edt_duration);
        edt_teamsize = (EditText) popupView.findViewById(R.id.edt_teamsize);
        edt_company = (Spinner) popupView.findViewById(R.id.edt_company);
        edt_expertise = (EditText) popupView.findViewById(R.id.edt_expertise);
        edt_projectLink = (EditText) popupView.findViewById(R.id.edt_projectLink);
        // For actors, the company spinner, the project link and the team size are hidden, and the
        // title, heading and expertise hints change.
        if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
            tv_add_proj.setText(getString(R.string.add_theater_head));
            rl_spn_comp_name.setVisibility(View.GONE);
            tv_project_title.setHint("Theater / Film");
            edt_projectLink.setVisibility(View.GONE);
            edt_teamsize.setVisibility(View.GONE);
            edt_expertise.setHint("Director");
        }
        // The choices are the work-experience company names plus Others, deduplicated through a
        // HashSet, so they appear in set iteration order rather than insertion order. For example,
        // companies A, B, A give A, B, A, Others before the HashSet step and three entries after.
        final List<String> spn_company = new ArrayList<String>();
        for (int i = 0; i < workExpModels.size(); i++)
            spn_company.add(workExpModels.get(i).getCompanyName());
        spn_company.add("Others");
        Set<String> s = new HashSet<>();
        s.addAll(spn_company);
        spn_company.clear();
        spn_company.addAll(s);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                }

                return v;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1; // you dont display last item. It is used as hint.
            }

        };

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spn_company);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        edt_company.setAdapter(adapter);
        Button btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button btn_save = (Button) popupView.findViewById(R.id.btn_save_project);
        // Save checks the fields in order and shows the alert for the first one that fails. Actors
        // need title, role, duration and expertise; other careers need title, role, duration, team
        // size and a company.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
                    if (tv_project_title.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_project_title), true);
                    } else if (edt_role.getText().toString().trim().equals(""))
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_role), true);
                    else if (edt_duration.getText().toString().trim().equals(""))
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_duration_time), true);
                    else if (edt_expertise.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_company), true);
                    } else {
                        // The DetailModel is looked up again inside the write transaction instead
                        // of reusing the object found by GetDataFromRealm.
                        realm.beginTransaction();
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                        // With no DetailModel yet, the first save creates one with this id and an
                        // empty career type. projectModelRealmList and the adapter are then
                        // pointed at its new list before the project is added.
                        if (detailModel == null) {
                            ProjectNameList.add(tv_project_title.getText().toString());
                            DetailModel detailModels = realm.createObject(DetailModel.class);
                            detailModels.setId(id);
                            detailModels.setCareer_type("");
                            projectModelRealmList = detailModels.getProjectModelRealmList();
                            projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                            lv_projects.setAdapter(projectsAdapter);
                            ProjectModel projectModels = realm.createObject(ProjectModel.class);
                            projectModels.setCareerType(choosenCareerType);
                            projectModels.setTitle(tv_project_title.getText().toString());
                            projectModels.setRole(edt_role.getText().toString());
                            projectModels.setDuration(edt_duration.getText().toString());
                            // For actors the spinner is hidden, but its current choice is still
                            // saved as the company.
                            projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                            projectModels.setExpertize(edt_expertise.getText().toString());
                            projectModels.setProjectlink(edt_projectLink.getText().toString());
                            detailModels.getProjectModelRealmList().add(projectModels);

                        } else {
                            // The DetailModel already exists, so the adapter is reset on
                            // projectModelRealmList and the new project is appended to the
                            // DetailModel's list.
                            ProjectNameList.add(tv_project_title.getText().toString());
                            projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                            lv_projects.setAdapter(projectsAdapter);
                            ProjectModel projectModels = realm.createObject(ProjectModel.class);
                            projectModels.setCareerType(choosenCareerType);
                            projectModels.setTitle(tv_project_title.getText().toString());
                            projectModels.setRole(edt_role.getText().toString());
                            projectModels.setDuration(edt_duration.getText().toString());
                            projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                            projectModels.setExpertize(edt_expertise.getText().toString());
                            projectModels.setProjectlink(edt_projectLink.getText().toString());
                            detailModel.getProjectModelRealmList().add(projectModels);
                        }
                        // The gate is reopened and the form closed only after the commit
                        // completes.
                        realm.commitTransaction();
                        bpopupWindowshow = false;
                        alertDialogAdd.dismiss();
                    }
                } else if (tv_project_title.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_project_title), true);
                } else if (edt_role.getText().toString().trim().equals(""))
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_role), true);
                else if (edt_duration.getText().toString().trim().equals(""))
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_duration_time), true);
                else if (edt_teamsize.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_team_size), true);
                } else if (edt_company.getSelectedItem().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_company), true);
                } else {
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    // Same create-or-append split as the actor branch, with the team size also
                    // stored.
                    if (detailModel == null) {
                        ProjectNameList.add(tv_project_title.getText().toString());
                        DetailModel detailModels = realm.createObject(DetailModel.class);
                        detailModels.setId(id);
                        detailModels.setCareer_type("");
                        projectModelRealmList = detailModels.getProjectModelRealmList();
                        projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                        lv_projects.setAdapter(projectsAdapter);
                        ProjectModel projectModels = realm.createObject(ProjectModel.class);
                        projectModels.setTitle(tv_project_title.getText().toString());
                        projectModels.setCareerType(choosenCareerType);
                        projectModels.setRole(edt_role.getText().toString());
                        projectModels.setDuration(edt_duration.getText().toString());
                        projectModels.setTeamsize(edt_teamsize.getText().toString());
                        projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                        projectModels.setExpertize(edt_expertise.getText().toString());
                        projectModels.setProjectlink(edt_projectLink.getText().toString());
                        detailModels.getProjectModelRealmList().add(projectModels);

                    } else {
                        ProjectNameList.add(tv_project_title.getText().toString());
                        projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                        lv_projects.setAdapter(projectsAdapter);
                        ProjectModel projectModels = realm.createObject(ProjectModel.class);
                        projectModels.setCareerType(choosenCareerType);
                        projectModels.setTitle(tv_project_title.getText().toString());
                        projectModels.setRole(edt_role.getText().toString());
                        projectModels.setDuration(edt_duration.getText().toString());
                        projectModels.setTeamsize(edt_teamsize.getText().toString());
                        projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                        projectModels.setExpertize(edt_expertise.getText().toString());
                        projectModels.setProjectlink(edt_projectLink.getText().toString());
                        detailModel.getProjectModelRealmList().add(projectModels);
                    }
                    realm.commitTransaction();
                    bpopupWindowshow = false;
                    alertDialogAdd.dismiss();
                }
            }
        });
        // Cancel writes nothing; it only reopens the gate and closes the form.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bpopupWindowshow = false;
                alertDialogAdd.dismiss();
            }
        });
        // The listeners above reach this dialog through alertDialogAdd, which is assigned here
        // before any button can be pressed.
        alertDialogAdd = alertbBuilder.create();
        // A transparent window background lets the inflated layout's own background show through.
        alertDialogAdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogAdd.show();
    }

    /**
     * Opens the same form prefilled from project i. Save puts a new ProjectModel at index i, and
     * delete removes index i after a confirmation.
     */
    private void addProjectsEdit(View view, final int i) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.fragment_project_add, null);
        final AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(getContext());
        alertbBuilder.setView(popupView);
        tv_project_title = (EditText) popupView.findViewById(R.id.tv_project_title);
        tv_add_proj = (TextView) popupView.findViewById(R.id.tv_add_proj);
        rl_spn_comp_name = (RelativeLayout) popupView.findViewById(R.id.rl_spn_comp_name);
        edt_role = (EditText) popupView.findViewById(R.id.edt_role);
        edt_duration = (EditText) popupView.findViewById(R.id.edt_duration);
        edt_teamsize = (EditText) popupView.findViewById(R.id.edt_teamsize);
        edt_company = (Spinner) popupView.findViewById(R.id.edt_company);
        edt_expertise = (EditText) popupView.findViewById(R.id.edt_expertise);
        edt_projectLink = (EditText) popupView.findViewById(R.id.edt_projectLink);
        if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
            tv_add_proj.setText(getString(R.string.add_theater_head));
            tv_project_title.setHint("Theater / Film");
            edt_projectLink.setVisibility(View.GONE);
            edt_teamsize.setVisibility(View.GONE);
            edt_expertise.setHint("Director");
            rl_spn_comp_name.setVisibility(View.GONE);
        }
        // Unlike the add form, the choices come from the company names of the existing projects
        // rather than from work experience. Others is added and duplicates are removed the same
        // way.
        final List<String> spn_company = new ArrayList<String>();
        for (int j = 0; j < projectModelRealmList.size(); j++) {
            spn_company.add(projectModelRealmList.get(j).getCompanyName());
        }
        spn_company.add("Others");
        Set<String> s = new HashSet<>();
        s.addAll(spn_company);
        spn_company.clear();
        spn_company.addAll(s);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, spn_company);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinner starts at the project's stored company.
        edt_company.setAdapter(adapter);
        // The stored name is always one of the choices, since every project's company was added to
        // the list above.
        edt_company.setSelection(spn_company.indexOf(projectModelRealmList.get(i).getCompanyName()));
        Button btn_save = (Button) popupView.findViewById(R.id.btn_save_project);
        Button btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        // The fields are filled from project i, including the team size and the link, even when
        // those two are hidden for actors.
        tv_project_title.setText(projectModelRealmList.get(i).getTitle());
        edt_role.setText(projectModelRealmList.get(i).getRole());
        edt_duration.setText(projectModelRealmList.get(i).getDuration());
        edt_expertise.setText(projectModelRealmList.get(i).getExpertize());
        edt_projectLink.setText(projectModelRealmList.get(i).getProjectlink());
        edt_teamsize.setText(projectModelRealmList.get(i).getTeamsize());

        // Validation mirrors the add form, except that the actor branch checks the company choice
        // instead of the expertise field.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
                    if (tv_project_title.getText().toString().trim().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_project_title), true);
                    } else if (edt_role.getText().toString().trim().equals(""))
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_role), true);
                    else if (edt_duration.getText().toString().trim().equals(""))
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_duration_time), true);
                    else if (edt_company.getSelectedItem().equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(), "Theater!!", getResources().getString(R.string.error_company), true);
                    } else {
                        // The save puts a newly created ProjectModel at index i with set(i, ...)
                        // rather than changing the fields of the old object.
                        realm.beginTransaction();
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                        if (detailModel == null) {
                            ProjectNameList.add(tv_project_title.getText().toString());
                            projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                            lv_projects.setAdapter(projectsAdapter);
                            DetailModel detailModels = realm.createObject(DetailModel.class);
                            detailModels.setId(id);
                            detailModels.setCareer_type("");
                            ProjectModel projectModels = realm.createObject(ProjectModel.class);
                            projectModels.setCareerType(choosenCareerType);
                            projectModels.setTitle(tv_project_title.getText().toString());
                            projectModels.setRole(edt_role.getText().toString());
                            projectModels.setDuration(edt_duration.getText().toString());
                            projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                            projectModels.setExpertize(edt_expertise.getText().toString());
                            projectModels.setProjectlink(edt_projectLink.getText().toString());
                            detailModels.getProjectModelRealmList().set(i, projectModels);

                        } else {
                            // The new title is appended to ProjectNameList on an edit as well.
                            ProjectNameList.add(tv_project_title.getText().toString());
                            projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                            lv_projects.setAdapter(projectsAdapter);
                            ProjectModel projectModels = realm.createObject(ProjectModel.class);
                            projectModels.setCareerType(choosenCareerType);
                            projectModels.setTitle(tv_project_title.getText().toString());
                            projectModels.setRole(edt_role.getText().toString());
                            projectModels.setDuration(edt_duration.getText().toString());
                            projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                            projectModels.setExpertize(edt_expertise.getText().toString());
                            projectModels.setProjectlink(edt_projectLink.getText().toString());
                            detailModel.getProjectModelRealmList().set(i, projectModels);
                        }
                        realm.commitTransaction();
                        bpopupWindowshow = false;
                        alertDialogEdit.dismiss();
                    }
                } else if (tv_project_title.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_project_title), true);
                } else if (edt_role.getText().toString().trim().equals(""))
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_role), true);
                else if (edt_duration.getText().toString().trim().equals(""))
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_duration_time), true);
                else if (edt_teamsize.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_team_size), true);
                } else if (edt_company.getSelectedItem().equals("")) {
                    alertDialogManager.showAlertDialog(getActivity(), "Project!!", getResources().getString(R.string.error_company), true);
                } else {
                    // The edit flow for non-actor careers also writes the team size into the
                    // replacement object placed at index i.
                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    if (detailModel == null) {
                        ProjectNameList.add(tv_project_title.getText().toString());
                        projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                        lv_projects.setAdapter(projectsAdapter);
                        DetailModel detailModels = realm.createObject(DetailModel.class);
                        detailModels.setId(id);
                        detailModels.setCareer_type("");
                        ProjectModel projectModels = realm.createObject(ProjectModel.class);
                        projectModels.setCareerType(choosenCareerType);
                        projectModels.setTitle(tv_project_title.getText().toString());
                        projectModels.setRole(edt_role.getText().toString());
                        projectModels.setDuration(edt_duration.getText().toString());
                        projectModels.setTeamsize(edt_teamsize.getText().toString());
                        projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                        projectModels.setExpertize(edt_expertise.getText().toString());
                        projectModels.setProjectlink(edt_projectLink.getText().toString());
                        detailModels.getProjectModelRealmList().set(i, projectModels);

                    } else {
                        ProjectNameList.add(tv_project_title.getText().toString());
                        projectsAdapter = new ProjectsAdapter(getActivity(), projectModelRealmList);
                        lv_projects.setAdapter(projectsAdapter);
                        ProjectModel projectModels = realm.createObject(ProjectModel.class);
                        projectModels.setCareerType(choosenCareerType);
                        projectModels.setTitle(tv_project_title.getText().toString());
                        projectModels.setRole(edt_role.getText().toString());
                        projectModels.setDuration(edt_duration.getText().toString());
                        projectModels.setTeamsize(edt_teamsize.getText().toString());
                        projectModels.setCompanyName(edt_company.getSelectedItem().toString());
                        projectModels.setExpertize(edt_expertise.getText().toString());
                        projectModels.setProjectlink(edt_projectLink.getText().toString());
                        detailModel.getProjectModelRealmList().set(i, projectModels);
                    }
                    realm.commitTransaction();
                    bpopupWindowshow = false;
                    alertDialogEdit.dismiss();
                }
            }
        });

        // The delete button is made visible only in the edit form.
        Button deletebtn = (Button) popupView.findViewById(R.id.btn_delete_project);
        deletebtn.setVisibility(View.VISIBLE);
        deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion asks for a second confirmation. No closes only the confirmation and
                // leaves the edit form open.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Delete")
                        .setMessage("Are you sure,you want to delete this Project Details?")
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                realm.beginTransaction();
                                DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                                // Removing index i changes the same live list the adapter wraps,
                                // so notifyDataSetChanged refreshes the rows. The removal is
                                // committed on the next line.
                                detailModel.getProjectModelRealmList().remove(i);
                                projectsAdapter.notifyDataSetChanged();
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

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bpopupWindowshow = false;
                alertDialogEdit.dismiss();
            }
        });
        // The listeners above reach this dialog through alertDialogEdit, which is assigned here
        // before any button can be pressed.
        alertDialogEdit = alertbBuilder.create();
        alertDialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogEdit.show();
    }

    /**
     * Shows an interstitial from the network picked by Interstital_status. Status 1 shows a
     * StartApp ad directly, while 2 (AdMob) and 3 (Facebook) show only an ad that has already
     * loaded. Any other value shows nothing.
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
     * Creates the AdMob interstitial for the configured unit id and starts loading it. After each
     * ad closes, the next one is loaded so it is ready for the next button press.
     */
    public void loadInterstitialAdMob() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
        // The request registers one test device.
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build());
        adFlag = true;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build());
            }
        });
    }

    /**
     * Each dismissal of the Facebook interstitial triggers a new request. The other callbacks do
     * nothing.
     */
    public void loadInterstitialAdMob1() {
        // This call must come first because it creates the mInterstitialAd1 object that the
        // listener is set on.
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
     * Replaces mInterstitialAd1 with a new Facebook interstitial for the configured unit id and
     * starts loading it.
     */
    private void requestNewInterstitial() {
        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();
    }

}
