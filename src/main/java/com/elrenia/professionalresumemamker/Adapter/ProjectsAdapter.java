/*
 * Lists project entries from a RealmList in projects_list rows showing title, role, duration and
 * team size. A value's view and its header are hidden when that value is blank. The team-size
 * header is also hidden for the "Actor" career type.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.ProjectModel;
import com.elrenia.professionalresumemamker.R;

import io.realm.RealmList;

public class ProjectsAdapter extends BaseAdapter {
    private RealmList<ProjectModel> ProjectNameList=new RealmList<>();
    Activity activity;
    public ProjectsAdapter(Activity activity, RealmList<ProjectModel> ProjectNameList) {
        this.activity = activity;
        this.ProjectNameList = ProjectNameList;
    }

    @Override
    public int getCount() {
        return ProjectNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return ProjectNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = activity.getLayoutInflater().inflate(R.layout.projects_list, null, true);

        TextView tv_degree = (TextView) root.findViewById(R.id.tv_degree);
        TextView tv_university = (TextView) root.findViewById(R.id.tv_university);
        TextView tv_year = (TextView) root.findViewById(R.id.tv_year);
        TextView tv_per = (TextView) root.findViewById(R.id.tv_per);

        TextView tv_role_header = (TextView) root.findViewById(R.id.tv_role_header);
        TextView tv_year_header = (TextView) root.findViewById(R.id.tv_time_header);
        TextView tv_team_header = (TextView) root.findViewById(R.id.tv_teamsize_header);

            // Trimming means a duration of only spaces counts as blank and hides both the time
            // header and the value.
            if (ProjectNameList.get(position).getDuration().trim().equals("")) {
                tv_year_header.setVisibility(View.GONE);
                tv_year.setVisibility(View.GONE);
            } else {

                tv_year.setText(ProjectNameList.get(position).getDuration());
            }
            // For "Actor" only the team-size header is hidden and the value view stays. For other
            // careers, an empty team size (not trimmed) hides both.
            if (ProjectNameList.get(position).getCareerType().equals("Actor")) {
                tv_team_header.setVisibility(View.GONE);
            } else if (ProjectNameList.get(position).getTeamsize().equals("")) {
                tv_per.setVisibility(View.GONE);
                tv_team_header.setVisibility(View.GONE);
            } else {
                tv_per.setText(ProjectNameList.get(position).getTeamsize());
            }

            if (ProjectNameList.get(position).getRole().trim().equals("")) {
                tv_role_header.setVisibility(View.GONE);
                tv_university.setVisibility(View.GONE);
            } else {
                tv_university.setText(ProjectNameList.get(position).getRole());
            }

            // These texts are written whether or not the views were hidden above, so visibility
            // alone decides what appears.
            tv_degree.setText(ProjectNameList.get(position).getTitle());
            tv_year.setText(ProjectNameList.get(position).getDuration());
            tv_per.setText(ProjectNameList.get(position).getTeamsize());
            tv_university.setText(ProjectNameList.get(position).getRole());


        return root ;
    }
}
