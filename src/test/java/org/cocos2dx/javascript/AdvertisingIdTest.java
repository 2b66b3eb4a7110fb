/*
 * Before any launch, the advertising ID reads as empty. After a launch, it matches the id kept in
 * the advertising_id preferences.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.cocos2dx.javascript.utils.AdvertisingIdClientUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

    @Test
    public void adsIdIsEmptyWhileNoneCanBeHadThenTheFetchedOne() throws InterruptedException {
        // No ad object yet, so Play services gets no context.
        assertEquals("", AdvertisingIdClientUtils.getAdsId());
        AppActivityTest.launch();
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("advertising_id", 0);
        // The fetch gets up to 100 × 50 ms, about 5 s, to store the id before the assertion below
        // fails.
        for (int i = 0; i < 100 && !kept.contains("id"); i++) {
            Thread.sleep(50);
        }
        assertTrue(kept.contains("id"));
        String id = AdvertisingIdClientUtils.getAdsId();
        // getAdsId must return the stored id, not a newly made one.
        assertEquals(kept.getString("id", null), id);
    }
}
