/*
 * Renders a sectioned grid of resume templates where each ResumeList entry is either a section
 * header or a purchasable template. Headers and items share one layout and differ only by which
 * child views are shown. Item labels come from the stored price, from Utility.mSkuDetail matched
 * by SKU, or "Purchased" when the SKU is in purchaseData. Taps go to an optional
 * OnItemClickListner, and UpdateItem marks a template bought and rebinds the list.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.thebrownarrow.customfont.CustomFontTextView;
import com.elrenia.professionalresumemamker.Model.ResumeList;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.Utility;

import java.util.List;

public class SectionedGridRecyclerViewAdapter extends
        RecyclerView.Adapter<SectionedGridRecyclerViewAdapter.TextViewHolder> {
    /**
     * These constants are returned by getItemViewType, but onCreateViewHolder inflates the same
     * layout for both.
     */
    public static final int ITEM_VIEW_TYPE_HEADER = 0;
    public static final int ITEM_VIEW_TYPE_ITEM = 1;
    private final List<ResumeList> resumeLists;
    Context context;
    OnItemClickListner onItemClickListner;
    List<String> purchaseData;

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public SectionedGridRecyclerViewAdapter(List<ResumeList> resumeLists,List<String> purchaseData) {
        this.resumeLists = resumeLists;
        this.purchaseData = purchaseData;
    }

    public boolean isHeader(int position) {
        return resumeLists.get(position).isTitle();
    }
    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resum_recycerview , parent, false);

        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, final int position) {
        if (resumeLists.get(position).isTitle()) {
            // Both branches set the visibility of section_text and LLcatclick because one holder
            // can be recycled between header and item rows.
            holder.section_text.setVisibility(View.VISIBLE);
            holder.section_text.setText(resumeLists.get(position).getHeaderText());
            holder.LLcatclick.setVisibility(View.GONE);
        } else {
            // An empty SKU means no store lookup: the stored price text is shown as-is.
            if (resumeLists.get(position).getSku().equals("")){
                holder.textCategoryName.setText(resumeLists.get(position).getPrice());
           }else {
                try {
                    // The first SKU detail whose productId equals the row's SKU sets the "Buy
                    // Price:" label. When no details are loaded, the stored price is used.
                    if (Utility.mSkuDetail != null && Utility.mSkuDetail.size() > 0) {
                        for (SkuDetails skuDetails : Utility.mSkuDetail) {
                            if (skuDetails.productId.equals(resumeLists.get(position).getSku())) {
                                holder.textCategoryName.setText("Buy Price: " + skuDetails.priceValue);
                                break;
                            }
                        }
                    } else {
                          holder.textCategoryName.setText(resumeLists.get(position).getPrice());
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException during matching falls back to the shared
                    // Utility.price.
                    holder.textCategoryName.setText("Buy Price: " + Utility.price);
                    e.printStackTrace();
                }}

            // This check runs after pricing, so an owned SKU always ends up labelled "Purchased".
            // Binding also marks the model entry free, so the list is changed as rows are shown.
            if (purchaseData != null && purchaseData.size() >= 0) {
                for (String sku : purchaseData) {
                    if (sku.equals(resumeLists.get(position).getSku())) {
                        holder.textCategoryName.setText("Purchased");
                        resumeLists.get(position).setFree(true);
                        break;
                    }
                }
            }
            holder.LLcatclick.setVisibility(View.VISIBLE);
            holder.section_text.setVisibility(View.GONE);
            holder.textNumber.setText(String.valueOf(resumeLists.get(position).getR_num()));
            // getPath holds a drawable resource id, not a file path.
            holder.imageView.setImageResource(resumeLists.get(position).getPath());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps are ignored. The position passed on is the one
                    // captured at bind time.
                    if (onItemClickListner != null)
                        onItemClickListner.onClick(resumeLists.get(position), position);
                }
            });
        }
    }
    /**
     * Needs a non-null, modifiable purchaseData list. The full rebind makes the item's label
     * change to "Purchased" through the check in onBindViewHolder.
     */
    public void UpdateItem(int position) {
        resumeLists.get(position).setFree(true);
        purchaseData.add(resumeLists.get(position).getSku());
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return resumeLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (!resumeLists.get(position).isTitle()) {
            viewType =  ITEM_VIEW_TYPE_ITEM;
        } else {
            viewType = ITEM_VIEW_TYPE_HEADER;
        }
        return viewType;
    }
    @Override
    public long getItemId(int position) {
        return position;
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


}
