/*
 * Lists film credits from a RealmList, inflating film_list for each row and showing title, role,
 * duration and director. Position is used as the item id.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.FilmsModel;
import com.elrenia.professionalresumemamker.R;

import io.realm.RealmList;

public class FilmsAdapter extends BaseAdapter {
    private RealmList<FilmsModel> FilmsNameList=new RealmList<>();
    Activity activity;
    public FilmsAdapter(Activity activity, RealmList<FilmsModel> FilmsNameList) {
        this.activity = activity;
        this.FilmsNameList = FilmsNameList;
    }

    @Override
    public int getCount() {
        return FilmsNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return FilmsNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row, so convertView is never recycled.
        View root = activity.getLayoutInflater().inflate(R.layout.film_list, null, true);

        TextView tv_film = (TextView) root.findViewById(R.id.tv_film);
        TextView tv_role_film = (TextView) root.findViewById(R.id.tv_role_film);
        TextView tv_year = (TextView) root.findViewById(R.id.tv_year);
        TextView tv_director = (TextView) root.findViewById(R.id.tv_director);


        tv_film.setText(FilmsNameList.get(position).getTitle());
        tv_role_film.setText(FilmsNameList.get(position).getRole());
        // The film's duration is what fills the view with id tv_year.
        tv_year.setText(FilmsNameList.get(position).getDuration());
        tv_director.setText(FilmsNameList.get(position).getDirector());

        return root ;
    }
}
