/*
 * Shows a RealmList of achievements in a BaseAdapter list, inflating R.layout.a_list for each row
 * and filling three text views with the achievement's name, detail and year. The list passed to
 * the constructor is held directly, so getCount and getView always reflect its current contents,
 * and an item's position doubles as its id.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.AchivementModel;
import com.elrenia.professionalresumemamker.R;

import io.realm.RealmList;

public class AchivementAdapter extends BaseAdapter {
    /**
     * The empty list created here is replaced by the constructor argument.
     */
    private RealmList<AchivementModel> achivementModelRealmList=new RealmList<>();
    Activity activity;
    public AchivementAdapter(Activity activity, RealmList<AchivementModel> achivementModelRealmList) {
        this.activity = activity;
        this.achivementModelRealmList = achivementModelRealmList;
    }

    @Override
    public int getCount() {
        return achivementModelRealmList.size();
    }

    @Override
    public Object getItem(int position) {
        return achivementModelRealmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused.
        View root = activity.getLayoutInflater().inflate(R.layout.a_list, null, true);

        // The view ids do not match the fields: the year goes into tv_university, the detail into
        // tv_year and the name into tv_degree.
        TextView tv_year = (TextView) root.findViewById(R.id.tv_university);
        TextView tv_detail = (TextView) root.findViewById(R.id.tv_year);
        TextView tv_name = (TextView) root.findViewById(R.id.tv_degree);

        tv_name.setText(achivementModelRealmList.get(position).getAchivement_name());
        tv_detail.setText(achivementModelRealmList.get(position).getAchivement_detail());
        tv_year.setText(achivementModelRealmList.get(position).getAchivement_year());


        return root ;
    }
}
