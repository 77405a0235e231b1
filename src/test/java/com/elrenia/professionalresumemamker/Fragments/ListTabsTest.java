/*
 * Robolectric tests that drive the editor's list tabs through their dialogs: add, edit, delete,
 * required-field alerts, score checks, date and year pickers, and paging by career type. Each test
 * seeds a record through Records and optionally empties its lists inside a Realm transaction. It
 * then starts HomeActivity with the record id and moves the static pager to a tab. The helpers
 * click views and pick up the dialog each click opens with ShadowDialog.getLatestDialog. Most
 * tests end by reading the stored DetailModel back from Realm and comparing its entries with the
 * rows the list shows. Tab numbers depend on the career type: page 4 is work experience for
 * Technical and training for Actor, and page 6 is achievements for Technical and films for Actor.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.HomeActivity;
import com.elrenia.professionalresumemamker.Model.AchivementModel;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.EducationModel;
import com.elrenia.professionalresumemamker.Model.FilmsModel;
import com.elrenia.professionalresumemamker.Model.ProjectModel;
import com.elrenia.professionalresumemamker.Model.WorkExpModel;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.Records;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list tabs (education, work/training, projects/theater, films, achievements) in the editor. */
@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {

    /**
     * Id of the record being edited. JUnit builds a new instance for each test method, so the
     * first record a test opens gets id 1; start() and stored() read this field.
     */
    private int id;

    /** A filled record whose list sections are empty (education kept when asked), opened in the editor. */
    private void open(String careerType, boolean keepEducation) {
        // Increments before seeding, so the seeded record, the intent extra and stored() all use
        // the same id.
        DetailModel model = Records.full(++id, careerType);
        // Realm needs the list changes on a managed object to happen inside a write transaction,
        // committed before the activity reads the record.
        Records.realm().beginTransaction();
        // With keepEducation the full record's two education entries stay, which is why later
        // tests expect a new education entry at index 2.
        if (!keepEducation) model.getEducationModellist().clear();
        model.getWorkExpModelRealmList().clear();
        model.getProjectModelRealmList().clear();
        model.getFilmsModelRealmList().clear();
        model.getAchivementModelRealmList().clear();
        Records.realm().commitTransaction();
        start();
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("resume_id", id);
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so clicks and dialogs work.
        Robolectric.buildActivity(HomeActivity.class, intent).setup().visible();
    }

    private DetailModel stored() {
        // Queries Realm each time, so the result reflects saves made since the last call.
        return Records.realm().where(DetailModel.class).equalTo("id", id).findFirst();
    }

    private int entries() {
        // Adds the sizes of all five lists; alertOnEmpty compares the total before and after a
        // rejected save.
        DetailModel model = stored();
        return model.getEducationModellist().size() + model.getWorkExpModelRealmList().size()
                + model.getProjectModelRealmList().size() + model.getFilmsModelRealmList().size()
                + model.getAchivementModelRealmList().size();
    }

    private static String message(Dialog alert) {
        // android.R.id.message is the message text view of an AlertDialog.
        return text(alert, android.R.id.message);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle() {
        // Advancing the main looper by 50 ms runs posted work and delayed tasks due within that
        // time, such as page changes and dialog shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View page(int n) {
        // Idling after setCurrentItem lets the pager create the fragment, so getPage(n) has a view
        // to return.
        HomeActivity.pager.setCurrentItem(n);
        idle();
        return ((FragmentPagerItemAdapter) HomeActivity.pager.getAdapter()).getPage(n).getView();
    }

    /** Clicks the view and returns the dialog it opened. */
    private static Dialog tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
        // getLatestDialog returns the most recently shown dialog, so if the click opens nothing
        // the caller gets an older dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog tap(Dialog dialog, int id) {
        // A dialog's views are found from its window's decor view.
        return tap(dialog.getWindow().getDecorView(), id);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    private static void fill(Dialog dialog, int[] ids, String... texts) {
        // Pairs ids[i] with texts[i]; texts needs at least as many entries as ids, and extra texts
        // are ignored.
        for (int i = 0; i < ids.length; i++) ((TextView) dialog.findViewById(ids[i])).setText(texts[i]);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog edit(View page, int list, int row) {
        ListView listView = page.findViewById(list);
        // Clicks the row's child view at position row with id row; only rows the ListView has laid
        // out as children can be clicked.
        listView.performItemClick(listView.getChildAt(row), row, row);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void delete(Dialog edit, int button) {
        // The delete button opens a confirmation AlertDialog, and the entry is removed only when
        // its positive button is pressed.
        AlertDialog confirm = (AlertDialog) tap(edit, button);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The texts the list shows in its rows' view id. */
    private static List<String> rows(View page, int list, int id) {
        // Idles first so the list reflects the latest save; getChildCount covers only the rows
        // laid out on screen.
        idle();
        ListView listView = page.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            texts.add(((TextView) listView.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void pickYear(Dialog dialog, String year) {
        Spinner years = dialog.findViewById(R.id.spinner);
        for (int i = 0; i < years.getCount(); i++) {
            // Selects the spinner item equal to the year text; idle then lets the selection
            // listener write the year into the dialog before the caller reads it.
            if (year.equals(years.getItemAtPosition(i))) years.setSelection(i);
        }
        idle();
    }

    private static void pickDate(int year, int month, int day) {
        // Assumes the previous tap opened a DatePickerDialog; its month is 0-based, so
        // pickDate(2016, 0, 1) is 1 January 2016, and the positive button delivers the date to the
        // tab.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void educationEntriesAreAddedEditedAndDeleted() {
        // Education is cleared, so next on the empty tab must raise error_education and leave the
        // pager on tab 3.
        open("Technical", false);
        View page = page(3);
        assertEquals(string(R.string.error_education), message(tap(page, R.id.btn_next)));
        assertEquals(3, HomeActivity.pager.getCurrentItem());
        int[] fields = {R.id.tv_degree, R.id.edt_board, R.id.edt_school, R.id.edt_date, R.id.edt_percentage};
        Dialog add = tap(page, R.id.iv_add_edu);
        fill(add, fields, "BSc", "State University", "City College", "2015", "78.5");
        tap(add, R.id.btn_save_edu);
        add = tap(page, R.id.iv_add_edu);
        // A pursuing entry is saved with empty year and score, so those two fields are not
        // required in that state.
        tap(add, R.id.rb_persuing);
        fill(add, fields, "MSc", "Tech University", "Tech College", "", "");
        tap(add, R.id.btn_save_edu);
        assertEquals(Arrays.asList("BSc", "MSc"), rows(page, R.id.lv_edu, R.id.tv_degree));

        Dialog edit = edit(page, R.id.lv_edu, 0);
        // The edit dialog is filled from the stored entry, so the score typed at add time is shown
        // again.
        assertEquals("78.5", text(edit, R.id.edt_percentage));
        type(edit, R.id.tv_degree, "BSc Physics");
        tap(edit, R.id.edt_date);
        // The date picker on the education date keeps only the year: 1 January 2016 is stored as
        // "2016".
        pickDate(2016, 0, 1);
        tap(edit, R.id.btn_save_edu);
        delete(edit(page, R.id.lv_edu, 1), R.id.btn_delete_edu);

        List<EducationModel> list = stored().getEducationModellist();
        assertEquals(1, list.size());
        EducationModel entry = list.get(0);
        // No status or score-type radio was tapped for the first entry, so it keeps the defaults
        // "Completed" and "Percentage".
        assertEquals(Arrays.asList("BSc Physics", "State University", "City College", "2016", "78.5", "Completed", "Percentage"),
                Arrays.asList(entry.getDegree(), entry.getUniversity(), entry.getSchool(), entry.getPassingYear(),
                        entry.getPercentage(), entry.getPursue_status(), entry.getPer_type()));
        assertEquals(Arrays.asList("BSc Physics"), rows(page, R.id.lv_edu, R.id.tv_degree));
    }

    @Test
    public void workExperienceEntriesAreAddedEditedAndDeleted() {
        open("Technical", true);
        View page = page(4);
        int[] fields = {R.id.tv_company, R.id.edt_designation, R.id.edt_role, R.id.edt_location, R.id.edt_jobResponsiblity};
        Dialog add = tap(page, R.id.iv_add_workExp);
        fill(add, fields, "Acme", "Engineer", "Backend", "Berlin", "APIs");
        tap(add, R.id.rb_previous);
        tap(add, R.id.edt_from);
        // 5 January 2015 (month 0) is stored as "5-1-2015": day, 1-based month and year joined by
        // dashes.
        pickDate(2015, 0, 5);
        tap(add, R.id.edt_to);
        // Month 5 is June, so the end date reads "1-6-2017".
        pickDate(2017, 5, 1);
        tap(add, R.id.btn_save_workExp);
        add = tap(page, R.id.iv_add_workExp);
        fill(add, fields, "Globex", "Lead", "Platform", "Paris", "Teams");
        tap(add, R.id.rb_currently);
        tap(add, R.id.edt_from);
        pickDate(2018, 1, 2);
        tap(add, R.id.btn_save_workExp);
        assertEquals(Arrays.asList("Acme", "Globex"), rows(page, R.id.lv_workExp, R.id.tv_company));
        assertEquals(Arrays.asList("1-6-2017", "Till Date"), rows(page, R.id.lv_workExp, R.id.tv_to));

        Dialog edit = edit(page, R.id.lv_workExp, 0);
        type(edit, R.id.edt_designation, "Senior Engineer");
        tap(edit, R.id.btn_save_workExp);
        delete(edit(page, R.id.lv_workExp, 1), R.id.btn_delete_workExp);

        List<WorkExpModel> list = stored().getWorkExpModelRealmList();
        assertEquals(1, list.size());
        WorkExpModel entry = list.get(0);
        // The edited entry keeps all its other fields, and rb_previous stores the status
        // "Previously".
        assertEquals(Arrays.asList("Acme", "Senior Engineer", "Backend", "Berlin", "APIs", "5-1-2015", "1-6-2017", "Previously"),
                Arrays.asList(entry.getCompanyName(), entry.getDesignation(), entry.getRole(), entry.getLocation(),
                        entry.getJobResponsiblity(), entry.getFromDate(), entry.getToDate(), entry.getCompany_status()));
        assertEquals(Arrays.asList("Senior Engineer"), rows(page, R.id.lv_workExp, R.id.tv_designation));
    }

    @Test
    public void theaterEntriesAreAddedEditedAndDeleted() {
        open("Actor", true);
        // For an Actor record tab 5 is headed "Theater", and its add dialog hides the team size
        // field.
        View page = page(5);
        assertEquals("Theater", ((TextView) page.findViewById(R.id.txt_proj_head)).getText().toString());
        int[] fields = {R.id.tv_project_title, R.id.edt_role, R.id.edt_duration, R.id.edt_expertise};
        Dialog add = tap(page, R.id.iv_add_projects);
        assertEquals(View.GONE, add.findViewById(R.id.edt_teamsize).getVisibility());
        fill(add, fields, "Hamlet", "Ophelia", "2 months", "Ann Ray");
        tap(add, R.id.btn_save_project);
        // fill returns nothing, so the dialog opened by the tap is saved through getLatestDialog.
        fill(tap(page, R.id.iv_add_projects), fields, "Cats", "Grizabella", "3 months", "Bob Stone");
        tap(ShadowDialog.getLatestDialog(), R.id.btn_save_project);
        assertEquals(Arrays.asList("Hamlet", "Cats"), rows(page, R.id.lv_projects, R.id.tv_degree));

        Dialog edit = edit(page, R.id.lv_projects, 1);
        type(edit, R.id.edt_role, "Old Deuteronomy");
        tap(edit, R.id.btn_save_project);
        delete(edit(page, R.id.lv_projects, 0), R.id.btn_delete_project);

        List<ProjectModel> list = stored().getProjectModelRealmList();
        assertEquals(1, list.size());
        ProjectModel entry = list.get(0);
        // The saved entry carries the record's career type "Actor".
        assertEquals(Arrays.asList("Cats", "Old Deuteronomy", "3 months", "Bob Stone", "Actor"),
                Arrays.asList(entry.getTitle(), entry.getRole(), entry.getDuration(), entry.getExpertize(), entry.getCareerType()));
        // Project rows show the role in the view with id tv_university.
        assertEquals(Arrays.asList("Old Deuteronomy"), rows(page, R.id.lv_projects, R.id.tv_university));
    }

    @Test
    public void filmEntriesAreAddedEditedAndDeleted() {
        open("Actor", true);
        // For an Actor record tab 6 lists films.
        View page = page(6);
        int[] fields = {R.id.tv_film_title, R.id.edt_film_role, R.id.edt_film_director};
        Dialog add = tap(page, R.id.iv_add_films);
        fill(add, fields, "Night Train", "Lead", "Ann Ray");
        tap(add, R.id.edt_film_release_date);
        // 7 March 2019 (month 2) is stored in the film's duration field as "7/3/2019":
        // day/month/year with slashes.
        pickDate(2019, 2, 7);
        tap(add, R.id.btn_save_project);
        add = tap(page, R.id.iv_add_films);
        fill(add, fields, "Blue Sky", "Support", "Bob Stone");
        // A release date typed by hand is accepted without the picker.
        type(add, R.id.edt_film_release_date, "1/1/2020");
        tap(add, R.id.btn_save_project);
        assertEquals(Arrays.asList("Night Train", "Blue Sky"), rows(page, R.id.lv_films, R.id.tv_film));

        Dialog edit = edit(page, R.id.lv_films, 0);
        type(edit, R.id.edt_film_role, "Villain");
        tap(edit, R.id.btn_save_project);

        // The film tab's code has no delete.
        List<FilmsModel> list = stored().getFilmsModelRealmList();
        // Both films remain, since nothing is deleted on this tab.
        assertEquals(2, list.size());
        FilmsModel entry = list.get(0);
        assertEquals(Arrays.asList("Night Train", "Villain", "7/3/2019", "Ann Ray"),
                Arrays.asList(entry.getTitle(), entry.getRole(), entry.getDuration(), entry.getDirector()));
        assertEquals(Arrays.asList("Villain", "Support"), rows(page, R.id.lv_films, R.id.tv_role_film));
    }

    @Test
    public void achievementEntriesAreAddedEditedAndDeleted() {
        open("Technical", true);
        // For a Technical record tab 6 holds achievements, and its dialog reuses the education ids
        // for the add and save buttons.
        View page = page(6);
        int[] fields = {R.id.edt_achieveName, R.id.edt_achieveDetail, R.id.edt_year_achieve};
        Dialog add = tap(page, R.id.iv_add_edu);
        fill(add, fields, "Best Paper", "Data conference", "2019");
        tap(add, R.id.btn_save_edu);
        add = tap(page, R.id.iv_add_edu);
        fill(add, fields, "Gold Medal", "Chess", "");
        tap(add, R.id.edt_year_achieve);
        // 4 May 2012 from the picker is stored as the year "2012" only.
        pickDate(2012, 4, 4);
        tap(add, R.id.btn_save_edu);
        assertEquals(Arrays.asList("Best Paper", "Gold Medal"), rows(page, R.id.lv_edu, R.id.tv_degree));

        Dialog edit = edit(page, R.id.lv_edu, 1);
        type(edit, R.id.edt_achieveDetail, "National chess");
        tap(edit, R.id.btn_save_edu);
        delete(edit(page, R.id.lv_edu, 0), R.id.btn_delete_edu);

        List<AchivementModel> list = stored().getAchivementModelRealmList();
        assertEquals(1, list.size());
        AchivementModel entry = list.get(0);
        assertEquals(Arrays.asList("Gold Medal", "National chess", "2012"),
                Arrays.asList(entry.getAchivement_name(), entry.getAchivement_detail(), entry.getAchivement_year()));
        // Achievement rows show the year in tv_university.
        assertEquals(Arrays.asList("2012"), rows(page, R.id.lv_edu, R.id.tv_university));
    }

    private void alertOnEmpty(int tab, int add, int save, int error) {
        int before = entries();
        // Opens the tab, taps add, then taps save with the fields untouched; the latest dialog
        // must carry the error text and no list may grow.
        assertEquals(string(error), message(tap(tap(page(tab), add), save)));
        assertEquals(before, entries());
    }

    @Test
    public void anEntryWithItsRequiredFieldEmptyGetsTheAlertAndStoresNothing() {
        open("Technical", true);
        // For a Technical record tabs 3 to 6 are education, work, projects and achievements, each
        // with its own required-field message.
        alertOnEmpty(3, R.id.iv_add_edu, R.id.btn_save_edu, R.string.error_degree);
        alertOnEmpty(4, R.id.iv_add_workExp, R.id.btn_save_workExp, R.string.error_company);
        alertOnEmpty(5, R.id.iv_add_projects, R.id.btn_save_project, R.string.error_project_title);
        alertOnEmpty(6, R.id.iv_add_edu, R.id.btn_save_edu, R.string.error_achivement_name);
        // A second open moves id to a new Actor record, so entries() now counts that record's
        // lists.
        open("Actor", true);
        // For an Actor record tab 4 requires an institution name and tab 6 a film title.
        alertOnEmpty(4, R.id.iv_add_workExp, R.id.btn_save_workExp, R.string.error_inst);
        alertOnEmpty(6, R.id.iv_add_films, R.id.btn_save_project, R.string.error_film_title);
    }

    @Test
    public void scoresAreCheckedAsPercentageOrCgpa() {
        open("Technical", true);
        Dialog add = tap(page(3), R.id.iv_add_edu);
        fill(add, new int[]{R.id.tv_degree, R.id.edt_board, R.id.edt_school, R.id.edt_date, R.id.edt_percentage},
                "BA", "Board", "School", "2010", "100");
        // A score of 100 is rejected while Percentage is selected.
        assertEquals(string(R.string.error_valid_percentage), message(tap(add, R.id.btn_save_edu)));
        tap(add, R.id.rb_cgp);
        type(add, R.id.edt_percentage, "10.5");
        tap(add, R.id.btn_save_edu);
        // The full record keeps two education entries, so the saved CGPA entry is at index 2.
        assertEquals("CGPA", stored().getEducationModellist().get(2).getPer_type());
        add = tap(page(3), R.id.iv_add_edu);
        fill(add, new int[]{R.id.tv_degree, R.id.edt_board, R.id.edt_school, R.id.edt_date}, "MA", "Board", "School", "2012");
        tap(add, R.id.rb_cgp);
        type(add, R.id.edt_percentage, "11");
        // 11 is rejected as a CGPA while 10.5 was accepted, and the stored count stays at 3.
        assertEquals(string(R.string.error_valid_cgp), message(tap(add, R.id.btn_save_edu)));
        assertEquals(3, stored().getEducationModellist().size());

        // Pursuing and back to Completed checks a percentage as a percentage again, on edit and on add.
        for (int i = 0; i < 2; i++) {
            Dialog dialog = i == 0 ? edit(page(3), R.id.lv_edu, 0) : tap(page(3), R.id.iv_add_edu);
            fill(dialog, new int[]{R.id.tv_degree, R.id.edt_board, R.id.edt_school}, "PhD", "Board", "School");
            tap(dialog, R.id.rb_persuing);
            tap(dialog, R.id.rb_completed);
            fill(dialog, new int[]{R.id.edt_date, R.id.edt_percentage}, "2014", "75");
            tap(dialog, R.id.btn_save_edu);
        }
        List<EducationModel> list = stored().getEducationModellist();
        for (int i : new int[]{0, 3}) {
            assertEquals(Arrays.asList("PhD", "75", "Percentage"),
                    Arrays.asList(list.get(i).getDegree(), list.get(i).getPercentage(), list.get(i).getPer_type()));
        }
    }

    @Test
    public void trainingDatesFollowTheStatusAndTheFromDate() {
        open("Actor", true);
        View page = page(4);
        // For an Actor record tab 4 is headed "Training", and both dates stay disabled until a
        // status is chosen.
        assertEquals("Training", ((TextView) page.findViewById(R.id.txt_work_exp_head)).getText().toString());
        Dialog add = tap(page, R.id.iv_add_workExp);
        View from = add.findViewById(R.id.edt_from), to = add.findViewById(R.id.edt_to);
        assertFalse(from.isEnabled() || to.isEnabled());
        type(add, R.id.tv_company, "Drama School");
        type(add, R.id.edt_role, "Method acting");
        tap(add, R.id.rb_previous);
        assertTrue(from.isEnabled() && to.isEnabled());
        // With the previous status chosen, a missing from date raises error_from and nothing is
        // stored.
        assertEquals(string(R.string.error_from), message(tap(add, R.id.btn_save_workExp)));
        assertEquals(0, stored().getWorkExpModelRealmList().size());

        tap(add, R.id.edt_from);
        pickDate(2015, 0, 5);
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field, so the calendar holds 5 January 2015 at midnight local time,
        // the value the to-date picker uses as its minimum.
        start.clear();
        start.set(2015, 0, 5);
        assertEquals(start.getTimeInMillis(), ((DatePickerDialog) tap(add, R.id.edt_to)).getDatePicker().getMinDate());
        // Switching to current disables the end date, and the entry is stored with "Till Date".
        tap(add, R.id.rb_currently);
        assertFalse(to.isEnabled());
        tap(add, R.id.btn_save_workExp);
        WorkExpModel entry = stored().getWorkExpModelRealmList().get(0);
        assertEquals(Arrays.asList("Drama School", "Method acting", "5-1-2015", "Till Date", "Actor"),
                Arrays.asList(entry.getCompanyName(), entry.getRole(), entry.getFromDate(), entry.getToDate(), entry.getCareerType()));
    }

    @Test
    public void aYearPickedFromTheListIsSavedWithTheEntry() {
        open("Technical", true);
        Dialog add = tap(page(3), R.id.iv_add_edu);
        fill(add, new int[]{R.id.tv_degree, R.id.edt_board, R.id.edt_school, R.id.edt_percentage}, "BA", "Board", "School", "70");
        // Choosing 2015 in the year spinner writes it into the date field, so no date picker is
        // needed.
        pickYear(add, "2015");
        assertEquals("2015", text(add, R.id.edt_date));
        tap(add, R.id.btn_save_edu);
        // The achievement dialog on tab 6 has the same year spinner, and its year is stored as the
        // entry's year.
        add = tap(page(6), R.id.iv_add_edu);
        fill(add, new int[]{R.id.edt_achieveName, R.id.edt_achieveDetail}, "Gold Medal", "Chess");
        pickYear(add, "2012");
        tap(add, R.id.btn_save_edu);
        // The full record's two education entries put the new one at index 2.
        assertEquals("2015", stored().getEducationModellist().get(2).getPassingYear());
        assertEquals("2012", stored().getAchivementModelRealmList().get(0).getAchivement_year());
    }

    @Test
    public void achievementsPageByTheirOwnRecordsCareerTypeAfterAnActorResume() {
        open("Actor", true);
        // The Technical record is opened after an Actor one, so the paging must follow the current
        // record's type.
        open("Technical", true);
        View page = page(6);
        page.findViewById(R.id.btn_next).performClick();
        // For Technical, next from achievements goes to 7 and back goes to 5.
        assertEquals(7, HomeActivity.pager.getCurrentItem());
        page.findViewById(R.id.btn_pre).performClick();
        assertEquals(5, HomeActivity.pager.getCurrentItem());
    }

    @Test
    public void editingAProjectsRoleKeepsItsCompany() {
        // The lists are not cleared, so the record's two projects with companies "Theatre1" and
        // "Theatre2" stay in place.
        Records.full(++id, "Technical");
        start();
        View page = page(5);
        for (int row = 0; row < 2; row++) {
            Dialog edit = edit(page, R.id.lv_projects, row);
            type(edit, R.id.edt_role, "Lead" + row);
            tap(edit, R.id.btn_save_project);
        }
        List<ProjectModel> list = stored().getProjectModelRealmList();
        // Editing each role must leave its company name untouched.
        assertEquals(Arrays.asList("Theatre1", "Theatre2", "Lead0", "Lead1"), Arrays.asList(list.get(0).getCompanyName(),
                list.get(1).getCompanyName(), list.get(0).getRole(), list.get(1).getRole()));
    }

    @Test
    public void aResumeWithNoStoredRecordGetsOneUnderItsIdWithItsFirstEntry() {
        // The static validity flags are set as passed before start(), since this record has no
        // stored data for the earlier tabs.
        HomeActivity.career_valid = HomeActivity.skill_valid = HomeActivity.personal_valid = true;
        // No Records call seeds this id, so no record exists when the activity starts.
        ++id;
        start();
        View page = page(3);
        assertEquals(string(R.string.error_education), message(tap(page, R.id.btn_next)));
        Dialog add = tap(page, R.id.iv_add_edu);
        fill(add, new int[]{R.id.tv_degree, R.id.edt_board, R.id.edt_school, R.id.edt_date, R.id.edt_percentage},
                "BSc", "Board", "School", "2015", "78.5");
        tap(add, R.id.btn_save_edu);
        assertEquals(Arrays.asList("BSc"), rows(page, R.id.lv_edu, R.id.tv_degree));
        // The first save creates a record under the intent's id holding the new education entry.
        assertEquals("BSc", stored().getEducationModellist().get(0).getDegree());

        // A second id with no record checks the same for an achievement on tab 6.
        HomeActivity.education_valid = true;
        ++id;
        start();
        page = page(6);
        add = tap(page, R.id.iv_add_edu);
        fill(add, new int[]{R.id.edt_achieveName, R.id.edt_achieveDetail, R.id.edt_year_achieve}, "Gold Medal", "Chess", "2012");
        tap(add, R.id.btn_save_edu);
        assertEquals(Arrays.asList("Gold Medal"), rows(page, R.id.lv_edu, R.id.tv_degree));
        assertEquals("Gold Medal", stored().getAchivementModelRealmList().get(0).getAchivement_name());
    }
}
