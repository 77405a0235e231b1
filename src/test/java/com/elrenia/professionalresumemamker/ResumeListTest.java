/*
 * Stores two DetailModel records directly in the default Realm and checks that ResumeList's list
 * view shows one row per record. Each row holds the resume name in text1 and the career type in
 * text2. store does the same as Records.blank but takes an explicit name.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ResumeListTest {

    /**
     * Opens and commits its own transaction, so it must not be called while one is already open.
     */
    static void store(int id, String name, String careerType) {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DetailModel model = realm.createObject(DetailModel.class);
        model.setId(id);
        model.setResume_name(name);
        model.setCareer_type(careerType);
        realm.commitTransaction();
    }

    @Test
    public void listsStoredResumesByNameAndCareerType() {
        store(1, "Stage CV", "Actor");
        store(2, "Studio CV", "GraphicDesigner");
        ResumeList activity = Robolectric.buildActivity(ResumeList.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_resumes);
        // Without a measure and layout pass the ListView creates no child views and getChildAt
        // returns null; MeasureSpec 0 is an unspecified spec.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is expected to hold the second record stored, "Studio CV", so the test relies on
        // the rows following the order in which the records were stored.
        TextView name = list.getChildAt(1).findViewById(android.R.id.text1);
        TextView careerType = list.getChildAt(1).findViewById(android.R.id.text2);
        assertEquals("Studio CV", name.getText().toString());
        assertEquals("GraphicDesigner", careerType.getText().toString());
    }
}
