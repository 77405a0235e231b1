/*
 * Feeds a RecyclerView of resume templates that can be interleaved with native ad cells.
 * getItemViewType picks type 1, a template thumbnail, or type 2, an ad cell, from the caller's
 * viewTypes array unless the ads preference forces every row to type 1. Template rows load
 * thumbnails with Glide and show a FREE or PREMIUM label. Taps are forwarded to clickOnResumeList
 * on whichever activity flagForActivity names, with the shared Constant.count gating repeat taps.
 * Ad rows request a new native ad on each bind and swap it in behind an animated placeholder.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.thebrownarrow.customfont.CustomFontTextView;
import com.elrenia.professionalresumemamker.ActorResumesActivity;
import com.elrenia.professionalresumemamker.AdsContoller;
import com.elrenia.professionalresumemamker.Constant;
import com.elrenia.professionalresumemamker.GDResumes;
import com.elrenia.professionalresumemamker.Model.Data;
import com.elrenia.professionalresumemamker.Open_PDF;
import com.elrenia.professionalresumemamker.Pref;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.Titanic;
import com.elrenia.professionalresumemamker.TitanicTextView;

import java.util.ArrayList;

public class ResumeListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it holds the most recently rendered ad view across all adapter instances.
     */
    public static View adView;
    Context context;
    ArrayList<Data> resumeListNew;
    int[] viewTypes;
    /**
     * Selects which activity type context is cast to on a tap: 1, 2, or anything else.
     */
    int flagForActivity=1;

    public ResumeListAdapter(Context context, ArrayList<Data> resumeLists, int flagForActivity, int[] viewTypes) {
        this.context = context;
        this.resumeListNew = resumeLists;
        this.flagForActivity = flagForActivity;
        this.viewTypes = viewTypes;
    } @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.resum_recycerview , parent, false);

                viewHolder = new TextViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_controller, parent, false);
                viewHolder = new NativeadsHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextViewHolder) {


            final TextViewHolder templateHolder = (TextViewHolder) holder;
            Glide.with(context).load(resumeListNew.get(position).getRes_thumb()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(templateHolder.imageView);
            // The displayed number is 1-based, so position 0 shows "1".
            templateHolder.textNumber.setText(String.valueOf(position+1));

            // The first five positions (0 to 4) are always FREE. From position 5 on, the label is
            // FREE only when Pref.loadBoolean is true, otherwise PREMIUM.
            if ( position<=4) {
                templateHolder.textCategoryName.setText("FREE");
            } else {
                if (Pref.loadBoolean(context)) {
                    templateHolder.textCategoryName.setText("FREE");

                } else {
                    templateHolder.textCategoryName.setText("PREMIUM");
                }
            }


            templateHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap raises the shared counter. Only the tap that brings it to exactly
                    // 1 is forwarded; further taps while it stays above 1 do nothing.
                    Constant.count+=1;
                    // The context must be an instance of the matching activity
                    // (ActorResumesActivity, Open_PDF or GDResumes), or the cast throws
                    // ClassCastException.
                    if (flagForActivity == 1) {
                        if (Constant.count==1) {
                            ((ActorResumesActivity) context).clickOnResumeList(resumeListNew.get(position).getResume_id(), resumeListNew.get(position).getCareer_type(), position);
                        }
                    }
                    else if (flagForActivity == 2)
                    {
                        if (Constant.count==1) {
                            ((Open_PDF) context).clickOnResumeList(resumeListNew.get(position).getResume_id(), resumeListNew.get(position).getCareer_type(), position);
                        }
                    }
                    else {
                        if (Constant.count==1) {
                            ((GDResumes) context).clickOnResumeList(resumeListNew.get(position).getResume_id(), resumeListNew.get(position).getCareer_type(), position);
                        }
                    }
                }
            });
        }

        if (holder instanceof NativeadsHolder) {

            final NativeadsHolder adHolder = (NativeadsHolder) holder;
                // A new ad object and request are made on every bind of an ad cell, using the unit
                // id held in AdsContoller.
                final NativeAd nativeAd = new NativeAd(context, AdsContoller.fbNativeUnitID);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Show the ad
                        if (nativeAd.isAdLoaded()) {
                            // The animated placeholder is hidden only once an ad has actually
                            // loaded, so on error it stays visible.
                            adHolder.tv.setVisibility(View.GONE);
                            adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                            // A recycled cell drops the ad of its earlier binding; child 0 is the placeholder.
                            adHolder.nativeAdContainer.removeViews(1, adHolder.nativeAdContainer.getChildCount() - 1);
                            adHolder.nativeAdContainer.addView(adView);

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                // Request an ad
                nativeAd.loadAd();
        }
    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return resumeListNew!=null?resumeListNew.size():0;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // With the ads-show preference true every row is a template, so no ad cell is ever
        // created. Otherwise viewTypes must have an entry for every position of the list.
        if(Pref.loadBooleanAdsshow(context)){
            return 1;
        }else {
            return viewTypes[position];
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CustomFontTextView textNumber;
        public TextView textCategoryName;
        public LinearLayout LLcatclick;
        public TextView section_text;
        public TextViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imgcategory);
            textNumber = (CustomFontTextView) itemView.findViewById(R.id.textNumber);
            section_text = (TextView) itemView.findViewById(R.id.section_text);
            textCategoryName = (TextView) itemView.findViewById(R.id.textCategoryName);
            LLcatclick = (LinearLayout) itemView.findViewById(R.id.LLcatclick);
        }
    }

    public static class NativeadsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView txtType;
        RelativeLayout nativeAdContainer;
        TitanicTextView tv;
        public NativeadsHolder(View itemView) {
            super(itemView);
            nativeAdContainer = (RelativeLayout) itemView.findViewById(R.id.native_ad_container);
            tv = (TitanicTextView) itemView.findViewById(R.id.my_text_view);
            // The placeholder's Titanic animation starts as soon as the holder is built, before
            // any ad is requested.
            Titanic titanic = new Titanic();
            titanic.start(tv);

        }
    }

}
