/*
 * Renders a RealmList of education entries, one inflated education_list row per position. Each row
 * shows degree, university, year and score. The score label and the year text depend on the
 * entry's score type and pursue status.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.EducationModel;
import com.elrenia.professionalresumemamker.R;

import io.realm.RealmList;

public class EducationAdapter extends BaseAdapter {
    private RealmList<EducationModel> DegreeNameList=new RealmList<>();
    Activity activity;
    public EducationAdapter(Activity activity, RealmList<EducationModel> educationModellist) {
        this.activity = activity;
        this.DegreeNameList = educationModellist;
    }

    @Override
    public int getCount() {
        return DegreeNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return DegreeNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = activity.getLayoutInflater().inflate(R.layout.education_list, null, true);

        TextView tv_degree = (TextView) root.findViewById(R.id.tv_degree);
        TextView tv_university = (TextView) root.findViewById(R.id.tv_university);
        TextView tv_year = (TextView) root.findViewById(R.id.tv_year);
        TextView tv_per = (TextView) root.findViewById(R.id.tv_per);

        TextView tv_per_header = (TextView) root.findViewById(R.id.tv_per_header);
        // A null score type falls back to the percentage label; "Percentage" gives the same label;
        // any other value, for example "CGPA", shows "CGPA :".
        if (DegreeNameList.get(position).getPer_type()==null) {
            tv_per_header.setText("Per.(%) :");
        } else {
            if (DegreeNameList.get(position).getPer_type().equals("Percentage"))
                tv_per_header.setText("Per.(%) :");
            else
                tv_per_header.setText("CGPA :");
        }

        // Only the exact status "Completed" shows the score header and the passing year. Any other
        // status hides the header and shows "Pursuing" in place of the year. The percentage text
        // below is still set in both cases.
        if (DegreeNameList.get(position).getPursue_status().equals("Completed")) {
            tv_per_header.setVisibility(View.VISIBLE);
            tv_year.setText(DegreeNameList.get(position).getPassingYear());
        }
        else {
            tv_per_header.setVisibility(View.GONE);
            tv_year.setText("Pursuing");
        }
        tv_degree.setText(DegreeNameList.get(position).getDegree());
        tv_per.setText(DegreeNameList.get(position).getPercentage());
        tv_university.setText(DegreeNameList.get(position).getUniversity());

        return root ;
    }
}
