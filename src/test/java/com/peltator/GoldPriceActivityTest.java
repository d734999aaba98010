/*
 * Drives the gold price screen, reached from the main screen's account tab, and checks what its
 * list shows for a date chosen in the date picker. Each test first calls openGoldPrices and waits
 * for a single card. It then calls pickDate with a past day, which also checks the date label.
 * Last, it asserts on the list the screen loads for that day.
 */
package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltator.activities.GoldPriceActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoldPriceActivityTest {
    /**
     * Set by openGoldPrices, so every test must call it before pickDate or any check on the list.
     */
    private GoldPriceActivity screen;
    private RecyclerView list;

    /** Opens the gold prices from the account tab and waits for today's card. */
    private void openGoldPrices() {
        screen = (GoldPriceActivity) AppDriver.openFromAccountTab(AppDriver.startMain(), R.id.goldPriceBtn);
        list = screen.findViewById(R.id.goldPriceRv);
        // The list starts with exactly one item, so the counts checked later start from a known
        // value.
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 1));
    }

    /** Taps the date and picks the given one in the date picker. */
    private void pickDate(LocalDate date) {
        screen.findViewById(R.id.dateTv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so LocalDate's months 1 to 12 are lowered by one:
        // March, month 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the click before the label is read.
        shadowOf(getMainLooper()).idle();
        // The label must match LocalDate.toString, which is the yyyy-MM-dd form.
        assertEquals(date.toString(), ((TextView) screen.findViewById(R.id.dateTv)).getText().toString());
    }

    @Test
    public void pickedDateShowsItsPrices() {
        openGoldPrices();
        pickDate(LocalDate.now().minusDays(1));
        // A day with prices grows the list from the one opening card to two items.
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Monywa")));
        assertTrue(AppDriver.visibleTexts(screen).contains("1,995,000"));
    }

    @Test
    public void dateWithoutDataShowsNoHistoryAndEmptyList() {
        openGoldPrices();
        pickDate(LocalDate.now().minusDays(2));
        // Two days back has no data, so the screen shows a message, an empty adapter and the empty
        // view.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("No gold prices for this date.")));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyViewGoldPriceList).getVisibility());
    }
}
