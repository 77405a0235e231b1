/*
 * Adapts a Realm list of work experience entries to rows of a list view, reading the list afresh
 * on each call so rows show its current contents. Company name and dates always appear, while
 * designation, role and location each disappear together with their header when the value is blank
 * after trimming.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.WorkExpModel;
import com.elrenia.professionalresumemamker.R;

import io.realm.RealmList;

public class WorkExpAdapter extends BaseAdapter {

    Activity activity;
    private RealmList<WorkExpModel> CompanyNameList = new RealmList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show once views
     * are rebuilt.
     */
    public WorkExpAdapter (Activity activity, RealmList<WorkExpModel> list) {
        this.activity = activity;
        this.CompanyNameList = list;
    }

    @Override
    public int getCount() {
        return CompanyNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return CompanyNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not a stored key, so ids shift when entries are removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Get layout Resource
        LayoutInflater inflater = activity.getLayoutInflater();
        // The recycled view passed in is never used; every call inflates a new row, and the null
        // parent means no parent layout parameters are applied.
        View rowView = inflater.inflate(R.layout.workexp_list, null, true);
        TextView tv_designation = (TextView) rowView.findViewById(R.id.tv_designation);
        TextView tv_from = (TextView) rowView.findViewById(R.id.tv_from);
        TextView tv_to = (TextView) rowView.findViewById(R.id.tv_to);
        TextView tv_role = (TextView) rowView.findViewById(R.id.tv_role);
        TextView tv_location = (TextView) rowView.findViewById(R.id.tv_location);
        TextView tv_designation_header = (TextView) rowView.findViewById(R.id.tv_designation_header);
        TextView tv_role_header = (TextView) rowView.findViewById(R.id.tv_role_header);
        TextView tv_location_header = (TextView) rowView.findViewById(R.id.tv_location_header);

        TextView tv_company = (TextView) rowView.findViewById(R.id.tv_company);
        tv_company.setText(CompanyNameList.get(position).getCompanyName());
        tv_from.setText(CompanyNameList.get(position).getFromDate());
        tv_to.setText(CompanyNameList.get(position).getToDate());

        // Trimming first means a value of only spaces, such as "  ", counts as empty and hides
        // both the value and its header.
        if(CompanyNameList.get(position).getDesignation().trim().equals("")){
            tv_designation.setVisibility(View.GONE);
            tv_designation_header.setVisibility(View.GONE);
        } else {
            tv_designation.setText(CompanyNameList.get(position).getDesignation());
        }
        if(CompanyNameList.get(position).getRole().trim().equals("")){
            tv_role.setVisibility(View.GONE);
            tv_role_header.setVisibility(View.GONE);
        } else {
            tv_role.setText(CompanyNameList.get(position).getRole());
        }
        // Rows whose optional fields are present keep the layout's default visibility, since only
        // the empty case sets it.
        if(CompanyNameList.get(position).getLocation().trim().equals("")){
            tv_location.setVisibility(View.GONE);
            tv_location_header.setVisibility(View.GONE);
        } else {
            tv_location.setText(CompanyNameList.get(position).getLocation());
        }



        return rowView;
    }
}
