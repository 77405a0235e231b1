/*
 * Follows the route from ResumeList to a career's template grid and on to Open_PDF. Each test
 * checks that the HTML loaded into the WebView equals what the matching format class produces
 * directly for the same record id. Views are laid out in a fixed 1200x9000 box so every cell is
 * bound before findViewHolderForAdapterPosition is called. Each test stores one record under its
 * own id, and templatesFromList long-presses row 0. The last test sets a preference that makes
 * every template free and checks that the grid ignores repeat taps until it is paused and resumed.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /** Long-presses the list's only resume and starts the template grid it opens. */
    static <T extends Activity> ActivityController<T> templatesFromList(Class<T> grid) {
        ResumeList list = Robolectric.buildActivity(ResumeList.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_resumes);
        lay(lv);
        // Calls the long-click listener directly, with position 0 and id 0, instead of simulating
        // a touch; lay must run first or getChildAt(0) is null.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The stored record's career type decides which grid class is started, and a mismatch
        // fails here.
        assertEquals(grid.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity so a caller can drive later lifecycle
        // steps such as pause and resume.
        return Robolectric.buildActivity(grid, intent).setup();
    }

    static RecyclerView cells(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        lay(rv);
        return rv;
    }

    /**
     * EXACTLY specs force a size of 1200 by 9000 pixels; the tall height lets all ten cells bind
     * at once, so getChildCount matches the item count in the assertions.
     */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 9000);
    }

    /**
     * Throws NullPointerException if no holder is bound at that position, for instance when lay
     * has not run.
     */
    static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps cell position and returns the page Open_PDF then holds. */
    static Open_PDF tapTemplate(Activity grid, int position) {
        // Only the imgcategory image inside the cell is clicked, not the cell itself.
        cells(grid, R.id.rv_templates).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgcategory).performClick();
        return Robolectric.buildActivity(Open_PDF.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    static String page(Open_PDF pdf) {
        // Reads the data of the last loadDataWithBaseURL call recorded by Robolectric's WebView
        // shadow, so after a format switch it returns the newest page.
        String page = shadowOf((WebView) pdf.findViewById(R.id.webview_resume)).getLastLoadDataWithBaseURL().data;
        assertNotNull(page);
        return page;
    }

    @Test
    public void actorTemplatesOpenTheChosenFormatAndSwitch() {
        Records.full(4, "Actor");
        ActorResumesActivity grid = templatesFromList(ActorResumesActivity.class).get();
        RecyclerView rv = cells(grid, R.id.rv_templates);
        // Ten actor templates numbered from 1, where positions 0 to 4 are FREE and 5 to 9 are
        // PREMIUM.
        assertEquals(10, rv.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(String.valueOf(i + 1), text(rv, i, R.id.textNumber));
            assertEquals(i < 5 ? "FREE" : "PREMIUM", text(rv, i, R.id.textCategoryName));
        }

        Open_PDF pdf = tapTemplate(grid, 2);
        // Position 2 is the third template, so the page must equal ActorFormat3's output for
        // record 4.
        assertEquals(new ActorFormat3().actorFormat3(pdf, 4), page(pdf));
        assertTrue(page(pdf).contains("Maria Lopez"));
        RecyclerView strip = cells(pdf, R.id.rv_formats);
        assertEquals(10, strip.getChildCount());
        // Tapping position 6 in Open_PDF's own format strip reloads the same WebView with the
        // seventh format.
        strip.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.imgcategory).performClick();
        assertEquals(new ActorFormat7().actorFormat7(pdf, 4), page(pdf));
        // The save-as-PDF menu item must be handled, which is reported by a true return value.
        assertTrue(pdf.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_pdf)));
    }

    @Test
    public void graphicDesignerTemplatesOpenTheChosenFormatAndSwitch() {
        Records.blank(5, "GraphicDesigner");
        GDResumes grid = templatesFromList(GDResumes.class).get();
        // The graphic designer grid has six templates; a blank record is enough, since only
        // equality with the format class's output is checked.
        assertEquals(6, cells(grid, R.id.rv_templates).getChildCount());

        Open_PDF pdf = tapTemplate(grid, 1);
        assertEquals(new GraphicDesignerFormat2().graphicDesignerFormat2(pdf, 5), page(pdf));
        // Strip position 5 selects the sixth format.
        cells(pdf, R.id.rv_formats).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.imgcategory).performClick();
        assertEquals(new GraphicDesignerFormat6().graphicDesignerFormat6(pdf, 5), page(pdf));
    }

    @Test
    public void unlockedTemplatesAreAllFreeAndOnlyTheFirstTapCountsUntilTheGridResumes() {
        // The all-templates flag is written before the grid is built, so position 9, otherwise
        // PREMIUM, shows FREE.
        RuntimeEnvironment.getApplication().getSharedPreferences(Pref.PREF_NAME, 0).edit().putBoolean(Pref.KEY_ALL_TEMPLATES, true).commit();
        Records.blank(6, "Actor");
        ActivityController<ActorResumesActivity> controller = templatesFromList(ActorResumesActivity.class);
        ActorResumesActivity grid = controller.get();
        RecyclerView rv = cells(grid, R.id.rv_templates);
        assertEquals("FREE", text(rv, 9, R.id.textCategoryName));

        View cell = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgcategory);
        // Two quick taps: the first start is consumed and discarded, and the null that follows
        // shows the second tap started nothing.
        cell.performClick();
        cell.performClick();
        shadowOf(grid).getNextStartedActivity();
        assertNull(shadowOf(grid).getNextStartedActivity());
        // Pausing and resuming the grid makes the cell respond again, so the next tap opens
        // Open_PDF.
        controller.pause().resume();
        cell.performClick();
        assertEquals(Open_PDF.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }
}
