/*
 * Shows a two-level index of titles in an expandable list and opens a reading screen for the entry
 * the user taps. The group titles come from groups and the entries under each come from children,
 * and the inner adapter serves both to the list by index. When a child is tapped, the click
 * handler turns its (group, child) position into a key and a number, stores them in Vars' static
 * fields, and then starts TextViewer. The Intent carries no extras, so the reader gets the
 * selection only through that shared static state. onCreate copies two preferences into Vars
 * first, then builds the list and loads the font that every row uses. The options menu shows an
 * about dialog or opens the DefaultValues screen.
 */
package com.galtetix.rambamm;

import android.app.AlertDialog;
import android.app.ExpandableListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.TextView;

/**
 * An ExpandableListActivity already holds an ExpandableListView, so this class only supplies the
 * adapter, the click handler, the background and the menu.
 */
public class Rambam extends ExpandableListActivity {

    /**
     * Built once in onCreate and handed to the list; only the list view calls into it after that.
     */
    ExpandableListAdapter mAdapter;
    /**
     * Public and static, so the inner adapter and any other class can read it. It is null until
     * near the end of onCreate. Rows are built during layout, which happens after onCreate
     * returns, so they see the loaded font.
     */
    public static Typeface mFace;
 
    /**
     * One title per top-level row. Index i here must match row i of children and the
     * groupPosition==i branch in the click handler, or tapping opens the wrong entry. Each literal
     * starts with two spaces, which indent group text; child text gets six spaces in getChildView.
     */
    private String[] groups = { "  \u05d4\u05e7\u05d3\u05de\u05ea \u05d4\u05e8\u05de\u05d1''\u05dd \u05dc\u05de\u05e9\u05e0\u05d4 \u05ea\u05d5\u05e8\u05d4", "  \u05e1\u05e4\u05e8 \u05d4\u05de\u05e6\u05d5\u05d5\u05ea",
    		"  \u05e1\u05e4\u05e8 \u05d4\u05de\u05d3\u05e2", "  \u05e1\u05e4\u05e8 \u05d0\u05d4\u05d1\u05d4", "  \u05e1\u05e4\u05e8 \u05d6\u05de\u05e0\u05d9\u05dd", "  \u05e1\u05e4\u05e8 \u05e0\u05e9\u05d9\u05dd", "  \u05e1\u05e4\u05e8 \u05e7\u05d3\u05d5\u05e9\u05d4",
    		"  \u05e1\u05e4\u05e8 \u05d4\u05e4\u05dc\u05d0\u05d4", "  \u05e1\u05e4\u05e8 \u05d6\u05e8\u05e2\u05d9\u05dd", "  \u05e1\u05e4\u05e8 \u05e2\u05d1\u05d5\u05d3\u05d4", "  \u05e1\u05e4\u05e8 \u05d4\u05e7\u05e8\u05d1\u05e0\u05d5\u05ea",
    		"  \u05e1\u05e4\u05e8 \u05d8\u05d4\u05e8\u05d4", "  \u05e1\u05e4\u05e8 \u05e0\u05d6\u05d9\u05e7\u05d9\u05df", "  \u05e1\u05e4\u05e8 \u05e7\u05e0\u05d9\u05df", "  \u05e1\u05e4\u05e8 \u05de\u05e9\u05e4\u05d8\u05d9\u05dd",
    		"  \u05e1\u05e4\u05e8 \u05e9\u05d5\u05e4\u05d8\u05d9\u05dd" };
 
    /**
     * A jagged array where children[g] lists the entries shown under groups[g]. It must have
     * exactly groups.length rows (16 here), or getChildrenCount throws for the missing group. Row
     * lengths vary: children[0] has 1 entry and children[4] has 10. Each row's length must equal
     * the number of branches for that group in the click handler.
     */
    private String[][] children = {
    		{"\u05d4\u05e9\u05d5\u05e8\u05e9 \u05d4\u05e8\u05d0\u05e9\u05d5\u05df \u05e2\u05d3 \u05d4\u05d0\u05e8\u05d1\u05e2\u05d4 \u05e2\u05e9\u05e8" },
            { "\u05d4\u05e7\u05d3\u05de\u05ea \u05d4\u05e8\u05de\u05d1''\u05dd \u05dc\u05e1\u05e4\u05e8 \u05d4\u05de\u05e6\u05d5\u05d5\u05ea", 
            "\u05e9\u05e8\u05e9\u05d9 \u05d4\u05de\u05e6\u05d5\u05ea", "\u05de\u05e6\u05d5\u05ea \u05e2\u05e9\u05d4", "\u05de\u05e6\u05d5\u05ea \u05dc\u05d0 \u05ea\u05e2\u05e9\u05d4" },
            { "\u05d4\u05dc\u05db\u05d5\u05ea \u05d9\u05e1\u05d5\u05d3\u05d9 \u05d4\u05ea\u05d5\u05e8\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d3\u05e2\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05dc\u05de\u05d5\u05d3 \u05ea\u05d5\u05e8\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e2\u05d1\u05d5\u05d3\u05d4 \u05d6\u05e8\u05d4 \u05d5\u05d7\u05d5\u05e7\u05d5\u05ea \u05d4\u05d2\u05d5\u05d9\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05e9\u05d5\u05d1\u05d4" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05e7\u05e8\u05d9\u05ea \u05e9\u05de\u05e2",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05e4\u05d9\u05dc\u05d4 \u05d5\u05d1\u05e8\u05db\u05ea \u05db\u05d5\u05d4\u05e0\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05e4\u05d9\u05dc\u05d9\u05df \u05d5\u05de\u05d6\u05d5\u05d6\u05d4 \u05d5\u05e1\u05e4\u05e8 \u05ea\u05d5\u05e8\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e6\u05d9\u05e6\u05d9\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d1\u05e8\u05db\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05d9\u05dc\u05d4",
    		"\u05e1\u05d3\u05e8 \u05d4\u05ea\u05e4\u05d9\u05dc\u05d4" },
    		{ " \u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d1\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e2\u05d9\u05e8\u05d5\u05d1\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d1\u05d9\u05ea\u05ea \u05e2\u05e9\u05d5\u05e8",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d1\u05d9\u05ea\u05ea \u05d9\u05d5\u05dd \u05d8\u05d5\u05d1",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d7\u05de\u05e5 \u05d5\u05de\u05e6\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d5\u05e4\u05e8 \u05d5\u05e1\u05d5\u05db\u05d4 \u05d5\u05dc\u05d5\u05dc\u05d1",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05e7\u05dc\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e7\u05d9\u05d3\u05d5\u05e9 \u05d4\u05d7\u05d5\u05d3\u05e9",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05e2\u05e0\u05d9\u05d9\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05d2\u05d9\u05dc\u05d4 \u05d5\u05d7\u05e0\u05d5\u05db\u05d4" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05d0\u05d9\u05e9\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d2\u05d9\u05e8\u05d5\u05e9\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d9\u05d9\u05d1\u05d5\u05dd \u05d5\u05d7\u05dc\u05d9\u05e6\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e0\u05e2\u05e8\u05d4 \u05d1\u05ea\u05d5\u05dc\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e1\u05d5\u05d8\u05d4" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05d0\u05d9\u05e1\u05d5\u05e8\u05d9 \u05d1\u05d9\u05d0\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05d0\u05db\u05dc\u05d5\u05ea \u05d0\u05e1\u05d5\u05e8\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d7\u05d9\u05d8\u05d4" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d1\u05d5\u05e2\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e0\u05d3\u05e8\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e0\u05d6\u05d9\u05e8\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e2\u05e8\u05db\u05d9\u05dd \u05d5\u05d7\u05e8\u05de\u05d9\u05dd" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05db\u05dc\u05d0\u05d9\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05ea\u05e0\u05d5\u05ea \u05e2\u05e0\u05d9\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05e8\u05d5\u05de\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05e2\u05e9\u05e8\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05e2\u05e9\u05e8 \u05e9\u05e0\u05d9 \u05d5\u05e0\u05d8\u05e2 \u05e8\u05d1\u05e2\u05d9",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d1\u05d9\u05db\u05d5\u05e8\u05d9\u05dd \u05d5\u05e9\u05d0\u05e8 \u05de\u05ea\u05e0\u05d5\u05ea \u05db\u05d4\u05d5\u05e0\u05d4 \u05e9\u05d1\u05d2\u05d1\u05d5\u05dc\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05de\u05d9\u05d8\u05d4 \u05d5\u05d9\u05d5\u05d1\u05dc" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05d1\u05d9\u05ea \u05d4\u05d1\u05d7\u05d9\u05e8\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05db\u05dc\u05d9 \u05d4\u05de\u05e7\u05d3\u05e9 \u05d5\u05d4\u05e2\u05d5\u05d1\u05d3\u05d9\u05dd \u05d1\u05d5",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d1\u05d9\u05d0\u05ea \u05d4\u05de\u05e7\u05d3\u05e9",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d0\u05d9\u05e1\u05d5\u05e8\u05d9 \u05de\u05d6\u05d1\u05d7",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05e2\u05e9\u05d4 \u05d4\u05e7\u05e8\u05d1\u05e0\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05de\u05d9\u05d3\u05d9\u05df \u05d5\u05de\u05d5\u05e1\u05e4\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e4\u05e1\u05d5\u05dc\u05d9 \u05d4\u05de\u05d5\u05e7\u05d3\u05e9\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e2\u05d1\u05d5\u05d3\u05ea \u05d9\u05d5\u05dd \u05d4\u05db\u05d9\u05e4\u05d5\u05e8\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05e2\u05d9\u05dc\u05d4" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05e7\u05e8\u05d1\u05df \u05e4\u05e1\u05d7", 
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d7\u05d2\u05d9\u05d2\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d1\u05db\u05d5\u05e8\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d2\u05d2\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05d7\u05d5\u05e1\u05e8\u05d9 \u05db\u05e4\u05e8\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05ea\u05de\u05d5\u05e8\u05d4" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05d8\u05d5\u05de\u05d0\u05ea \u05de\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e4\u05e8\u05d4 \u05d0\u05d3\u05d5\u05de\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d8\u05d5\u05de\u05d0\u05ea \u05e6\u05e8\u05e2\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05d8\u05de\u05d0\u05d9 \u05de\u05e9\u05db\u05d1 \u05d5\u05de\u05d5\u05e9\u05d1",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d0\u05e8 \u05d0\u05d1\u05d5\u05ea \u05d4\u05d8\u05de\u05d0\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d8\u05d5\u05de\u05d0\u05ea \u05d0\u05d5\u05db\u05dc\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05db\u05dc\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05e7\u05d5\u05d5\u05ea" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05e0\u05d6\u05e7\u05d9 \u05de\u05de\u05d5\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d2\u05e0\u05d9\u05d1\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d2\u05d6\u05d9\u05dc\u05d4 \u05d5\u05d0\u05d1\u05d9\u05d3\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d7\u05d5\u05d1\u05dc \u05d5\u05de\u05d6\u05d9\u05e7",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e8\u05d5\u05e6\u05d7 \u05d5\u05e9\u05de\u05d9\u05e8\u05ea \u05e0\u05e4\u05e9" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05db\u05d9\u05e8\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d6\u05db\u05d9\u05d9\u05d4 \u05d5\u05de\u05ea\u05e0\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05db\u05e0\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05dc\u05d5\u05d7\u05d9\u05df \u05d5\u05e9\u05d5\u05ea\u05e4\u05d9\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e2\u05d1\u05d3\u05d9\u05dd" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05db\u05d9\u05e8\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e9\u05d0\u05dc\u05d4 \u05d5\u05e4\u05d9\u05e7\u05d3\u05d5\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05dc\u05d5\u05d5\u05d4 \u05d5\u05dc\u05d5\u05d5\u05d4",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d8\u05d5\u05e2\u05df \u05d5\u05e0\u05d8\u05e2\u05df",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e0\u05d7\u05dc\u05d5\u05ea" },
    		{ "\u05d4\u05dc\u05db\u05d5\u05ea \u05e1\u05e0\u05d4\u05d3\u05e8\u05d9\u05df \u05d5\u05d4\u05e2\u05d5\u05e0\u05e9\u05d9\u05df \u05d4\u05de\u05e1\u05d5\u05e8\u05d9\u05df \u05dc\u05d4\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05e2\u05d3\u05d5\u05ea",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05de\u05e8\u05d9\u05dd",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05d0\u05d1\u05dc",
    		"\u05d4\u05dc\u05db\u05d5\u05ea \u05de\u05dc\u05db\u05d9\u05dd \u05d5\u05de\u05dc\u05d7\u05de\u05d5\u05ea" }
            };
     
    /**
     * The menu resource is inflated into the options menu, and returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The activity's inflater, which resolves the resource against this activity's context.
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.title_icon, menu);
    	return true;        	
    }
    
    /**
     * Picks the action by the item's order in the menu, not by its id. The order values declared
     * in the menu resource therefore decide what runs, and reordering the items there swaps the
     * actions.
     */
    @Override
        public boolean onOptionsItemSelected(MenuItem item) {
    	    // Declared final and assigned at most once, in the case that opens a new screen.
    	    final Intent intent;
    	    // An order other than 0 or 1 matches no case, so nothing happens, yet the method still
    	    // returns true.
    	    switch (item.getOrder()){
    	    // Order 0: an about box with no further action.
    	    case 0:
    	    	// Builds and shows a dialog with one button. The OK button's listener is null, so
    	    	// tapping it only dismisses the dialog. Its title uses Vars.Titl, the same value
    	    	// onCreate sets as the window title.
    	    	new AlertDialog.Builder(this)
    	    	.setTitle(Vars.Titl)
    	    	.setIcon(R.drawable.black_s)
    	    	.setMessage(R.string.about)
    	    	.setPositiveButton(android.R.string.ok, null)
    	     	.show();
        	    // Without this break, the code would fall through and also open the settings
        	    // screen.
        	    break;           	    	
    	    // Order 1: the settings screen.
    	    case 1:
    	        // Opens DefaultValues. setPref runs only in onCreate, so preference changes made
    	        // there reach Vars the next time this activity is created.
    	        intent = new Intent(this, DefaultValues.class);
    	        startActivity(intent);
	            break;    
    	    }
    	    // Returning true tells the framework the selection was consumed.
    	    return true;
    	}

    /**
     * Setup runs in a fixed order: preferences, adapter, background, orientation, click handler,
     * font, title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the list view and window exist before they are used
        // below.
        super.onCreate(savedInstanceState);
        // Copies the stored preferences into Vars before any reading screen can be opened from
        // this list.
        setPref();
        // The adapter reads the activity's own arrays, so they must be filled before this line.
        // Field initialisers already guarantee that.
        mAdapter = new MyExpandableListAdapter();
        // Attaches the adapter to the activity's built-in ExpandableListView.
        setListAdapter( mAdapter );
        // The background drawable is loaded from resources and set on the list itself, behind the
        // rows.
        Drawable bg = getResources().getDrawable(R.drawable.ram);
        // Final, because the anonymous click listener below is created in this scope.
        final ExpandableListView v = getExpandableListView();
        // A transparent cache colour hint keeps the list from painting a solid colour over
        // the background drawable while it scrolls.
        v.setCacheColorHint(Color.TRANSPARENT);
        // The drawable fills the list's background. Rows have no background of their own, so it
        // shows through.
        v.setBackgroundDrawable(bg);
        // Keeps this activity in portrait while it is in front.
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only child rows open the reader. Group rows keep the list's default expand and collapse
        // handling.
        v.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Final, because it is assigned once just before the screen is started.
				final Intent p;
                // Maps the tapped position to a key in Vars.book and a number in Vars.bookchapter.
                // Every branch covers each index of the matching children row, so any child the
                // list can show sets both fields. For example, group 4 with child 7 gives book
                // "zmanimh" and bookchapter 6.
                if(groupPosition==0){
                	// Group 0 has one child, so childPosition is not tested here.
                	Vars.book="hak"; Vars.bookchapter=1;   
                	}else if(groupPosition==1){
 //mitzvot
                		if(childPosition==0){
                			// Positions 0 to 3 match the four entries of children[1]. Child 3, for
                			// example, sets bookchapter to 13.
                			Vars.book="mitzhak"; Vars.bookchapter=1; 
                			}else if(childPosition==1){
                				Vars.book="mitza"; Vars.bookchapter=4;  
                				}else if (childPosition==2){
                					Vars.book="mitzb"; Vars.bookchapter=9;  
                					}else if(childPosition==3){
                						Vars.book="mitzc"; Vars.bookchapter=13; 
                						}
                		}else if(groupPosition==2){
 //mada
                			if(childPosition==0){
                                // Five branches, one for each of the five entries of children[2].
                                Vars.book="madaa"; Vars.bookchapter=3;    
                                }else if(childPosition==1){
                                    Vars.book="madab"; Vars.bookchapter=3;    
                                    }else if(childPosition==2){
                                        Vars.book="madac"; Vars.bookchapter=2;    
                                        }else if(childPosition==3){
                                            Vars.book="madad"; Vars.bookchapter=4;    
                                            }else if(childPosition==4){
                                                Vars.book="madae"; Vars.bookchapter=3;    
                                                }
                                }else if(groupPosition==3){
                                	if(childPosition==0){
                                        // Seven branches, for positions 0 to 6 of children[3].
                                        Vars.book="ahavaa"; Vars.bookchapter=1;                    
                                        }else if(childPosition==1){
                                            Vars.book="ahavab"; Vars.bookchapter=5;                    
                                            }else if(childPosition==2){
                                                Vars.book="ahavac"; Vars.bookchapter=4;                                               
                                                }else if(childPosition==3){
                                                    Vars.book="ahavad"; Vars.bookchapter=1;                    
                                                    }else if(childPosition==4){
                                                        Vars.book="ahavae"; Vars.bookchapter=4;                    
                                                        }else if(childPosition==5){
                                                            Vars.book="ahavaf"; Vars.bookchapter=1;                    
                                                            }else if(childPosition==6){
                                                                Vars.book="ahavag"; Vars.bookchapter=3;                    
                                                                }
                                }else if(groupPosition==4){
//zmanim
                                    	if(childPosition==0){
                                            // This is the longest row: ten entries, positions 0 to
                                            // 9. Position 0 sets bookchapter to 13.
                                            Vars.book="zmanima"; Vars.bookchapter=13;                    
                                            }else if(childPosition==1){
                                                Vars.book="zmanimb"; Vars.bookchapter=4;                    
                                                }else if(childPosition==2){
                                                    Vars.book="zmanimc"; Vars.bookchapter=1;                    
                                                    }else if(childPosition==3){
                                                        Vars.book="zmanimd"; Vars.bookchapter=4;                    
                                                        }else if(childPosition==4){
                                                            Vars.book="zmanime"; Vars.bookchapter=3;                    
                                                            }else if(childPosition==5){
                                                                Vars.book="zmanimf"; Vars.bookchapter=3;                    
                                                                }else if(childPosition==6){
                                                                    Vars.book="zmanimg"; Vars.bookchapter=1;                    
                                                                    }else if(childPosition==7){
                                                                        Vars.book="zmanimh"; Vars.bookchapter=6;                    
                                                                        }else if(childPosition==8){
                                                                            Vars.book="zmanimi"; Vars.bookchapter=1;                    
                                                                            }else if(childPosition==9){
                                                                                Vars.book="zmanimj"; Vars.bookchapter=1;                    
                                                                                }
                                }else if(groupPosition==5){
//nashim
                                    	if(childPosition==0){
                                            // Five branches, for positions 0 to 4 of children[5].
                                            Vars.book="nashima"; Vars.bookchapter=11;                    
                                            }else if(childPosition==1){
                                                Vars.book="nashimb"; Vars.bookchapter=6;                    
                                                }else if(childPosition==2){
                                                    Vars.book="nashimc"; Vars.bookchapter=4;                    
                                                    }else if(childPosition==3){
                                                        Vars.book="nashimd"; Vars.bookchapter=1;                    
                                                        }else if(childPosition==4){
                                                            Vars.book="nashime"; Vars.bookchapter=2;                    
                                                            }
                                }else if(groupPosition==6){
//kdusha
                                    	if(childPosition==0){
                                            // Only three entries in children[6], so three
                                            // branches.
                                            Vars.book="kdushaa"; Vars.bookchapter=9;                    
                                            }else if(childPosition==1){
                                                Vars.book="kdushab"; Vars.bookchapter=7;                    
                                                }else if(childPosition==2){
                                                    Vars.book="kdushac"; Vars.bookchapter=4;                    
                                                    }
                                }else if(groupPosition==7){
//hafla
                                    	if(childPosition==0){
                                            // Four branches, for positions 0 to 3 of children[7].
                                            Vars.book="haflaaa"; Vars.bookchapter=4;                    
                                            }else if(childPosition==1){
                                                Vars.book="haflaab"; Vars.bookchapter=4;                    
                                                }else if(childPosition==2){
                                                    Vars.book="haflaac"; Vars.bookchapter=3;                       
                                                    }else if(childPosition==3){
                                                        Vars.book="haflaad"; Vars.bookchapter=3;                       
                                                        }
                                }else if(groupPosition==8){
//zraim
                                    	if(childPosition==0){
                                            // Seven branches, for positions 0 to 6 of children[8].
                                            Vars.book="zraima"; Vars.bookchapter=3;                    
                                            }else if(childPosition==1){
                                                Vars.book="zraimb"; Vars.bookchapter=3;                    
                                                }else if(childPosition==2){
                                                    Vars.book="zraimc"; Vars.bookchapter=6;                    
                                                    }else if(childPosition==3){
                                                        Vars.book="zraimd"; Vars.bookchapter=4;                    
                                                        }else if(childPosition==4){
                                                            Vars.book="zraime"; Vars.bookchapter=3;                    
                                                            }else if(childPosition==5){
                                                                Vars.book="zraimf"; Vars.bookchapter=4;                    
                                                                }else if(childPosition==6){
                                                                    Vars.book="zraimg"; Vars.bookchapter=4;                    
                                                                    }
                                }else if(groupPosition==9){
// Avoda
                                    	if(childPosition==0){
                                            // Nine branches, for positions 0 to 8 of children[9].
                                            Vars.book="avodaa"; Vars.bookchapter=3;                    
                                            }else if(childPosition==1){
                                                Vars.book="avodab"; Vars.bookchapter=3;                    
                                                }else if(childPosition==2){
                                                    Vars.book="avodac"; Vars.bookchapter=3;                    
                                                    }else if(childPosition==3){
                                                        Vars.book="avodad"; Vars.bookchapter=2;                    
                                                        }else if(childPosition==4){
                                                            Vars.book="avodae"; Vars.bookchapter=6;                    
                                                            }else if(childPosition==5){
                                                                Vars.book="avodaf"; Vars.bookchapter=3;                    
                                                                }else if(childPosition==6){
                                                                    Vars.book="avodag"; Vars.bookchapter=5;                    
                                                                    }else if(childPosition==7){
                                                                        Vars.book="avodah"; Vars.bookchapter=2;                    
                                                                        }else if(childPosition==8){
                                                                            Vars.book="avodai"; Vars.bookchapter=2;                    
                                                                            }
                                }else if(groupPosition==10){
// Korbanot
                                    	if(childPosition==0){
                                            // Six branches, for positions 0 to 5 of children[10].
                                            Vars.book="korbanota"; Vars.bookchapter=3;                    
                                            }else if(childPosition==1){
                                                Vars.book="korbanotb"; Vars.bookchapter=1;                    
                                                }else if(childPosition==2){
                                                    Vars.book="korbanotc"; Vars.bookchapter=2;                    
                                                    }else if(childPosition==3){
                                                        Vars.book="korbanotd"; Vars.bookchapter=4;                    
                                                        }else if(childPosition==4){
                                                            Vars.book="korbanote"; Vars.bookchapter=1;                    
                                                            }else if(childPosition==5){
                                                                Vars.book="korbanotf"; Vars.bookchapter=1;                    
                                                                }
                                }else if(groupPosition==11){
                                	if(childPosition==0){
                                		// Eight branches, for positions 0 to 7 of children[11].
                                		Vars.book="taharaa"; Vars.bookchapter=6;                    
                                        }else if(childPosition==1){
                                            Vars.book="taharab"; Vars.bookchapter=4;                    
                                            }else if(childPosition==2){
                                                Vars.book="taharac"; Vars.bookchapter=4;                    
                                                }else if(childPosition==3){
                                                    Vars.book="taharad"; Vars.bookchapter=3;                    
                                                    }else if(childPosition==4){
                                                        Vars.book="taharae"; Vars.bookchapter=5;                    
                                                        }else if(childPosition==5){
                                                            Vars.book="taharaf"; Vars.bookchapter=4;                    
                                                            }else if(childPosition==6){
                                                                Vars.book="taharag"; Vars.bookchapter=7;                    
                                                                }else if(childPosition==7){
                                                                    Vars.book="taharah"; Vars.bookchapter=3;                    
                                                                    }
                                }  else if(groupPosition==12){
                                	if(childPosition==0){
                                		// Five branches, for positions 0 to 4 of children[12].
                                		Vars.book="nezikina"; Vars.bookchapter=4;                    
                                        }else if(childPosition==1){
                                            Vars.book="nezikinb"; Vars.bookchapter=2;                    
                                            }else if(childPosition==2){
                                                Vars.book="nezikinc"; Vars.bookchapter=5;                    
                                                }else if(childPosition==3){
                                                    Vars.book="nezikind"; Vars.bookchapter=2;                    
                                                    }else if(childPosition==4){
                                                        Vars.book="nezikine"; Vars.bookchapter=3;                    
                                                        }
                                                    }   else if(groupPosition==13){//Kinyan
                                                    	if(childPosition==0){
                                                    		// Five branches, for positions 0 to 4 of
                                                    		// children[13].
                                                    		Vars.book="kinyana"; Vars.bookchapter=7;                    
                                                            }else if(childPosition==1){
                                                                Vars.book="kinyanb"; Vars.bookchapter=3;                    
                                                                }else if(childPosition==2){
                                                                    Vars.book="kinyanc"; Vars.bookchapter=4;                    
                                                                    }else if(childPosition==3){
                                                                        Vars.book="kinyand"; Vars.bookchapter=3;                    
                                                                        }else if(childPosition==4){
                                                                            Vars.book="kinyane"; Vars.bookchapter=3;                    
                                                                            }
                                                        } else if(groupPosition==14){
                                                        	if(childPosition==0){
                                                    		    // Five branches, for positions 0 to 4 of
                                                    		    // children[14].
                                                    		    Vars.book="mishpatima"; Vars.bookchapter=4;                    
                                                                }else if(childPosition==1){
                                                                    Vars.book="mishpatimb"; Vars.bookchapter=2;                    
                                                                    }else if(childPosition==2){
                                                                        Vars.book="mishpatimc"; Vars.bookchapter=7;                    
                                                                        }else if(childPosition==3){
                                                                            Vars.book="mishpatimd"; Vars.bookchapter=5;                    
                                                                            }else if(childPosition==4){
                                                                                Vars.book="mishpatime"; Vars.bookchapter=3;                    
                                                                                }
                                                            } else if(groupPosition==15){
                                                            	Vars.book="";
                                                            	if(childPosition==0){
                                                            	    // Five branches, for positions 0 to 4 of the last
                                                            	    // row, children[15]. Adding an entry to children
                                                            	    // needs a matching branch here.
                                                            	    Vars.book="shoftima"; Vars.bookchapter=6;                    
                                                                    }else if(childPosition==1){
                                                                        Vars.book="shoftimb"; Vars.bookchapter=4;                    
                                                                        }else if(childPosition==2){
                                                                            Vars.book="shoftimc"; Vars.bookchapter=2;                    
                                                                            }else if(childPosition==3){
                                                                                Vars.book="shoftimd"; Vars.bookchapter=3;                    
                                                                                }else if(childPosition==4){
                                                                                    Vars.book="shoftime"; Vars.bookchapter=3;                    
                                                                                    }
                                }
                               // These two fields are reset to fixed starting values on every
                               // child click, so the reader always starts from them, whatever the
                               // previous selection left there.
                               Vars.PartTitle=Vars.Titl1;  
                               // Like PartTitle, this counter is reset to 1 on every tap, so it
                               // never carries a value over from an earlier visit.
                               Vars.chapCount=1;
                			// The Intent has no extras. TextViewer receives the selection only
                			// through the Vars fields set above, so all of those assignments must
                			// stay before startActivity.
                			p = new Intent(Rambam.this, TextViewer.class);
        					startActivity(p);            
        					// Returning true marks the click as handled.
        					return true;
					
			}   
           });                                         
         // Loads the font from the app's assets each time onCreate runs and replaces the static
         // value. getGenericView applies it to every group and child row.
         mFace = Typeface.createFromAsset(getAssets(),"fonts/SILEOT.ttf");  
         // The window title comes from Vars.Titl.
         setTitle(Vars.Titl);
         this.setListAdapter(mAdapter);
    }
    
	/**
	 * Reads two boolean preferences from the default shared preferences. Each defaults to false
	 * when it has never been saved. "font" chooses Vars.large over Vars.small for Vars.txtSize,
	 * and "color" sets Vars.invert. For example, a fresh install with no saved settings gets
	 * Vars.small and invert false.
	 */
	private void setPref(){
    	// The preferences are read with getBaseContext, and the lookup is repeated for each key.
    	if (PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getBoolean("font", false)){Vars.txtSize=Vars.large;}
			else{Vars.txtSize=Vars.small;}
    	
      	// The same pattern as the font setting, but it stores the boolean itself.
      	if (PreferenceManager.getDefaultSharedPreferences(getBaseContext())
    	   			.getBoolean("color", false)){Vars.invert=true;}
    	    else{Vars.invert=false;}
      	
	}
	

    /**
     * An adapter over the activity's two fixed arrays, where positions double as ids. It is an
     * inner class, so it can read groups and children and use Rambam.this as the context for new
     * views.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {
        
		/**
		 * Returns the raw String. getChildView calls toString on it.
		 */
		@Override
        public Object getChild(int groupPosition, int childPosition) {
            // There is no bounds check. The list only asks for positions below getGroupCount and
            // getChildrenCount, which come from these same arrays.
            return children[groupPosition][childPosition];
        }
 
        /**
         * The child id is its position within the group, so the same id repeats across groups.
         * BaseExpandableListAdapter combines it with the group id when the list needs a unique
         * value.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }
 
        /**
         * The length of the group's row decides how many children appear when it is expanded.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // Throws if children has fewer rows than groups, which is why the two arrays must stay
            // the same length.
            return children[groupPosition].length;
        }
 
        /**
         * Returns the title with its leading spaces still in place.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return groups[groupPosition];
        }
 
        /**
         * The group count comes from groups alone (16 entries), not from children.
         */
        @Override
        public int getGroupCount() {
            return groups.length;
        }
 
        /**
         * The group id is just the position. It stays stable because groups is never changed after
         * construction.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }
 
        /**
         * Returning true enables every child row, so taps reach the OnChildClickListener set in
         * onCreate.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
 
        /**
         * Valid because ids equal positions and neither array is reassigned or resized anywhere in
         * this class.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

		
		/**
		 * Builds a new, fully styled TextView. Group and child rows both use it, so they share
		 * size, padding, font and colour and differ only in the text.
		 */
		public TextView getGenericView() {
  			  // Layout parameters for the ExpandableListView
  			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
  				 ViewGroup.LayoutParams.FILL_PARENT,
  				 ViewGroup.LayoutParams.FILL_PARENT);
  		 // Created with the activity as context, since the adapter has no context of its own.
  		 TextView textView = new TextView(Rambam.this);
  		 // A list needs AbsListView.LayoutParams on its rows, not the generic ViewGroup kind.
  		 textView.setLayoutParams(lp);
  		 		 // The plain float overload of setTextSize takes scaled pixels, so 18 follows the
  		 		 // user's font-size setting. This size is fixed and does not use Vars.txtSize.
  		 		 textView.setTextSize(18);
  		 		 // Text is anchored to the top of the row rather than centred vertically.
  		 		 textView.setGravity(Gravity.TOP);
  			   // Set the text starting position
  		  textView.setPadding(0, 10, 20, 10);
  		  // Uses the static font loaded at the end of onCreate. Rows are built after that point,
  		  // so they get it.
  		  textView.setTypeface(mFace);
  		  // Text is always black. The list does not consult Vars.invert.
  		  textView.setTextColor(Color.BLACK);
  		 return textView;
  		}
		 
        /**
         * Parameters isLastChild and convertView are not used.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
        	// A fresh view is built on every call, because convertView is not reused.
        	TextView newtext= getGenericView();
  			// Six spaces are added in front so child titles sit further in than group titles,
  			// which carry two leading spaces in groups.
  			newtext.setText("      "+getChild(groupPosition, childPosition).toString() );
        return newtext;        
        }
 
        /**
         * isExpanded is not used, so open and closed groups look the same.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                ViewGroup parent) {
          // Built the same way as child rows, so only the text differs.
          TextView newtext= getGenericView();
          // The group text is used exactly as stored, including its two leading spaces.
          newtext.setText(getGroup(groupPosition).toString());
          return newtext;
        }
        
    }
}
