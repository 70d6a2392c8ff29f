/*
 * Describes one table column (id, header text, tooltip, cell and header renderers, resize hint,
 * minimum width, sizing weight and ordering) and lays out columns from that description.
 * setColumnSizing turns the resize hint into a column's minimum, maximum, preferred and actual
 * widths. adjustColumnSizes later reads each TableColumn's header value back and stretches or
 * shrinks all columns of a TableColumnModel to fill the available width. Columns whose header
 * value is not an SnColumnId are treated as freely sizeable with weight one.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Column id, viewId (aka header string), renderers, resizing hints and other
 * table properties.
 * 
 * 
 */
public class SnColumnId implements Cloneable, IDebugMode
{
  // -- Constants ------------------------------------------------------------
  public static final int FIXED_WIDTH = 0;
  /**
   * These are the resize hints read by both sizing methods. For any other value, setColumnSizing
   * leaves every bound at Integer.MAX_VALUE. adjustColumnSizes skips it in its switch, though the
   * column's current width still counts as used.
   */
  public static final int SIZEABLE_ANY_SIZE = 1;
  public static final int SIZEABLE_WITH_PREFERENCE = 2;
  public static final int FIXED_MAXIMUM = 3;
  
  // -- Members --------------------------------------------------------------
  private int _nId;
  
  private String _sHeader;
  
  private String _sTooltip;
  
  private TableCellRenderer _cellRenderer;
  
  private JComponent _rulerRenderer;
  
  /**
   * Starts as SIZEABLE_ANY_SIZE, but every constructor overwrites it through the five-argument
   * one, and the overloads without a hint pass SIZEABLE_WITH_PREFERENCE.
   */
  private int _nResizeHints = SIZEABLE_ANY_SIZE;
  
  /**
   * Column-specific floor; setColumnSizing uses the larger of this and the caller's minimum.
   */
  private int _nAbsoluteMinimum = 1;
  
  /**
   * Share of the free space, or of the excess, that this column takes relative to the others in
   * adjustColumnSizes.
   */
  private int _nSizingWeight = 1;
  
  private IOrderable _orderable;
  
  /**
   * Default minimum passed by the two-argument setColumnSizing; it is public and not final, so any
   * code can change it for later calls.
   */
  public static int MIN_COLUMN_SIZE = 1;
  
  // -- Methods --------------------------------------------------------------
  
  /**
   * Class constructor.
   * 
   * @param id
   *          column id.
   * @param header
   *          header to show at column header.
   * @param renderer
   *          intended for all cells in the table except column headers.
   * @param headerRenderer
   *          regulates appearance of header component.
   **/
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    JComponent headerRenderer)
  {
    // No hint is given here, so the column gets SIZEABLE_WITH_PREFERENCE and a later
    // setColumnSizing keeps the desired width as its preferred width.
    this(id, header, renderer, headerRenderer, SIZEABLE_WITH_PREFERENCE);
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    JComponent rendererHeader, int columnResizingHints, int absoluteMinWidth,
    int sizingWeight, IOrderable orderable)
  {
    this(id, header, renderer, rendererHeader, columnResizingHints, absoluteMinWidth);
    _nSizingWeight = sizingWeight;
    _orderable = orderable;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    JComponent rendererHeader, int columnResizingHints, int absoluteMinWidth,
    int sizingWeight)
  {
    this(id, header, renderer, rendererHeader, columnResizingHints,
      absoluteMinWidth);
    _nSizingWeight = sizingWeight;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    JComponent rendererHeader, int columnResizingHints, int absoluteMinWidth,
    int sizingWeight, String tooltipText)
  {
    this(id, header, renderer, rendererHeader, columnResizingHints,
      absoluteMinWidth, sizingWeight);
    _sTooltip = tooltipText;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    int columnResizingHints, int absoluteMinWidth, int sizingWeight,
    String tooltipText)
  {
    // Chains through the overload that passes a null header renderer, so the tooltip is the only
    // field set here.
    this(id, header, renderer, columnResizingHints,
      absoluteMinWidth, sizingWeight);
    _sTooltip = tooltipText;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    int columnResizingHints, String tooltipText)
  {
    this(id, header, renderer, columnResizingHints);
    _sTooltip = tooltipText;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    JComponent rendererHeader, int columnResizingHints, int absoluteMinWidth)
  {
    this(id, header, renderer, rendererHeader, columnResizingHints);
    _nAbsoluteMinimum = absoluteMinWidth;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    JComponent rendererHeader, int columnResizingHints)
  {
    _nId = id;
    _sHeader = header;
    _cellRenderer = renderer;
    _rulerRenderer = rendererHeader;
    _nResizeHints = columnResizingHints;
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    int columnResizingHints)
  {
    this(id, header, renderer, null, columnResizingHints);
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer,
    int columnResizingHints, int absoluteMinWidth, int sizingWeight)
  {
    this(id, header, renderer, null, columnResizingHints, absoluteMinWidth, sizingWeight);
  }
  
  public SnColumnId(int id, String header, TableCellRenderer renderer)
  {
    this(id, header, renderer, null);
  }
  
  public int getId()
  {
    return _nId;
  }
  
  public String getHeaderString()
  {
    return _sHeader;
  }
  
  public TableCellRenderer getCellRenderer()
  {
    return _cellRenderer;
  }
  
  public JComponent getRulerRenderer()
  {
    return _rulerRenderer;
  }
  
  public String getTooltipText()
  {
    return _sTooltip;
  }
  
  public String toString()
  {
    return _sHeader;
  }
  
  public int getResizeHints()
  {
    return _nResizeHints;
  }
  
  public void setHeaderString(String newHeader)
  {
    _sHeader = newHeader;
  }
  
  public void setTooltip(String newTooltip)
  {
    _sTooltip = newTooltip;
  }
  
  public void setOrderable(IOrderable orderable)
  {
    _orderable = orderable;
  }
  
  public IOrderable getOrderable()
  {
    return _orderable;
  }
  
  public Object clone()
  {
    try {
      // Object.clone copies fields shallowly, so the copy shares renderers and the orderable with
      // this instance; the catch cannot be reached because the class implements Cloneable.
      return (SnColumnId)super.clone();
    }
    catch (CloneNotSupportedException e) {
      return null;
    }
  }
  
  public Object clone(int id)
  {
    SnColumnId theCopy = (SnColumnId)this.clone();
    // Only the id differs; header, hints and renderers are the shallow copies from clone().
    theCopy._nId = id;
    return theCopy;
  }
  
  public final int getAbsoluteMinimumWidth()
  {
    return _nAbsoluteMinimum;
  }
  
  public final void setAbsoluteMinimumWidth(int nMinimumWidth)
  {
    _nAbsoluteMinimum = nMinimumWidth;
  }
  
  public final int getSizingWeight()
  {
    return _nSizingWeight;
  }
  
  public final void setSizingWeight(int nSizingWeight)
  {
    _nSizingWeight = nSizingWeight;
  }
  
  /**
   * Sets the column size information to the given column, using
   * <code>MIN_COLUMN_SIZE</code> as minimum width.
   * 
   * @param column
   *          to set the basic sizing for
   * @param desiredWidth
   *          desired width, if applicable
   */
  public void setColumnSizing(TableColumn column, int desiredWidth)
  {
    setColumnSizing(column, desiredWidth, MIN_COLUMN_SIZE);
  }
  
  /**
   * Sets the column size information to the given column.
   * Passes the <code>preferredWidth</code> size to desired width if applicable
   * or uses other default logic.
   * 
   * @param column
   *          to set the basic sizing for
   * @param desiredWidth
   *          desired width, if applicable
   * @param absoluteMinimumWidth
   *          minimum width allowed for the column.
   */
  public void setColumnSizing(TableColumn column, int desiredWidth,
    int absoluteMinimumWidth)
  {
    int realWidth = Integer.MAX_VALUE;
    int realPfdWidth = Integer.MAX_VALUE;
    int realMaxWidth = Integer.MAX_VALUE;
    // The stricter of the caller's minimum and the column's own minimum wins, e.g. 5 and 20 give
    // 20; every other bound starts unbounded at Integer.MAX_VALUE.
    int realMinWidth = Math.max(absoluteMinimumWidth, _nAbsoluteMinimum);
    
    switch (getResizeHints()) {
    // Pins maximum, preferred, width and minimum all to the desired width, so the minimum and
    // maximum coincide.
    case FIXED_WIDTH:
      realMaxWidth = desiredWidth;
      realPfdWidth = realMaxWidth;
      realWidth = realMaxWidth;
      realMinWidth = realMaxWidth;
      break;
    // Keeps the computed minimum and an unbounded maximum, with the desired width as both the
    // starting and the preferred width.
    case SIZEABLE_WITH_PREFERENCE:
      realWidth = desiredWidth;
      realPfdWidth = realWidth;
      break;
    // Caps growth at the desired width but keeps the computed minimum, so the column can still
    // shrink.
    case FIXED_MAXIMUM:
      realMaxWidth = desiredWidth;
      realPfdWidth = realMaxWidth;
      realWidth = realMaxWidth;
      break;
    // Width is unbounded and the preferred width is just the minimum; adjustColumnSizes later
    // grows such columns by weight.
    case SIZEABLE_ANY_SIZE:
      realWidth = realMaxWidth;
      realPfdWidth = realMinWidth;
      break;
    }
    
    // Bounds are set before the preferred and actual widths, so TableColumn clamps the preferred
    // value against the new range instead of the old one.
    column.setMaxWidth(realMaxWidth);
    column.setMinWidth(realMinWidth);
    column.setPreferredWidth(realPfdWidth);
    column.setWidth(realWidth);
  }
  
  /**
   * Magic method that makes the table column quilting to fill completely the
   * available space. It is to be called on every resize: <code>addNotify</code>
   * <code>componentResized</code>
   * 
   * @param tcm
   *          {@link TableColumnModel TableColumnModel} to be sized.
   * @param availableWidth
   *          <code>Width</code> of table canvas available for columns.
   * 
   */
  public static void adjustColumnSizes(TableColumnModel tcm, int availableWidth)
  {
    int columnMargin = tcm.getColumnMargin();
    int columnCount = tcm.getColumnCount();
    
    // Each column's margin is taken off first, e.g. 500 pixels over 4 columns with margin 1 leaves
    // 496 for column widths.
    int nNetWidth = availableWidth - columnCount * columnMargin;
    
    if (availableWidth <= 0)
      return; /* no space -- do nothing */
      
    SnVector anySizeColumns = new SnVector();
    SnVector preferencedColumns = new SnVector();
    
    int usedWidth = 0;
    
    for (ColumnEnum ce = new ColumnEnum(tcm.getColumns()); ce.hasMoreElements(); ce
        .next()) {
      TableColumn column = ce.column();
      
      // Columns without an SnColumnId header value fall back to freely sizeable.
      int columnResizeHints = SnColumnId.SIZEABLE_ANY_SIZE;
      if (column.getHeaderValue() instanceof SnColumnId) {
        SnColumnId ctid = (SnColumnId)column.getHeaderValue();
        columnResizeHints = ctid.getResizeHints();
      }
      
      switch (columnResizeHints) {
      case SIZEABLE_ANY_SIZE:
        // Freely sizeable columns restart from their minimum on each call, so growth is recomputed
        // rather than accumulated.
        setColumnWidth(column, column.getMinWidth());
        anySizeColumns.addElement(column);
        break;
      case SIZEABLE_WITH_PREFERENCE:
        // No break: preference columns fall through and, like the fixed kinds, restart at their
        // preferred width; only preference columns are also kept for the shrink step.
        preferencedColumns.addElement(column);
      case FIXED_MAXIMUM:
      case FIXED_WIDTH:
        setColumnWidth(column, column.getPreferredWidth());
        break;
      }
      // Sum of the widths after the reset, compared against the net width below.
      usedWidth += column.getWidth();
    }
    
    // Total sizing weight of the freely sizeable columns
    int totalWeight = 0;
    for (ColumnEnum ce = new ColumnEnum(anySizeColumns.elements()); ce
        .hasMoreElements(); ce.next()) {
      // This total is the divisor for the freely sizeable columns only.
      totalWeight += ce.sizingWeight();
    }

    // Grow the freely sizeable columns to fill the free space
    if (usedWidth < nNetWidth) {
      int extraSpace = nNetWidth - usedWidth;
      int allotedSpace = 0;
      for (ColumnEnum ce = new ColumnEnum(anySizeColumns.elements()); ce
          .hasMoreElements(); ce.next()) {
        int cw = ce.column().getWidth();
        // Integer division already truncates, so each share rounds down: extra 10 over weights 1
        // and 2 gives 3 and 6.
        int dspace = (int)Math.floor(extraSpace * ce.sizingWeight() / totalWeight);
        setColumnWidth(ce.column(), cw + dspace);
        allotedSpace += dspace;
        // the rounding remainder goes to the last column
        if (!ce._enum.hasMoreElements()) {
          // ColumnEnum reads one element ahead, so an exhausted inner enumeration means the
          // current column is the last; it gets its share plus the shortfall, e.g. 6 + (10 - 9) =
          // 7.
          setColumnWidth(ce.column(), cw + dspace - (allotedSpace - extraSpace));
        }
      }
      // All extra space has now been assigned, so the used width equals the net width.
      usedWidth += extraSpace;
    }
    
    // Shrink the columns while they exceed the available space
    SnVector adjustedColumns[] = new SnVector[] { anySizeColumns,
        preferencedColumns };
    // Freely sizeable columns are shrunk first, divided by their total weight; preference columns
    // then share any remaining excess, divided by their count while each still uses its own
    // weight.
    int[] adjustedWeight = new int[] { totalWeight,
        preferencedColumns.size() };
    
    for (int indexColChrome = 0; indexColChrome < adjustedColumns.length; indexColChrome++) {
      Vector columns = adjustedColumns[indexColChrome];
      // Checked per group, so preference columns shrink only if the freely sizeable ones could not
      // absorb the whole excess above their minimum widths.
      if (usedWidth > nNetWidth) {
        // The excess is fixed for the whole group: excess 9 over weights 1 and 2 (total 3) takes 3
        // and 6 pixels, and no column drops below its minimum.
        int excessSpace = usedWidth - nNetWidth;
        for (ColumnEnum ce = new ColumnEnum(columns.elements()); ce
            .hasMoreElements(); ce.next()) {
          int cw = ce.column().getWidth();
          int midSpace = (int) Math.ceil(excessSpace * ce.sizingWeight() / adjustedWeight[indexColChrome]);
          setColumnWidth(ce.column(), Math.max(ce.column().getMinWidth(), cw - midSpace));
          // Only the amount actually removed is subtracted, so a column held at its minimum leaves
          // the rest for the next group.
          usedWidth -= cw - ce.column().getWidth();
        }
      }
    }
  }
 
  private static void setColumnWidth(TableColumn column, int width)
  {
    // Both values are set so that later reads of either one, such as the preferred-width reset in
    // adjustColumnSizes, see the new size.
    column.setWidth(width);
    column.setPreferredWidth(width);
  }
  
  /**
   * Enumeration of table columns to reduce the look of the cycles.
   * 
   */
  protected static class ColumnEnum
  {
    Enumeration _enum;
    
    /**
     * Current column, or null once the enumeration is exhausted; hasMoreElements tests this field
     * rather than the enumeration.
     */
    TableColumn _column;
    
    ColumnEnum(Enumeration enumer)
    {
      _enum = enumer;
      // Fetches the first column eagerly so column() is valid straight after construction.
      next();
    }
    
    boolean hasMoreElements()
    {
      return (_column == null) ? false : true;
    }
    
    void next()
    {
      // Elements must be TableColumn objects, or the cast fails.
      _column = (_enum.hasMoreElements()) ? (TableColumn)_enum.nextElement()
          : null;
    }
    
    TableColumn column()
    {
      return _column;
    }
    
    private int sizingWeight()
    {
      // Weight defaults to 1 for columns without an SnColumnId header value.
      if (_column != null && _column.getHeaderValue() instanceof SnColumnId)
        return ((SnColumnId)_column.getHeaderValue()).getSizingWeight();
      return 1;
    }
    
    SnColumnId columnid()
    {
      // The header value is cast unchecked, so this works only on columns whose header value is an
      // SnColumnId or null.
      if (_column != null)
        return (SnColumnId)_column.getHeaderValue();
      else
        return null;
    }
  }
  
}
