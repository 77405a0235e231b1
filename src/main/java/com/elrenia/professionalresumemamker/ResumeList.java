package com.elrenia.professionalresumemamker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import io.realm.Realm;

/**
 * The launcher: lists the stored resumes by name and career type, newest last.
 */
public class ResumeList extends AppCompatActivity {

    ListView lv_resumes;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_list);
        Realm.init(getApplicationContext());
        realm = Realm.getDefaultInstance();
        lv_resumes = findViewById(R.id.lv_resumes);
        lv_resumes.setEmptyView(findViewById(R.id.tv_empty));
    }

    @Override
    protected void onResume() {
        super.onResume();
        lv_resumes.setAdapter(new ArrayAdapter<DetailModel>(this, android.R.layout.simple_list_item_2, android.R.id.text1,
                realm.where(DetailModel.class).findAll()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                DetailModel detailModel = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(detailModel.getResume_name());
                ((TextView) view.findViewById(android.R.id.text2)).setText(detailModel.getCareer_type());
                return view;
            }
        });
    }
}
