/*
 * Starts through open(), which packs the resume id, career type and format position as extras.
 * onCreate reads them, fills the horizontal strip through showTemplates with flag 2, and renders
 * the chosen format. formatPage maps career type and position to one format generator, and
 * showFormat loads that generator's HTML into the WebView. A tap on the strip reloads the page in
 * place through clickOnResumeList, and the save item hands the WebView to the print service.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.elrenia.professionalresumemamker.Adapter.ResumeListAdapter;
import com.elrenia.professionalresumemamker.Model.Data;

import java.util.ArrayList;

/**
 * Shows one resume in the chosen format, with a strip of the other formats of its career type to
 * switch to, and saves the page as PDF through the system's print service.
 */
public class Open_PDF extends AppCompatActivity {

    WebView webview_resume;
    /**
     * Both come from the launching intent and stay fixed for the activity's life; strip taps
     * change only the position.
     */
    String resumeId, careerType;

    public static void open(Context context, String resumeId, String careerType, int position) {
        context.startActivity(new Intent(context, Open_PDF.class).putExtra("resume_id", resumeId)
                .putExtra("career_type", careerType).putExtra("position", position));
    }

    /**
     * Shows in recyclerView, through ResumeListAdapter with flag, one template cell per format of
     * careerType: ten for an actor, six for a graphic designer.
     */
    static void showTemplates(Context host, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                              String careerType, String resumeId, int flag) {
        // Any value other than the actor constant, null included, gets the six graphic-designer
        // formats, the same split that formatPage uses.
        int formats = ActorResumesActivity.CAREER_TYPE.equals(careerType) ? 10 : 6;
        ArrayList<Data> templates = new ArrayList<>();
        int[] viewTypes = new int[formats];
        for (int i = 0; i < formats; i++) {
            Data data = new Data();
            // Every cell gets the launcher icon as its thumbnail, addressed by an android.resource
            // URI built from the package name.
            data.setRes_thumb("android.resource://" + host.getPackageName() + "/" + R.mipmap.ic_launcher);
            data.setCareer_type(careerType);
            data.setResume_id(resumeId);
            templates.add(data);
            viewTypes[i] = 1;
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ResumeListAdapter(host, templates, flag, viewTypes));
    }

    /** The page of format position+1 of careerType for resume id. */
    static String formatPage(Context context, String careerType, int position, int id) {
        if (ActorResumesActivity.CAREER_TYPE.equals(careerType)) {
            // Cases count from 1, so position 0 shows format 1; a position past the last, or a
            // negative one, reaches default, e.g. position 14 for an actor gives format 10.
            switch (position + 1) {
                case 1: return new ActorFormat1().actorFormat1(context, id);
                case 2: return new ActorFormat2().actorFormat2(context, id);
                case 3: return new ActorFormat3().actorFormat3(context, id);
                case 4: return new ActorFormat4().actorFormat4(context, id);
                case 5: return new ActorFormat5().actorFormat5(context, id);
                case 6: return new ActorFormat6().actorFormat6(context, id);
                case 7: return new ActorFormat7().actorFormat7(context, id);
                case 8: return new ActorFormat8().actorFormat8(context, id);
                case 9: return new ActorFormat9().actorFormat9(context, id);
                default: return new ActorFormat10().actorFormat10(context, id);
            }
        }
        // Every non-actor career type, null included, lands here.
        switch (position + 1) {
            case 1: return new GraphicDesignerFormat1().graphicDesignerFormat1(context, id);
            case 2: return new GraphicDesignerFormat2().graphicDesignerFormat2(context, id);
            case 3: return new GraphicDesignerFormat3().graphicDesignerFormat3(context, id);
            case 4: return new GraphicDesignerFormat4().graphicDesignerFormat4(context, id);
            case 5: return new GraphicDesignerFormat5().graphicDesignerFormat5(context, id);
            default: return new GraphicDesignerFormat6().graphicDesignerFormat6(context, id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf);
        webview_resume = findViewById(R.id.webview_resume);
        resumeId = getIntent().getStringExtra("resume_id");
        careerType = getIntent().getStringExtra("career_type");
        showTemplates(this, (RecyclerView) findViewById(R.id.rv_formats),
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), careerType, resumeId, 2);
        // Without a position extra, the first format (position 0) is shown.
        showFormat(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time the activity comes to the front, as clickOnResumeList also does after
        // each tap.
        Constant.count = 0;
    }

    /**
     * Only position is used; the page keeps this activity's own resume and career type.
     */
    public void clickOnResumeList(String resumeId, String careerType, int position) {
        showFormat(position);
        // The page is switched in place, so the strip takes the next tap too.
        Constant.count = 0;
    }

    void showFormat(int position) {
        // The asset base URL lets relative paths in the generated HTML load from the app's assets;
        // resumeId must hold a decimal integer, since parseInt throws on null or on other text.
        webview_resume.loadDataWithBaseURL("file:///android_asset/",
                formatPage(this, careerType, position, Integer.parseInt(resumeId)), "text/html", "UTF-8", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_open_pdf, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_pdf) {
            // The same name goes to the adapter as the document name, e.g. Resume_7 for id 7; the
            // empty attributes builder leaves page size and margins to the print dialog.
            String jobName = "Resume_" + resumeId;
            ((PrintManager) getSystemService(Context.PRINT_SERVICE)).print(jobName,
                    webview_resume.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
