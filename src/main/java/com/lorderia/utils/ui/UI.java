/*
 * Central static access point for Swing UI settings: it loads persistent key/value properties from
 * a file, keeps a transient in-memory property table beside them, and chooses and installs a look
 * and feel. Fonts are resolved from the persistent properties with fallbacks and cached in static
 * fields. Widget heights and character sizes are derived from those fonts' metrics on one shared
 * label and cached too. Image icons are located relative to a class's package through the system
 * class loader, with an embedded placeholder when lookup fails. Because values are cached on first
 * use, usePropertiesFile and setLookAndFeel must run before fonts or heights are first requested
 * for them to take effect.
 */
package com.lorderia.utils.ui;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.main.Main;
import com.lorderia.utils.ui.view.SnToolTip;
import com.lorderia.utils.util.SnClassUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * <code>UI</code> implements ui resource loading, Look-and-Feel and property
 * set/get access.
 */

public class UI implements IDebugMode {
	// fonts
	private static Font _fontSmall = null;

	private static Font _fontStandard = null;

	private static Font _fontLarge = null;

	private static Font _fontMenuBar = null;

	private static Font _fontMenuBarBold = null;

	// placeholder image data
	private final static byte[] _arrOfImageDataPlaceHolder = new byte[] { // a blank 16x16 GIF
	0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x10, 0x00, 0x10, 0x00, (byte) 0xf0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, //
	0x21, (byte) 0xf9, 0x04, 0x01, 0x00, 0x00, 0x00, 0x00, 0x2c, 0x00, 0x00, 0x00, 0x00, 0x10, 0x00, 0x10, 0x00, 0x00, //
	0x02, 0x0e, (byte) 0x84, (byte) 0x8f, (byte) 0xa9, (byte) 0xcb, (byte) 0xed, 0x0f, (byte) 0xa3, (byte) 0x9c, (byte) 0xb4, //
	(byte) 0xda, (byte) 0x8b, (byte) 0xb3, 0x3e, 0x05, 0x00, 0x3b //
	};

	/**
	 * Stays null until usePropertiesFile loads a file; while null, persistent reads return nothing
	 * and setPersistentProperty and savePersistentProperties do nothing.
	 */
	private static Properties _properties = null; // these are persistent static
													// properties

	private static Hashtable _hashDynamicProperties = new Hashtable(); // these
																		// are
																		// transient

	// dynamic properties

	private static String _sApplicationName = "none";

	/**
	 * Path given to usePropertiesFile; savePersistentProperties writes back to this same path.
	 */
	private static String _sPropertyFileName = null;

	// theses are variable size fields
	private static Dimension _dimStandardFontSize = null;

	private static Dimension _dimSmallFontSize = null;

	// mixed text/icon mode for toolbars
	public static final int MIXED_UNDEFINED = 0;

	public static final int TEXT_AND_ICON = 1;

	public static final int TEXT_ONLY = 2;

	public static final int ICON_ONLY = 3;

	/**
	 * Cached toolbar mode; MIXED_UNDEFINED marks it as not yet read, so getMixedTextIconMode
	 * consults the properties on its next call.
	 */
	private static int __mixedTextIconMode = MIXED_UNDEFINED;

	// look and feel modes
	public final static int LNF_LOCAL = 0;

	public final static int LNF_WINDOWS = 1;

	public final static int LNF_MOTIF = 2;

	public final static int LNF_METAL = 3;

	private static final JLabel jLabelRepresentative = new JLabel("H"); // used
																		// to get
																		// fonts
																		// metrics

	public static ImageIcon iconSmallPlaceHolder = newImageIcon(UI.class, "iconplaceholder.gif");

	/**
	 * These icons are created during class initialization, so their lookups run as soon as UI is
	 * first touched; a missing resource yields the embedded placeholder image rather than null.
	 */
	public static ImageIcon iconEmpty = newImageIcon(UI.class, "iconempty.gif");

	public static ImageIcon iconChecked = newImageIcon(UI.class, "iconchecked.gif");

	/**
	 * Assigned only after UIManager accepts a look and feel in setLookAndFeel; the isXxxLnf checks
	 * read it and return false while it is null.
	 */
	public static LookAndFeel __lnf = null;

	// colors
	public static final Color black = Color.black;

	public static final Color lightBlue = new Color(128, 128, 255);

	public static final Color blue = Color.blue;

	public static final Color darkBlue = new Color(0, 0, 128);

	public static final Color lightCyan = new Color(128, 255, 255);

	public static final Color cyan = Color.cyan;

	public static final Color darkCyan = new Color(0, 128, 128);

	public static final Color lightGray = Color.lightGray;

	public static final Color gray = Color.gray;

	public static final Color darkGray = Color.darkGray;

	public static final Color lightGreen = new Color(128, 255, 128);

	public static final Color green = Color.green;

	public static final Color darkGreen = new Color(0, 128, 0);

	public static final Color lightMagenta = new Color(255, 128, 255);

	public static final Color magenta = Color.magenta;

	public static final Color darkMagenta = new Color(128, 0, 128);

	public static final Color lightRed = new Color(255, 128, 128);

	public static final Color red = Color.red;

	public static final Color darkRed = new Color(128, 0, 0);

	public static final Color veryLightYellow = new Color(255, 255, 192);

	public static final Color lightYellow = new Color(255, 255, 128);

	public static final Color yellow = Color.yellow;

	public static final Color darkYellow = new Color(128, 128, 0);

	public static final Color white = Color.white;

	// color combinations for tables and where needed
	public static final Color colorBgSelActive = darkBlue;

	public static final Color colorBgSelNoActive = lightGray;

	public static final Color colorBgNoSel = white;

	public static final Color colorFgSelActive = white;

	public static final Color colorFgSelNoActive = black;

	public static final Color colorFgNoSel = black;

	// enalbe init() to be called when the class is loaded!
	private static int nDummy = init();

	// commonly used sizes and wigdet widths
	private static int _nComboboxHeight = -1;

	/**
	 * The -1 values mean not yet computed. Static initializers run in textual order, so these
	 * fields are assigned after init() above has returned.
	 */
	private static int _nLabelHeight = -1;

	private static int _nCheckboxHeight = -1;

	private static int _nTextFieldHeight = -1;

	private static int _nButtonHeight = -1;

	private static int _nStdWidgetHeight = -1;

	private static Color __textBgColor = null;

	// property key of the mixed text/icon mode
	private static final String sMixedTextIconKey = "toolbar_state";

	/**
	 * Runs once during class initialization through the nDummy initializer, so tooltip properties
	 * are configured before any caller gets a value from UI; it returns 0 only so it can serve as
	 * that initializer.
	 */
	private static int init() {
		// force the tooltip config
		SnToolTip.initTooltipProperties();
		return 0;
	}

	/**
	 * Loads the persistent properties from the given file.
	 */

	public static void usePropertiesFile(String sPropertyFileName) {
		// get the property fname
		_sPropertyFileName = sPropertyFileName;
		// A null name or a missing file returns before _properties is touched, so any previously
		// loaded set stays in use.
		if (_sPropertyFileName == null)
			return; // none specified
					// the property file exists?
		File f = new File(_sPropertyFileName);
		if (!f.exists())
			return;
		// create a proper stream
		FileInputStream in = null;
		try {
			in = new FileInputStream(f);
		} catch (Exception _ex) {
			in = null;
		}
		Assert.assert_(null != in);
		if (null == in)
			return;
		// load the properties from it
		try {
			// A fresh Properties replaces the old set; if load throws, _properties ends up null,
			// which disables every persistent read and write.
			_properties = new Properties();
			_properties.load(in);
		} catch (Exception _ex) {
			_properties = null;
		}
	}

	private static int internalGetMixedTextIconMode() {
		// ICON_ONLY (3) is used when no file is loaded or the key is absent; a stored "1" gives
		// TEXT_AND_ICON, and a non-numeric value makes parseInt throw NumberFormatException.
		int nMode = ICON_ONLY; // default initial value for mixed controls
		if (null == _properties)
			return nMode;
		String s = _properties.getProperty(sMixedTextIconKey);
		if (null == s)
			return nMode;
		nMode = Integer.parseInt(s);
		return nMode;
	}

	public static void setMixedTextIconMode(int nMode) {
		__mixedTextIconMode = nMode;
	}

	public static int getMixedTextIconMode() {
		// The property is read lazily and the result cached; passing MIXED_UNDEFINED (0) to
		// setMixedTextIconMode forces a fresh read on the next call.
		if (__mixedTextIconMode == MIXED_UNDEFINED)
			__mixedTextIconMode = internalGetMixedTextIconMode();
		return __mixedTextIconMode;
	}

	/**
	 * Resolves a font in priority order: the persistent property named sPropName, then the default
	 * spec, then the UIManager font for sUIName. Font.decode accepts specs such as "Arial-12" for
	 * family Arial at 12 points.
	 */
	private static Font getFont(String sPropName, String sPropDefaultValue, String sUIName) {
		Font font = null;
		/*
		 * try the property
		 */
		if (null != _properties) {
			String s = _properties.getProperty(sPropName);
			if (null != s) {
				font = Font.decode(s);
			}
		}
		/*
		 * no property so use the default property value
		 */
		if (null == font) {
			font = Font.decode(sPropDefaultValue);
		}
		/*
		 * still not good, try again the UI system
		 */
		if (null == font)
			font = UIManager.getFont(sUIName);
		/*
		 * knowing a font is vital!!!!!
		 */
		if (null == font)
			Main.showInitFatalError(Resource.ERR_NO_FONT, null);
		return font;
	}

	public static void setApplicationName(String s) {
		_sApplicationName = s;
	}

	public static String getApplicationName() {
		return _sApplicationName;
	}

	public static Font getFontSmall() {
		if (_fontSmall == null) {
			int nDefaultFontSizeSmall = 9;
			String s = null;
			if (s != null && s != "") {
				nDefaultFontSizeSmall = Integer.parseInt(s);
				nDefaultFontSizeSmall -= 4;
			}
			// With the default size of 9 the spec is "Arial-9"; a "SmallFont" property overrides
			// it, and the result is cached for every later call.
			_fontSmall = getFont("SmallFont", "Arial-" + nDefaultFontSizeSmall, "Label.font");
		}
		return _fontSmall;
	}

	// getStdWidgetHeight() : returns the standard widget's height
	// a standard widget is the one which is the default widget that uses minimun
	// space but needs
	// enough height vertical space for text
	public static int getStdWidgetHeight() {
		// Takes the largest of the four widget heights; for a standard font 15 pixels high under
		// Metal that is max(28, 21, 17, 17) = 28, the combobox height.
		if (_nStdWidgetHeight < 0)
			_nStdWidgetHeight = Math.max(Math.max(getComboboxHeight(), getTextFieldHeight()),
					Math.max(getLabelHeight(), getCheckboxHeight()));
		return _nStdWidgetHeight;
	}

	public static int getComboboxHeight() {
		if (_nComboboxHeight < 0) {
			Font f = getFontStandard();
			FontMetrics fontmetrics = jLabelRepresentative.getFontMetrics(f);
			int nEmpiric;
			// The offset depends on the look and feel active at the first call. Since the result
			// is cached, a call before setLookAndFeel finds __lnf null and keeps the final
			// branch's 13 for good.
			if (isMetalLnf()) {
				nEmpiric = 13;
			} else if (isMotifLnf()) {
				nEmpiric = 8;
			} else if (isWindowsLnf()) {
				nEmpiric = 8;
			} else {
				nEmpiric = 13;
			}
			// Example: a font height of 15 gives 28 under Metal or 23 under Motif or Windows.
			_nComboboxHeight = fontmetrics.getHeight() + nEmpiric;
		}
		return _nComboboxHeight;
	}

	public static int getTextFieldHeight() {
		if (_nTextFieldHeight < 0) {
			Font f = getFontStandard();
			FontMetrics fontmetrics = jLabelRepresentative.getFontMetrics(f);
			// Text fields get 6 extra pixels over the font height, so 15 becomes 21.
			_nTextFieldHeight = fontmetrics.getHeight() + 6;
		}
		return _nTextFieldHeight;
	}

	public static int getStringWidth(String s) {
		// Measured with the standard font on every call, not cached; null counts as width 0.
		if (s == null)
			return 0;
		Font f = getFontStandard();
		FontMetrics fontmetrics = jLabelRepresentative.getFontMetrics(f);
		return fontmetrics.stringWidth(s);
	}

	public static int getLabelHeight() {
		if (_nLabelHeight < 0) {
			Font f = getFontStandard();
			FontMetrics fontmetrics = jLabelRepresentative.getFontMetrics(f);
			// Labels and checkboxes both add 2 pixels of padding to the font height.
			_nLabelHeight = fontmetrics.getHeight() + 2;
		}
		return _nLabelHeight;
	}

	public static int getCheckboxHeight() {
		if (_nCheckboxHeight < 0) {
			Font f = getFontStandard();
			FontMetrics fontmetrics = jLabelRepresentative.getFontMetrics(f);
			_nCheckboxHeight = fontmetrics.getHeight() + 2;
		}
		return _nCheckboxHeight;
	}

	public static int getTreeRowHeight(int nRowHeight, Font f) {
		// Whichever is taller wins, each plus 2 pixels: a row height of 16 with a font 15 high
		// gives max(18, 17) = 18.
		return Math.max(nRowHeight + 2, jLabelRepresentative.getFontMetrics(f).getHeight() + 2);
	}

	public static int getListboxRowHeight(int nRowHeight, Font f) {
		// Computes the same maximum as getTreeRowHeight.
		return Math.max(nRowHeight + 2, jLabelRepresentative.getFontMetrics(f).getHeight() + 2);
	}

	public static Font getFontStandard() {
		if (_fontStandard == null) {
			int aDefaultFontSizeStandard = 12;
			String s = null;
			if (s != null && s != "")
				aDefaultFontSizeStandard = Integer.parseInt(s);
			// The default spec is "Arial-12" and a "StandardFont" property overrides it. The
			// tooltip font and every cached widget height derive from this font.
			_fontStandard = getFont("StandardFont", "Arial-" + aDefaultFontSizeStandard, "Label.font");
		}
		return _fontStandard;
	}

	public static Font getFontLarge() {
		if (_fontLarge == null) {
			int nDefaultFontSizeLarge = 16;
			String s = null;
			if (s != null && s != "") {
				nDefaultFontSizeLarge = Integer.parseInt(s);
				nDefaultFontSizeLarge += 4;
			}
			// The default spec is "Arial-16", overridden by a "LargeFont" property.
			_fontLarge = getFont("LargeFont", "Arial-" + nDefaultFontSizeLarge, "Label.font");
		}
		return _fontLarge;
	}

	public static Font getFontToolTip() {
		return getFontStandard();
	}

	public static Font getFontMenuBar() {
		if (_fontMenuBar == null) {
			// Builds a plain 13-point font of family "specman" directly, without consulting the
			// properties; Font substitutes a default family when that name is not installed.
			_fontMenuBar = new Font("specman", Font.PLAIN, 13);
			if (_fontMenuBar == null)
				_fontMenuBar = getFont("MenuBar", "Arial-12", "Label.font");
		}
		return _fontMenuBar;
	}

	public static Font getFontMenuBarBold() {
		if (_fontMenuBarBold == null) {
			// Bold counterpart of the menu bar font, with the same family and 13-point size.
			_fontMenuBarBold = new Font("specman", Font.BOLD, 13);
			if (_fontMenuBarBold == null)
				_fontMenuBarBold = getFont("MenuBar", "Arial-12", "Label.font");
		}
		return _fontMenuBarBold;
	}

	public static Dimension getStandardFontSize() {
		if (null == _dimStandardFontSize) {
			Font font = getFontStandard();
			FontMetrics fm = jLabelRepresentative.getFontMetrics(font);
			// The width of a capital H and the font's line height serve as the size of one
			// character cell, computed once and cached.
			_dimStandardFontSize = new Dimension(fm.stringWidth("H"), fm.getHeight());
		}
		return _dimStandardFontSize;
	}

	public static Dimension getSmallFontSize() {
		if (null == _dimSmallFontSize) {
			Font font = getFontSmall();
			FontMetrics fm = jLabelRepresentative.getFontMetrics(font);
			// Same measurement as getStandardFontSize, using the small font.
			_dimSmallFontSize = new Dimension(fm.stringWidth("H"), fm.getHeight());
		}
		return _dimSmallFontSize;
	}

	public static ImageIcon newImageIcon(Object o, String sRelativePathFname) {
		return newImageIcon(o, sRelativePathFname, true);
	}

	public static ImageIcon newImageIcon(Object o, String sRelativePathFname, boolean bUsePlaceholderOnError) {
		// Delegates with o's runtime class, so a subclass instance resolves resources against the
		// subclass's package rather than the declaring class's; a null o throws
		// NullPointerException.
		return UI.newImageIcon(o.getClass(), sRelativePathFname, bUsePlaceholderOnError);
	}

	public static ImageIcon newImageIcon(Class cls, String sRelativePathFname) {
		return newImageIcon(cls, sRelativePathFname, true);
	}

	public static ImageIcon newImageIcon(Class cls, String sRelativePathFname, boolean bUsePlaceholderOnError) {
		// Resolves the path against cls's package, then lets the URL overload choose between a
		// loaded icon and the placeholder.
		URL urlResource = UI.getResourceURL(cls, sRelativePathFname);
		return UI.newImageIcon(urlResource, bUsePlaceholderOnError);
	}

	public static ImageIcon newImageIcon(String sRelativePathFname) {
		return newImageIcon(sRelativePathFname, true);
	}

	/**
	 * Returns the URL of the specified resource, relative to the package of the
	 * class of o. These include images and other resources which are put
	 * together with the class files. Null in case of error; no exception is
	 * thrown.
	 */
	public static URL getResourceURL(Object o, String sRelativePathFname) {
		// Uses o's runtime class, so a null o throws NullPointerException.
		return getResourceURL(o.getClass(), sRelativePathFname);
	}

	public static URL getResourceURL(Class cls, String sRelativePathFname) {
		// relative to the source files location
		// this call is relative to the calling class package
		String sPackageName = SnClassUtil.getPackage(cls);
		// The lookup always goes through the system class loader, whichever loader loaded cls.
		return getResourceURL(sPackageName + "/" + sRelativePathFname);
	}

	/*
	 * Returns the URL of the specified resource. The path specified is simply
	 * interpreted by the system class loader.
	 */
	public static URL getResourceURL(String sAbsolutePathFname) {
		// getSystemResource returns null when no resource has that name, which the icon methods
		// turn into the placeholder or null.
		return ClassLoader.getSystemResource(sAbsolutePathFname);
	}

	public static JLabel getRepresentativeLabel() {
		// Exposes the shared label that supplies the font metrics for every measurement in this
		// class.
		return jLabelRepresentative;
	}

	public static ImageIcon newImageIcon(String sAbsolutePathFname, boolean bUsePlaceholderOnError) {
		URL u = getResourceURL(sAbsolutePathFname);
		return newImageIcon(u, bUsePlaceholderOnError);
	}

	public static ImageIcon newImageIcon(URL u, boolean bUsePlaceholderOnError) {
		if (u == null) {
			// A null URL yields a new icon decoded from the embedded bytes on each call, so
			// default callers never receive null.
			if (bUsePlaceholderOnError) {
				return new ImageIcon(_arrOfImageDataPlaceHolder);
			} else {
				return null;
			}
		}
		ImageIcon ii = new ImageIcon(u);
		return ii;
	}

	// get a static property (no transient properties such as saved, current
	// directory and so on)
	protected static Object getStaticProperty(String key) {
		Object val = null;
		// Only values loaded from the properties file are consulted; the result is null when no
		// file is loaded or the key is absent.
		if (null != _properties)
			val = _properties.getProperty(key);
		return val;
	}

	// get a dynamic property ( such as saved, current directory and so on)
	protected static Object getDynamicProperty(String key) {
		Object val = null;
		// Hashtable rejects a null key with NullPointerException.
		return _hashDynamicProperties.get(key);
	}

	public static Object getProperty(String key) {
		Object val = null;
		// first try the static
		val = getStaticProperty(key);
		// Persistent values take precedence: a key present in both tables returns the file's
		// value, so setProperty cannot shadow a persistent entry.
		if (null != val)
			return val;
		// nope, try the dynamic
		val = getDynamicProperty(key);
		return val;
	}

	public static Object getProperty(String key, Object defaultValue) {
		Object val = null;
		val = UI.getProperty(key);
		if (null != val)
			return val;
		return defaultValue;
	}

	public static String getPropertyString(String key, String defaultValue) {
		String strValue = null;
		// The default passes through getProperty, so a missing key returns
		// defaultValue.toString(), and null only when the default is null too.
		Object val = UI.getProperty(key, defaultValue);
		if (null != val)
			strValue = val.toString();
		return strValue;
	}

	public static String getPropertyString(String key) {
		String strValue = null;
		Object val = UI.getProperty(key);
		if (null != val)
			strValue = val.toString();
		return strValue;
	}

	public static void setProperty(String key, Object val) {
		// Transient only: the value lives in memory and savePersistentProperties never writes it.
		// Hashtable throws NullPointerException for a null key or value.
		_hashDynamicProperties.put(key, val);
	}

	public static void setPersistentProperty(String key, String val) {
		if (null == _properties) {
			// no properties file loaded, nothing to persist into
			return;
		}
		// The change stays in memory until savePersistentProperties is called.
		_properties.put(key, val);
	}

	public static void savePersistentProperties() {
		if (null == _properties)
			return;
		FileOutputStream out = null;
		try {
			// Writes the whole loaded set back to the file given to usePropertiesFile, with the
			// application name as the header comment; any exception is discarded.
			out = new FileOutputStream(_sPropertyFileName);
			_properties.save(out, _sApplicationName);
		} catch (Exception _ex) {
		}
	}

	public static final String adjustTooltip(String sText) {
		if (sText != null) {
			// Pads with one space on each side, so "Save" becomes " Save "; null stays null.
			return " " + sText + " ";
		}
		return null;
	}

	public static void setLocalLookAndFeel() {
		setLookAndFeel("local");
	}

	/** a look and feel of this JDK by name, or null where it has none */
	private static LookAndFeel newLookAndFeel(String sName) {
		try {
			// createLookAndFeel looks up an installed look and feel by its display name and throws
			// UnsupportedLookAndFeelException when none matches.
			return UIManager.createLookAndFeel(sName);
		} catch (UnsupportedLookAndFeelException e) {
			return null;
		}
	}

	public static void setLookAndFeel(String sMode) {
		LookAndFeel lf = null;
		// "local" tries Windows, then CDE/Motif, then Metal, taking the first that exists and
		// reports itself supported on this platform. "windows" and "motif" fall back straight to
		// Metal, and any other mode, including null, selects Metal.
		if ("local".equals(sMode)) {
			lf = newLookAndFeel("Windows");
			if (lf == null || !lf.isSupportedLookAndFeel())
				lf = newLookAndFeel("CDE/Motif");
			if (lf == null || !lf.isSupportedLookAndFeel())
				lf = new MetalLookAndFeel();
		} else if ("windows".equals(sMode)) {
			lf = newLookAndFeel("Windows");
			if (lf == null || !lf.isSupportedLookAndFeel())
				lf = new MetalLookAndFeel();
		} else if ("motif".equals(sMode)) {
			lf = newLookAndFeel("CDE/Motif");
			if (lf == null || !lf.isSupportedLookAndFeel())
				lf = new MetalLookAndFeel();
		} else if ("metal".equals(sMode)) {
			lf = new MetalLookAndFeel();
		} else {
			lf = new MetalLookAndFeel();
		}
		if (lf != null)
			try {
				// __lnf changes only when UIManager accepts the choice, so a failure keeps the
				// previous look and feel and the isXxxLnf answers; the error is only printed.
				UIManager.setLookAndFeel(lf);
				__lnf = lf;
			} catch (Exception e) {
				Assert.print(e.toString());
				Assert.print("L&F Failed: \n");
			}
	}

	public static boolean isMetalLnf() {
		if (__lnf == null)
			return false;
		// Matches by substring of the look and feel's name, so any name containing "Metal" counts.
		if (__lnf.getName().indexOf("Metal") < 0)
			return false;
		return true;
	}

	public static boolean isWindowsLnf() {
		if (__lnf == null)
			return false;
		// Substring match, as in isMetalLnf.
		if (__lnf.getName().indexOf("Windows") < 0)
			return false;
		return true;
	}

	public static boolean isMotifLnf() {
		if (__lnf == null)
			return false;
		// Substring match, as in isMetalLnf.
		if (__lnf.getName().indexOf("Motif") < 0)
			return false;
		return true;
	}
};
