/*
 * Robolectric tests that bind two adapters to a RecyclerView with a two-column GridLayoutManager,
 * force a layout and read the views of the bound cells. The first test drives
 * SectionedGridRecyclerViewAdapter with one title row and three item rows whose skus differ. It
 * checks the header, price, purchased and free labels, then UpdateItem and the click callback. The
 * second test checks that SimpleAdapter binds image resources and can remove an item. The static
 * Utility.mSkuDetail list is set inside a test and cleared after each one.
 */
package com.elrenia.professionalresumemamker.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.elrenia.professionalresumemamker.Model.ResumeList;
import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.Utility;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionedGridRecyclerViewAdapterTest {

    /**
     * Holds the last row the click listener received, so the test can read it after performClick.
     */
    final ResumeList[] tapped = new ResumeList[1];

    static ResumeList row(boolean title, String text, String sku) {
        ResumeList row = new ResumeList();
        row.setTitle(title);
        row.setHeaderText(text);
        row.setSku(sku);
        row.setR_num(7);
        row.setPath(R.mipmap.ic_launcher);
        return row;
    }

    /**
     * Measures and lays out at exactly 1200x4000 so the RecyclerView binds view holders; without a
     * layout pass findViewHolderForAdapterPosition has nothing to return. Calling it again after a
     * data change lays the view out again, which the checks after UpdateItem rely on.
     */
    static View cell(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1200, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String label(RecyclerView rv, int position) {
        return ((TextView) cell(rv, position).findViewById(R.id.textCategoryName)).getText().toString();
    }

    @After
    public void forgetSkuDetails() {
        // Utility.mSkuDetail is static, so the SkuDetails set by a test would otherwise stay
        // visible to later tests.
        Utility.mSkuDetail = null;
    }

    @Test
    public void titleRowsPricesPurchasesAndTaps() throws Exception {
        Utility.mSkuDetail = Collections.singletonList(new SkuDetails(new JSONObject(
                "{productId:'pro', title:'Pro', description:'', type:'inapp', price_currency_code:'USD', price_amount_micros:1990000, price:'$1.99'}")));
        List<ResumeList> rows = Arrays.asList(row(true, "Premium", null), row(false, null, "pro"), row(false, null, "gold"), row(false, null, ""));
        SectionedGridRecyclerViewAdapter adapter = new SectionedGridRecyclerViewAdapter(rows, new ArrayList<>(Collections.singletonList("gold")));
        adapter.setOnItemClickListner(new OnItemClickListner() {
            @Override
            public void onClick(ResumeList resumeLists, int position) {
                tapped[0] = resumeLists;
            }
        });
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2));
        rv.setAdapter(adapter);

        assertEquals("Premium", ((TextView) cell(rv, 0).findViewById(R.id.section_text)).getText().toString());
        // A header cell hides its clickable item area.
        assertEquals(View.GONE, cell(rv, 0).findViewById(R.id.LLcatclick).getVisibility());
        assertEquals("Buy Price: 1.99", label(rv, 1));
        assertEquals("7", ((TextView) cell(rv, 1).findViewById(R.id.textNumber)).getText().toString());
        assertEquals("Purchased", label(rv, 2));
        assertTrue(rows.get(2).isFree());
        assertEquals("FREE", label(rv, 3));

        // UpdateItem(1) turns the priced row into a purchased one: its label becomes "Purchased"
        // and the row is marked free.
        adapter.UpdateItem(1);
        assertEquals("Purchased", label(rv, 1));
        assertTrue(rows.get(1).isFree());
        // Tapping the image passes the bound ResumeList instance itself to the listener, which
        // assertSame checks.
        cell(rv, 1).findViewById(R.id.imgcategory).performClick();
        assertSame(rows.get(1), tapped[0]);
    }

    @Test
    public void simpleAdapterShowsAndRemovesImages() {
        SimpleAdapter adapter = new SimpleAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(R.mipmap.ic_launcher, R.drawable.ic_arrow_back)));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2));
        rv.setAdapter(adapter);
        ImageView image = cell(rv, 1).findViewById(R.id.imgcategory);
        // The Robolectric shadow records which resource the drawable came from, so position 1 must
        // show the second id.
        assertEquals(R.drawable.ic_arrow_back, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Removing position 0 of the two images leaves a count of 1.
        adapter.removeItem(0);
        assertEquals(1, adapter.getItemCount());
    }
}
