/*
 * Builds Swing windows that show a JForm page: page properties become a JFormPageModel, which
 * feeds a JFormPageView shown with a given mode. One lazily created instance is shared and can be
 * registered with Snorb as the "JFORM" service. That instance also holds a two-way map between
 * number abbreviations and their integer values. The test window puts a panel of buttons above the
 * page view in a split pane. It also adds an item-change listener that shows a dialog or rewrites
 * related items. main runs that test window on fake data.
 */
package com.lorderia.utils.jform;

import com.lorderia.utils.collection.DoubleMap;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.JFormPageModel;
import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.jform.model.gencode.sni_jform_service;
import com.lorderia.utils.jform.view.IJFormListener;
import com.lorderia.utils.jform.view.IJformItemView;
import com.lorderia.utils.jform.view.JFormPageView;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.ui.view.LabeledTextField;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * <p>Title: Service Name: JFORM</p><p>Description: Method Signatures:</p>
 * <ul><li>void     create_jform_window(sn_jform_page_props pageProps, int mode)
 * <br>Shows the jform page view</ul>
 */
public class JFormService implements sni_jform_service, IDebugMode {
    // SINGLETON
    private static JFormService __instance;
    //// SERVICE NAME
    public static final String SERVICE_NAME = "JFORM";
    //// OPTION TYPES
    public static final int BOOLEAN = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static final int ENUM = 4;
    //// MARK MODES
    public static final int NONE = 0;
    /**
     * SELECT and ERROR have the same values as the literal mark modes 1 and 2 that the test panel
     * passes to markItem.
     */
    public static final int SELECT = 1;
    public static final int ERROR = 2;
    //// NUMERIC ERRORS
    public static final int ILEGAL_NUMERIC_VALUE = 0;
    public static final int VALUE_OUT_OF_RANGE = 1;

    /**
     * Icons are loaded once, when the class initializes, by resource name relative to the UI
     * class. The fields are public and not final.
     */
    public static ImageIcon ICON_SMALL_ERROR = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_small_error.gif");
    public static ImageIcon ICON_SMALL_MODIFIED = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_small_modified.gif");
    public static ImageIcon ICON_SMALL_HELP = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_small_help.gif");
    public static ImageIcon ICON_SMALL_HIDE_HELP = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_small_hide_help.gif");
    public static ImageIcon ICON_SMALL_TRANSPARENT = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_small_transparent.gif");

    public static ImageIcon ICON_BIG_ERROR = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_error.gif");
    public static ImageIcon ICON_BIG_NERROR = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_nerror.gif");
    public static ImageIcon ICON_BIG_MODIFIED = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_modified.gif");
     public static ImageIcon ICON_BIG_NMODIFIED = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_nmodified.gif");
    public static ImageIcon ICON_BIG_TRANSPARENT = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_transparent.gif");
    public static ImageIcon ICON_BIG_HELP = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_help.gif");
    public static ImageIcon ICON_BIG_HIDE_HELP = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_hide_help.gif");
    public static ImageIcon ICON_BIG_NHELP = com.lorderia.utils.ui.UI.newImageIcon(UI.class, "icon_big_nhelp.gif");

    // two-way map between number abbreviations and their values
    private DoubleMap _mapOfAbbr;
    /**
     * The constructor is private, so getService is the only place an instance is created, and the
     * abbreviation map is filled before first use.
     */
    private JFormService() {
        initMapOfAbbr();
    }

    /**
     * Registers the instance from getService under the interface descriptor and the name "JFORM",
     * creating that instance first if needed.
     */
    public static void start() {
        System.out.println("Registering Service: " + SERVICE_NAME);
        Snorb.registerService(getService(), sni_jform_service.DESCRIPTOR, SERVICE_NAME);

    }

    /**
     * Capacity 20 holds three entries, each pairing a name with a number, e.g. "MIN_INT" with
     * -2147483648 and "UNDEF" with -1.
     */
    private void initMapOfAbbr() {
        _mapOfAbbr = new DoubleMap(20);
        _mapOfAbbr.put(    "MIN_INT", new Integer(Integer.MIN_VALUE));
        _mapOfAbbr.put(    "MAX_INT", new Integer(Integer.MAX_VALUE));
        _mapOfAbbr.put(    "UNDEF", new Integer(-1));
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static JFormService getService() {
        if (__instance == null) {
            __instance = new JFormService();
        }
        return __instance;
    }

    /**
     * @param sAbbr abbreviation such as MIN_INT
     * @return      the number it stands for, or null if unknown
     */
    public Integer getNumByAbbr(String sAbbr) {
        // Looks up the key side of the two-way map and casts the stored value to Integer.
        return (Integer) _mapOfAbbr.getValByKey(sAbbr);
    }

    /**
     * @param iNum           number to look up
     * @param isUndefAllowed whether -1 may be returned as UNDEF
     * @return               the abbreviation, or null
     */
    public String getAbbrByNum(int iNum, boolean isUndefAllowed) {
        // Example: getAbbrByNum(-1, false) returns null before any lookup, while getAbbrByNum(-1,
        // true) boxes -1 and searches the value side of the map.
        if (iNum == -1 && !isUndefAllowed) {
            return (null);
        }
        return (String) _mapOfAbbr.getKeyByVal(new Integer(iNum));
    }

    /**
     * void     create_jform_window(sn_jform_page_props pageProps, int mode)
     *
     * @param pageProps     sn_jform_page_props
     * @param mode          int
     */
    public void create_jform_window(sn_jform_page_props pageProps, int mode) {
        //////// JFORM WINDOW (closing it must not end the GUI)
        GeneralWindow gwJForm =
            new GeneralWindow("JForm", false, false, false);
        gwJForm.setVerticalLayout();

        //////// JFORM PAGE
        JFormPageModel jfpm = new JFormPageModel(pageProps);
        // The caller's mode is handed straight to the view, which decides how the page behaves
        // with it.
        JFormPageView jfpv = new JFormPageView(jfpm, mode);
        // Left alignment keeps the page flush with the left edge of the window's vertical layout.
        jfpv.setAlignmentX(Component.LEFT_ALIGNMENT);

        gwJForm.getContentPane().add(jfpv);
        gwJForm.pack();
        // The sequence pack, then getColumnsMax, then getMaxWidth sets the window width from the
        // laid-out page view.
        jfpv.getColumnsMax();   //! IMPORTANT !
        // Height is fixed at 649 pixels. Only the width follows the page content.
        gwJForm.setSize(jfpv.getMaxWidth(), 649);
        // show is the older Swing call for making the window visible.
        gwJForm.show();
    }

    /**
     * void     test_jform_window(sn_jform_page_props pageProps, int mode)
     *
     * @param pageProps     sn_jform_page_props
     * @param mode          int
     */
    public void test_jform_window(sn_jform_page_props pageProps, int mode) {
        //////// JFORM WINDOW
        GeneralWindow gwJForm =
            new GeneralWindow("JForm", true, false, false);
        // Unlike create_jform_window, this window passes true as the first GeneralWindow flag.
        gwJForm.setVerticalLayout();

        //////// JFORM PAGE
        JFormPageModel jfpm = new JFormPageModel(pageProps);
        // Declared final so the item-change listener below can reach the view.
        final JFormPageView jfpv = new JFormPageView(jfpm, mode);
        jfpv.setAlignmentX(Component.LEFT_ALIGNMENT);

        //////// TEST PANEL
        JComponent tab_1 = createTestPanel(gwJForm, jfpv);
        // Setting the preferred, minimum and maximum size to the same 400x50 pins the test panel's
        // size in the split pane.
        tab_1.setVisible(true);
        tab_1.setPreferredSize(new Dimension(400, 50));
        tab_1.setMaximumSize(new Dimension(400, 50));
        tab_1.setMinimumSize(new Dimension(400, 50));

        // Test controls go in the top half of the split, the page view in the bottom half.
        JSplitPane splitpane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                                              tab_1, jfpv);
        gwJForm.getContentPane().add(splitpane);
        // Kept hidden while packing and sizing. show() below displays it.
        gwJForm.setVisible(false);

        gwJForm.pack();
        jfpv.getColumnsMax();   //! IMPORTANT !
        // Adds 40 pixels beyond the page width, unlike the plain window.
        gwJForm.setSize(jfpv.getMaxWidth() + 40, 649);

        gwJForm.show();
        // Runs on each item change, after the window has been shown.
        jfpv.addJFormListener(new IJFormListener() {
            public void itemChanged(IJformItemView jfiv) {
                // When the changed item holds one particular city string, a dialog shows its full
                // name and value.
                if (jfiv.getStrValue().equals("Tel-Aviv")) {
                    SnOptionPane.showMessageDialog(jfiv.getFullName() +
                                                 " = "  +
                                                 jfiv.getStrValue());
                } else if (jfiv.getModel().getOptionName().equals("name") ||
                           jfiv.getModel().getOptionName().equals("team")) {
                    // When the name or team item changes, both items' properties are fetched, in
                    // the order listed, so index 0 is name and index 1 is team.
                    String[] lstOptions = {"name", "team"};
                    sn_item_properties[] lstItemProps = jfpv.getLstItemProps(
                        lstOptions);
                    // Only one fixed pair of demo values triggers an update of three other items:
                    // age, graduated and university.
                    if (lstItemProps[0].value.equals("Avery") &&
                        lstItemProps[1].value.equals("Spider")) {
                        sn_item_properties[] lstAffectedItemProps = new
                            sn_item_properties[3];
                        lstAffectedItemProps[0] = new sn_item_properties("age",
                            "22", true);
                        lstAffectedItemProps[1] = new
                            sn_item_properties("graduated",
                                               "TRUE", false);
                        lstAffectedItemProps[2] = new
                            sn_item_properties("university",
                                               "Tel-Aviv", true);
                        jfpv.setLstItemProps(lstAffectedItemProps);
                    }
                }
            }

        });

        ////// WIDGET USAGE DEMO
        IJformItemView[] lst = jfpv.getAllItems();
        // Each item view is cast to JComponent. A view that is not a JComponent would throw
        // ClassCastException here.
        for (int i = 0; i < lst.length; i++) {
            JComponent jcImage = (JComponent) lst[i];

        }
    }

    /**
     * Sets the look and feel first, then opens the test window in mode 1 on the model's fake page
     * data.
     */
    public static void main(String[] args) {
        com.lorderia.utils.ui.UI.setLocalLookAndFeel();
        int mode = 1;

        sn_jform_page_props pageProps = JFormPageModel.fakeData();

        getService().test_jform_window(pageProps, mode);

    }

    /**
     * Shows the given text in an error dialog.
     */
    public static void showError(JFormPageView jfpv,
                                  String          sStrValue
    ) {
        SnOptionPane.showErrorMessage(sStrValue);
    }

    /**
     * Static counter that is incremented on each Set Model click and shared by all test panels.
     */
    private static int __nTrials;
    /**
     * Builds a vertical panel holding one horizontal row of controls, each wired to a page-view
     * operation on the given view.
     */
    private static JPanel createTestPanel(final GeneralWindow gw,
                                          final JFormPageView jfpv) {
        JPanel jpRet = new JPanel();
        jpRet.setLayout(new BoxLayout(jpRet, BoxLayout.Y_AXIS));

        /// TEXT AREA (configured but not added)
        final JTextArea jtxtOuter = new JTextArea(5, 50);
        jtxtOuter.setBorder(BorderFactory.createEtchedBorder());
        jtxtOuter.setEditable(false);
        jtxtOuter.setBackground(UI.lightGray);
        jtxtOuter.setForeground(UI.black);
        jtxtOuter.setLineWrap(true);
        jtxtOuter.setWrapStyleWord(false);
        jtxtOuter.setMinimumSize(new Dimension(200, 200));
        jtxtOuter.setAlignmentX(0.0F);
        jtxtOuter.setMaximumSize(new Dimension(Integer.MAX_VALUE,
                                               Integer.MAX_VALUE));
        jtxtOuter.setAutoscrolls(true);
        // The field's text, initially "name", names the item or group that the mark buttons act
        // on.
        final LabeledTextField tfMark = new LabeledTextField("Mark Field:",
            "name", 25);
        tfMark.setAlignmentY(Component.TOP_ALIGNMENT);

        // BUTTON BOX
        JPanel jtxtPseudoInner = new JPanel();
        // Lays the row out horizontally. Controls appear left to right in the order they are
        // added.
        jtxtPseudoInner.setLayout(new BoxLayout(jtxtPseudoInner,
                                                BoxLayout.X_AXIS));
        // Caps the row's height at the label height plus 20 so the box layout cannot stretch it
        // vertically.
        jtxtPseudoInner.setMaximumSize(new Dimension(Integer.MAX_VALUE,
            UI.getLabelHeight() + 20));
        jtxtPseudoInner.setAlignmentX(Component.LEFT_ALIGNMENT);
        JButton btnReset = new JButton("Reset");
        JButton btnValidate = new JButton("Validate");
        JButton btnExtErr = new JButton("Ext Err");
        JButton btnCollect = new JButton("Collect");
        JButton btnSetModel = new JButton("Set Model");
        final JButton btnIsModified = new JButton("Modified? [N]");
        JButton btnMrkItem = new JButton("Mrk Item");
        JButton btnMrkGrp = new JButton("Mrk Grp");
        JButton btnError = new JButton("Error");
        jtxtPseudoInner.add(btnValidate);
        jtxtPseudoInner.add(btnCollect);
        jtxtPseudoInner.add(tfMark);
        jtxtPseudoInner.add(btnMrkItem);
        jtxtPseudoInner.add(btnMrkGrp);
        jtxtPseudoInner.add(btnError);

        /// LISTENERS
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.cancelValues();
            }
        });
        btnValidate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.validateIt();
            }
        });
        btnExtErr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.setExternalError("In general, your values are bad", true);
            }
        });
        btnCollect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Builds one line per pair. Example: two pairs give "Values:\n  name = x\n  team =
                // y".
                sn_key_val[] lst = jfpv.getAllValues();
                String ret = "Values:";
                for (int i = 0; i < lst.length; i++) {
                    ret = ret + "\n  " + lst[i].s_option_name + " = " +
                        lst[i].s_value;
                }
                SnOptionPane.showMessageDialog(ret);

            }
        });
        // mark mode 1 selects the item, 2 marks it as an error
        btnMrkItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.markItem(tfMark.getText(), 1);
            }
        });
        btnMrkGrp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.markGroup(tfMark.getText());
            }
        });
        btnError.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.markItem(tfMark.getText(), 2);
            }
        });
        // Pressing Enter in the text field selects the named item, the same as clicking Mrk Item.
        tfMark.getTextField().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jfpv.markItem(tfMark.getText(), 1);
            }
        });
        btnSetModel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Each click builds fresh fake properties and a new model, then swaps that model
                // into the existing view.
                sn_jform_page_props pageProps = JFormPageModel.fakeData();
                __nTrials++;
                pageProps.sTitle = pageProps.sTitle;
                JFormPageModel jfpm = new JFormPageModel(pageProps);
                jfpv.setModel(jfpm);
            }
        });
        btnIsModified.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Reads the modified state only when clicked, so the button label stays stale
                // between clicks.
                boolean fIsModifiedEver = jfpv.isModified();
                String s = "Modified? [" + (fIsModifiedEver ? "Y" : "N") +
                    "]";
                btnIsModified.setText(s);
            }
        });

        /// NAVIGATIONALS
        jpRet.add(jtxtPseudoInner);

        /// TEST PANEL
        jpRet.setAlignmentX(Component.LEFT_ALIGNMENT);
        // An unbounded maximum size and a 10x10 minimum let the split pane resize the panel
        // freely.
        jpRet.setMaximumSize(new Dimension(Integer.MAX_VALUE,
                                           Integer.MAX_VALUE));
        jpRet.setMinimumSize(new Dimension(10, 10));
        return (jpRet);
    }

}
