package com.lorderia.icover.model;

import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.IOrderable;
import com.lorderia.utils.util.SnVector;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.tree.TreeNode;

/*
 *  This class implements all the basic operations on a single cover element like getIOrderable, getAncestorOrderable, getAncestorOfType, 
 *  getElement and getIdPath. Through these operations every cover element can find its ancestors, children, all its attributes and sort itself.    
 */
public class CoverElementUtil implements IDebugMode {

  /**
   * Joins names in getPathName and is also one of the delimiters when a path string is parsed in
   * getCoverElementByStrPath.
   */
  static final String PathSeperator = "/";
  /**
   * Client property key used by both getCoverElementProperty and putCoverElementProperty; the two
   * must use the same key.
   */
  static final String COVER_ELEMENT_PROPERTY = "COVERELEMENT";

  // Cached class literals, resolved lazily through class$
  static Class class$com$lorderia$icover$model$AbsOrdered;
  static Class class$com$lorderia$icover$model$IMultiDimItem;

  /** Array of the attribute IOrderables */
  private static AbsOrdered[] absOrderedArray;
  static {
    // Create the array from the vector of all attribute orderables:
    SnVector snvec = new SnVector(10);
    snvec.addElement(new NameOrdered());
    snvec.addElement(new OriginalOrdered());
    snvec.addElement(new QualityOrdered());
    snvec.addElement(new SamplesOrdered());
    snvec.addElement(new SamplesHistogramOrdered());
    snvec.addElement(new GoalOrdered());
    snvec.addElement(new DescriptionOrdered());
    snvec.addElement(new TestCountOrdered());
    // The class literal is resolved once through class$ and cached in the static field.
    // getIOrderable returns the first entry whose key matches, so if two entries share a key the
    // earlier one wins.
    absOrderedArray = (AbsOrdered[]) snvec.toArray(class$com$lorderia$icover$model$AbsOrdered == null ? class$com$lorderia$icover$model$AbsOrdered = class$("com.lorderia.icover.model.AbsOrdered") : class$com$lorderia$icover$model$AbsOrdered);
  }

  /**
   * Calling this runs the static block above, so absOrderedArray is filled before the first
   * lookup.
   */
  public static void initialize() {
    // Do nothing. Doing this in order to force class loading:
  }

  /**
   * Calculates and returns the cover element from the regPath.
   */
  public static ICoverElement getCoverElementByStrPath(ICoverElement top, String regPath) {
    // Backslash, colon and slash all separate names, so "top/a:b" yields three tokens. Empty
    // segments such as "a//b" are skipped.
    StringTokenizer st = new StringTokenizer(regPath, "\\:" + PathSeperator);
    // Lookup always starts at the root of top's tree, not at top itself, and the first token must
    // name that root.
    ICoverElement cover_element = CoverElementUtil.getRoot(top);
    ICoverElement child = cover_element;
    String pathNodeId;

    // An empty path, or one made only of separators, finds nothing.
    if (!st.hasMoreTokens()) {
      return null;
    }
    pathNodeId = st.nextToken();
    if (!pathNodeId.equalsIgnoreCase(cover_element.getName())) {
      return null;
    }
    // Each later token descends one level. Matching ignores case and takes the first child with
    // that name.
    while (st.hasMoreTokens()) {
      pathNodeId = st.nextToken();
      child = findChildByName(cover_element, pathNodeId);
      if (child != null) {
        cover_element = child;
      } else {
        return null;
      }
    }
    return cover_element;
  }

  /**
   * Finds and returns the cover element root from a cover element.
   */
  public static ICoverElement getRoot(ICoverElement cover_element) {
    TreeNode p = cover_element;
    // Climbs until there is no parent. The cast assumes the topmost node is a cover element.
    while (p.getParent() != null) {
      p = p.getParent();
    }
    ICoverElement p_cover_element = (ICoverElement) p;
    return p_cover_element;
  }

  /**
   *  Finds and returns the first child of the cover element with the given name (ignoring case).
   */
  public static ICoverElement findChildByName(ICoverElement parent, String name) {
    ICoverElement child;
    for (int pos = 0; pos < parent.getChildCount(); pos++) {
      child = (ICoverElement) parent.getChildAt(pos);
      if (child.getName().equalsIgnoreCase(name)) {
        return child;
      }
    }
    return null;
  }

  /**
   * Finds the cover element full path.
   */
  public static String getPathName(ICoverElement element) {
    // Builds the path by recursion, e.g. root "top", group "g", item "i" gives "top/g/i".
    ICoverElement parent = (ICoverElement) element.getParent();
    if (parent != null)
      return getPathName(parent) + PathSeperator + element.getName();
    else
      return element.getName();
  }

  /**
   * Returns the Specman name of a group, item or bucket (a bucket uses the name of its item).
   */
  public static String getSpecmanName(ICoverElement element) {
    if (element instanceof IGroup) {
      return ((IGroup) element).getName();
    }
    if (element instanceof IItem) {
      IItem item = (IItem) element;
      // An item is qualified by its group, e.g. item "x" in group "g" gives "g.x".
      return item.getParentGroup().getName() + '.' + item.getName();
    }
    if (element instanceof IBucket) {
      // A bucket takes its item's name, so a bucket and its item report the same name.
      return getSpecmanName(((IBucket) element).getParentItem());
    }
    return null;
  }

  /**
   * Defines and returns the type name of a cover element.
   */
  public static String getTypeName(ICoverElement element, boolean isPlural) {
    return getTypeName(element, isPlural, false);
  }

  /**
   * Defines and returns the type name of a cover element with types names list per omit bucket parameter (isOmitBucket).
   */
  public static String getTypeName(ICoverElement element, boolean isPlural, boolean isOmitBucket) {
    // Index into the View type-name arrays. Without isOmitBucket: category 0, group 1, item 2,
    // bucket 3. With it: category 1, group 2, item 3, and bucket stays 3. Any other element uses
    // 0. The first matching instanceof decides.
    int i = 0;
    if (element instanceof ICategory) {
      i = isOmitBucket ? 1 : 0;
    } else if (element instanceof IGroup) {
      i = isOmitBucket ? 2 : 1;
    } else if (element instanceof IItem) {
      i = isOmitBucket ? 3 : 2;
    } else if (element instanceof IBucket) {
      i = 3;
    }
    return isPlural ? View.arrOfCoverElementTypeNamesPlural[i] : View.arrOfCoverElementTypeNamesSingle[i];
  }

  /**
   * Returns a identifier of a cover element.
   */
  public static IdPath getIdPath(ICoverElement start, ICoverElement end) throws PathInvalidException {
    // The path is rooted at end when given, otherwise at the tree root.
    boolean isRootedPath = true;
    if (end == null)
      isRootedPath = (start.getParent() == null) ? true : false;
    else
      isRootedPath = (start == end) ? true : false;

    IdPath result = null;
    ICoverElement startParent = (ICoverElement) start.getParent();

    // Recurses upward and appends ids on the way back, so the result runs from end (or the root)
    // down to start. Reaching the root without meeting end throws.
    if (!isRootedPath) {
      if (startParent != null) {
        result = getIdPath(startParent, end); // Recursive call
        result.append(start.getId());
      } else {
        throw new PathInvalidException();
      }
    } else {
      result = new IdPath(start.getId());
    }
    return result;
  }

  public static IdPath getIdPath(ICoverElement element) {
    try {
      return CoverElementUtil.getIdPath(element, null);
    } catch (PathInvalidException e) {
      return null;
    }
  }

  /**
   * @param id
   * @return Child with that Id
   */
  public static ICoverElement getChildById(ICoverElement parent, Id id) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      // id must be non-null because equals is called on it.
      if (id.equals(((ICoverElement) parent.getElementAt(i)).getId())) {
        return (ICoverElement) parent.getElementAt(i);
      }
    }
    return null;
  }

  /**
   * In the given path, returns the elements that belong to path elements, extending to end.
   * @throws PathInvalidException
   */
  public static ICoverElement[] convertPathToElements(ICoverElement start, IdPath path) throws PathInvalidException {
    // An empty path gives null, not an empty array. The first id is not checked; start stands for
    // it.
    if (path.size() < 1)
      return null;

    ICoverElement[] result = new ICoverElement[path.size()];
    result[0] = start;
    // Each later id is looked up among the children of the previous element, e.g. ids [r, a, b]
    // give {start, child a, a's child b}.
    for (int i = 1; i < path.size(); i++) {
      result[i] = getChildById(result[i - 1], path.idAt(i));
      if (result[i] == null)
        throw new PathInvalidException();
    }

    return result;
  }

  /**
   * @return the last element in idPathToElement, starting from start, null on error.
   */
  public static ICoverElement getElement(ICoverElement start, IdPath idPath) {
    try {
      ICoverElement[] nodes = convertPathToElements(start, idPath);
      return nodes[nodes.length - 1];
    } catch (PathInvalidException e) {
      return null;
    }
  }

  /**
   * Returns the path from all the ancestors of cover element.
   */
  public static Vector getAncestorPath(ICoverElement src) {
    return getAncestorPath(src, (ICoverElement) null);
  }

  /**
   * Returns the path from all the ancestors of cover element with an initialized vector path.
   */
  public static Vector getAncestorPath(ICoverElement src, Vector res) {
    return getAncestorPath(src, null, res);
  }

  /**
   * Returns the path from cover element to top cover element and puts every element in a vector.
   */
  public static Vector getAncestorPath(ICoverElement src, ICoverElement top) {
    return getAncestorPath(src, top, new Vector());
  }

  /** 
   * Works like getAncestorPath(ICoverElement src,ICoverElement top), except that the given vector is cleared and filled. 
   */
  public static Vector getAncestorPath(ICoverElement src, ICoverElement top, Vector res) {

    // Clears res first, so a reused vector holds only this path.
    res.removeAllElements();

    ICoverElement runningNode = src;

    // src is always added. The loop stops before adding top, so top is excluded. With a null top,
    // or a top that is not an ancestor, the path runs up to and includes the root. For example,
    // root > g > i with src i and top g gives [i]; with top null it gives [root, g, i].
    do {
      res.insertElementAt(runningNode, 0);
      runningNode = (ICoverElement) runningNode.getParent();
    } while (!CoverElementUtil.equiv(runningNode, top) && runningNode != null);

    return res;
  }

  /**
   * Returns the nearest element, starting from start itself, that is an instance of the given class.
   */
  public static ICoverElement getAncestorOfType(ICoverElement start, Class tyyp) {
    // start itself is tested first, so an element of the requested type returns itself.
    if (start == null) {
      return null;
    }

    ICoverElement runningNode = start;
    do {
      if (tyyp.isInstance(runningNode)) {
        return runningNode;
      }
      runningNode = (ICoverElement) runningNode.getParent();
    } while (runningNode != null);
    return null;
  }

  /**
   * Check if two cover element are equals.
   */
  public static boolean equiv(ICoverElement first, ICoverElement second) {
    // Two nulls are equivalent; exactly one null is not.
    if (first == null || second == null) {
      return first == second;
    }
    // equals is tried in both directions, so a match seen by either side counts.
    if (first.equals(second) || second.equals(first)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Creates a string that represent the bucket full name.
   */
  public static String getMultiDimBucketName(IBucket bucket) {
    // A null bucket gives an empty name.
    if (bucket == null) {
      return "";
    }
    StringBuffer result = new StringBuffer(bucket.getName());
    ICoverElement parent = (ICoverElement) bucket.getParent();
    // Each enclosing bucket is prefixed, e.g. bucket "hi" under bucket "lo" gives "lo x hi".
    while (parent instanceof IBucket) {
      result.insert(0, parent.getName() + " x ");
      parent = (ICoverElement) parent.getParent();
    }
    return result.toString();
  }

  /**
   * Returns the buckets parent element (the item).
   */
  public static IItem getItemAncestor(IBucket bucket) {
    ICoverElement runningNode = bucket;
    // Skips all nested buckets. The first non-bucket ancestor must be an item, or the cast fails.
    while (runningNode instanceof IBucket) {
      runningNode = (ICoverElement) runningNode.getParent();
    }
    return (IItem) runningNode;
  }

  /**
   * Returns the nearest multi-dimensional item ancestor of the element.
   */
  public static IMultiDimItem getMultiDimAncestor(ICoverElement element) {
    if (element == null) {
      return null;
    }
    return (IMultiDimItem) getAncestorOfType(element,
      (class$com$lorderia$icover$model$IMultiDimItem == null ?
       class$com$lorderia$icover$model$IMultiDimItem = class$("com.lorderia.icover.model.IMultiDimItem") :
       class$com$lorderia$icover$model$IMultiDimItem));
  }

  /** 
   * Returns the cover element that belongs to the specific component from the model.
   */
  public static ICoverElement getCoverElementProperty(JComponent comp) {
    if (comp != null) {
      return (ICoverElement) comp.getClientProperty(COVER_ELEMENT_PROPERTY);
    } else {
      return null;
    }
  }

  /**
   * Matches cover element to a component from the model.
   */
  public static void putCoverElementProperty(JComponent comp, ICoverElement ce) {
    if (comp != null) {
      comp.putClientProperty(COVER_ELEMENT_PROPERTY, ce);
    }
  }

  /**
   * Checks whether the cover element  is a bucket or not.
   */
  public static boolean isBucket(ICoverElement ce) {
    boolean result = (ce instanceof IBucket);
    return result;
  }

  /**
   * Checks whether the cover element  is an item or not.
   */
  public static boolean isItem(ICoverElement ce) {
    boolean result = (ce instanceof IItem);
    return result;
  }

  /**
   * Checks whether the cover element  is a cross bucket or not.
   */
  public static boolean isCrossBucket(ICoverElement ce) {
    // A cross bucket is an element that is both a bucket and an item.
    if (CoverElementUtil.isBucket(ce) && CoverElementUtil.isItem(ce)) {
      return true;
    }
    return false;
  }

  /**
   * Checks whether the cover element  is a simple bucket or not.
   */
  public static boolean isSimpleBucket(ICoverElement ce) {
    if (CoverElementUtil.isBucket(ce) && !CoverElementUtil.isItem(ce)) {
      return true;
    }
    return false;
  }

  /**
   * Checks whether the cover element  is an illegal bucket or not.
   */
  public static boolean isIllegalBucket(ICoverElement ce) {
    if (CoverElementUtil.isBucket(ce) && ((IBucket) ce).isIllegal()) {
      return true;
    }
    return false;
  }

  /**
   * Checks whether the cover element  is gradable or not.
   */
  public static boolean isGradable(ICoverElement ce) {
    // ce must be non-null.
    return ce.getQuality().isGradable();
  }

  /**
   * Supposed to check if the given key is supported by the IOrderable operations, but currently always return true.
   */
  public static boolean isSortableColumnKey(int keyId) {
    return true;
  }

  /** 
   * Creates and returns an ancestor orderable with respect to the ancestor level and a fixed key for all the orderings operations.
   */
  public static IOrderable getAncestorOrderable(int ancestorLevel, ICoverElement fixedAncestor) {
    return new AncestorOrdered(fixedAncestor, ancestorLevel);
  }

  /**
   * Returns the IOrderable of the attribute with the given key.
   */
  public static IOrderable getIOrderable(int key, Object param) {
    // Key 9 builds a new AncestorOrdered on each call, with param as the ancestor level. A null or
    // non-Integer param falls back to NotOrdered. Other keys return the shared instance from
    // absOrderedArray, or null if no key matches.
    switch (key) {
    case 9:
      try {
        return new AncestorOrdered(((Integer) param).intValue());
      } catch (Exception e) {
        return new NotOrdered(key);
      }
    default:
      int arrItems = absOrderedArray.length;
      for (int iItem = 0; iItem < arrItems; iItem++) {
        AbsOrdered iter = absOrderedArray[iItem];
        if (iter.getKey() == key) {
          return iter;
        }
      }
    }
    return null;
  }

  /**
   * Returns the text with the hits and test count of a cover element.
   */
  public static String getTextHitsFromTests(ICoverElement ce) {
    String result = "";
    String ceHits = "";

    // Only the root category gets text ("N Tests"). Other categories, unsampled elements and null
    // give "".
    if (ce != null) {
      if (ce instanceof ICategory) {
        if (((ICategory) ce).isRoot()) {
          ceHits = ce.getTestCount() + " Tests";
          result = ceHits;
        }
      } else if (ce instanceof ISampledElement) {
        String goal = "";
        // Buckets also show their goal, e.g. "12 Hits (Goal: 5) from 3 tests".
        if (ce instanceof IBucket) {
          IBucket bucket = (IBucket) ce;
          goal = " (Goal: " + bucket.getGoal().toString() + ")";
        }
        ceHits = ((ISampledElement) ce).getSamples().toString() + " Hits" + goal;
        result = ceHits + " from " + ce.getTestCount() + " tests";
      }
    }
    return result;
  }

  /**
   * A class that cannot be found is rethrown as an error, since no lookup can go on without it.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Path invalid exception class
   */
  public static class PathInvalidException extends Exception {}
}
