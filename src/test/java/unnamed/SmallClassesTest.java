/*
 * Robolectric tests for small independent classes: a successor-driven iterator, an item filter and
 * list clearer, a view comparator that reads ItemLayoutParams from the view tag, request removal
 * in RequestTracker, a fixed-length byte copy, and a dialog dismiss listener. Each test builds its
 * own objects, so the tests do not depend on each other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallClassesTest {
    @Test
    public void sequentialIteratorFollowsSuccessorsUntilNull() {
        // Starts at 8 and halves each value. Returning null after 1 ends the iteration, giving 8,
        // 4, 2, 1.
        SequentialIterator<Integer> halves = new SequentialIterator<Integer>(8) {
            @Override
            public Integer computeNext(Integer previous) {
                return previous == 1 ? null : previous / 2;
            }
        };
        List<Integer> seen = new ArrayList<>();
        halves.forEachRemaining(seen::add);
        assertEquals(Arrays.asList(8, 4, 2, 1), seen);
        // Once computeNext has returned null, a further next() must throw NoSuchElementException.
        try {
            halves.next();
            throw new AssertionError("next past the end");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void itemFilterKeepsWhatItsPredicateAccepts() {
        ListItem kept = new ListItem();
        List<ListItem> items = new ArrayList<>(Arrays.asList(new ListItem(), kept));
        // The predicate compares by identity, so only the second of two otherwise equal items
        // passes.
        assertEquals(Collections.singletonList(kept), new ItemFilter(item -> item == kept, new FilterHelper()).filter(items));
        // clearList empties the given list in place rather than returning a new one.
        new ListClearCallback().clearList(items);
        assertTrue(items.isEmpty());
    }

    /**
     * Builds a view whose tag is an ItemLayoutParams. The comparator reads the level and size from
     * that tag, not from the view's own layout.
     */
    private View view(int level, int width, int height) {
        ItemLayoutParams params = new ItemLayoutParams();
        params.level = level;
        params.width = width;
        params.height = height;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(params);
        return view;
    }

    @Test
    public void viewOrderPutsHigherLevelsAndThenSmallerViewsFirst() {
        ViewOrderComparator order = new ViewOrderComparator();
        View low = view(1, 10, 10), high = view(2, 10, 10), small = view(1, 5, 5);
        // A higher level sorts first, whatever the size.
        assertEquals(-1, order.compare(high, low));
        assertEquals(1, order.compare(low, high));
        // At the same level the smaller view sorts first: 5x5 comes before 10x10.
        assertEquals(-1, order.compare(small, low));
        assertEquals(1, order.compare(low, small));
        assertEquals(0, order.compare(low, view(1, 10, 10)));
    }

    @Test
    public void removeRequestClearsOnlyTrackedRequests() {
        RequestTracker tracker = new RequestTracker();
        int[] clears = new int[1];
        TrackedRequest request = () -> clears[0]++;
        // Removing null is expected to report success.
        assertTrue(tracker.removeRequest(null));
        // An untracked request gives false and must not be cleared: the count is still 0 until the
        // tracked removal below makes it 1.
        assertFalse(tracker.removeRequest(request));
        tracker.pendingRequests.add(request);
        assertTrue(tracker.removeRequest(request));
        assertEquals(1, clears[0]);
        assertTrue(tracker.pendingRequests.isEmpty());
    }

    @Test
    public void fixedBytesPayloadHandsOnTheFirst25Bytes() {
        byte[] data = new byte[30];
        // Index 24 is the last byte inside the 25-byte copy; index 25 is the first byte left out.
        data[24] = 7;
        data[25] = 9;
        FixedBytesPayload payload = new FixedBytesPayload(data);
        assertEquals(25, payload.bytes.length);
        assertEquals(7, payload.bytes[24]);
        assertEquals(30, payload.data.length);
    }

    @Test
    public void dismissClickListenerDismissesTheDialog() {
        AlertDialog dialog = new AlertDialog.Builder(Robolectric.setupActivity(Activity.class))
                .setPositiveButton("OK", DismissClickListener.INSTANCE).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismiss is processed through the main looper, so the dialog is only hidden after
        // draining it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
