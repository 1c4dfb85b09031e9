/*
 * Checks under Robolectric that a new BottomSheetLayout's behavior starts hidden, becomes
 * collapsed after show() and returns to hidden after hide().
 */
package com.obvetro.gzshuiyinxiangji;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obvetro.gzshuiyinxiangji.view.BottomSheetLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetLayoutTest {

    @Test
    public void sheetStartsHiddenOpensAndHides() {
        BottomSheetLayout layout = new BottomSheetLayout(RuntimeEnvironment.getApplication());
        // The public behavior field is read directly, and no looper idling happens between calls,
        // so each assert sees the state right after the call.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, layout.bottomSheetBehavior.getState());
        layout.show();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, layout.bottomSheetBehavior.getState());
        layout.hide();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, layout.bottomSheetBehavior.getState());
    }
}
