/*
 * Holds the coverage viewer's shared UI constants as static fields of View: column codes,
 * element-type indices, sizes, display strings, colours, icons and cell renderers. Class loading
 * runs the initializers in textual order. A View instance is created first so that UI.newImageIcon
 * can load icon files against it. Sizes then come from UI font metrics, the icons and renderers
 * are built, and the closing static block registers iconSmallEmpty with UI. initialize() has an
 * empty body, so calling it only forces this class to load, which runs all of the above once.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.view.renderer.CoverElementNameRenderer;
import com.lorderia.icover.view.renderer.CoverageBrowserTreeRenderer;
import com.lorderia.icover.view.renderer.SimpleCoverElementRenderer;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * View has no instance state; its only instance is the private _viewInstance handed to
 * UI.newImageIcon, and that field must stay declared above every icon field so it is already
 * non-null when they are initialized.
 */
public class View implements IDebugMode 
{
	/**
	 * This viewer instance.
	 * Used for ImageIcon construction.
	 */
	private static View _viewInstance = new View();

	// pay attention - DTs values must be 0..(DT_XXXXX - 1)
	public static final int DT_UNDEFINED		=	-1;
	/**
	 * The column codes DT_ORDER through DT_CROSS_DIM run without gaps from 0 to 9, which keeps the
	 * range rule stated above; a new code should take 10 rather than reuse a value, and
	 * DT_UNDEFINED sits outside the range at -1.
	 */
	public static final int DT_ORDER			=   0;
	public static final int DT_NAME			    =   1;
	public static final int DT_QUALITY			=   2;
	public static final int DT_SAMPLES			=   3;
	public static final int DT_GOAL				=	4;
	public static final int DT_DESCRIPTION		= 	5;
	public static final int DT_TESTCOUNT		= 	6;
	public static final int DT_SAMPLES_HYSTOGRAM=   7;
	public static final int DT_WEIGHT			=	8;
	public static final int DT_CROSS_DIM		= 	9;
	/**
	 * These four indices, 0 to 3, select entries of arrOfCoverElementTypeNamesPlural and
	 * arrOfCoverElementTypeNamesSingle, whose entries are in the same order; for example
	 * INDEX_COVER_ELEMENT_TYPE_ITEM is 2, which picks "Items" and "Item", so reordering either the
	 * indices or the arrays breaks the pairing.
	 */
	public static final int INDEX_COVER_ELEMENT_TYPE_CATEGORY 	= 0;
	public static final int INDEX_COVER_ELEMENT_TYPE_GROUP 		= 1;
	public static final int INDEX_COVER_ELEMENT_TYPE_ITEM 		= 2;
	public static final int INDEX_COVER_ELEMENT_TYPE_BUCKET 	= 3;

	/**
	 * Computed once at class load from the height of UI.getStandardFontSize(); a standard font 16
	 * high gives rows 23 high, and later font changes do not update this value.
	 */
	public static final int DEFAULT_ROW_HEIGHT = UI.getStandardFontSize().height + 7;
	/**
	 * Same pattern with the small font and a margin of 2, so a small font 12 high gives 14.
	 */
	public static final int DEFAULT_GRADE_HEIGHT = UI.getSmallFontSize().height + 2;
	public static final int SPLITEER_SIZE = 2;
	public static final int TABLE_NAME_LEADING_WHITE = 6;

	/**
	 * A square button side of DEFAULT_ROW_HEIGHT + 4; with the 23 from the example above that is
	 * 27 by 27, so it depends on DEFAULT_ROW_HEIGHT being declared and set before it.
	 */
	public static final Dimension dimSmallIconButton = new Dimension(DEFAULT_ROW_HEIGHT + 4, DEFAULT_ROW_HEIGHT + 4); 
	/**
	 * Five wide and zero high, so it adds horizontal spacing only.
	 */
	public static final Dimension dimToolbarSmallSeparator 	= new Dimension(5, 0);
	/**
	 * Integer.MAX_VALUE in both directions, the largest size a Dimension can express.
	 */
	public static final Dimension dimUnlimited 				= new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	
	public static final String ST_NA				= "N/A";
	public static final String ST_ICOVER_TITLE		= "IPcover";
	public static final String ST_DEBUG_MODE		= "(Debug Mode)";
	public static final String ST_CANCEL_SELECTION	= "Cancel Selection";	
	public static final String ST_ORDER_SIGN		= "#";
	public static final String ST_NAME				= "Name";
	public static final String ST_WEIGHT			= "Weight";
	public static final String ST_QUALITY			= "Grade";
	public static final String ST_SAMPLES			= "Hits";
	public static final String ST_SAMPLES_HYSTOGRAM	= "Hits / Goal";
	public static final String ST_GOAL				= "Goal";
	public static final String ST_DESCRIPTION		= "Description";
	/**
	 * The colon labels end in a space so a value can be appended directly, as in "Samples: " + 42
	 * giving "Samples: 42".
	 */
	public static final String ST_DESCRIPTION_COLON	= "Description: ";
	public static final String ST_GROUP_DESCRIPTION_COLON = "Group Description: ";
	public static final String ST_ITEM_DESCRIPTION_COLON = "Item Description: ";
	public static final String ST_SAMPLES_COLON		= "Samples: ";
	public static final String ST_EXTERNAL_KIND_COLON	= "Coverage Agent: ";
	public static final String ST_TESTCOUNT			= "Tests";

	public static final String ST_Close				= "Close";
	public static final String ST_Exit				= "Exit";
	public static final String ST_DataBrowser		= "Data Browser";

	public static final String ST_File				= "File";
	public static final String ST_View				= "View";
	public static final String ST_Data				= "Data";
	public static final String ST_Tools				= "Tools";
	public static final String ST_ALL_DATA			= "All Data";
	public static final String ST_FULL_ONLY			= "Full Only";
	public static final String ST_HOLES_ONLY		= "Holes Only";
	public static final String ST_Search			= "Search";	
	public static final String ST_NewWindow			= "New Window";
	public static final String ST_ClearData			= "Clear Data";
	public static final String ST_LoadDataDDD		= "Read Data...";	
	public static final String ST_FindDDD			= "Find...";	
	public static final String ST_FindNext			= "Find Next";
	public static final String ST_Go				= "Go";
	public static final String ST_Up				= "Up";
	public static final String ST_Top				= "Top";
	public static final String ST_ExpandAll			= "Expand All";
	public static final String ST_ExpandOneLevel	= "Expand One Level";
	public static final String ST_CollapseAll		= "Collapse All";
	public static final String ST_CollapseOneLevel	= "Collapse One Level";

	public static final String ST_CATEGORY_ROOT		= "All";
	
	/**
	 * Like the colon labels, the tooltip prefixes end in a space so a value can follow them.
	 */
	public static final String ST_QUALITY_TOOLTIP_NORMAL	= "Grade: ";
	public static final String ST_QUALITY_TOOLTIP_UNGRADABLE= "No Grade";
	public static final String ST_QUALITY_TOOLTIP_ILLEGAL	= "Illegal Bucket";
	public static final String ST_GOAL_TOOLTIP_NORMAL		= "Goal: ";
	public static final String ST_TESTCOUNT_TOOLTIP			= "Contributing Tests: ";

	public static final String ST_SIGNAL_TOOLTIP_EMPTY		= "No Coverage";
	public static final String ST_SIGNAL_TOOLTIP_FULL		= "Complete Coverage";
	public static final String ST_SIGNAL_TOOLTIP_PARTIAL	= "Partial Coverage";
	public static final String ST_SIGNAL_TOOLTIP_ILLEGAL	= "Illegal Coverage";
	
	public static final String ST_SAMPLES_TOOLTIP_NORMAL	= "Hits: ";
	public static final String ST_CURRENT_SELECTION_TOOLTIP	= "Current Selection";
	public static final String ST_CONTAINS_COLON			= "Contains: ";
	public static final String ST_CONTAINS_TOOLTIP			= "The content of current selection";
	public static final String ST_TESTS_COLON				= "Tests: ";
	public static final String ST_TESTS_TOOLTIP				= "The number of loaded test files";
	public static final String ST_BUSY						= "Busy";
	public static final String ST_BUSY_TOOLTIP				= "Application is currently busy";
	public static final String ST_READY						= "Ready";
	public static final String ST_RECORD					= "Record";
	public static final String ST_REPLAY					= "Replay";
	public static final String ST_READY_TOOLTIP				= "Application is ready (idle)";

	public static final String	ST_ABOUTBOX_TITLE		= "About IPcover";
	/**
	 * Joining the three fragments with the version and date between them yields one string that
	 * starts with "<html>", which Swing labels render as HTML rather than plain text.
	 */
	public static final String[] AST_ABOUTBOX_LABEL = {
		"<html><font size=5>IPcover</font><p><b>Version</b>&nbsp;",		// followed by the product version
		"<br><b>Date</b>&nbsp;",		// followed by the date
		"</html>"
		};
	public static final String	ST_ABOUTBOX_CLOSE	= "Close";

	public static final String	ST_LEGEND_TITLE		= "IPCover Legend";
	public static final String	ST_LEGEND_SHOWME	= "Don't show this window at startup";

	/**
	 * Several header tips are null rather than empty strings, so any code that reads these fields
	 * must accept null.
	 */
	public static final String ST_ORDER_HEADER_TIP						= null;
	public static final String ST_NAME_HEADER_TIP						= null;
	public static final String ST_QUALITY_HEADER_TIP					= null;
	public static final String ST_SAMPLES_HEADER_TIP					= "Actual number of hits";
	public static final String ST_GOAL_HEADER_TIP						= "The target number of hits";
	public static final String ST_DESCRIPTION_HEADER_TIP				= null;
	public static final String ST_TESTCOUNT_HEADER_TIP					= "Number of contributing tests";
	public static final String ST_SAMPLES_HYSTOGRAM_HEADER_TIP			= "Histogram shows hits and goal";
	public static final String ST_CROSS_DIM_HEADER_TIP					= null;

	/**
	 * Each fragment begins with a space so it can follow a number; with counts 12 and 3 placed
	 * before them the pair reads "12 Hits from 3 Tests", and the variant without samples keeps
	 * only the test part.
	 */
	public static final String[] AST_StatTextWithSamples				= {" Hits from ", " Tests"};
	public static final String[] AST_StatTextNoSamples					= {" Tests"};
	/**
	 * The second fragment opens a parenthesis that only the third closes, so all three pieces must
	 * be used together.
	 */
	public static final String[] AST_SAMPLES_TOOLTIP					= {" Hits from ", " Samples (Goal: ", ")"};	
	/**
	 * Both arrays must keep exactly four entries in the order category, group, item, bucket to
	 * stay aligned with the INDEX_COVER_ELEMENT_TYPE_ constants.
	 */
	public static final String[] arrOfCoverElementTypeNamesPlural 		= {"Categories", "Groups", "Items", "Buckets"};
	public static final String[] arrOfCoverElementTypeNamesSingle		= {"Category", "Group", "Item", "Bucket"};

	public static final String ST_TT_HideDataBrowser					= "Hide the data browser";
	public static final String PROPERTY_KEY_IS_FOCUS					= "IS_FOCUS";

	//
	// ************************ UI-only colors ************************
	//
	
	// all java colors
	public static final Color  black		= Color.black;
	/**
	 * Most of this palette repeats java.awt.Color constants; the darker shades use 128 for the lit
	 * channels, for example darkBlue is (0, 0, 128), and the very light ones push the other
	 * channels high, as veryLightRed (255, 195, 200) does.
	 */
	public static final Color  blue			= Color.blue;
	public static final Color  darkBlue		= new Color(0, 0, 128);
	public static final Color  cyan			= Color.cyan;
	public static final Color  darkCyan		= new Color(0, 128, 128);
	public static final Color  darkGray		= Color.darkGray;
	public static final Color  gray			= Color.gray;
	public static final Color  green		= Color.green;
	public static final Color  darkGreen	= new Color(0, 128, 0);
	public static final Color  lightGray	= Color.lightGray;
	public static final Color  veryLightGray= new Color(220, 220, 220);
	public static final Color  magenta		= Color.magenta;
	public static final Color  darkMagenta	= new Color(128, 0, 128);
	public static final Color  orange		= Color.orange;
	public static final Color  pink			= Color.pink;
	public static final Color  red			= Color.red;
	public static final Color  darkRed		= new Color(128, 0, 0);
	public static final Color  white		= Color.white;
	public static final Color  yellow		= Color.yellow;
	public static final Color  lightYellow	= new Color(255, 255, 128);
	public static final Color  veryLightYellow	= new Color(255, 255, 196);
	public static final Color  veryLightGreen	= new Color(51, 255, 160);
	public static final Color  veryLightRed	= new Color(255, 195, 200);
	public static final Color  lightYellowGray	= new Color(235, 235, 144);
	public static final Color  lightOrange		= new Color(255, 208, 138);
	public static final Color  lightGreen		= new Color(177, 240, 162);	
	
	public static final 	Color  colorBgDetailsArea	= new Color(175, 175, 175);
	/**
	 * The four quality states each get one base colour; the bucket shades below reuse these
	 * objects, so a change to the RGB of colorQualityFull also changes colorFullBucketLight.
	 */
	public static final 	Color  colorQualityFull			= new Color(181, 247, 165);
	public static final 	Color  colorQualityPartial		= new Color(255, 247, 0);
	public static final 	Color  colorQualityUngradable	= new Color(214, 214, 214);
	public static final 	Color  colorQualityIllegal		= new Color(255, 215, 140);
	public static final 	Color  colorQualityBorderShadow 	= new Color(143, 143, 143);

	public static final 	Color  colorFullBucketLight		= colorQualityFull;
	public static final 	Color  colorFullBucketMedium	= new Color(97, 215, 67);
	public static final 	Color  colorFullBucketDark		= new Color(23, 134, 0);

	/**
	 * For partial buckets the light and medium shades are the same colour object,
	 * colorQualityPartial, and the same holds for illegal buckets, so only their dark shades
	 * differ.
	 */
	public static final 	Color  colorPartialBucketLight		= colorQualityPartial;
	public static final 	Color  colorPartialBucketMedium		= colorQualityPartial;
	public static final 	Color  colorPartialBucketDark		= new Color(206, 206, 8);

	public static final 	Color  colorIllegalBucketLight		= colorQualityIllegal;
	public static final 	Color  colorIllegalBucketMedium		= colorQualityIllegal;
	public static final 	Color  colorIllegalBucketDark		= new Color(255, 148, 0);

	public static final 	Color  colorUngradableBucketLight	= new Color(195, 195, 195);
	public static final 	Color  colorUngradableBucketMedium	= new Color(170, 170, 170);
	public static final 	Color  colorUngradableBucketDark	= new Color(138, 138, 138);
	
	/**
	 * Each bar array holds four entries in the order medium, light, medium, dark; for the partial
	 * bar that makes the first three entries the same yellow (255, 247, 0) and only the last (206,
	 * 206, 8) darker.
	 */
	public static final Color[]  AR_COLOR_PARTIAL_BAR = new Color[] 
	{	
		colorPartialBucketMedium, 
		colorPartialBucketLight,
		colorPartialBucketMedium, 
		colorPartialBucketDark
	};

	/**
	 * The full bar uses three distinct greens, with the light shade at (181, 247, 165) and the
	 * dark at (23, 134, 0).
	 */
	public static final Color[]  AR_COLOR_FULL_BAR = new Color[] 
	{	colorFullBucketMedium, 
		colorFullBucketLight,
		colorFullBucketMedium, 
		colorFullBucketDark
	};

	/**
	 * The ungradable bar steps through grays at 170, 195, 170 and 138 in each channel.
	 */
	public static final Color[]  AR_COLOR_UNGRADABLE_BAR = new Color[] 
	{
		colorUngradableBucketMedium, 
		colorUngradableBucketLight,
		colorUngradableBucketMedium, 
		colorUngradableBucketDark
	};

	/**
	 * The illegal bar matches the partial bar in shape: the first three entries are (255, 215,
	 * 140) and the last is (255, 148, 0).
	 */
	public static final Color[]  AR_COLOR_ILLEGAL_BAR = new Color[] 
	{	
		colorIllegalBucketMedium, 
		colorIllegalBucketLight,
		colorIllegalBucketMedium, 
		colorIllegalBucketDark
	};
	
	public static final 	Color colorHistogramBg	= new Color(239, 239, 239);
	public static final 	Color colorHistogramGrid= new Color(198, 198, 198);	

	/**
	 * Every selection and focus colour here points to a palette colour above; for example
	 * FocusSelBgColor is darkBlue (0, 0, 128) paired with a white foreground, while the plain
	 * selected background is veryLightGray (220, 220, 220).
	 */
	public static final Color  NSelBgColor			= white;
	public static final Color  SelBgColor			= veryLightGray;
	public static final Color  NFocusSelBgColor		= gray;
	public static final Color  FocusSelBgColor		= darkBlue;
	public static final Color  FocusSelFgColor		= white;
	public static final Color  NSelFgColor			= black;
	public static final Color  SelFgColor			= black;
	public static final Color  NSelSamplesHistColor	= veryLightGreen;
	public static final Color  SelSamplesHistColor	= veryLightGreen;
	public static final Color  NSelSamplesGoalColor	= veryLightRed;
	public static final Color  SelSamplesGoalColor	= veryLightRed;	
	/**
	 * The quality histogram colours reuse the palette as well: partial fills take the medium
	 * partial-bucket yellow, full fills take veryLightGreen, and the empty area takes
	 * veryLightRed.
	 */
	public static final Color  PartialQualityHistColor  = colorPartialBucketMedium;
	public static final Color  QualityHistBorderColor  	= black;
	public static final Color  QualityHistEmptyAreaColor= veryLightRed;
	public static final Color  QualityHistFilledAreaColor= veryLightGreen;
	public static final Color  FullQualityHistColor  	= veryLightGreen;
	public static final Color  BorderColor	= darkGray;

	//
	// ************************ details-only colors ************************
	//
	public static final Color colorDetailsAreaBg	= new Color(132, 132, 132);
	/**
	 * The details area draws white text on a gray background of (132, 132, 132).
	 */
	public static final Color colorDetailsAreaFg		= white;
	
	//
	// ************************ cross-dim-only colors ************************
	//
	public static final Color colorCrossDimLight1 = colorHistogramBg;
	/**
	 * The three cross-dimension shades are all light grays at 239, 220 and 244 per channel; the
	 * first is the same object as colorHistogramBg.
	 */
	public static final Color colorCrossDimLight2 = veryLightGray;
	public static final Color colorCrossDimLight3 = new Color(244, 244, 244);
	
	//
	// ************************ shared colors ************************
	//
	public static final Color colorNA				= new Color(214, 214, 214);
	/**
	 * colorNA has the same RGB (214, 214, 214) as colorQualityUngradable but is a separate object,
	 * so equals() between them is true while == is false.
	 */
	public static final Color colorNotCovered		= white;
	public static final Color colorHistGoalBorder	= new Color(140, 140, 140);
	/**
	 * The qualified View.veryLightGreen reference would still compile if this line were moved
	 * above the declaration of veryLightGreen, but it would then read null during class load, so
	 * it has to stay below it.
	 */
	public static final Color UnderGoalSamplesHistColor = View.veryLightGreen;

	//
	// ************************ IPCVR additions ************************
	//
	
	public static ImageIcon iconSmallExit					= UI.newImageIcon(_viewInstance, "iconsmallexit.gif");	
	/**
	 * Every icon is loaded once, at class load, through UI.newImageIcon with _viewInstance and a
	 * file name. The fields are public and not final, so other code can replace an icon and all
	 * later readers will see the replacement.
	 */
	public static ImageIcon iconSmallLoadDataAction			= UI.newImageIcon(_viewInstance, "iconreadcover.gif");
	public static ImageIcon iconSmallClearDataAction		= UI.newImageIcon(_viewInstance, "iconclearcover.gif");
	public static ImageIcon iconSmallOpenNewWindow			= UI.newImageIcon(_viewInstance, "iconsmallnewwin.gif");
	public static ImageIcon iconSmallCloseWindow			= UI.newImageIcon(_viewInstance,  "iconsmallclosewin.gif");
	public static ImageIcon iconSmallPlaceHolder			= UI.newImageIcon(_viewInstance, "iconplaceholder.gif");
	public static ImageIcon iconSmallProduceReport			= UI.newImageIcon(_viewInstance, "iconsmallproducereport.gif");
	public static ImageIcon iconSmallProperties				= UI.newImageIcon(_viewInstance, "iconsmallproperties.gif");
	public static ImageIcon iconSmallOptions				= UI.newImageIcon(_viewInstance, "iconsmalldataoptions.gif");
	/**
	 * Several icons come in pairs whose second file name ends in _sunken, for example fit-to-goal
	 * and the three filter icons, giving a second image for the same action.
	 */
	public static ImageIcon iconSmallFitToGoal				= UI.newImageIcon(_viewInstance, "iconsmallscalefittogoal.gif");
	public static ImageIcon iconSmallFitToGoalSunken		= UI.newImageIcon(_viewInstance, "iconsmallscalefittogoal_sunken.gif");
	public static ImageIcon iconSmallFilterAll				= UI.newImageIcon(_viewInstance, "iconsmallfilterall.gif");
	public static ImageIcon iconSmallFilterAllSunken		= UI.newImageIcon(_viewInstance, "iconsmallfilterall_sunken.gif");
	public static ImageIcon iconSmallFilterHolesOnly		= UI.newImageIcon(_viewInstance, "iconsmallfilterholesonly.gif");
	public static ImageIcon iconSmallFilterHolesOnlySunken	= UI.newImageIcon(_viewInstance, "iconsmallfilterholesonly_sunken.gif");
	public static ImageIcon iconSmallFilterFullOnly			= UI.newImageIcon(_viewInstance, "iconsmallfilterfullonly.gif");
	public static ImageIcon iconSmallFilterFullOnlySunken	= UI.newImageIcon(_viewInstance, "iconsmallfilterfullonly_sunken.gif");
	public static ImageIcon iconSmallClearViewerSelection	= UI.newImageIcon(_viewInstance, "iconsmallclearviewerselection.gif");
	public static ImageIcon iconSmallEmpty					= UI.newImageIcon(_viewInstance, "iconsmallempty.gif");
	public static ImageIcon iconSmallSingleDimItem			= UI.newImageIcon(_viewInstance, "iconsmallitem.gif");
	public static ImageIcon iconSmallMultiDimItem			= UI.newImageIcon(_viewInstance, "iconsmallmultiitem.gif");
	public static ImageIcon iconSmallTransitionItem 		= UI.newImageIcon(_viewInstance,  "iconsmalltransitionitem.gif");
	public static ImageIcon iconSmallSingleDimBucket		= UI.newImageIcon(_viewInstance, "iconsmallbucket.gif");
	public static ImageIcon iconSmallMultiDimBucket 		= UI.newImageIcon(_viewInstance,  "iconsmallmultibucket.gif");
	public static ImageIcon iconSmallTransitionBucket 		= UI.newImageIcon(_viewInstance,  "iconsmalltransitionbucket.gif");
	public static ImageIcon iconSmallCategory				= UI.newImageIcon(_viewInstance, "iconsmallcategory.gif");
	public static ImageIcon iconSmallGroup					= UI.newImageIcon(_viewInstance, "iconsmallgroup.gif");
	public static ImageIcon iconTransitionArrow 			= UI.newImageIcon(_viewInstance,  "iconsmalltransitionsymbol.gif");
	public static ImageIcon iconTransitionInvertArrow 		= UI.newImageIcon(_viewInstance,  "iconsmalltransitioninvertsymbol.gif");
	public static ImageIcon iconSmallUp						= UI.newImageIcon(_viewInstance, "iconsmallup.gif");
	public static ImageIcon iconSmallTop					= UI.newImageIcon(_viewInstance, "iconsmalltop.gif");
	public static ImageIcon iconRightArrow					= UI.newImageIcon(_viewInstance, "iconrightarrow.gif");
	public static ImageIcon iconRemove						= UI.newImageIcon(_viewInstance, "iconremove.gif");
	public static ImageIcon iconWriteCover					= UI.newImageIcon(_viewInstance, "iconwritecover.gif");

	/**
	 * Five signal icons cover the full, empty, partial, ungradable and illegal states; there are
	 * tiny variants only for empty and illegal.
	 */
	public static ImageIcon iconSignalFull					= UI.newImageIcon(_viewInstance, "iconsignalfull.gif");
	public static ImageIcon iconSignalEmpty					= UI.newImageIcon(_viewInstance, "iconsignalempty.gif");
	public static ImageIcon iconSignalPartial				= UI.newImageIcon(_viewInstance, "iconsignalpartial.gif");
	public static ImageIcon iconSignalUngradable			= UI.newImageIcon(_viewInstance, "iconsignalungradable.gif");
	public static ImageIcon iconSignalIllegal				= UI.newImageIcon(_viewInstance, "iconsignalillegal.gif");
	public static ImageIcon iconSignalEmptyTiny				= UI.newImageIcon(_viewInstance, "iconsignalemptytiny.gif");
	public static ImageIcon iconSignalIllegalTiny			= UI.newImageIcon(_viewInstance, "iconsignalillegalstiny.gif");

	public static ImageIcon iconPostrun						= UI.newImageIcon(_viewInstance, "iconpostrun.gif");
	public static ImageIcon iconConfig 						= UI.newImageIcon(_viewInstance, "icon_config.gif");	
	public static ImageIcon iconLock						= UI.newImageIcon(_viewInstance,  "iconlock.gif");
	public static ImageIcon iconLockSunken					= UI.newImageIcon(_viewInstance,  "iconlock_sunken.gif");
	public static ImageIcon iconShowSource					= UI.newImageIcon(_viewInstance,  "icon_source.gif");	
	public static ImageIcon iconSmallPostrun				      = UI.newImageIcon(_viewInstance, "icon_small_postrun_2.gif");
	public static ImageIcon iconPostrunEdit					      = UI.newImageIcon(_viewInstance, "icon_postrun_edit.gif");
	public static ImageIcon iconSortUp				              = UI.newImageIcon(_viewInstance, "iconsortup.gif");
	public static ImageIcon iconSortDown				          = UI.newImageIcon(_viewInstance, "iconsortdown.gif");
	public static ImageIcon iconSortNone				          = UI.newImageIcon(_viewInstance, "iconsortnone.gif");
	public static ImageIcon iconSortProgress						= UI.newImageIcon(_viewInstance, "iconsortprogress.gif");
	public static ImageIcon iconSortProgressUp						= UI.newImageIcon(_viewInstance, "iconsortprogressup.gif");
	public static ImageIcon iconSortProgressDown						= UI.newImageIcon(_viewInstance, "iconsortprogressdown.gif");
	public static ImageIcon iconSplash							= UI.newImageIcon(_viewInstance, "splash.gif");

	public static ImageIcon iconWait                              = UI.newImageIcon(_viewInstance, "iconwait.gif");
	
	public static ImageIcon iconSmallGroupExternal			= UI.newImageIcon(_viewInstance, "iconsmallgroupexternal.gif");
	public static ImageIcon iconSmallSingleDimItemExternal	= UI.newImageIcon(_viewInstance, "iconsmallsingledimitemexternal.gif");
	
	public static ImageIcon iconShowInAgent   = UI.newImageIcon(_viewInstance, "icon_show_in_agent.gif");
	public static ImageIcon iconInvokeSurecov = UI.newImageIcon(_viewInstance, "icon_invoke_surecov.gif");
	

	/**
	 * Every table column gets a single renderer object that all users of these fields share. Each
	 * SimpleCoverElementRenderer receives the DT_ code of its column, so the code passed must
	 * match the field it is stored in.
	 */
	public static TableCellRenderer	rendererOrder				= new SimpleCoverElementRenderer(DT_ORDER);
	/**
	 * The name column uses its own renderer class instead of a SimpleCoverElementRenderer built
	 * with DT_NAME.
	 */
	public static TableCellRenderer	rendererName				= new CoverElementNameRenderer();	
	public static TableCellRenderer	rendererQuality				= new SimpleCoverElementRenderer(DT_QUALITY);
	public static TableCellRenderer	rendererSamples				= new SimpleCoverElementRenderer(DT_SAMPLES);
	public static TableCellRenderer	rendererSamplesHystogram	= new SimpleCoverElementRenderer(DT_SAMPLES_HYSTOGRAM);
	public static TableCellRenderer	rendererGoal				= new SimpleCoverElementRenderer(DT_GOAL);
	public static TableCellRenderer	rendererDescription			= new SimpleCoverElementRenderer(DT_DESCRIPTION);
	public static TableCellRenderer	rendererTestCount			= new SimpleCoverElementRenderer(DT_TESTCOUNT);

	/**
	 * One tree renderer object is shared in the same way as the table renderers.
	 */
	public static TreeCellRenderer	rendererTree	= new CoverageBrowserTreeRenderer();
	
	/**
	 * Static blocks run in textual order with the field initializers, so this one runs after every
	 * field above is set; if it moved above the icon fields it would register null.
	 */
	static
	{
		// Registers iconSmallEmpty with UI under the key "BlankActionIcon", once per class load.
		UI.setProperty("BlankActionIcon", iconSmallEmpty);
	}
	

	/**
	 * Calling this method forces the static initializer of this class to run,
	 * so that the ImageIcons and renderers above are created.
	 */

	// it is empty yet
	public static void initialize()
	{}			
}
