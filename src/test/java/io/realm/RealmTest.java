/*
 * Checks basic Realm queries on DetailModel. setUp stores ids 1, 7 and 4, with 7 as "Actor" and
 * the other two as "Technical". A string equalTo therefore finds id 7, an int equalTo on 4 finds a
 * Technical record, and two records match Technical. The remaining tests cover max, a null result
 * when nothing matches, and reading the data back after the instance is closed.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmTest {

    Realm realm;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The ids are stored out of order, so max must return 7 and not the last one inserted, 4.
        for (int id : new int[]{1, 7, 4}) {
            DetailModel model = realm.createObject(DetailModel.class);
            model.setId(id);
            model.setCareer_type(id == 7 ? "Actor" : "Technical");
        }
        realm.commitTransaction();
    }

    @Test
    public void equalToMatchesIntAndStringFields() {
        assertEquals(7, realm.where(DetailModel.class).equalTo("career_type", "Actor").findFirst().getId());
        assertEquals("Technical", realm.where(DetailModel.class).equalTo("id", 4).findFirst().getCareer_type());
        assertEquals(2, realm.where(DetailModel.class).equalTo("career_type", "Technical").findAll().size());
    }

    @Test
    public void findFirstWithoutMatchIsNull() {
        // No record has id 99, so findFirst gives null rather than throwing.
        assertNull(realm.where(DetailModel.class).equalTo("id", 99).findFirst());
    }

    @Test
    public void maxIsTheLargestValue() {
        assertEquals(7, realm.where(DetailModel.class).max("id").intValue());
    }

    @Test
    public void committedDataIsReadBackFromTheFile() {
        // Closing this test's only instance means getDefaultInstance opens a new one, so the count
        // of 3 comes from committed data and not from the closed instance.
        realm.close();
        Realm reopened = Realm.getDefaultInstance();
        assertEquals(3, reopened.where(DetailModel.class).findAll().size());
        assertEquals("Actor", reopened.where(DetailModel.class).equalTo("id", 7).findFirst().getCareer_type());
    }
}
