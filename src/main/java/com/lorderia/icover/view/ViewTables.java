/*
 * Defines the fixed table column layouts for the coverage view and picks one by the kind of model
 * element being shown. Each column descriptor is a shared static SnColumnId, and four static
 * arrays combine them into per-kind column sets. getArrOfColumnId tests the element's class
 * against model interfaces loaded by name, caches each loaded Class in a static field on first
 * use, and returns the set of the first interface that matches.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.view.renderer.HistogramRulerGlyph;
import com.lorderia.icover.view.renderer.RulerGlyph;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnColumnId;

public class ViewTables implements IDebugMode {
    /**
     * A single RulerGlyph shared by every user of this public static field.
     */
    public final static RulerGlyph emptyRulerRenderer = new RulerGlyph();

    private final static SnColumnId _columnIdName =
            new SnColumnId(1, "Name", View.rendererName,
                    1, 10/*width*/, 4, View.ST_NAME_HEADER_TIP);
    /**
     * Takes the place of the Name column in cross-item rows: it uses the same renderer as Name but
     * has an empty header and the cross-dimension tip.
     */
    private final static SnColumnId _columnIdParent =
            new SnColumnId(9, "", View.rendererName,
                    1, 10/*width*/, 2, View.ST_CROSS_DIM_HEADER_TIP);
    private final static SnColumnId _columnIdOrder =
            new SnColumnId(0, "", View.rendererOrder,
                    0, 1/*width*/, 1, View.ST_ORDER_HEADER_TIP);
    private final static SnColumnId _columnIdQuality =
            new SnColumnId(2, "Grade", View.rendererQuality,
                    0, 1/*width*/, 1, View.ST_QUALITY_HEADER_TIP);
    private final static SnColumnId _columnIdSamples =
            new SnColumnId(3, "Hits", View.rendererSamples,
                    1, 1/*width*/, 1, "Actual number of hits");
    /**
     * The only column built with an extra HistogramRulerGlyph argument; it appears only in the two
     * item column sets.
     */
    private final static SnColumnId _columnIdSamplesHystogram =
            new SnColumnId(7, "Hits / Goal", View.rendererSamplesHystogram,
                    new HistogramRulerGlyph(), 1, 10/*width*/, 4, "Histogram shows hits and goal");
    private final static SnColumnId _columnIdGoal =
            new SnColumnId(4, "Goal", View.rendererGoal,
                    1, 1/*width*/, 1, "The target number of hits");
    private final static SnColumnId _columnIdDescription =
            new SnColumnId(5, "Description", View.rendererDescription,
                    1, 1/*width*/, 1, View.ST_DESCRIPTION_HEADER_TIP);
    private final static SnColumnId _columnIdTestCount =
            new SnColumnId(6, "Tests", View.rendererTestCount,
                    1, 1/*width*/, 1, "Number of contributing tests");
    /**
     * The sets share descriptor objects, so one SnColumnId sits in several arrays; ICategory
     * classes and plain ICoverElement classes both get this category set.
     */
    private final static SnColumnId [] arrOfColumnIdCategory = {_columnIdQuality,_columnIdOrder,_columnIdName,_columnIdDescription};
    private final static SnColumnId [] arrOfColumnIdGroup = {_columnIdQuality,_columnIdOrder,_columnIdName,_columnIdTestCount,_columnIdSamples,_columnIdDescription};
    private final static SnColumnId [] arrOfColumnIdSimpleItem = {_columnIdQuality, _columnIdOrder, _columnIdName, _columnIdTestCount, _columnIdSamples, _columnIdGoal,_columnIdSamplesHystogram};
    private final static SnColumnId [] arrOfColumnIdCrossItem = {_columnIdQuality, _columnIdOrder, _columnIdParent, _columnIdTestCount, _columnIdSamples, _columnIdGoal,_columnIdSamplesHystogram};


    /**
     * Null until getArrOfColumnId first needs them; loadClass fills each one once and the value is
     * then reused.
     */
    static Class multiDimItemClass;
    static Class itemClass;
    static Class groupClass;
    static Class categoryClass;
    static Class coverElementClass;
    /**
     * The tests stop at the first match, so a class implementing several of these interfaces gets
     * the set of the earliest one: anything assignable to IMultiDimItem gets the cross-item set
     * whatever else it implements. Returns null when the class matches none.
     */
    public static SnColumnId [] getArrOfColumnId (Class classOfElement) {
        if ((multiDimItemClass != null? multiDimItemClass : (multiDimItemClass = loadClass("com.lorderia.icover.model.IMultiDimItem"))).isAssignableFrom(classOfElement))
            return arrOfColumnIdCrossItem;
        if ((itemClass != null? itemClass : (itemClass = loadClass("com.lorderia.icover.model.IItem"))).isAssignableFrom(classOfElement))
            return arrOfColumnIdSimpleItem;
        if ((groupClass != null? groupClass : (groupClass = loadClass("com.lorderia.icover.model.IGroup"))).isAssignableFrom(classOfElement))
            return arrOfColumnIdGroup;
        if ((categoryClass != null? categoryClass : (categoryClass = loadClass("com.lorderia.icover.model.ICategory"))).isAssignableFrom(classOfElement))
            return arrOfColumnIdCategory;
        if ((coverElementClass != null? coverElementClass : (coverElementClass = loadClass("com.lorderia.icover.model.ICoverElement"))).isAssignableFrom(classOfElement))
            return arrOfColumnIdCategory;
        return null;
    }

    /**
     * No instances; every member is static.
     */
    private ViewTables() {
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so a
     * missing model interface fails the lookup without callers having to declare exceptions.
     */
    static Class loadClass(String strName) {
        try {
            return Class.forName(strName);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
