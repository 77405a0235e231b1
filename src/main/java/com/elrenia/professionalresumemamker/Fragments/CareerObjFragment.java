/*
 * Edits the career objective of one resume record, found by the id argument in the default Realm.
 * The field is filled from the stored DetailModel when one exists; Next and Save both call save,
 * which writes only non-empty trimmed text and sets the shared HomeActivity.career_valid flag that
 * the declaration and signature tabs check before their own writes. Unless Pref.loadBooleanAdsshow
 * is true, each button first shows the tab's interstitial, and the banner is visible.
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
 * First editor tab: the career objective of the resume with this id.
 */
public class CareerObjFragment extends Fragment {

    /**
     * Argument key written by arguments and read back in onCreateView.
     */
    private static final String KEY_PARAM = "id";
    TabInterstitial interstitial;
    EditText edt_career_obj;
    public Realm realm;
    int id;

    public static CareerObjFragment newInstance(int id) {
        CareerObjFragment fragment = new CareerObjFragment();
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
        View view = inflater.inflate(R.layout.fragment_career_obj, container, false);
        // The default is the field's current value, 0 on a fresh fragment, used when the bundle
        // lacks the key.
        id = getArguments().getInt(KEY_PARAM, id);
        // Built here so the ad starts loading before the first button press.
        interstitial = new TabInterstitial(getContext());
        edt_career_obj = view.findViewById(R.id.edt_career_obj);
        view.findViewById(R.id.img_help_career).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.open(getContext(), getString(R.string.help_career_obj));
            }
        });
        // This instance serves the read below and every later save.
        realm = Realm.getDefaultInstance();
        DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        // With no record yet the field stays empty; save creates the record.
        if (obj != null) {
            edt_career_obj.setText(obj.getCareerObj());
        }

        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                // An empty objective is what HomeActivity counts as invalid, so it stays on this page.
                if (save()) {
                    // The pager's next page after this tab at index 0.
                    HomeActivity.pager.setCurrentItem(1);
                } else {
                    new AlertDialogManager().showAlertDialog(getActivity(), getString(R.string.career_tag), getString(R.string.enter_career_obj), false);
                    HomeActivity.pager.setCurrentItem(0);
                }
            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Pref.loadBooleanAdsshow(getActivity())) {
                    showInterstitialAd();
                }
                save();
                // Save leaves for ResumeList whatever save returned, so an empty objective is
                // neither written nor reported; finish takes the editor off the back stack.
                getActivity().startActivity(new Intent(getContext(), ResumeList.class));
                getActivity().finish();
            }
        });

        RelativeLayout adLayout = view.findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(getContext()));
        // A true flag hides the banner, matching the interstitial checks above.
        adLayout.setVisibility(Pref.loadBooleanAdsshow(getActivity()) ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Stores a non-empty objective and sets career_valid as HomeActivity computes it.
     */
    boolean save() {
        // Trimmed, so text of spaces alone counts as empty.
        String st_career_obj = edt_career_obj.getText().toString().trim();
        HomeActivity.career_valid = !st_career_obj.equals("");
        if (HomeActivity.career_valid) {
            // Realm writes need an open transaction; the record is looked up again inside it
            // before one is created.
            realm.beginTransaction();
            DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();
            if (obj == null) {
                // A new record gets this id and an empty career type, so the other tabs find it by
                // id and DeclarationFragment treats it as not Actor.
                obj = realm.createObject(DetailModel.class);
                obj.setId(id);
                obj.setCareer_type("");
            }
            obj.setCareerObj(st_career_obj);
            realm.commitTransaction();
        }
        return HomeActivity.career_valid;
    }

    void showInterstitialAd() {
        interstitial.show(getContext());
    }
}
