package com.elrenia.professionalresumemamker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The graphic designer templates for the resume of extra "resume_id", as a grid; a tapped one
 * opens in Open_PDF.
 */
public class GDResumes extends AppCompatActivity {

    public static final String CAREER_TYPE = "GraphicDesigner";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);
        setTitle(R.string.templates);
        Open_PDF.showTemplates(this, (RecyclerView) findViewById(R.id.rv_templates), new GridLayoutManager(this, 2),
                CAREER_TYPE, String.valueOf(getIntent().getIntExtra("resume_id", 0)), 3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the next tap on a template through again.
        Constant.count = 0;
    }

    public void clickOnResumeList(String resumeId, String careerType, int position) {
        Open_PDF.open(this, resumeId, careerType, position);
    }
}
