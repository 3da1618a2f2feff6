/*
 * Global mutable state shared across screens. It holds the current book and chapter, the titles,
 * the loaded lines, the text size and the colour-inversion flag.
 */
package com.galtetix.rambamm;

import java.util.Vector;

public class Vars {

	public static String book = "";
	/**
	 * Highest chapter number. TextViewer.left will not step past it.
	 */
	public static Integer bookchapter = 0;
	/**
	 * Current chapter, counted from 1.
	 */
	public static Integer chapCount = 1;
	public static String PartTitle = "";
	public static String Titl = "Rambam";
	public static String Titl1 = "רמב''ם";
	public static String DATA[];
	public static boolean loaddone = true;
	public static Integer txtSize = 16;

	public static Vector<String> arrAll;
	public static String[] arrAllWrap;
	public static boolean invert = false;
	protected static Integer large = 24;
	protected static Integer small = 16;

}
