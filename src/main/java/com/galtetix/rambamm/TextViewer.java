/*
 * Shows one chapter of a book as right-aligned text in a custom font, and lets the user step
 * between chapters. The chapter is chosen by the shared book name and chapter number in Vars:
 * printFile turns them into a raw resource id by reflection, reads its lines, and renders them as
 * HTML. The left and right buttons change Vars.chapCount and call printFile again. The list button
 * closes the screen, and the menu opens an about dialog or settings.
 */
package com.galtetix.rambamm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Vector;

public class TextViewer extends Activity {

	/**
	 * Static, so one font object is shared by all instances; it is reloaded from assets on every
	 * onCreate.
	 */
	public static Typeface mFace;
	public TextView txtTitle;
	public TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFace = Typeface.createFromAsset(getAssets(), "fonts/SILEOT.ttf");

		setContentView(R.layout.resources);

		setTitle(Vars.Titl);

		tv = findViewById(R.id.res1);

		ImageButton btnleft = findViewById(R.id.left);
		ImageButton btnlist = findViewById(R.id.list);
		ImageButton btnright = findViewById(R.id.right);
		txtTitle = findViewById(R.id.tit1);
		txtTitle.setTypeface(mFace);
		txtTitle.setTextSize(20f);
		txtTitle.setText(Vars.PartTitle);

		btnleft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				left();
			}
		});

		btnlist.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btnright.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				right();
			}
		});

		// Runs after the views and the font are set up, because printFile uses tv, txtTitle and
		// mFace.
		printFile();



	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.title_icon, menu);
		return true;
	}
	  
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Menu items are told apart by their order in the menu, not by their ids, so reordering
		// R.menu.title_icon changes which action each item runs.
		switch(item.getOrder())
		{
		case 0:
			//Dialog here
        	new AlertDialog.Builder(this)
        	.setTitle(Vars.Titl)
        	.setIcon(R.drawable.black_s)
        	.setMessage(R.string.about)
        	.setPositiveButton(android.R.string.ok, null)
        	.show();
			break;
			
		case 1:
			//Settings
			Intent intent = new Intent(this, DefaultValues.class);
			startActivity(intent);
			// Closes this screen after the settings screen opens, so it is rebuilt when the user
			// comes back.
			finish();
			break;
		}
		return true;
	}


	private void printFile() {
		try {

			int resId;
			String marker = "X";
			String markerColor = "#FFFFFF";
			String textColor = "#000000";
			
			// markerColor always matches the background and textColor the text, so the marker
			// stays invisible in either colour scheme.
			if (Vars.invert == true)
			{
				markerColor = "#000000";
				textColor = "#FFFFFF";
				tv.setTextColor(Color.WHITE);
				tv.setBackgroundColor(Color.BLACK);
			} else
			{
				tv.setTextColor(Color.BLACK);
				tv.setBackgroundColor(Color.WHITE);
			}

			// If Vars.book is "abc" and chapCount is 3, this looks up the R.raw field named
			// "abc3".
			resId = getFieldValue(Vars.book + Vars.chapCount, R.raw.class);

			Vars.arrAll = getFile(resId);
			
			// Clears any wrapped copy, so only the newly loaded chapter's lines are kept.
			Vars.arrAllWrap = null;
			String[] DATA = Vars.arrAll.toArray(new String[Vars.arrAll.size()]);

			String text = "";
			tv.setTypeface(mFace);
			// Each line is prefixed with a marker drawn in the background colour
			for (int i = 0; i < DATA.length; i++)
			text = text + "<font color=" + markerColor + ">" + marker + "</font><font color=" + textColor + ">" + removeText(DATA[i]) + "</font><br>";

			tv.setTextSize(Vars.txtSize);
			tv.setGravity(Gravity.RIGHT);
			tv.setText(Html.fromHtml(text));
			txtTitle.setText(Vars.PartTitle);
			scrollToTop();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	private void scrollToTop() {
		final ScrollView s = findViewById(R.id.s1);
		// Posted so it runs after the new text is laid out; before that, getLayout on the text
		// view can return null.
		s.post(new Runnable()        {
			public void run() {
				int y = tv.getLayout().getLineTop(0);
				s.scrollTo(0, y);
			}
		});
	}
	
	private String removeText(String string) {
		String text = string;
		// Strips the period only when the first period is the last character: "abc." becomes
		// "abc", but "a.b." stays as it is. For "", indexOf gives -1, which equals length minus 1,
		// so the length check is what skips empty strings.
		if (text != "" && text.indexOf(".") == text.length() - 1 && text.length() != 0) {
			text = text.replace(".", "");
		}
		return text;
	}


	private void left() {
		// Left goes to the next chapter and stops at Vars.bookchapter, the highest chapter number.
		if (Vars.chapCount  < Vars.bookchapter){
		Vars.chapCount ++;
		setTitle(Vars.Titl);

		try {
			int resId = getFieldValue(Vars.book + Vars.chapCount, R.raw.class);

			Vars.arrAll = getFile(resId);
			printFile();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		}
	}


	private void right() {
		// Right goes back one chapter and stops at chapter 1.
		if (Vars.chapCount != 1) {
		Vars.chapCount --;
		setTitle(Vars.Titl);

		try {
			int resId = getFieldValue(Vars.book + Vars.chapCount, R.raw.class);

			Vars.arrAll = getFile(resId);
			printFile();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		}
	}

 
	// Looks up a raw resource id by its field name
	private int getFieldValue(String name, Class<R.raw> obj) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		Field field = obj.getDeclaredField(name);
		// The field is static, so the object passed to getInt is not used for the read.
		return field.getInt(obj);
	}

	private Vector<String> getFile(int resId) {
		Vector<String> arrAll = new Vector<String>();
		InputStream fis = null;
		
		try {
	    	fis = getResources().openRawResource(resId);
	    	  
	    	InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8"));
	    	BufferedReader reader = new BufferedReader(isr);
	    	
	    	String text;
	  	    // Each line goes in without its line terminator.
	  	    while ((text = reader.readLine()) != null) {
	  	    	arrAll.addElement(text);
        	}
	  	    
		} catch (IOException e) {
		} finally {
			try {
				if(fis != null) fis.close();
			} catch (IOException Ex) {}
		}
		return arrAll;
	}

}
