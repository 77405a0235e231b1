/*
 * Builds the skills step of a multi-page resume editor, loading and saving one DetailModel record
 * in Realm by resume id. onCreateView finds the views, wires the buttons, preloads an interstitial
 * ad chosen by AdsContoller.Interstital_status, then calls GetDataFromRealm to show either six
 * rating bars or a bubble tag field, depending on the stored career type. Skills are stored as one
 * comma-separated string: six rating floats for the graphic type, tag text for every other type.
 * Next, Save and setUserVisibleHint each rebuild that string and write it inside a Realm
 * transaction, creating the record if it is missing. Page moves and validity are shared through
 * HomeActivity's static pager, career_valid and skill_valid fields.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.BubbleEditText;
import com.elrenia.professionalresumemamker.Constant;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Hyperlink;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.OnBubbleClickListener;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The fragment's own onClick handles only the help icon id. The buttons created in onCreateView
 * get their own anonymous listeners.
 */
public class SkillsFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the resume id and from which onCreateView reads
     * it.
     */
    private static final String KEY_PARAM = "resume_id";
    /**
     * Career type values are compared with the stored career type. The TECH and ACTOR values lead
     * to the same reading of the tag field on save.
     */
    private static final String CAREER_TYPE_GRAPHIC = "GraphicDesigner";
    private static final String CAREER_TYPE_TECH = "Technical";
    private static final String CAREER_TYPE_ACTOR = "Actor";
    int id;
    /**
     * GetDataFromRealm replaces this with the stored career type. If no record exists, it keeps
     * its initial value and every save path takes the tag-field branch.
     */
    private String choosenCareerType = "";
    public Realm realm;
    /**
     * Raw skills string read back from the record. It may be null or empty, and each branch of
     * GetDataFromRealm checks both.
     */
    String st_skill;
    Button btn_next, btn_save, btn_pre;
    AlertDialogManager alertDialogManager;
    /**
     * Skill Graphic UI
     */
    private RatingBar ratePhotoshop;
    private RatingBar rateIllustrate;
    private RatingBar rateInDesign;
    private RatingBar rateDreamViewer;
    private RatingBar rateUiUx;
    private RatingBar rateHtmlCss;
    /**
     * Visible only for the graphic type. rv_skill holds the tag input controls and is hidden in
     * that case.
     */
    private ScrollView scrSkillGraphic;
    private RelativeLayout rv_skill;

    /**
     * Skill Tech View
     */
    BubbleEditText edt_tech_skills;

    /**
     * Skill Actor
     */
    private EditText etSkillActor;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The last skill string built. Next, Save and setUserVisibleHint each overwrite it before
     * writing it to Realm.
     */
    private String skill;

    private RealmConfiguration realmConfiguration;
    FloatingActionButton buttonPrompt;

    /**
     * setTags replaces this array only when its input contains a space. Otherwise it keeps its
     * previous contents, which start empty.
     */
    String[] selectedItems = new String[]{};
    EditText edit;
    Button add;
    private RelativeLayout adLayout;
    /**
     * Set true once loadInterstitialAdMob has started a load.
     */
    boolean adFlag = false;
    /**
     * Only the ad object that matches Interstital_status (2 or 3) is created. The other one stays
     * null.
     */
    InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitialAd1;

    public SkillsFragment() {
    }

    /**
     * onCreateView calls getArguments().getInt with no null check, so the fragment needs arguments
     * set, as this factory does.
     */
    public static SkillsFragment newInstance(int id) {
        SkillsFragment fragment = new SkillsFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    /**
     * Public, so callers can build the same argument bundle without creating the fragment.
     */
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
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        final View view = inflater.inflate(R.layout.fragment_skills, null, false);
        // If the key is absent, the current field value is kept as the default, which is 0 for a
        // new instance.
        id = getArguments().getInt(KEY_PARAM, id);
        alertDialogManager = new AlertDialogManager();
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_pre = (Button) view.findViewById(R.id.btn_pre);
        add = (Button) view.findViewById(R.id.Add);

        // Blank or whitespace-only input adds no tag. A real tag is added as a bubble, then the
        // tag and a trailing comma are appended to the field's current text, so the stored form
        // stays comma-separated. The input is reset to a single space either way.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edit.getText().toString().trim().equals("")) {
                    edt_tech_skills.addBubbleText(edit.getText().toString().trim());
                    edt_tech_skills.setText(edt_tech_skills.getText() + edit.getText().toString().trim() + ",");
                }
                edit.setText(" ");
            }
        });
        // Assigned after the Add listener is registered. This works because the listener reads
        // edit only when clicked.
        edit = (EditText) view.findViewById(R.id.skil);

        // Status 2 preloads the AdMob interstitial and status 3 preloads the com.facebook.ads one.
        // Status 1 needs no preload, because showInterstitialAd calls StartAppAd.showAd directly.
        if (AdsContoller.Interstital_status == 2) {

            loadInterstitialAdMob();
        } else if (AdsContoller.Interstital_status == 3) {

            loadInterstitialAdMob1();

        }
        // Asks for the keyboard on the tag input right away. onResume repeats the request after
        // posting to the view.
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        scrSkillGraphic = (ScrollView) view.findViewById(R.id.scr_skill_graphic);
        rv_skill = (RelativeLayout) view.findViewById(R.id.rv_skill);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        View ibHelpSkill = view.findViewById(R.id.img_help_skill);
        ibHelpSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.open(getContext(), getString(R.string.help_skill));
            }
        });
        buttonPrompt = view.findViewById(R.id.buttonPrompt);
        etSkillActor = view.findViewById(R.id.edt_skill_actor);
        edt_tech_skills = view.findViewById(R.id.edt_tech_skills);

        ratePhotoshop = view.findViewById(R.id.rate_skill_photoshop);
        rateIllustrate = view.findViewById(R.id.rate_skill_illustrator);
        rateInDesign = view.findViewById(R.id.rate_skill_indesign);
        rateDreamViewer = view.findViewById(R.id.rate_skill_dream_viewer);
        rateUiUx = view.findViewById(R.id.rate_skill_ui_ux);
        rateHtmlCss = view.findViewById(R.id.rate_skill_html_css);


        // One default Realm instance is held for the fragment and used by every read and write
        // here.
        realm = Realm.getDefaultInstance();
        adLayout = (RelativeLayout) view.findViewById(R.id.ad_view);
        // The banner is always added. The ads preference only decides whether its container is
        // shown: false shows it, true hides it.
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));

        if (!Pref.loadBooleanAdsshow(getActivity()))

        {
            adLayout.setVisibility(View.VISIBLE);

        } else {
            adLayout.setVisibility(View.GONE);
        }

        // Tapping a bubble removes it through MyOnBubbleClickListener. The offline presence icon
        // drawn on its right marks it as removable.
        edt_tech_skills.setOnBubbleClickListener(new MyOnBubbleClickListener());
        edt_tech_skills.setBubbleDrawableRight(android.R.drawable.presence_offline);


        // Opens a dialog that adds one tag with the same rule as the Add button. It is built as
        // non-cancelable, so only OK or Cancel closes it.
        buttonPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(getActivity());
                View promptsView = li.inflate(R.layout.prompts, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(promptsView);
                TextView tv = promptsView.findViewById(R.id.textView1);
                tv.setText(getResources().getString(R.string.skill_tag));
                final EditText userInput = (EditText) promptsView
                        .findViewById(R.id.editTextDialogUserInput);
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        if (!userInput.getText().toString().trim().equals("")) {
                                            edt_tech_skills.addBubbleText(userInput.getText().toString().trim());
                                            edt_tech_skills.setText(edt_tech_skills.getText() + userInput.getText().toString().trim() + ",");
                                        }

                                    }
                                })
                        .setNegativeButton(R.string.btn_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });


                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });


        // An interstitial is shown before validation when ads are enabled, whether or not the save
        // then succeeds.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity()) ) {

                    showInterstitialAd();
                }
                // choosenCareerType starts as "", since a switch on a null String throws. Any type
                // but the graphic one reads the skill tags.
                if (HomeActivity.career_valid) {
                    switch (choosenCareerType) {
                        case CAREER_TYPE_GRAPHIC:
                            // String.valueOf(float) always keeps a decimal point. For example,
                            // ratings 4, 3.5, 0, 5, 2 and 1 give "4.0,3.5,0.0,5.0,2.0,1.0", which
                            // is the order GetDataFromRealm parses back.
                            skill = String.valueOf(ratePhotoshop.getRating()) + "," + String.valueOf(rateIllustrate.getRating()) + "," + String.valueOf(rateInDesign.getRating()) + "," + String.valueOf(rateDreamViewer.getRating()) + "," + String.valueOf(rateUiUx.getRating()) + "," + String.valueOf(rateHtmlCss.getRating());
                            break;
                        case CAREER_TYPE_TECH:
                            skill = edt_tech_skills.getText().toString().trim();
                            break;
                        case CAREER_TYPE_ACTOR:
                        default:
                            skill = edt_tech_skills.getText().toString().trim();
                            break;
                    }
                    // An empty string after trimming counts as missing skills. The user is
                    // alerted, skill_valid is cleared and the pager stays on page 1.
                    if (skill.equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(), "Skill", getResources().getString(R.string.enter_skill), true);
                        HomeActivity.skill_valid = false;
                        HomeActivity.pager.setCurrentItem(1);
                    } else {
                        Log.e("skill", "Skill ::" + skill);
                        // The lookup runs inside the transaction, so finding and then creating or
                        // updating the record is one write. A new record gets an empty career
                        // type.
                        realm.beginTransaction();
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                        if (detailModel == null) {
                            Log.e("detailModel", "Skill ::" + skill);
                            DetailModel newDetailModel = realm.createObject(DetailModel.class);
                            newDetailModel.setId(id);
                            newDetailModel.setCareer_type("");
                            newDetailModel.setSkills(skill);
                        } else {
                            Log.e("detailModel.setSkills", "Skill ::" + skill);
                            detailModel.setSkills(skill);
                        }
                        realm.commitTransaction();
                        HomeActivity.skill_valid = true;
                        // Page 2 is the step after skills. skill_valid is set true only after the
                        // commit succeeds.
                        HomeActivity.pager.setCurrentItem(2);

                    }

                } else {
                    // Without a valid career step the user is sent back to page 0 and nothing is
                    // saved.
                    HomeActivity.pager.setCurrentItem(0);
                }
            }
        });
        // Builds and saves the string the same way as Next but shows no ad. Every branch ends by
        // opening ResumeList and finishing the activity, including the empty-skills branch.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (HomeActivity.career_valid) {
                    switch (choosenCareerType) {
                        case CAREER_TYPE_GRAPHIC:
                            skill = String.valueOf(ratePhotoshop.getRating()) + "," + String.valueOf(rateIllustrate.getRating()) + "," + String.valueOf(rateInDesign.getRating()) + "," + String.valueOf(rateDreamViewer.getRating()) + "," + String.valueOf(rateUiUx.getRating()) + "," + String.valueOf(rateHtmlCss.getRating());
                            break;
                        case CAREER_TYPE_TECH:
                            skill = edt_tech_skills.getText().toString().trim();
                            break;
                        case CAREER_TYPE_ACTOR:
                        default:
                            skill = edt_tech_skills.getText().toString().trim();
                            break;
                    }

                    if (skill.equals("")) {
                        alertDialogManager.showAlertDialog(getActivity(), "Skill", getResources().getString(R.string.enter_skill), true);
                        HomeActivity.skill_valid = false;
                        getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                        getActivity().finish();
                    } else {
                        Log.e("skill", "Skill ::" + skill);
                        realm.beginTransaction();
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                        if (detailModel == null) {
                            Log.e("detailModel", "Skill ::" + skill);
                            DetailModel newDetailModel = realm.createObject(DetailModel.class);
                            newDetailModel.setId(id);
                            newDetailModel.setCareer_type("");
                            newDetailModel.setSkills(skill);
                        } else {
                            Log.e("detailModel.setSkills", "Skill ::" + skill);
                            detailModel.setSkills(skill);
                        }
                        realm.commitTransaction();
                        HomeActivity.skill_valid = true;
                        getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                        getActivity().finish();
                    }
                } else {
                    getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                    getActivity().finish();
                }

            }
        });
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to page 0 without saving the current skills.
                HomeActivity.pager.setCurrentItem(0);
            }
        });

        // Called last, after every view field is assigned, because it sets their visibility and
        // content.
        GetDataFromRealm();
        return view;
    }

    /**
     * Loads the saved record into the views. With no record for id nothing is shown and
     * choosenCareerType stays "". The stored career type must be non-null, because equals is
     * called on it.
     */
    private void GetDataFromRealm() {
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel != null) {

            choosenCareerType = detailModel.getCareer_type();
            st_skill = detailModel.getSkills();

            // The graphic type hides the prompt button and the tag layout and shows the rating
            // bars instead.
            if (choosenCareerType.equals(CAREER_TYPE_GRAPHIC)) {
                // Constant.flag is set to 2 here, to 1 for Actor and to 0 for other types.
                Constant.flag = 2;
                buttonPrompt.setVisibility(View.GONE);
                rv_skill.setVisibility(View.GONE);
                scrSkillGraphic.setVisibility(View.VISIBLE);
                // For the graphic type, the hidden tag field is cleared when nothing is stored,
                // and the rating bars keep their layout defaults.
                if (st_skill == null) {

                    edt_tech_skills.setText("");

                } else if (st_skill.equals("")) {

                    edt_tech_skills.setText("");
                } else {
                    // Parts beyond the sixth fall through the switch and are ignored. With fewer
                    // parts, for example "4.0,3.5", only the first bars are set. A part that is
                    // not a number makes Float.parseFloat throw NumberFormatException.
                    String[] ratings = st_skill.split(",");  // Splitting
                    for (int n = 0; n < ratings.length; n++) {
                        switch (n) {
                            case 0:
                                ratePhotoshop.setRating(Float.parseFloat(ratings[n]));
                                break;
                            case 1:
                                rateIllustrate.setRating(Float.parseFloat(ratings[n]));
                                break;
                            case 2:
                                rateInDesign.setRating(Float.parseFloat(ratings[n]));
                                break;
                            case 3:
                                rateDreamViewer.setRating(Float.parseFloat(ratings[n]));
                                break;
                            case 4:
                                rateUiUx.setRating(Float.parseFloat(ratings[n]));
                                break;
                            case 5:
                                rateHtmlCss.setRating(Float.parseFloat(ratings[n]));
                                break;
                        }
                    }
                }
            } else if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {

                scrSkillGraphic.setVisibility(View.GONE);
                Constant.flag = 1;
                if (st_skill == null) {

                    edt_tech_skills.setText("");

                } else if (st_skill.equals("")) {

                    edt_tech_skills.setText("");
                } else {

                    // String.split drops trailing empty strings. A stored value "Java,Kotlin,"
                    // therefore gives two tags, not a third empty one.
                    String[] skills = st_skill.split(",");  // Splitting
                    for (int n = 0; n < skills.length; n++) {

                        edt_tech_skills.addBubbleText(skills[n]);
                        edt_tech_skills.setText(edt_tech_skills.getText() + skills[n] + ",");
                    }

                }
            } else {

                scrSkillGraphic.setVisibility(View.GONE);
                Constant.flag = 0;
                if (st_skill == null) {

                    edt_tech_skills.setText("");

                } else if (st_skill.equals("")) {

                    edt_tech_skills.setText("");
                } else {

                    String[] skills = st_skill.split(",");  // Splitting
                    for (int n = 0; n < skills.length; n++) {

                        edt_tech_skills.addBubbleText(skills[n]);
                        edt_tech_skills.setText(edt_tech_skills.getText() + skills[n] + ",");
                    }

                }
            }

        }
    }

    /**
     * Runs after onCreateView. It reads the key "id", not KEY_PARAM, and keeps the current id when
     * that key is absent.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt("id", id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_help_skill:
                AppUtils.open(getContext(), getString(R.string.help_skill));
                break;
        }
    }

    /**
     * The pager calls this each time visibility changes, in both directions, and it may run before
     * onCreateView. The edt_tech_skills null check separates those cases: with no views yet, it
     * moves the pager to page 0 instead of saving.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only StackOverflowError is caught. Any other exception from the save propagates to the
        // caller.
        try {


            if (edt_tech_skills != null) {
                if (choosenCareerType.equals(CAREER_TYPE_GRAPHIC)) {

                    skill = String.valueOf(ratePhotoshop.getRating()) + "," + String.valueOf(rateIllustrate.getRating()) + "," + String.valueOf(rateInDesign.getRating()) + "," + String.valueOf(rateDreamViewer.getRating()) + "," + String.valueOf(rateUiUx.getRating()) + "," + String.valueOf(rateHtmlCss.getRating());
                } else if (choosenCareerType.equals(CAREER_TYPE_TECH)) {

                    skill = edt_tech_skills.getText().toString().trim();
                } else {

                    skill = edt_tech_skills.getText().toString().trim();


                }
                // An empty skill string forces the keyboard up with SHOW_FORCED before the
                // implicit request below.
                if (skill.equals("")) {
                    final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
                }

                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                // Unlike Next and Save, this saves with no empty check. An empty string is written
                // and skill_valid is still set true.
                realm.beginTransaction();
                DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                if (detailModel == null) {

                    DetailModel newDetailModel = realm.createObject(DetailModel.class);
                    newDetailModel.setId(id);
                    newDetailModel.setCareer_type("");
                    newDetailModel.setSkills(skill);
                } else {
                    detailModel.setSkills(skill);
                }

                realm.commitTransaction();
                HomeActivity.skill_valid = true;

            } else {
                HomeActivity.pager.setCurrentItem(0);
            }


        } catch (StackOverflowError e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds, for each name, an image span rendered from a token TextView plus a clickable span
     * over the same range, then puts the whole builder into the tag field.
     */
    public void setTags(String input) {
        // 1: Convert the view to drawable
        // 2: Set bounds
        // 3: Set span
        // 4: Set the EditText
        // 5: Set movement method
        final SpannableStringBuilder sb = new SpannableStringBuilder();

        // If the input contains whitespace, split it and put all names in the array
        if (input.contains(" ")) {
            selectedItems = input.split(" ");
        }
        for (int j = 0; j < selectedItems.length; j++) {


            // Get view
            String name = selectedItems[j];


            // Convert it to drawable
            // Safe only because convertViewToDrawable always returns a BitmapDrawable.
            BitmapDrawable d = (BitmapDrawable) convertViewToDrawable(createContactTextView(name));

            // Set the bounds for the drawable
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

            // The length of the span will be tag + a comma after that
            sb.append(name + ",");

            // Span builder
            ImageSpan span = new ImageSpan(d);


            // Set span
            sb.setSpan(span, sb.length() - (name.length() + 1), sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Copied to a final local so the anonymous span can use it. Both spans cover only the
            // name, not its comma: appending "Java," to an empty builder gives length 5 and a
            // range of 0 to 4.
            final int index = j;
            // A tap sets the field text to the builder again and reapplies the movement method.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    sb.removeSpan(selectedItems[index]);
                    edt_tech_skills.setText(sb);
                    edt_tech_skills.setMovementMethod(LinkMovementMethod.getInstance());

                }
            };
            // Set click event on the tag


            sb.setSpan(clickableSpan, sb.length() - (name.length() + 1), sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what passes taps on to ClickableSpan; without it the spans would
        // not respond.
        edt_tech_skills.setText(sb);
        edt_tech_skills.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, then lays it out and
     * draws it at that size. The drawable returned wraps a mutable ARGB_8888 copy of the drawing
     * cache, not bitmap b.
     */
    private Object convertViewToDrawable(TextView view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(c);
        view.setDrawingCacheEnabled(true);
        Bitmap cacheBmp = view.getDrawingCache();
        Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
        view.destroyDrawingCache();
        return new BitmapDrawable(viewBmp);
    }

    /**
     * setTextSize with one argument uses scaled pixels, so 25 is 25sp. The close icon is placed to
     * the right of the text.
     */
    private TextView createContactTextView(String text) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setTextSize(25);

        tv.setBackgroundResource(R.drawable.token_background);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.close_x, 0);
        return tv;
    }

    /**
     * Removes whichever bubble was tapped, using the Hyperlink the tag field passes in.
     */
    private class MyOnBubbleClickListener implements OnBubbleClickListener {

        public void onBubbleClick(View v, Hyperlink h) {
            edt_tech_skills.removeBubble(h);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted, so focus and the keyboard request run from the view's message queue instead of
        // during onResume itself.
        edit.post(new Runnable() {

            @Override
            public void run() {
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Status 1 shows a StartApp ad immediately. Statuses 2 and 3 show only an ad that has finished
     * loading, and otherwise do nothing. Any other status shows nothing.
     */
    void showInterstitialAd() {


        if (AdsContoller.Interstital_status == 1) {

            StartAppAd.showAd(getContext());
        } else if (AdsContoller.Interstital_status == 2) {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                }
            }

        } else if (AdsContoller.Interstital_status == 3) {
            if (mInterstitialAd1 != null) {
                if (mInterstitialAd1.isAdLoaded()) {

                    mInterstitialAd1.show();
                }
            }

        }
    }

    /**
     * The request registers one test device, and the same request is rebuilt after each close. The
     * listener reloads on close so a fresh ad is ready for the next Next click.
     */
    public void loadInterstitialAdMob() {
        Log.e("InterstitalAdunitID",
                "==" + AdsContoller.InterstitalAdunitID + "|==");
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("A7616E86B812E08B383DB60742F6DE52").build();
        mInterstitialAd.loadAd(adRequest);
        adFlag = true;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest newRequest = new AdRequest.Builder()
                        .addTestDevice("A7616E86B812E08B383DB60742F6DE52").build();
                mInterstitialAd.loadAd(newRequest);

            }

        });

    }

    /**
     * requestNewInterstitial must run first, because it creates the mInterstitialAd1 object that
     * this listener is attached to.
     */
    public void loadInterstitialAdMob1() {


        requestNewInterstitial();
        mInterstitialAd1.setAdListener(new InterstitialAdListener() {

            @Override

            public void onInterstitialDismissed(Ad ad) {


                // Each dismissal replaces mInterstitialAd1 with a new object and starts loading
                // it.
                requestNewInterstitial();
            }

            @Override

            public void onError(Ad ad, AdError error) {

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
            @Override

            public void onInterstitialDisplayed(Ad ad) {



            }

        });

    }
    /**
     * Creates a new ad object with fbInterstitalAdunitID, replacing any earlier one, and starts an
     * asynchronous load that isAdLoaded later reports on.
     */
    private void requestNewInterstitial() {

        mInterstitialAd1 = new com.facebook.ads.InterstitialAd(getContext(), AdsContoller.fbInterstitalAdunitID);
        mInterstitialAd1.loadAd();
    }
}
