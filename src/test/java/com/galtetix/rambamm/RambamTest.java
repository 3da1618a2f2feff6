/*
 * Robolectric tests that drive the app from the launcher list through the viewer and settings
 * screens. The helpers share one flow: launch builds Rambam, open clicks a child row and builds
 * TextViewer from the intent Rambam recorded, and click, menu and tick press buttons, menu items
 * and settings rows. Each action idles the main looper before anything is checked. Assertions read
 * the viewer's body text, size and colours, the saved preferences and whether an activity is
 * finishing.
 */
package com.galtetix.rambamm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each job run from the launcher, through the app's own activities and the intents they start.
 */
@RunWith(RobolectricTestRunner.class)
public class RambamTest {

	private static void idle() {
		// Runs the tasks posted to the main thread, so work queued by a click or menu item has
		// finished before a test checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Rambam launch() {
		// setup() takes the activity through create, start and resume, so its views exist and are
		// laid out.
		return Robolectric.buildActivity(Rambam.class).setup().get();
	}

	/** Taps a child row of the list and builds the viewer from the intent that Rambam started. */
	private static TextViewer open(Rambam rambam, int group, int child) {
		ExpandableListView list = rambam.getExpandableListView();
		list.expandGroup(group);
		// Converts group and child into a row of the flattened list. For example, with only group
		// 4 expanded, child 0 of group 4 is flat row 5. Groups expanded by earlier calls on the
		// same Rambam shift this number.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		// Scrolling brings the row on screen, because getChildAt only indexes views that are
		// visible. That is why the index is offset by getFirstVisiblePosition.
		list.setSelection(flat);
		idle();
		list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
		// The click does not start the viewer here. The intent is only recorded, so the viewer is
		// built from it by hand.
		Intent started = shadowOf(rambam).getNextStartedActivity();
		assertEquals(TextViewer.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(TextViewer.class, started).setup().get();
	}

	private static TextView body(TextViewer viewer) {
		return (TextView) viewer.findViewById(R.id.res1);
	}

	private static void click(Activity activity, int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
			idle();
		}
	}

	/** Picks an item of the inflated title_icon menu, as a user does from the menu. */
	private static void menu(Activity activity, int id) {
		// The PopupMenu only supplies an empty Menu. onCreateOptionsMenu fills it with the
		// activity's own items, so findItem can find the id.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
		idle();
	}

	/** Opens settings from the list's menu and ticks the given rows of DefaultValues' list. */
	private static void tick(Rambam rambam, int... rows) {
		menu(rambam, R.id.options);
		Intent started = shadowOf(rambam).getNextStartedActivity();
		DefaultValues settings = Robolectric.buildActivity(DefaultValues.class, started).setup().get();
		ListView list = settings.getListView();
		for (int row : rows) {
			// getChildAt(row) assumes the rows are visible from the top. Each click flips the
			// row's setting, so ticking the same rows twice restores them.
			list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
		}
	}

	/** The viewer's body shows the raw text whose first line is the given key and part. */
	private static void assertPart(TextViewer viewer, String part) {
		assertTrue(body(viewer).getText().toString().contains(part + "\n"));
	}

	private static void assertShown(TextViewer viewer, float size, int text, int background) {
		TextView body = body(viewer);
		assertEquals(size, body.getTextSize(), 0.01f);
		assertEquals(text, body.getCurrentTextColor());
		assertEquals(background, ((ColorDrawable) body.getBackground()).getColor());
	}

	@Test
	public void contentsListBooksAndTheirParts() {
		Rambam rambam = launch();
		ExpandableListView list = rambam.getExpandableListView();
		assertEquals(R.drawable.ram, shadowOf(list.getBackground()).getCreatedFromResId());
		// Sixteen groups, all collapsed, so each row is a book.
		assertEquals(16, list.getCount());
		TextView row = (TextView) list.getChildAt(0);
		assertNotNull(Rambam.mFace);
		assertSame(Rambam.mFace, row.getTypeface());
		// Child counts per group. Expanding adds each count to the list, so after group 0 the list
		// has 17 rows and after group 1 it has 21.
		int[] parts = {1, 4, 5, 7, 10, 5, 3, 4, 7, 9, 6, 8, 5, 5, 5, 5};
		int count = 16;
		for (int group = 0; group < 16; group++) {
			list.expandGroup(group);
			count += parts[group];
			assertEquals(count, list.getCount());
		}
	}

	@Test
	public void openingAPartShowsItsFirstText() {
		TextViewer viewer = open(launch(), 4, 0);
		assertPart(viewer, "zmanima 1");
		assertEquals(Vars.PartTitle, ((TextView) viewer.findViewById(R.id.tit1)).getText().toString());
		// With nothing saved, the text is 16 black on white.
		assertShown(viewer, 16, Color.BLACK, Color.WHITE);
	}

	@Test
	public void aOnePartBookStaysOnItsPart() {
		TextViewer viewer = open(launch(), 0, 0);
		click(viewer, R.id.left, 1);
		assertPart(viewer, "hak 1");
		click(viewer, R.id.right, 1);
		assertPart(viewer, "hak 1");
	}

	@Test
	public void nextAndPrevStopAtEachHaflaBooksEndsAndListCloses() {
		String[] books = {"haflaaa", "haflaab", "haflaac", "haflaad"};
		int[] last = {4, 4, 3, 3};
		Rambam rambam = launch();
		for (int child = 0; child < 4; child++) {
			TextViewer viewer = open(rambam, 7, child);
			// Right from the first part stays on part 1, and left moves forward, so the checks
			// below trace both ends.
			click(viewer, R.id.right, 1);
			assertPart(viewer, books[child] + " 1");
			click(viewer, R.id.left, 1);
			assertPart(viewer, books[child] + " 2");
			// Starting from part 2, pressing left last[child] times would go past the end. For
			// example, 2 + 4 gives 6 when last is 4, so the viewer must stop at the last part.
			click(viewer, R.id.left, last[child]);
			assertPart(viewer, books[child] + " " + last[child]);
			click(viewer, R.id.right, 1);
			assertPart(viewer, books[child] + " " + (last[child] - 1));
			// The list button finishes the viewer. The same Rambam is then reused for the next
			// child, with group 7 already expanded.
			click(viewer, R.id.list, 1);
			assertTrue(viewer.isFinishing());
		}
	}

	@Test
	public void aboutShowsItsDialogFromTheListAndTheViewer() {
		Rambam rambam = launch();
		// The list screen and a viewer both offer the same about item.
		for (Activity activity : new Activity[] {rambam, open(rambam, 2, 0)}) {
			menu(activity, R.id.about);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(Vars.Titl, shadowOf(dialog).getTitle().toString());
			assertEquals(rambam.getString(R.string.about), shadowOf(dialog).getMessage().toString());
			// Showing the dialog leaves the activity open.
			assertFalse(activity.isFinishing());
			dialog.dismiss();
		}
	}

	@Test
	public void tickedSettingsShowTheNextPartLargeAndInverted() {
		Rambam rambam = launch();
		// Rows 0 and 1 set the "font" and "color" flags, as the checks below confirm.
		tick(rambam, 0, 1);
		assertShown(open(rambam, 3, 1), 24, Color.WHITE, Color.BLACK);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(rambam).getBoolean("font", false));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(rambam).getBoolean("color", false));
		// A second tick turns both flags off again, so a newly opened part is back to 16 black on
		// white.
		tick(rambam, 0, 1);
		assertShown(open(rambam, 3, 1), 16, Color.BLACK, Color.WHITE);
	}

	@Test
	public void settingsFromTheViewerCloseIt() {
		TextViewer viewer = open(launch(), 5, 0);
		menu(viewer, R.id.options);
		Intent started = shadowOf(viewer).getNextStartedActivity();
		assertEquals(DefaultValues.class.getName(), started.getComponent().getClassName());
		// Choosing options from the viewer starts settings and also finishes the viewer.
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void launchReadsTheSavedSettings() {
		// A first launch with nothing saved sets 16 and black on white, so only the second
		// launch's setPref can bring the saved choices.
		launch();
		// commit() writes synchronously, so the values are saved before the next launch reads
		// them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("font", true).putBoolean("color", true).commit();
		assertShown(open(launch(), 3, 1), 24, Color.WHITE, Color.BLACK);
	}
}
