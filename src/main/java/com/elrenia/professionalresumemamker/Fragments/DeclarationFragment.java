/*
 * Edits the declaration, place and date of one resume record, loaded by the id argument from the
 * default Realm. Next walks the shared HomeActivity validity flags in page order and jumps to the
 * first page whose flag is false; only when all four pass does it save and step forward, or show
 * an alert when the declaration is empty. Save writes only when those four flags are true and
 * leaves for ResumeList either way; Previous steps back one page without writing. The career type
 * read at load picks where the reference page sits.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.AlertDialogManager;
import com.elrenia.professionalresumemamker.AppUtils;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import io.realm.Realm;

/**
 * Declaration tab, the last but one of every tab list: the declaration text, its place and date.
 */
public class DeclarationFragment extends Fragment {

    private static final String KEY_PARAM = "id";
    /**
     * Compared with the record's career type to pick the reference page index.
     */
    private static final String CAREER_TYPE_ACTOR = "Actor";
    TabInterstitial interstitial;
    EditText edt_declaration, edt_place, edt_date;
    public Realm realm;
    int id;
    /**
     * Stays "" when no record exists, which selects page 7.
     */
    String choosenCareerType = "";

    public static DeclarationFragment newInstance(int id) {
        DeclarationFragment fragment = new DeclarationFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    public static Bundle arguments(int id) {
        Bundle args = new Bundle();
        args.putInt(KEY_PARAM, id);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_declaration, container, false);
        // The default is the field's current value, 0 on a fresh fragment, used when the bundle
        // lacks the key.
        id = getArguments().getInt(KEY_PARAM, id);
        interstitial = new TabInterstitial(getContext());
        edt_declaration = view.findViewById(R.id.edt_declaration);
        edt_place = view.findViewById(R.id.edt_place);
        edt_date = view.findViewById(R.id.edt_date);
        view.findViewById(R.id.img_help_declaration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.open(getContext(), getString(R.string.help_declaration));
            }
        });
        realm = Realm.getDefaultInstance();
        DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (obj != null) {
            // May be null for a record whose type was never set; the equals below is called on the
            // constant, so null also selects page 7.
            choosenCareerType = obj.getCareer_type();
            edt_declaration.setText(obj.getDeclaration());
            edt_place.setText(obj.getPlace());
            edt_date.setText(obj.getDate());
        }

        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // The first invalid earlier page wins; the references are page 8 in the Actor list
                // (after films) and page 7 in the others.
                if (!HomeActivity.career_valid) {
                    // Checks run in page order: with career valid but personal not, the pager goes
                    // to 2 even when education is invalid too.
                    HomeActivity.pager.setCurrentItem(0);
                } else if (!HomeActivity.personal_valid) {
                    HomeActivity.pager.setCurrentItem(2);
                } else if (!HomeActivity.education_valid) {
                    HomeActivity.pager.setCurrentItem(3);
                } else if (!HomeActivity.reference_valid) {
                    HomeActivity.pager.setCurrentItem(CAREER_TYPE_ACTOR.equals(choosenCareerType) ? 8 : 7);
                } else if (save()) {
                    // A relative step, so it works from this tab's position in either tab list.
                    HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() + 1);
                } else {
                    // The record was already written with the empty declaration; only the move
                    // forward is withheld.
                    new AlertDialogManager().showAlertDialog(getActivity(), getString(R.string.declaration_tag), getString(R.string.enter_declaration), false);
                }
            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // Save leaves for ResumeList on every path; an invalid earlier page only skips the write.
                if (HomeActivity.career_valid && HomeActivity.personal_valid && HomeActivity.education_valid && HomeActivity.reference_valid) {
                    save();
                }
                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });
        view.findViewById(R.id.btn_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // Previous writes nothing to the record.
                HomeActivity.pager.setCurrentItem(HomeActivity.pager.getCurrentItem() - 1);
            }
        });

        RelativeLayout adLayout = view.findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        adLayout.setVisibility(Pref.loadBooleanAdsshow(getActivity()) ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Stores declaration, place and date, and sets declaration_valid as HomeActivity computes it.
     */
    boolean save() {
        String st_declaration = edt_declaration.getText().toString().trim();
        // The write happens whatever the declaration holds, so place and date are stored even when
        // it is empty.
        realm.beginTransaction();
        DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (obj == null) {
            obj = realm.createObject(DetailModel.class);
            obj.setId(id);
            // A new record gets an empty career type, as the other tabs give it.
            obj.setCareer_type("");
        }
        obj.setDeclaration(st_declaration);
        obj.setPlace(edt_place.getText().toString().trim());
        obj.setDate(edt_date.getText().toString().trim());
        realm.commitTransaction();
        // Set after the commit from the trimmed text, so spaces alone count as empty.
        HomeActivity.declaration_valid = !st_declaration.equals("");
        return HomeActivity.declaration_valid;
    }

    void showInterstitialAd() {
        interstitial.show(getContext());
    }
}
