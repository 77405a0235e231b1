/*
 * Opens one resume for editing. The resume id and name arrive in the launching Intent, and the
 * matching DetailModel is read from Realm. A tabbed pager of section fragments is then built, and
 * each fragment gets the same id through its arguments(id) factory. The stored career type picks
 * the tab set, so the Realm read has to finish before the adapter is built. Reading the record
 * also sets the public static validity flags, one per section, from whether the stored fields are
 * filled. The pager and the activity context are kept in static fields, and the SmartTabLayout is
 * bound to the pager last.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.elrenia.professionalresumemamker.Fragments.AchivementsFragment;
import com.elrenia.professionalresumemamker.Fragments.CareerObjFragment;
import com.elrenia.professionalresumemamker.Fragments.DeclarationFragment;
import com.elrenia.professionalresumemamker.Fragments.EducationFragment;
import com.elrenia.professionalresumemamker.Fragments.FilmFragment;
import com.elrenia.professionalresumemamker.Fragments.OtherDetailFragment;
import com.elrenia.professionalresumemamker.Fragments.PersonalInfoFragment;
import com.elrenia.professionalresumemamker.Fragments.ProjectsFragment;
import com.elrenia.professionalresumemamker.Fragments.ReferenceFragment;
import com.elrenia.professionalresumemamker.Fragments.SignatureViewActivity;
import com.elrenia.professionalresumemamker.Fragments.SkillsFragment;
import com.elrenia.professionalresumemamker.Fragments.WorkExpFragment;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.EducationModel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

public class HomeActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_header;
    /**
     * Static and assigned in onCreate, so it refers to the pager of the most recently created
     * instance, and it stays null until the first onCreate reaches its findViewById call.
     */
    public static CustomeViewPager pager;
    int id;
    public static Context mContext;

    /**
     * Set only by GetDataFromRealm. When no DetailModel matches the id, none of them is
     * reassigned, so each keeps the value left by an earlier run, or false if none has run.
     */
    public static boolean career_valid, skill_valid, personal_valid, declaration_valid, reference_valid, education_valid;
    public Realm realm;

    AlertDialogManager alertDialogManager;
    private RealmConfiguration realmConfiguration;
    String resume_name;

    private static final String CAREER_TYPE_TECH = "Technical";
    private static final String CAREER_TYPE_GRAPHIC = "GraphicDesigner";
    private static final String CAREER_TYPE_ACTOR = "Actor";

    RealmList<EducationModel> educationModellist = new RealmList<EducationModel>();
    /**
     * Copies of the stored fields, each starting as an empty string; GetDataFromRealm overwrites
     * them with whatever the record holds, which may be null.
     */
    String ref_detail = "", ref_detail2 = "", ref_email = "", ref_email2 = "", ref_name = "", ref_name2 = "", ref_phone = "", ref_phone2 = "", st_address = "", st_birthdate = "", st_career_obj = "", st_contact_number = "", st_declaration = "", st_email = "", st_full_name = "", st_gender = "", st_hobbies = "", st_language = "", st_nationality = "", st_skill = "", st_status = "";
    /**
     * Stays an empty string when no record is found for the id, which selects the default tab set
     * below.
     */
    private String choosenCareerType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = this;
        Intent intent = getIntent();
        // Realm.init has to run before either getInstance or getDefaultInstance is called below.
        Realm.init(getApplicationContext());
        if (intent != null) {
            // If the extra is absent, getIntExtra returns the current id field, which is 0 on a
            // new instance, so the lookup then uses id 0.
            id = intent.getIntExtra("resume_id", id);
            resume_name = intent.getStringExtra("resume_name");
        }

        alertDialogManager = new AlertDialogManager();
        toolbar = findViewById(R.id.toolbar);
        tv_header = findViewById(R.id.toolbar_text);
        // The header is filled from the "resume_name" extra, which is null when that extra is
        // missing.
        tv_header.setText(resume_name);

        // The header text is set, but the toolbar is hidden, so the resume name is not shown on
        // screen.
        toolbar.setVisibility(View.GONE);

        if (realmConfiguration != null) {
            realmConfiguration = new RealmConfiguration.Builder()
                    .deleteRealmIfMigrationNeeded()
                    .build();
            realm = Realm.getInstance(realmConfiguration);
        } else {
            realm = Realm.getDefaultInstance();
        }

        // Must come after realm and id are set and before the adapter is chosen, because it fills
        // choosenCareerType and the validity flags.
        GetDataFromRealm();
        Log.e("Choose", "===" + choosenCareerType);
        try {

            FragmentPagerItemAdapter adapter = null;
            // Actor gets 11 tabs: the work-experience and projects fragments appear under training
            // and theater titles, a film tab is added, and there is no other-details tab.
            if (choosenCareerType.equals(CAREER_TYPE_ACTOR)) {
                adapter = new FragmentPagerItemAdapter(
                        getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add(FragmentPagerItem.of(getResources().getString(R.string.career_tag), CareerObjFragment.class, CareerObjFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.skill_tag), SkillsFragment.class, SkillsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.personal_tag), PersonalInfoFragment.class, PersonalInfoFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.edu_tag), EducationFragment.class, EducationFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.training_tag), WorkExpFragment.class, WorkExpFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.theater_tag), ProjectsFragment.class, ProjectsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.film_head), FilmFragment.class, FilmFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.achieve_tag), AchivementsFragment.class, AchivementsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.reference_header), ReferenceFragment.class, ReferenceFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.declaration_tag), DeclarationFragment.class, DeclarationFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.signature_tag), SignatureViewActivity.class, SignatureViewActivity.arguments(id)))
                        .create());
            } else if (choosenCareerType.equals(CAREER_TYPE_GRAPHIC)){
                // GraphicDesigner gets 10 tabs, the default set without the other-details tab.
                adapter = new FragmentPagerItemAdapter(
                        getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add(FragmentPagerItem.of(getResources().getString(R.string.career_tag), CareerObjFragment.class, CareerObjFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.skill_tag), SkillsFragment.class, SkillsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.personal_tag), PersonalInfoFragment.class, PersonalInfoFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.edu_tag), EducationFragment.class, EducationFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.workExp_tag), WorkExpFragment.class, WorkExpFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.project_tag), ProjectsFragment.class, ProjectsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.achieve_tag), AchivementsFragment.class, AchivementsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.reference_header), ReferenceFragment.class, ReferenceFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.declaration_tag), DeclarationFragment.class, DeclarationFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.signature_tag), SignatureViewActivity.class, SignatureViewActivity.arguments(id)))
                        .create());
            } else {
                // Any other value, including "Technical" and the empty string, gets 11 tabs, with
                // other details placed just before the declaration.
                adapter = new FragmentPagerItemAdapter(
                        getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add(FragmentPagerItem.of(getResources().getString(R.string.career_tag), CareerObjFragment.class, CareerObjFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.skill_tag), SkillsFragment.class, SkillsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.personal_tag), PersonalInfoFragment.class, PersonalInfoFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.edu_tag), EducationFragment.class, EducationFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.workExp_tag), WorkExpFragment.class, WorkExpFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.project_tag), ProjectsFragment.class, ProjectsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.achieve_tag), AchivementsFragment.class, AchivementsFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.reference_header), ReferenceFragment.class, ReferenceFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.other_detail_tag), OtherDetailFragment.class, OtherDetailFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.declaration_tag), DeclarationFragment.class, DeclarationFragment.arguments(id)))
                        .add(FragmentPagerItem.of(getResources().getString(R.string.signature_tag), SignatureViewActivity.class, SignatureViewActivity.arguments(id)))
                        .create());


            }

            // Gets ViewPager from layout
            pager = findViewById(R.id.viewpager);
            // Adapter positions follow the add order, so in every tab set position 0 is the career
            // objective and the last position is the signature view.
            pager.setAdapter(adapter);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        //Gets SmartTabLayout and sets the view pager to it
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        // Runs after the adapter has been set, so the tab strip takes its titles from the
        // FragmentPagerItem names given above.
        viewPagerTab.setViewPager(pager);
    }

    /**
     * Looks up the first DetailModel whose id field equals the resume id and copies its section
     * fields into this activity, deciding one validity flag per section. A missing record leaves
     * every field and flag unchanged.
     */
    private void GetDataFromRealm() {
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel != null) {
            choosenCareerType = detailModel.getCareer_type();
            st_career_obj = detailModel.getCareerObj();
            if (st_career_obj == null) {
                career_valid = true;
            } else {
                // An empty objective clears career_valid; any other text sets it.
                if (st_career_obj.equals("")) {
                    career_valid = false;
                } else {
                    career_valid = true;
                }
            }

            st_skill = detailModel.getSkills();
            // Skills count as filled only when the string is neither null nor empty; both of those
            // give false.
            if (st_skill == null) {
                skill_valid = false;
            } else {
                if (st_skill.equals("")) {
                    skill_valid = false;
                } else {
                    skill_valid = true;
                }
            }

            st_full_name = detailModel.getFullName();
            st_address = detailModel.getAddress();
            st_birthdate = detailModel.getDoB();
            st_contact_number = detailModel.getPhone();
            st_email = detailModel.getEmail();
            st_gender = detailModel.getGender();
            st_hobbies = detailModel.getHobbies();
            st_language = detailModel.getLanguage();
            st_nationality = detailModel.getNationality();
            st_status = detailModel.getMaritalStatus();

            // personal_valid is false only when all eight fields checked here are null, or all
            // eight are empty; hobbies and nationality are read but not checked. For example, a
            // record with only an email set gives true.
            if ((st_full_name == null && st_address == null && st_birthdate == null && st_contact_number == null && st_email == null && st_gender == null && st_language == null && st_status == null)) {
                personal_valid = false;
            } else {
                if ("".equals(st_full_name) && "".equals(st_address) && "".equals(st_birthdate) && "".equals(st_contact_number) && "".equals(st_email) && "".equals(st_gender) && "".equals(st_language) && "".equals(st_status)) {
                    personal_valid = false;
                } else {
                    personal_valid = true;
                }
            }


            educationModellist = detailModel.getEducationModellist();
            // education_valid is true once the stored list holds at least one entry.
            if (educationModellist.size() > 0) {
                education_valid = true;
            } else {
                education_valid = false;
            }


            // Both references are copied, but only the first one decides reference_valid.
            ref_name = detailModel.getReferenceName();
            ref_detail = detailModel.getReferenceDetail();
            ref_email = detailModel.getReferenceEmail();
            ref_phone = detailModel.getReferencePhone();

            ref_name2 = detailModel.getReferenceName2();
            ref_detail2 = detailModel.getReferenceDetail2();
            ref_email2 = detailModel.getReferenceEmail2();
            ref_phone2 = detailModel.getReferencePhone2();

            // Same rule as personal_valid: false only when all four first-reference fields are
            // null, or all four are empty.
            if (ref_name == null && ref_email == null && ref_phone == null && ref_detail == null) {
                reference_valid = false;
            } else {
                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_phone) && "".equals(ref_detail)) {
                    reference_valid = false;
                } else {
                    reference_valid = true;
                }
            }

            st_declaration = detailModel.getDeclaration();
            // declaration_valid needs a declaration that is neither null nor empty.
            if (st_declaration == null) {
                declaration_valid = false;
            } else {
                if (st_declaration.equals("")) {
                    declaration_valid = false;
                } else {
                    declaration_valid = true;
                }
            }
        }
    }
}
