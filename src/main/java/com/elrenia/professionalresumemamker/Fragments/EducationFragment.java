/*
 * Stores and edits the education entries of one résumé, kept in a Realm database under the
 * DetailModel whose id arrives in the fragment arguments. onCreateView reads that id, opens Realm,
 * loads the list through GetDataFromRealm and wires the list, add, next, previous and save
 * controls. The add and edit dialogs bind their views into shared fields, so the validation and
 * save methods read whichever dialog was opened most recently. Each save writes inside one
 * transaction and then reloads the list after committing. Navigation goes through HomeActivity's
 * static pager and validity flags, and interstitial and banner ads follow AdsContoller's status
 * and the Pref flag.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.Adapter.EducationAdapter;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.EducationModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own click listener for the add icon and the help icon; every other control gets an
 * anonymous listener inside onCreateView or a dialog builder.
 */
public class EducationFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the DetailModel id that onCreateView and
     * onActivityCreated read back.
     */
    private static final String KEY_PARAM = "id";
    /**
     * Degree names of the loaded entries, cleared and rebuilt by GetDataFromRealm and appended to
     * by each save; the adapter is built from educationModellist, not from this list.
     */
    private ArrayList<String> DegreeNameList = new ArrayList<>();
    /**
     * Input fields of the dialog opened most recently; addEducation and addEducationEdit rebind
     * them, and the validation methods read them from here rather than taking them as parameters.
     */
    private EditText tv_degree, edt_percentage, edt_school, edt_date, edt_board;
    private ListView lv_edu;
    /**
     * The save handlers read these fields when clicked, not when they are attached;
     * builder.create() assigns them at the end of each dialog method, so by the time a button can
     * be tapped they point at the visible dialog.
     */
    private AlertDialog alertDialogedit, alertDialogAdd;
    /**
     * Scratch reference filled during a completed save; the pursuing saves use a local of the same
     * name instead.
     */
    private EducationModel educationModel;
    /**
     * Set by the completed saves; GetDataFromRealm, the pursuing saves and the delete handler each
     * declare a local that hides this field.
     */
    private DetailModel detailModel;
    /**
     * Instance from Realm.getDefaultInstance in onCreateView; every query and write in this class
     * goes through it, so it must be opened before GetDataFromRealm runs.
     */
    public Realm realm;
    /**
     * DetailModel id this fragment works on; it keys every query and is written onto a new
     * DetailModel when a save finds none.
     */
    int id;
    /**
     * Label of the checked status button, read by the completed saves and stored as the entry's
     * pursue status.
     */
    private String selection_status;
    /**
     * Adapter over educationModellist; replaced on each save and by GetDataFromRealm when the list
     * is non-empty, and notified directly after a delete.
     */
    private EducationAdapter educationAdapter;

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
     * Creates the fragment with the id packed into its arguments; onCreateView calls
     * getArguments() without a null check, so the fragment needs arguments built by this method or
     * by arguments(id).
     */
    public static EducationFragment newInstance(int id) {
        EducationFragment fragment = new EducationFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    /**
     * Builds the single-entry bundle, e.g. arguments(7) maps "id" to 7, which onCreateView later
     * reads into the id field.
     */
    public static Bundle arguments(int id) {
        Bundle args = new Bundle();
        args.putInt(KEY_PARAM, id);
        return args;
    }

    /**
     * Gate checked before opening the add or edit dialog and before showing the edit dialog's date
     * picker; onCreateView and the close paths of each dialog set it to false.
     */
    boolean bpopupWindowshow;
    /**
     * Container for the banner from AdsContoller; its visibility follows the Pref ads flag.
     */
    private RelativeLayout adLayout;

    private FirebaseAnalytics mFirebaseAnalytics;
    Button btn_next, btn_pre, btn_save;
    LinearLayout ll_inflate;
    /**
     * Today's date, refreshed on every date-field click to seed the picker's initial selection.
     */
    private int mYear, mMonth, mDay;
    RadioButton rb_percentage, rb_cgp;
    RadioButton rb_completed, rb_persuing;
    RadioGroup rg_percentage, rg_pursue_status;
    /**
     * Per_Type holds the label of the checked scale button, or an empty string, and edu_status
     * holds "Completed" or "Pursuing"; the save buttons dispatch on edu_status and the completed
     * validators choose a pattern by comparing Per_Type with "Percentage".
     */
    String Per_Type, edu_status;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_education, container, false);
        // The current field value is the fallback, so on first creation a bundle without "id"
        // leaves id at the int default of 0.
        id = getArguments().getInt(KEY_PARAM, id);
        // Must exist before any validator runs, since every failed check reports through it.
        alertDialogManager = new AlertDialogManager();
        bpopupWindowshow = false;

        // Status 2 and 3 preload an interstitial here so showInterstitialAd can show it later
        // without waiting; status 1 needs no preload because its show call is static, and other
        // values load nothing.
        if (AdsContoller.Interstital_status==2){
            loadInterstitialAdMob();
        }else if (AdsContoller.Interstital_status==3){
            loadInterstitialAdMob1();
        }
        v.findViewById(R.id.iv_add_edu).setOnClickListener(this);
        v.findViewById(R.id.img_help_edu).setOnClickListener(this);
        ll_inflate = (LinearLayout) v.findViewById(R.id.inflate);
        lv_edu = (ListView) v.findViewById(R.id.lv_edu);
        btn_next = (Button) v.findViewById(R.id.btn_next);
        btn_save = (Button) v.findViewById(R.id.btn_save);
        btn_pre = (Button) v.findViewById(R.id.btn_pre);
        // Opened before GetDataFromRealm, which queries this instance and sets lv_edu's adapter;
        // lv_edu is bound just above for the same reason.
        realm = Realm.getDefaultInstance();
        GetDataFromRealm();


        // Tapping row i opens the edit dialog for entry i of educationModellist; the position
        // matches because the adapter was built from that same list.
        lv_edu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Falls back to this fragment's activity when HomeActivity holds no context, so
                // the isFinishing check always has a target and no dialog is shown over a
                // finishing activity.
                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = getActivity();
                }
                if (!((Activity) HomeActivity.mContext).isFinishing()) {
                    if (!bpopupWindowshow) {
                        addEducationEdit(view, i);
                    }
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Interstitials, like the banner below, show only when the Pref flag reads false;
                // the same check precedes every navigation button.
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // Checks earlier pages in order and jumps to the first invalid one: career on page
                // 0, skill on page 1, personal on page 2. For example, with career and skill valid
                // but personal not, the pager moves to page 2 and the education list is not
                // examined.
                if (HomeActivity.career_valid == false) {
                    HomeActivity.pager.setCurrentItem(0);

                } else {
                    if (HomeActivity.skill_valid == false) {
                        HomeActivity.pager.setCurrentItem(1);
                    } else {

                        if (HomeActivity.personal_valid == false) {
                            HomeActivity.pager.setCurrentItem(2);
                        } else {
                            // educationModellist is empty until GetDataFromRealm finds a
                            // DetailModel with this id.
                            if (educationModellist.size() > 0) {
                                // With every earlier page valid and at least one entry, education
                                // is flagged valid and the pager moves to page 4, e.g. two saved
                                // entries land on page 4.
                                if (HomeActivity.personal_valid == true) {
                                    HomeActivity.education_valid = true;
                                    HomeActivity.pager.setCurrentItem(4);
                                } else {
                                    HomeActivity.pager.setCurrentItem(2);
                                }
                            } else {
                                // With no entries the flag is cleared so other pages see education
                                // as incomplete, and an error dialog keeps the user on this page.
                                HomeActivity.education_valid = false;
                                alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                                        getResources().getString(R.string.error_education), true);
                            }
                        }
                    }
                }
            }
        });
        // Leaves the wizard: opens ResumeList and finishes the host activity, without consulting
        // any validity flag.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });
        // Returns to page 2 regardless of any validity flag.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                HomeActivity.pager.setCurrentItem(2);
            }
        });

        // The banner view is added in every case; only its visibility follows the ads flag.
        adLayout = (RelativeLayout) v.findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));

        if (!Pref.loadBooleanAdsshow(getActivity())) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        return v;
    }


    /**
     * Runs after onCreateView, so this re-read only affects later saves and deletes; the initial
     * load has already used the id read in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            id = args.getInt(KEY_PARAM, id);
        }
    }
    /**
     * Starts as an empty list so the next button and the adapters built during a first save have a
     * list even when no DetailModel matches; GetDataFromRealm replaces it with the stored list
     * once one exists.
     */
    RealmList<EducationModel> educationModellist = new RealmList<EducationModel>();

    /**
     * Looks up the DetailModel for id and, when found, points educationModellist at its list,
     * rebuilds DegreeNameList and sets a new adapter if the list is non-empty. It opens its own
     * transaction, so callers must commit theirs first, because Realm throws IllegalStateException
     * when beginTransaction is called inside an open write transaction. With no match, nothing in
     * the fragment changes.
     */
    private void GetDataFromRealm() {
        realm.beginTransaction();
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel != null) {
            educationModellist = detailModel.getEducationModellist();
            DegreeNameList.clear();
            for (int i = 0; i < educationModellist.size(); i++) {
                DegreeNameList.add(educationModellist.get(i).getDegree());

            }
            // Skipped for an empty list, so lv_edu keeps whatever adapter it had before.
            if (educationModellist.size() > 0) {
                educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                lv_edu.setAdapter(educationAdapter);
            }
        }
        realm.commitTransaction();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_edu:
                if (HomeActivity.mContext == null) {
                    HomeActivity.mContext = getActivity();
                }
                if (!((Activity) HomeActivity.mContext).isFinishing()) {
                    if (!bpopupWindowshow) {
                        addEducation(view);
                    }
                }

                break;
            case R.id.img_help_edu:
                AppUtils.open(getContext(), getString(R.string.help_edu));
                break;
        }
    }

    AlertDialogManager alertDialogManager;
    Spinner spinner1;

    /**
     * Copies the chosen spinner item into edt_date. firstItem captures the selection present when
     * the listener object is created, so the initial selection callback writes nothing and a pick
     * of a different item writes it and shows a toast.
     */
    public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

        /**
         * Field initialiser that runs when the listener is constructed, which both dialogs do
         * right after binding spinner1, so it reads that dialog's initial selection.
         */
        String firstItem = String.valueOf(spinner1.getSelectedItem());

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // The initially selected item is ignored
            if (!firstItem.equals(String.valueOf(spinner1.getSelectedItem()))) {
                // Writes through the edt_date field, so the value lands in the dialog opened most
                // recently; in addEducation the listener is attached before edt_date is bound, and
                // selection callbacks only arrive after the dialog has been built and laid out.
                Toast.makeText(parent.getContext(),
                        "You have selected : " + parent.getItemAtPosition(pos).toString(),
                        Toast.LENGTH_LONG).show();
                edt_date.setText(parent.getItemAtPosition(pos).toString());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }


    /**
     * Builds and shows the add dialog, binds its views into the shared fields and defaults to the
     * Percentage scale and Completed status. Save dispatches on edu_status to valid_completed or
     * Valid_persuing, which validate, write to Realm and dismiss the dialog only on success;
     * cancel just dismisses it.
     */
    private void addEducation(View v) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the AlertDialog supplies the container once setView is
        // applied.
        View popupView = layoutInflater.inflate(R.layout.fragment_education_add, null);
        final AlertDialog.Builder builder
                = new AlertDialog.Builder(getContext());
        builder.setView(popupView);
        final LinearLayout ll_pursuing = (LinearLayout) popupView.findViewById(R.id.ll_pursuing);
        tv_degree = (EditText) popupView.findViewById(R.id.tv_degree);
        edt_board = (EditText) popupView.findViewById(R.id.edt_board);
        spinner1 = (Spinner) popupView.findViewById(R.id.spinner);
        spinner1.setOnItemSelectedListener(new ItemSelectedListener());
        edt_percentage = (EditText) popupView.findViewById(R.id.edt_percentage);
        edt_school = (EditText) popupView.findViewById(R.id.edt_school);
        rg_pursue_status = (RadioGroup) popupView.findViewById(R.id.rg_persue_status);
        rb_completed = (RadioButton) popupView.findViewById(R.id.rb_completed);
        rb_persuing = (RadioButton) popupView.findViewById(R.id.rb_persuing);
        rg_percentage = (RadioGroup) popupView.findViewById(R.id.rg_per_selection);
        rb_percentage = (RadioButton) popupView.findViewById(R.id.rb_per);
        rb_cgp = (RadioButton) popupView.findViewById(R.id.rb_cgp);
        // Checked before rg_percentage receives its listener, so this default does not trigger the
        // handler that empties edt_percentage.
        rb_percentage.setChecked(true);
        // Defaults the save handler and validators rely on until a radio listener changes them; a
        // save with no radio touched is treated as a completed entry on the percentage scale.
        Per_Type = "Percentage";
        edu_status = "Completed";
        final Button button = (Button) popupView.findViewById(R.id.btn_cancel);
        // Passes alertDialogAdd, which is read at click time after builder.create() has assigned
        // it at the end of this method.
        popupView.findViewById(R.id.btn_save_edu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edu_status.equals("Completed")) {
                    valid_completed(alertDialogAdd);
                } else {
                    Valid_persuing(alertDialogAdd);
                }
            }
        });
        // Changing the scale sets Per_Type to the checked button's label and empties the score
        // field with a matching hint; any other id, such as -1 after the group is cleared, empties
        // Per_Type.
        rg_percentage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                if (checkedId == R.id.rb_per) {
                    try {
                        Per_Type = rb_percentage.getText().toString();
                        edt_percentage.setHint("Percentage");
                        edt_percentage.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (checkedId == R.id.rb_cgp) {
                    Per_Type = rb_cgp.getText().toString();
                    edt_percentage.setHint("CGPA");
                    edt_percentage.setText("");
                } else {
                    Per_Type = "";
                }
            }
        });
        rg_pursue_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Completed shows the year and score section and takes Per_Type from the checked
                // scale again. Pursuing hides it and clears the year, the score and Per_Type,
                // since Valid_persuing checks none of them.
                if (checkedId == R.id.rb_completed) {
                    edu_status = "Completed";
                    ll_pursuing.setVisibility(View.VISIBLE);
                    Per_Type = rb_cgp.isChecked() ? rb_cgp.getText().toString() : rb_percentage.getText().toString();
                } else {
                    edu_status = "Pursuing";
                    ll_pursuing.setVisibility(View.GONE);
                    Per_Type = "";
                    edt_date.setText("");
                    edt_percentage.setText("");
                }
            }
        });
        // Bound after the status listener above is created; that listener only touches edt_date
        // when the status changes, by which time this assignment has run.
        edt_date = (EditText) popupView.findViewById(R.id.edt_date);
        // Opens a date picker seeded with today, then keeps only the chosen year, e.g. any day
        // picked in year Y writes just "Y" into the field.
        edt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Hide the Keyboard
                View view1 = getActivity().getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                //To open the calendar
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        edt_date.setText(year + "");
                    }
                }, mYear, mMonth, mDay);
                // Caps the picker at the current time, so the stored passing year can never be
                // later than the current year.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // Cancel only closes the dialog and reopens the gate; nothing is written to Realm.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogAdd.dismiss();
                bpopupWindowshow = false;
            }
        });
        alertDialogAdd = builder.create();
        // Transparent window background so the layout's own background and shape show instead of
        // the default dialog frame.
        alertDialogAdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialogAdd.show();
    }
    /**
     * Validates a completed entry and appends it to the DetailModel's list. Checks run in a fixed
     * order (degree, board, passing year, score, school, scale choice, status choice) and the
     * first empty one shows its message and stops. After that, Per_Type chooses the pattern:
     * exactly "Percentage" uses PercentageValidator, and anything else, including an empty
     * Per_Type, uses CGPValidator.
     */
    public void valid_completed(AlertDialog alertDialog) {
        if (tv_degree.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_degree), true);
        } else if (edt_board.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_university), true);
        } else if (edt_date.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_passing_year), true);
        } else if (edt_percentage.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_percentage), true);
        } else if (edt_school.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_school), true);
        } else if (rg_percentage.getCheckedRadioButtonId() == -1) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_select_percentage), true);

        } else if (rg_pursue_status.getCheckedRadioButtonId() == -1) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_select_status), true);

        } else {
            // Example: Per_Type "Percentage" with score "85.5" passes and is saved; "105" fails,
            // shows error_valid_percentage and leaves the dialog open for correction.
            if (Per_Type.equals("Percentage")) {
                if (PercentageValidator(edt_percentage.getText().toString().trim())) {
                    selection_status = "";
                    // The checks above already guarantee a checked button; its label, e.g.
                    // "Completed", becomes the stored pursue status.
                    if (rg_pursue_status.getCheckedRadioButtonId() != -1) {
                        // This local holds the radio button's view id and goes out of scope at the
                        // end of the block, so the Realm query below still uses the id field.
                        int id = rg_pursue_status.getCheckedRadioButtonId();
                        View radioButton = rg_pursue_status.findViewById(id);
                        int radioId = rg_pursue_status.indexOfChild(radioButton);
                        RadioButton btn = (RadioButton) rg_pursue_status.getChildAt(radioId);
                        selection_status = (String) btn.getText();
                    }
                    // The lookup and the writes share one transaction: the DetailModel is fetched
                    // again by id, created with this id and an empty career type when absent, and
                    // the new EducationModel is appended to its list.
                    realm.beginTransaction();
                    detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                    if (detailModel == null) {
                        DegreeNameList.add(tv_degree.getText().toString());
                        // Rebinds the adapter before the write; GetDataFromRealm after the commit
                        // installs the adapter over the reloaded list once it is non-empty.
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        // First entry for this id: the parent record is created because the
                        // education list only exists on a DetailModel.
                        detailModel = realm.createObject(DetailModel.class);
                        detailModel.setId(id);
                        detailModel.setCareer_type("");
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        detailModel.getEducationModellist().add(educationModel);
                    } else {
                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        detailModel.getEducationModellist().add(educationModel);
                    }
                    // Committed before GetDataFromRealm, which opens its own transaction and could
                    // not start inside this one; the reload then refreshes educationModellist,
                    // DegreeNameList and the adapter.
                    realm.commitTransaction();
                    GetDataFromRealm();
                    bpopupWindowshow = false;
                    // Dismissal happens only here on success; each error branch just shows a
                    // message and leaves the dialog open.
                    alertDialog.dismiss();
                } else {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                            getResources().getString(R.string.error_valid_percentage), true);
                }

            } else {//for cgp

                // Example: "8.75" passes and is saved; "11" fails, shows error_valid_cgp and
                // leaves the dialog open.
                if (CGPValidator(edt_percentage.getText().toString().trim())) {
                    selection_status = "";
                    if (rg_pursue_status.getCheckedRadioButtonId() != -1) {
                        int id = rg_pursue_status.getCheckedRadioButtonId();
                        View radioButton = rg_pursue_status.findViewById(id);
                        int radioId = rg_pursue_status.indexOfChild(radioButton);
                        RadioButton btn = (RadioButton) rg_pursue_status.getChildAt(radioId);
                        selection_status = (String) btn.getText();
                    }
                    // Same transaction as the percentage branch; only the validator and its error
                    // message differ.
                    realm.beginTransaction();
                    detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                    if (detailModel == null) {
                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        detailModel = realm.createObject(DetailModel.class);
                        detailModel.setId(id);
                        detailModel.setCareer_type("");
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        detailModel.getEducationModellist().add(educationModel);
                    } else {
                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        detailModel.getEducationModellist().add(educationModel);
                    }
                    realm.commitTransaction();
                    GetDataFromRealm();
                    bpopupWindowshow = false;
                    alertDialog.dismiss();
                } else {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                            getResources().getString(R.string.error_valid_cgp), true);
                }

            }
        }
    }

    /**
     * Validates exactly as valid_completed does, with i the row tapped in lv_edu. When the
     * DetailModel exists, position i is replaced with a newly created EducationModel instead of
     * appending; when none exists, the entry is appended to a new parent as in the add path.
     */
    public void valid_completed_edit(AlertDialog alertDialog, int i) {
        if (tv_degree.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_degree), true);
        } else if (edt_board.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_university), true);
        } else if (edt_date.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_passing_year), true);
        } else if (edt_percentage.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_percentage), true);
        } else if (edt_school.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_school), true);
        } else if (rg_percentage.getCheckedRadioButtonId() == -1) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_select_percentage), true);

        } else if (rg_pursue_status.getCheckedRadioButtonId() == -1) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_select_status), true);

        } else {
            if (Per_Type.equals("Percentage")) {
                if (PercentageValidator(edt_percentage.getText().toString().trim())) {
                    selection_status = "";
                    if (rg_pursue_status.getCheckedRadioButtonId() != -1) {
                        int id = rg_pursue_status.getCheckedRadioButtonId();
                        View radioButton = rg_pursue_status.findViewById(id);
                        int radioId = rg_pursue_status.indexOfChild(radioButton);
                        RadioButton btn = (RadioButton) rg_pursue_status.getChildAt(radioId);
                        selection_status = (String) btn.getText();
                    }
                    // Same lookup-and-write transaction as valid_completed; only the final list
                    // operation differs when the parent exists.
                    realm.beginTransaction();
                    detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                    if (detailModel == null) {
                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        detailModel = realm.createObject(DetailModel.class);
                        detailModel.setId(id);
                        detailModel.setCareer_type("");
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        detailModel.getEducationModellist().add(educationModel);
                    } else {

                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);

                        // set keeps the list order: editing row 1 of three puts the new object at
                        // index 1 and leaves rows 0 and 2 where they were.
                        detailModel.getEducationModellist().set(i, educationModel);
                    }
                    realm.commitTransaction();
                    // Reloads after the commit so educationModellist and the adapter show the
                    // replaced entry.
                    GetDataFromRealm();
                    bpopupWindowshow = false;
                    alertDialog.dismiss();
                } else {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                            getResources().getString(R.string.error_valid_percentage), true);
                }

            } else {//for cgp

                if (CGPValidator(edt_percentage.getText().toString().trim())) {
                    selection_status = "";
                    if (rg_pursue_status.getCheckedRadioButtonId() != -1) {
                        int id = rg_pursue_status.getCheckedRadioButtonId();
                        View radioButton = rg_pursue_status.findViewById(id);
                        int radioId = rg_pursue_status.indexOfChild(radioButton);
                        RadioButton btn = (RadioButton) rg_pursue_status.getChildAt(radioId);
                        selection_status = (String) btn.getText();
                    }
                    realm.beginTransaction();
                    detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();

                    if (detailModel == null) {
                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        detailModel = realm.createObject(DetailModel.class);
                        detailModel.setId(id);
                        detailModel.setCareer_type("");
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        detailModel.getEducationModellist().add(educationModel);
                    } else {
                        DegreeNameList.add(tv_degree.getText().toString());
                        educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                        lv_edu.setAdapter(educationAdapter);
                        educationModel = realm.createObject(EducationModel.class);

                        educationModel.setDegree(tv_degree.getText().toString());
                        educationModel.setPassingYear(edt_date.getText().toString());
                        educationModel.setPercentage(edt_percentage.getText().toString());
                        educationModel.setSchool(edt_school.getText().toString());
                        educationModel.setUniversity(edt_board.getText().toString());
                        educationModel.setPursue_status(selection_status);
                        educationModel.setPer_type(Per_Type);
                        // Same replacement at position i as in the percentage branch.
                        detailModel.getEducationModellist().set(i, educationModel);
                    }
                    realm.commitTransaction();
                    GetDataFromRealm();

                    bpopupWindowshow = false;
                    alertDialog.dismiss();
                } else {
                    alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                            getResources().getString(R.string.error_valid_cgp), true);
                }

            }

        }
    }

    /**
     * Validates a pursuing entry with fewer checks (degree, board, school and status), since the
     * year and score section is hidden for this status, then appends it. The score and Per_Type
     * are whatever the fields hold, which is empty after the status listener cleared them.
     */
    public void Valid_persuing(AlertDialog alertDialog) {
        if (tv_degree.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_degree), true);
        } else if (edt_board.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_university), true);
        } else if (edt_school.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_school), true);
        } else if (rg_pursue_status.getCheckedRadioButtonId() == -1) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_select_status), true);

        } else {
            // The label of the checked status button, e.g. "Pursuing", is stored as the pursue
            // status.
            String status = "";
            if (rg_pursue_status.getCheckedRadioButtonId() != -1) {
                // Local view id scoped to this block; the query below uses the id field.
                int id = rg_pursue_status.getCheckedRadioButtonId();
                View radioButton = rg_pursue_status.findViewById(id);
                int radioId = rg_pursue_status.indexOfChild(radioButton);
                RadioButton btn = (RadioButton) rg_pursue_status.getChildAt(radioId);
                status = (String) btn.getText();
            }
            // Looks up or creates the parent and appends the entry inside one transaction, as in
            // the completed saves.
            realm.beginTransaction();
            DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();

            if (detailModel == null) {
                DegreeNameList.add(tv_degree.getText().toString());
                educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                lv_edu.setAdapter(educationAdapter);
                detailModel = realm.createObject(DetailModel.class);
                detailModel.setId(id);
                detailModel.setCareer_type("");
                EducationModel educationModel = realm.createObject(EducationModel.class);

                educationModel.setDegree(tv_degree.getText().toString());
                // The current calendar year from Calendar, as text, stands in for a picked passing
                // year.
                educationModel.setPassingYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                educationModel.setPercentage(edt_percentage.getText().toString());
                educationModel.setSchool(edt_school.getText().toString());
                educationModel.setUniversity(edt_board.getText().toString());
                educationModel.setPursue_status(status);
                educationModel.setPer_type(Per_Type);
                detailModel.getEducationModellist().add(educationModel);
            } else {
                DegreeNameList.add(tv_degree.getText().toString());
                educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                lv_edu.setAdapter(educationAdapter);
                EducationModel educationModel = realm.createObject(EducationModel.class);
                educationModel.setDegree(tv_degree.getText().toString());
                educationModel.setPassingYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                educationModel.setPercentage(edt_percentage.getText().toString());
                educationModel.setSchool(edt_school.getText().toString());
                educationModel.setUniversity(edt_board.getText().toString());
                educationModel.setPursue_status(status);
                educationModel.setPer_type(Per_Type);
                detailModel.getEducationModellist().add(educationModel);
            }
            // Committed before the reload for the same reason as in valid_completed, since
            // GetDataFromRealm starts its own transaction.
            realm.commitTransaction();
            GetDataFromRealm();
            bpopupWindowshow = false;
            alertDialog.dismiss();
        }

    }

    /**
     * Edit counterpart of Valid_persuing with the same four checks; it stores the literal
     * "Pursuing" as the passing year and replaces position i when the DetailModel exists.
     */
    public void Valid_persuing_edit(AlertDialog alertDialog, int i) {
        if (tv_degree.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_degree), true);
        } else if (edt_board.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_university), true);
        } else if (edt_school.getText().toString().trim().equals("")) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_school), true);
        } else if (rg_pursue_status.getCheckedRadioButtonId() == -1) {
            alertDialogManager.showAlertDialog(getActivity(), getString(R.string.edu_tag),
                    getResources().getString(R.string.error_select_status), true);

        } else {
            String status = "";
            if (rg_pursue_status.getCheckedRadioButtonId() != -1) {
                int id = rg_pursue_status.getCheckedRadioButtonId();
                View radioButton = rg_pursue_status.findViewById(id);
                int radioId = rg_pursue_status.indexOfChild(radioButton);
                RadioButton btn = (RadioButton) rg_pursue_status.getChildAt(radioId);
                status = (String) btn.getText();
            }
            realm.beginTransaction();
            DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();

            if (detailModel == null) {
                DegreeNameList.add(tv_degree.getText().toString());
                educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                lv_edu.setAdapter(educationAdapter);
                detailModel = realm.createObject(DetailModel.class);
                detailModel.setId(id);
                detailModel.setCareer_type("");
                EducationModel educationModel = realm.createObject(EducationModel.class);

                educationModel.setDegree(tv_degree.getText().toString());
                // The text "Pursuing" is written into the passing-year field, so the list shows it
                // where a completed entry would show a year.
                educationModel.setPassingYear("Pursuing");
                educationModel.setPercentage(edt_percentage.getText().toString());
                educationModel.setSchool(edt_school.getText().toString());
                educationModel.setUniversity(edt_board.getText().toString());
                educationModel.setPursue_status(status);
                educationModel.setPer_type(Per_Type);
                detailModel.getEducationModellist().add(educationModel);
            } else {
                DegreeNameList.add(tv_degree.getText().toString());
                educationAdapter = new EducationAdapter(getActivity(), educationModellist);
                lv_edu.setAdapter(educationAdapter);
                EducationModel educationModel = realm.createObject(EducationModel.class);
                educationModel.setDegree(tv_degree.getText().toString());
                educationModel.setPassingYear("Pursuing");
                educationModel.setPercentage(edt_percentage.getText().toString());
                educationModel.setSchool(edt_school.getText().toString());
                educationModel.setUniversity(edt_board.getText().toString());
                educationModel.setPursue_status(status);
                educationModel.setPer_type(Per_Type);
                // Replaces the tapped row in place, keeping the order of the other entries.
                detailModel.getEducationModellist().set(i, educationModel);

            }
            realm.commitTransaction();
            GetDataFromRealm();
            bpopupWindowshow = false;
            alertDialog.dismiss();
        }

    }

    /**
     * Opens the same layout pre-filled from entry i, with cancel hidden and delete shown. Save
     * routes by edu_status to the two edit validators, which replace position i; delete removes
     * position i after a confirmation. The radio listeners are attached only after pre-filling, so
     * checking the stored status and scale does not run them and the loaded score and year stay in
     * their fields.
     */
    private void addEducationEdit(View v, final int i) {


        LayoutInflater layoutInflater
                = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.fragment_education_add, null);
        final AlertDialog.Builder builder
                = new AlertDialog.Builder(getContext());
        builder.setView(popupView);
        final LinearLayout ll_pursuing = (LinearLayout) popupView.findViewById(R.id.ll_pursuing);
        tv_degree = (EditText) popupView.findViewById(R.id.tv_degree);
        edt_board = (EditText) popupView.findViewById(R.id.edt_board);
        edt_percentage = (EditText) popupView.findViewById(R.id.edt_percentage);
        edt_school = (EditText) popupView.findViewById(R.id.edt_school);
        edt_date = (EditText) popupView.findViewById(R.id.edt_date);
        rg_pursue_status = (RadioGroup) popupView.findViewById(R.id.rg_persue_status);
        rb_completed = (RadioButton) popupView.findViewById(R.id.rb_completed);
        rb_persuing = (RadioButton) popupView.findViewById(R.id.rb_persuing);
        rg_percentage = (RadioGroup) popupView.findViewById(R.id.rg_per_selection);
        rb_percentage = (RadioButton) popupView.findViewById(R.id.rb_per);
        rb_cgp = (RadioButton) popupView.findViewById(R.id.rb_cgp);
        spinner1 = (Spinner) popupView.findViewById(R.id.spinner);
        spinner1.setOnItemSelectedListener(new ItemSelectedListener());
        Button button = (Button) popupView.findViewById(R.id.btn_cancel);
        // Cancel is hidden in edit mode; the dialog closes through save, delete or the normal
        // dialog dismissal.
        button.setVisibility(View.GONE);
        // i must be a valid index into educationModellist, which holds when it comes from a tap on
        // the adapter built from that list.
        tv_degree.setText(educationModellist.get(i).getDegree());
        edt_board.setText(educationModellist.get(i).getUniversity());
        edt_school.setText(educationModellist.get(i).getSchool());
        edt_percentage.setText(educationModellist.get(i).getPercentage());
        edt_date.setText(educationModellist.get(i).getPassingYear());
        // Needs an exact match on "Completed" or "Pursuing" to check a status button and decide
        // whether the year and score section shows; any other stored value leaves both buttons
        // unchecked.
        if (educationModellist.get(i).getPursue_status().equals("Completed")) {
            rb_completed.setChecked(true);
            rb_persuing.setChecked(false);
            ll_pursuing.setVisibility(View.VISIBLE);
            edu_status = educationModellist.get(i).getPursue_status();

        } else if (educationModellist.get(i).getPursue_status().equals("Pursuing")) {
            rb_completed.setChecked(false);
            rb_persuing.setChecked(true);
            ll_pursuing.setVisibility(View.GONE);
            edu_status = educationModellist.get(i).getPursue_status();
        } else {
            rb_completed.setChecked(false);
            rb_persuing.setChecked(false);
        }
       // Entries saved with no scale are treated as Percentage; "CGPA" checks the CGPA button, and
       // any other value, such as an empty string, unchecks both and empties Per_Type.
       if (educationModellist.get(i).getPer_type() == null) {
            rb_percentage.setChecked(true);
            rb_cgp.setChecked(false);
            Per_Type = "Percentage";
        } else if (educationModellist.get(i).getPer_type().equals("Percentage")) {
            rb_percentage.setChecked(true);
            rb_cgp.setChecked(false);
            Per_Type = educationModellist.get(i).getPer_type();
        } else if (educationModellist.get(i).getPer_type().equals("CGPA")) {
            rb_cgp.setChecked(true);
            rb_percentage.setChecked(false);
            Per_Type = educationModellist.get(i).getPer_type();
        } else {
            rb_percentage.setChecked(false);
            rb_cgp.setChecked(false);
            Per_Type = "";
        }
        popupView.findViewById(R.id.btn_save_edu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // edu_status comes from the pre-fill or from a later status change, and selects
                // which edit validator runs.
                if (edu_status.equals("Completed")) {
                    valid_completed_edit(alertDialogedit, i);
                } else {
                    Valid_persuing_edit(alertDialogedit, i);
                }
            }
        });
        Button btn_delete_edu = (Button) popupView.findViewById(R.id.btn_delete_edu);
        btn_delete_edu.setVisibility(View.VISIBLE);
        // Asks for confirmation before removing anything; choosing no only closes the confirmation
        // and leaves the edit dialog open.
        btn_delete_edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.delete)

                        .setMessage(R.string.delete_err)
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Fetches the parent again inside the transaction and removes
                                // position i from its list; the adapter is bound to this same
                                // stored list, so notifying it redraws lv_edu without calling
                                // GetDataFromRealm.
                                realm.beginTransaction();
                                DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                                detailModel.getEducationModellist().remove(i);
                                educationAdapter.notifyDataSetChanged();
                                realm.commitTransaction();
                                bpopupWindowshow = false;
                                alertDialogedit.dismiss();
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
        // Same year-only picker as the add dialog, capped at the current time, but without hiding
        // the keyboard; it shows only while bpopupWindowshow is false.
        edt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                //To open the calendar
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        edt_date.setText(year + "");
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                if ((!bpopupWindowshow) && !(datePickerDialog.isShowing())) {

                    datePickerDialog.show();
                }
            }
        });
        // Attached after the pre-fill, so a later scale change still empties the loaded score and
        // sets Per_Type from the new button's label.
        rg_percentage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                if (checkedId == R.id.rb_per) {
                    try {
                        Per_Type = rb_percentage.getText().toString();
                        edt_percentage.setHint("Percentage");
                        edt_percentage.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (checkedId == R.id.rb_cgp) {
                    Per_Type = rb_cgp.getText().toString();
                    edt_percentage.setHint("CGPA");
                    edt_percentage.setText("");
                } else {
                    Per_Type = "";
                }
            }
        });
        // Switching to Completed also checks the Percentage button, which fires the scale listener
        // above when CGPA was checked and empties the score; switching to Pursuing empties the
        // year, the score and Per_Type as in the add dialog.
        rg_pursue_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_completed) {
                    edu_status = "Completed";
                    ll_pursuing.setVisibility(View.VISIBLE);
                    rb_percentage.setChecked(true);
                    Per_Type = rb_percentage.getText().toString();
                } else if (checkedId == R.id.rb_persuing) {
                    edu_status = "Pursuing";
                    ll_pursuing.setVisibility(View.GONE);
                    Per_Type = "";
                    edt_date.setText("");
                    edt_percentage.setText("");
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogedit.dismiss();
                bpopupWindowshow = false;
            }
        });
        // Created after every listener is attached; the save and delete handlers read
        // alertDialogedit when clicked, so this assignment must happen before the dialog can be
        // used.
        alertDialogedit = builder.create();
        alertDialogedit.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialogedit.show();
    }

    /**
     * Accepts 0 or a whole number from 1 to 99 without leading zeros, optionally followed by a dot
     * and one or two digits. Examples: "85" and "99.99" pass, while "100", "07" and "85." fail.
     */
    public boolean PercentageValidator(String perentage) {
        String PERCENTAGE_PATTERN = "^([1-9]([0-9])?|0)(\\.[0-9]{1,2})?$";
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(PERCENTAGE_PATTERN);
        matcher = pattern.matcher(perentage);
        return matcher.matches();
    }

    public boolean CGPValidator(String cgp) {
        // Accepts 0 to 10 as a whole number, with the "10?" alternative covering both 1 and 10,
        // optionally followed by a dot and one or two digits. Examples: "8.75" and "10" pass,
        // while "11" and "8.755" fail.
        String CGP_PATTERN = "^([1-9]|10?|0)(\\.[0-9]{1,2})?$";
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(CGP_PATTERN);
        matcher = pattern.matcher(cgp);
        return matcher.matches();
    }

    /**
     * Interstitial created by loadInterstitialAdMob when the status is 2; it stays null otherwise,
     * which showInterstitialAd checks.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Dispatches on AdsContoller.Interstital_status: 1 shows a StartAppAd directly, 2 and 3 show
     * the preloaded interstitial only if it exists and has finished loading, and any other value
     * shows nothing. Callers check the Pref flag before calling.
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
     * Creates the interstitial for the configured unit id and starts loading it; the close
     * listener requests a new ad after each dismissal so the next showInterstitialAd call has one
     * loading or ready.
     */
    public void loadInterstitialAdMob() {

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);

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
    com.facebook.ads.InterstitialAd mInterstitialAd1;
    /**
     * Creates and starts loading the com.facebook.ads interstitial through requestNewInterstitial,
     * then attaches a listener whose dismiss callback calls requestNewInterstitial again; the
     * other callbacks do nothing.
     */
    public void loadInterstitialAdMob1() {
        requestNewInterstitial();
        mInterstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                requestNewInterstitial();
            }

            @Override
            public void onAdClicked(Ad arg0) {
            }

            @Override
            public void onAdLoaded(Ad arg0) {
            }

            @Override
            public void onError(Ad arg0, AdError arg1) {
            }

            @Override
            public void onInterstitialDisplayed(Ad arg0) {
            }

            @Override
            public void onLoggingImpression(Ad arg0) {
            }
        });

    }

    boolean adFlag=false;
    /**
     * Replaces mInterstitialAd1 with a new instance for AdsContoller.fbInterstitalAdunitID and
     * starts its load; showInterstitialAd checks isAdLoaded before showing it.
     */
    private void requestNewInterstitial() {
        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(),AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();
    }
}
