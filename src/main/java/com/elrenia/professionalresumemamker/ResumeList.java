/*
 * The launcher activity initializes Realm and opens the default instance for the activity's life.
 * On every resume it rebuilds the list from all stored DetailModel records, so edits made on other
 * screens show on return. A tap opens InitialPageActivity for that record's id, and a long press
 * opens the template screen for actor or graphic-designer resumes. The menu starts a new resume by
 * career type or opens MoreApps.
 */
package com.elrenia.professionalresumemamker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import io.realm.Realm;

/**
 * The launcher: lists the stored resumes by name and career type, newest last.
 */
public class ResumeList extends AppCompatActivity {

    /**
     * The order sets the rows of the new-resume dialog, and the tapped index picks the string sent
     * as choosenCareerType.
     */
    static final String[] CAREER_TYPES = {"Technical", "GraphicDesigner", "Actor"};

    ListView lv_resumes;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_list);
        // Must run before getDefaultInstance, which needs an initialized Realm.
        Realm.init(getApplicationContext());
        realm = Realm.getDefaultInstance();
        lv_resumes = findViewById(R.id.lv_resumes);
        // tv_empty shows in place of the list while no record is stored.
        lv_resumes.setEmptyView(findViewById(R.id.tv_empty));
        lv_resumes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows hold DetailModel items, so the cast matches the adapter set in onResume.
                DetailModel detailModel = (DetailModel) parent.getItemAtPosition(position);
                startActivity(new Intent(ResumeList.this, InitialPageActivity.class).putExtra("id", detailModel.getId()));
            }
        });
        lv_resumes.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // An actor or graphic designer resume shows its templates; other careers have none.
                DetailModel detailModel = (DetailModel) parent.getItemAtPosition(position);
                // The actor constant is checked before the graphic-designer one; a type that
                // matches neither gives null.
                Class<?> templates = ActorResumesActivity.CAREER_TYPE.equals(detailModel.getCareer_type()) ? ActorResumesActivity.class
                        : GDResumes.CAREER_TYPE.equals(detailModel.getCareer_type()) ? GDResumes.class : null;
                // Returning false leaves the long press unconsumed, and nothing opens.
                if (templates == null) {
                    return false;
                }
                startActivity(new Intent(ResumeList.this, templates).putExtra("resume_id", detailModel.getId()));
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_resume_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_resume) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.career_type)
                    .setItems(CAREER_TYPES, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(ResumeList.this, InitialPageActivity.class).putExtra("choosenCareerType", CAREER_TYPES[which]));
                        }
                    })
                    .show();
            return true;
        }
        if (item.getItemId() == R.id.action_more_apps) {
            startActivity(new Intent(this, MoreApps.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on each resume rather than in onCreate, so the list reflects records added or
        // changed while another screen was in front.
        lv_resumes.setAdapter(new ArrayAdapter<DetailModel>(this, android.R.layout.simple_list_item_2, android.R.id.text1,
                realm.where(DetailModel.class).findAll()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super binds text1 to the item's toString; both lines are then overwritten with
                // the resume name and career type.
                View view = super.getView(position, convertView, parent);
                DetailModel detailModel = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(detailModel.getResume_name());
                ((TextView) view.findViewById(android.R.id.text2)).setText(detailModel.getCareer_type());
                return view;
            }
        });
    }
}
