/*
 * Gives the last editor tab a drawing pad for one resume record, loaded by the id argument from
 * the default Realm. The pad shows the signature decoded from the record at load with the strokes
 * drawn since on top; Clear empties both. Save renders the pad to PNG bytes, or null when nothing
 * is on it, and writes them only when the career, personal, education and reference flags in
 * HomeActivity are all true, then opens ResumeList and finishes. Previous steps back a page
 * without writing, and the interstitial shows first unless Pref.loadBooleanAdsshow is true.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.ResumeList;

import java.io.ByteArrayOutputStream;

import io.realm.Realm;

/**
 * Last editor tab (a Fragment despite its name): the user signs with a finger, and Save stores the
 * signature as PNG bytes in DetailModel.bSignature, which the formats decode.
 */
public class SignatureViewActivity extends Fragment {

    /**
     * Argument key written by arguments and read back in onCreateView.
     */
    private static final String KEY_PARAM = "id";
    TabInterstitial interstitial;
    SignatureView signatureView;
    public Realm realm;
    int id;

    public static SignatureViewActivity newInstance(int id) {
        SignatureViewActivity fragment = new SignatureViewActivity();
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
        View view = inflater.inflate(R.layout.fragment_signature, container, false);
        // The default is the field's current value, 0 on a fresh fragment, used when the bundle
        // lacks the key.
        id = getArguments().getInt(KEY_PARAM, id);
        interstitial = new TabInterstitial(getContext());
        // Added without layout params, so the FrameLayout gives it match_parent in both directions
        // and the pad fills the frame.
        signatureView = new SignatureView(getContext());
        ((FrameLayout) view.findViewById(R.id.fl_signature)).addView(signatureView);
        realm = Realm.getDefaultInstance();
        DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        // A null array means no signature was saved, so decoding is skipped; bytes that
        // BitmapFactory cannot decode give null and a blank pad.
        if (obj != null && obj.getBSignature() != null) {
            signatureView.stored = BitmapFactory.decodeByteArray(obj.getBSignature(), 0, obj.getBSignature().length);
        }

        view.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only resets the pad; the record changes only when Save runs.
                signatureView.clear();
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
                    // Realm writes need an open transaction; the record is looked up again inside
                    // it before one is created.
                    realm.beginTransaction();
                    DetailModel obj = realm.where(DetailModel.class).equalTo("id", id).findFirst();
                    if (obj == null) {
                        obj = realm.createObject(DetailModel.class);
                        obj.setId(id);
                        obj.setCareer_type("");
                    }
                    // A cleared pad removes the stored signature.
                    obj.setBSignature(signatureView.toPng());
                    realm.commitTransaction();
                }
                // Reached whether or not the write ran; finish takes the editor off the back
                // stack.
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

    void showInterstitialAd() {
        interstitial.show(getContext());
    }

    /**
     * Draws the finger's strokes over the stored signature, on a transparent ground.
     */
    static class SignatureView extends View {

        /**
         * One path holds every stroke since the last clear; each ACTION_DOWN starts a new subpath
         * at the touch point.
         */
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The signature loaded from the record, drawn unscaled at the top-left under the strokes.
         */
        Bitmap stored;
        /**
         * Set by the first move, so a tap without movement does not count as a signature in toPng.
         */
        boolean drawn;

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // 4 dp in pixels: on a screen of density 2 that is 8.
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (stored != null) {
                // Drawn first so new strokes land on top of it.
                canvas.drawBitmap(stored, 0, 0, null);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps the pager from taking a sideways stroke as a swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                drawn = true;
            }
            invalidate();
            // Returning true for ACTION_DOWN is what makes the view receive the MOVE events that
            // follow; ACTION_UP needs no step, as the path already ends at the last move.
            return true;
        }

        void clear() {
            path.reset();
            // Dropping the stored bitmap too means a Save after Clear writes null and removes the
            // signature.
            stored = null;
            drawn = false;
            invalidate();
        }

        /** The pad as PNG bytes, or null when it holds no signature. */
        byte[] toPng() {
            // An empty pad yields null rather than a blank image.
            if (stored == null && !drawn) {
                return null;
            }
            // Uses the view's current size, so the PNG covers the whole pad; ARGB_8888 keeps the
            // ground around the strokes transparent.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // draw runs onDraw into the bitmap: the stored signature, then the strokes.
            draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
    }
}
